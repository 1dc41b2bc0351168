/*
 * Connects the sign-in activity to its laid-out widgets by looking up each required view by
 * resource id in a root view, casting it to the widget type the field expects, and storing it in
 * that activity field. It also gives the QR-code view a debounced click handler that calls the
 * activity's scan method. unbind reverses this: it clears every field it assigned and removes the
 * click listener, and calling it a second time throws. The one-argument constructor searches from
 * the window's decor view, so the activity's content view must already be set when it runs.
 */
package com.quatalia.farmxtension.ui.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.quatalia.farmxtension.R;

public class SigninActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; a null value means unbind has already run, and a second unbind call
   * throws because of it.
   */
  private SigninActivity target;

  /**
   * The QR-code view is kept separately because unbind nulls the activity's scanQRCode field but
   * must still remove the listener from this same view afterwards.
   */
  private View scanQRCodeView;

  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target) {
    // Uses the whole window as the search root, so this constructor only finds views after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the hierarchy or the view is not of
    // the given class; the quoted string names the field in that error message.
    target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.edittext_username, "field 'mInputEmail'", TextInputEditText.class);
    target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'mInputPassword'", TextInputEditText.class);
    target.mFrameLogin = Utils.findRequiredViewAsType(source, R.id.button_log_in, "field 'mFrameLogin'", ImageView.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mImgLogoQuatalia = Utils.findRequiredViewAsType(source, R.id.img_logo_quatalia, "field 'mImgLogoQuatalia'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_circular, "field 'mProgressBar'", ProgressBar.class);
    target.mTxtRegister = Utils.findRequiredViewAsType(source, R.id.txt_register, "field 'mTxtRegister'", TextView.class);
    target.mForgetPassword = Utils.findRequiredViewAsType(source, R.id.txt_forgot_password, "field 'mForgetPassword'", TextView.class);
    target.mLayLanguage = Utils.findRequiredViewAsType(source, R.id.lay_language, "field 'mLayLanguage'", LinearLayout.class);
    target.mTxtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'mTxtLanguage'", TextView.class);
    target.mImgLanguage = Utils.findRequiredViewAsType(source, R.id.img_lang, "field 'mImgLanguage'", ImageView.class);
    target.mTxtGreeting = Utils.findRequiredViewAsType(source, R.id.txt_greeting, "field 'mTxtGreeting'", TextView.class);
    target.mTxtVersi = Utils.findRequiredViewAsType(source, R.id.txt_versi, "field 'mTxtVersi'", TextView.class);
    target.mTxtTerms = Utils.findRequiredViewAsType(source, R.id.txt_terms, "field 'mTxtTerms'", TextView.class);
    target.mTxtPrivacy = Utils.findRequiredViewAsType(source, R.id.txt_privacy, "field 'mTxtPrivacy'", TextView.class);
    target.mTxtLogin = Utils.findRequiredViewAsType(source, R.id.tx_login, "field 'mTxtLogin'", TextView.class);
    // Bound as a plain View, so no type check or cast happens for this id.
    target.mView = Utils.findRequiredView(source, R.id.view2, "field 'mView'");
    target.mForm = Utils.findRequiredViewAsType(source, R.id.cv_form, "field 'mForm'", CardView.class);
    target.mbtn_login_bottom = Utils.findRequiredViewAsType(source, R.id.btn_login_bottom, "field 'mbtn_login_bottom'", TextView.class);
    target.mBtnLang = Utils.findRequiredViewAsType(source, R.id.lin_lang, "field 'mBtnLang'", LinearLayout.class);
    target.mTxtLang = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'mTxtLang'", TextView.class);
    // The view is looked up once and used both to set the scanQRCode field and to attach the click
    // handler, so both refer to the same widget.
    View view = Utils.findRequiredView(source, R.id.scan_qrcode, "field 'scanQRCode' and method 'scan'");
    target.scanQRCode = Utils.castView(view, R.id.scan_qrcode, "field 'scanQRCode'", TextView.class);
    scanQRCodeView = view;
    // The debouncing listener ignores rapid repeated taps, so one burst of taps does not call scan
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    target.rlSignin = Utils.findRequiredViewAsType(source, R.id.rlSignin, "field 'rlSignin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for nulling its fields after this.target is
    // cleared.
    SigninActivity target = this.target;
    // Stops a second unbind from running on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEmail = null;
    target.mInputPassword = null;
    target.mFrameLogin = null;
    target.mImgLogo = null;
    target.mImgLogoQuatalia = null;
    target.mProgressBar = null;
    target.mTxtRegister = null;
    target.mForgetPassword = null;
    target.mLayLanguage = null;
    target.mTxtLanguage = null;
    target.mImgLanguage = null;
    target.mTxtGreeting = null;
    target.mTxtVersi = null;
    target.mTxtTerms = null;
    target.mTxtPrivacy = null;
    target.mTxtLogin = null;
    target.mView = null;
    target.mForm = null;
    target.mbtn_login_bottom = null;
    target.mBtnLang = null;
    target.mTxtLang = null;
    target.scanQRCode = null;
    target.rlSignin = null;

    // Removing the listener drops the anonymous handler, which holds the activity, from the view.
    scanQRCodeView.setOnClickListener(null);
    scanQRCodeView = null;
  }
}
