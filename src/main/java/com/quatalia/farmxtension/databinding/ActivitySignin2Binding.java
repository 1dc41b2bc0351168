/*
 * Wraps one inflated sign-in layout (R.layout.activity_signin2) and holds a typed, non-null
 * reference to each required child view, so callers don't repeat lookups. Callers either use one
 * of the two inflate methods, both of which end in bind, or call bind directly on a view tree they
 * already hold. bind looks up every ID in a fixed order, and the first ID not found aborts the
 * whole binding with an exception naming it. An instance therefore exists only when every
 * looked-up view was found. Every field is final and set once in the private constructor, so a
 * binding never changes after creation.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quatalia.farmxtension.R;

public final class ActivitySignin2Binding implements ViewBinding {
  /**
   * The root layout that getRoot returns; it is the same object as the public rootView field
   * below, since bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView buttonLogIn;

  @NonNull
  public final CardView cvForm;

  @NonNull
  public final TextInputEditText edittextPassword;

  @NonNull
  public final TextInputEditText edittextUsername;

  @NonNull
  public final ImageView imgLang;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogoQuatalia;

  @NonNull
  public final LinearLayout layCommodity;

  @NonNull
  public final LinearLayout layLanguage;

  @NonNull
  public final LinearLayout layRegister;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutUsername;

  @NonNull
  public final LinearLayout linLang;

  @NonNull
  public final ProgressBar progressBarCircular;

  /**
   * A public handle on the root itself rather than on a child: bind fills it by casting the root
   * view, not by an ID lookup, so it always equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView scanQrcode;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView txLogin;

  @NonNull
  public final TextView txtCommodity;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtGreeting;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtPowered;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtVersi;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * by the time it is stored.
   */
  private ActivitySignin2Binding(@NonNull RelativeLayout rootView_, @NonNull ImageView buttonLogIn,
      @NonNull CardView cvForm, @NonNull TextInputEditText edittextPassword,
      @NonNull TextInputEditText edittextUsername, @NonNull ImageView imgLang,
      @NonNull ImageView imgLogo, @NonNull ImageView imgLogoQuatalia,
      @NonNull LinearLayout layCommodity, @NonNull LinearLayout layLanguage,
      @NonNull LinearLayout layRegister, @NonNull LinearLayout layoutAgree,
      @NonNull TextInputLayout layoutPassword, @NonNull TextInputLayout layoutUsername,
      @NonNull LinearLayout linLang, @NonNull ProgressBar progressBarCircular,
      @NonNull RelativeLayout rootView, @NonNull TextView scanQrcode, @NonNull TextView tvLang,
      @NonNull TextView txLogin, @NonNull TextView txtCommodity, @NonNull TextView txtForgotPassword,
      @NonNull TextView txtGreeting, @NonNull TextView txtLanguage, @NonNull TextView txtMode,
      @NonNull TextView txtPowered, @NonNull TextView txtPrivacy, @NonNull TextView txtRegister,
      @NonNull TextView txtTerms, @NonNull TextView txtVersi, @NonNull View view2) {
    this.rootView_ = rootView_;
    this.buttonLogIn = buttonLogIn;
    this.cvForm = cvForm;
    this.edittextPassword = edittextPassword;
    this.edittextUsername = edittextUsername;
    this.imgLang = imgLang;
    this.imgLogo = imgLogo;
    this.imgLogoQuatalia = imgLogoQuatalia;
    this.layCommodity = layCommodity;
    this.layLanguage = layLanguage;
    this.layRegister = layRegister;
    this.layoutAgree = layoutAgree;
    this.layoutPassword = layoutPassword;
    this.layoutUsername = layoutUsername;
    this.linLang = linLang;
    this.progressBarCircular = progressBarCircular;
    this.rootView = rootView;
    this.scanQrcode = scanQrcode;
    this.tvLang = tvLang;
    this.txLogin = txLogin;
    this.txtCommodity = txtCommodity;
    this.txtForgotPassword = txtForgotPassword;
    this.txtGreeting = txtGreeting;
    this.txtLanguage = txtLanguage;
    this.txtMode = txtMode;
    this.txtPowered = txtPowered;
    this.txtPrivacy = txtPrivacy;
    this.txtRegister = txtRegister;
    this.txtTerms = txtTerms;
    this.txtVersi = txtVersi;
    this.view2 = view2;
  }

  /**
   * Returns the top-level RelativeLayout of the bound tree, which is the view to place on screen;
   * no lookup happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it.
   */
  @NonNull
  public static ActivitySignin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachment is always false here. With attachment on, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search the wrong tree; attachment is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_signin2, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child with findViewById, which searches the given view and its descendants, and
   * stores the ID in id before each lookup so the failure path can name it.
   */
  @NonNull
  public static ActivitySignin2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call; only the
    // path on which every view was found reaches the return inside it.
    missingId: {
      id = R.id.button_log_in;
      ImageView buttonLogIn = rootView.findViewById(id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.cv_form;
      CardView cvForm = rootView.findViewById(id);
      if (cvForm == null) {
        break missingId;
      }

      id = R.id.edittext_password;
      TextInputEditText edittextPassword = rootView.findViewById(id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = R.id.edittext_username;
      TextInputEditText edittextUsername = rootView.findViewById(id);
      if (edittextUsername == null) {
        break missingId;
      }

      id = R.id.img_lang;
      ImageView imgLang = rootView.findViewById(id);
      if (imgLang == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_logo_quatalia;
      ImageView imgLogoQuatalia = rootView.findViewById(id);
      if (imgLogoQuatalia == null) {
        break missingId;
      }

      id = R.id.lay_commodity;
      LinearLayout layCommodity = rootView.findViewById(id);
      if (layCommodity == null) {
        break missingId;
      }

      id = R.id.lay_language;
      LinearLayout layLanguage = rootView.findViewById(id);
      if (layLanguage == null) {
        break missingId;
      }

      id = R.id.lay_register;
      LinearLayout layRegister = rootView.findViewById(id);
      if (layRegister == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      LinearLayout layoutAgree = rootView.findViewById(id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_username;
      TextInputLayout layoutUsername = rootView.findViewById(id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.lin_lang;
      LinearLayout linLang = rootView.findViewById(id);
      if (linLang == null) {
        break missingId;
      }

      id = R.id.progress_bar_circular;
      ProgressBar progressBarCircular = rootView.findViewById(id);
      if (progressBarCircular == null) {
        break missingId;
      }

      // The root itself becomes the rootView field without a lookup. If the given view is not a
      // RelativeLayout, this cast throws ClassCastException instead of the missing-view exception,
      // but only once the fifteen lookups before it have succeeded.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.scan_qrcode;
      TextView scanQrcode = rootView.findViewById(id);
      if (scanQrcode == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = rootView.findViewById(id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tx_login;
      TextView txLogin = rootView.findViewById(id);
      if (txLogin == null) {
        break missingId;
      }

      id = R.id.txt_commodity;
      TextView txtCommodity = rootView.findViewById(id);
      if (txtCommodity == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = rootView.findViewById(id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_greeting;
      TextView txtGreeting = rootView.findViewById(id);
      if (txtGreeting == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = rootView.findViewById(id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_mode;
      TextView txtMode = rootView.findViewById(id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txt_powered;
      TextView txtPowered = rootView.findViewById(id);
      if (txtPowered == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = rootView.findViewById(id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_register;
      TextView txtRegister = rootView.findViewById(id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txt_versi;
      TextView txtVersi = rootView.findViewById(id);
      if (txtVersi == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The first argument casts the same root again, so the private root field and the public
      // rootView field hold one object.
      return new ActivitySignin2Binding((RelativeLayout) rootView, buttonLogIn, cvForm,
          edittextPassword, edittextUsername, imgLang, imgLogo, imgLogoQuatalia, layCommodity,
          layLanguage, layRegister, layoutAgree, layoutPassword, layoutUsername, linLang,
          progressBarCircular, rootView2, scanQrcode, tvLang, txLogin, txtCommodity,
          txtForgotPassword, txtGreeting, txtLanguage, txtMode, txtPowered, txtPrivacy, txtRegister,
          txtTerms, txtVersi, view2);
    }
    // Reached only through a break, so id still holds the ID whose lookup just returned null.
    // Example: if every view up to txt_privacy is found but txt_register is missing, id is
    // R.id.txt_register and the message ends with a resource name of the form
    // package:id/txt_register. Lookups after the missing one never run, so only the first missing
    // ID in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, so code that
    // wants to handle a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
