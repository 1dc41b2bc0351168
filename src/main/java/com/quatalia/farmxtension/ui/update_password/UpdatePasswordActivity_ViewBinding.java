/*
 * Butter Knife binding for the password change screen. The constructor runs on the UI thread and
 * fills eight view fields of an UpdatePasswordActivity from the inflated layout, and unbind()
 * clears them. One binding object serves one bind and one unbind.
 */
package com.quatalia.farmxtension.ui.update_password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the field named in the
    // message, so the layout and these fields must change together.
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.progress_bar_circular, "field 'mLoader'", ProgressBar.class);
    target.mTxtNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mTxtNewPassword'", EditText.class);
    target.mTxtOldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'mTxtOldPassword'", EditText.class);
    target.mTxtRetypePassword = Utils.findRequiredViewAsType(source, R.id.retype_password, "field 'mTxtRetypePassword'", EditText.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", AppCompatButton.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.logoQuatalia = Utils.findRequiredViewAsType(source, R.id.logoQuatalia, "field 'logoQuatalia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // The binding object is spent after one unbind(), and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.mLoader = null;
    target.mTxtNewPassword = null;
    target.mTxtOldPassword = null;
    target.mTxtRetypePassword = null;
    target.mBtnRegister = null;
    target.mBtnBack = null;
    target.mImgLogo = null;
    target.logoQuatalia = null;
  }
}
