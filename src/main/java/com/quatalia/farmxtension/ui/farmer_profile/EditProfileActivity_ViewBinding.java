/*
 * Connects EditProfileActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the other constructor
 * accepts any root view. findRequiredViewAsType looks up each ID and casts the view to the field's
 * type. If a view is missing or has another type, it fails with the quoted field description.
 * unbind nulls every field and may run only once.
 */
package com.quatalia.farmxtension.ui.farmer_profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // The decor view is the window's root, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mContainer'", ScrollView.class);
    target.mLayPhoto = Utils.findRequiredViewAsType(source, R.id.lay_photo, "field 'mLayPhoto'", RelativeLayout.class);
    target.mLayUploadPhoto = Utils.findRequiredViewAsType(source, R.id.lay_upload_photo, "field 'mLayUploadPhoto'", LinearLayout.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mImgAvatar'", ImageView.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.etBirthDate = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'etBirthDate'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mContainer = null;
    target.mLayPhoto = null;
    target.mLayUploadPhoto = null;
    target.mImgAvatar = null;
    target.rgGender = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.etBirthDate = null;
  }
}
