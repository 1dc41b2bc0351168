/*
 * Butter Knife binding that fills the ticket form's view fields of a CustomTicketActivity from an
 * inflated layout and clears them again. The constructor looks up each view by id and must run on
 * the UI thread. unbind() nulls every field the constructor set and works only once per binding
 * object.
 */
package com.quatalia.farmxtension.ui.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.quatalia.farmxtension.R;

public class CustomTicketActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), then null; that null is how a second unbind() is detected.
   */
  private CustomTicketActivity target;

  @UiThread
  public CustomTicketActivity_ViewBinding(final CustomTicketActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the named type,
    // and the quoted field name goes into that error message, so layout and fields must change
    // together.
    target.mInputFullName = Utils.findRequiredViewAsType(source, R.id.input_fullname, "field 'mInputFullName'", EditText.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'mInputPhone'", EditText.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'mInputEmail'", EditText.class);
    target.mInputMessage = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'mInputMessage'", EditText.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", AppCompatButton.class);
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.attachment_image, "field 'attachmentImage'", ImageView.class);
    target.btnDeleteAttachment = Utils.findRequiredViewAsType(source, R.id.btn_delete_attachment, "field 'btnDeleteAttachment'", ImageButton.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.progress_bar_circular, "field 'mLoader'", ProgressBar.class);
    target.layPhoto = Utils.findRequiredViewAsType(source, R.id.layPhoto, "field 'layPhoto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTicketActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once the layout is no
    // longer in use.
    target.mInputFullName = null;
    target.mInputPhone = null;
    target.ccp = null;
    target.mInputEmail = null;
    target.mInputMessage = null;
    target.mBtnSend = null;
    target.attachmentImage = null;
    target.btnDeleteAttachment = null;
    target.mLoader = null;
    target.layPhoto = null;
  }
}
