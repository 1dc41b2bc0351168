/*
 * Binds the nursery add activity's views into its fields and wires their events to its methods,
 * then undoes all of it in unbind. The constructor looks up each id under the given root and casts
 * it to the field's type. For views with handlers it also keeps the view here, and for the two
 * text fields it keeps the watcher too. unbind later uses those saved references to detach every
 * listener and to null both the activity's fields and its own. The binding must therefore be made
 * on the UI thread after the layout exists, and unbound at most once.
 */
package com.quatalia.farmxtension.ui.nursery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class NurseryAddActivity_ViewBinding implements Unbinder {
  private NurseryAddActivity target;

  /**
   * Views with listeners are kept so unbind can remove exactly what was attached, without
   * searching the hierarchy again.
   */
  private View etDateEstView;

  private View etDateCertIssueView;

  private View etDateCertApplyView;

  private View etPanjangView;

  /**
   * The watcher instance is kept because removeTextChangedListener only removes the same object
   * that was added.
   */
  private TextWatcher etPanjangTextWatcher;

  private View etLebarView;

  private TextWatcher etLebarTextWatcher;

  private View btnSaveView;

  private View layUploadPhotoView;

  private View btnGetLocationView;

  private View rbYesView;

  private View rbNoView;

  @UiThread
  public NurseryAddActivity_ViewBinding(NurseryAddActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window; setContentView must have run first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NurseryAddActivity_ViewBinding(final NurseryAddActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing under source or the view has the wrong type,
    // and the quoted description names the field in that error.
    target.etNurseryNr = Utils.findRequiredViewAsType(source, R.id.etNurseryNr, "field 'etNurseryNr'", EditText.class);
    View view;
    // For views that also get a handler, the view is fetched once, cast separately, and reused for
    // the listener, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.etDateEst, "field 'etDateEst' and method 'pickDateEst'");
    target.etDateEst = Utils.castView(view, R.id.etDateEst, "field 'etDateEst'", EditText.class);
    etDateEstView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores further debounced
    // clicks until a posted re-enable runs on the main thread, so a fast double tap calls
    // pickDateEst once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDateEst();
      }
    });
    view = Utils.findRequiredView(source, R.id.etDateCertIssue, "field 'etDateCertIssue' and method 'pickDateCertIssue'");
    target.etDateCertIssue = Utils.castView(view, R.id.etDateCertIssue, "field 'etDateCertIssue'", EditText.class);
    etDateCertIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDateCertIssue();
      }
    });
    view = Utils.findRequiredView(source, R.id.etDateCertApply, "field 'etDateCertApply' and method 'pickDateCertApply'");
    target.etDateCertApply = Utils.castView(view, R.id.etDateCertApply, "field 'etDateCertApply'", EditText.class);
    etDateCertApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDateCertApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.etPanjang, "field 'etPanjang' and method 'panjangChanged'");
    target.etPanjang = Utils.castView(view, R.id.etPanjang, "field 'etPanjang'", EditText.class);
    etPanjangView = view;
    // afterTextChanged fires after every edit, including text set from code, so panjangChanged
    // runs on each change; the other two callbacks are left empty.
    etPanjangTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam casts the Editable to CharSequence, which always succeeds since Editable is a
        // CharSequence; the names passed in only label the error it would raise.
        target.panjangChanged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "panjangChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etPanjangTextWatcher);
    view = Utils.findRequiredView(source, R.id.etLebar, "field 'etLebar' and method 'lebarChanged'");
    target.etLebar = Utils.castView(view, R.id.etLebar, "field 'etLebar'", EditText.class);
    etLebarView = view;
    etLebarTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.lebarChanged(Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "lebarChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etLebarTextWatcher);
    // Fields with no handler are only looked up and assigned; unbind has nothing to undo for them
    // beyond nulling the field.
    target.etLuas = Utils.findRequiredViewAsType(source, R.id.etLuas, "field 'etLuas'", EditText.class);
    target.etKapasitas = Utils.findRequiredViewAsType(source, R.id.etKapasitas, "field 'etKapasitas'", EditText.class);
    target.etLat = Utils.findRequiredViewAsType(source, R.id.etLat, "field 'etLat'", EditText.class);
    target.etLon = Utils.findRequiredViewAsType(source, R.id.etLon, "field 'etLon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveNursery'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNursery();
      }
    });
    view = Utils.findRequiredView(source, R.id.layUploadPhoto, "field 'layUploadPhoto' and method 'showDialogPhoto'");
    target.layUploadPhoto = Utils.castView(view, R.id.layUploadPhoto, "field 'layUploadPhoto'", LinearLayout.class);
    layUploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialogPhoto();
      }
    });
    // The field layCurrentPhoto is bound to the id layPhoto, so the field name and the layout id
    // differ here.
    target.layCurrentPhoto = Utils.findRequiredViewAsType(source, R.id.layPhoto, "field 'layCurrentPhoto'", RelativeLayout.class);
    target.nurseryPhoto = Utils.findRequiredViewAsType(source, R.id.nurseryPhoto, "field 'nurseryPhoto'", RoundedImageView.class);
    target.btnDeletePhoto = Utils.findRequiredViewAsType(source, R.id.btnDeletePhoto, "field 'btnDeletePhoto'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.btnGetLocation, "field 'btnGetLocation' and method 'checkLocationPermission'");
    target.btnGetLocation = Utils.castView(view, R.id.btnGetLocation, "field 'btnGetLocation'", ImageButton.class);
    btnGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkLocationPermission();
      }
    });
    target.rgCertificate = Utils.findRequiredViewAsType(source, R.id.rgCertificate, "field 'rgCertificate'", RadioGroup.class);
    // Both radio buttons report to radioMonitorChecked with the button and its new checked state,
    // so the handler must tell them apart and also sees unchecks, not only checks.
    view = Utils.findRequiredView(source, R.id.rbYes, "field 'rbYes' and method 'radioMonitorChecked'");
    target.rbYes = Utils.castView(view, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    rbYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioMonitorChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbNo, "field 'rbNo' and method 'radioMonitorChecked'");
    target.rbNo = Utils.castView(view, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    rbNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioMonitorChecked(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes a second unbind throw instead
    // of touching released views.
    NurseryAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds views after unbinding.
    target.etNurseryNr = null;
    target.etDateEst = null;
    target.etDateCertIssue = null;
    target.etDateCertApply = null;
    target.etPanjang = null;
    target.etLebar = null;
    target.etLuas = null;
    target.etKapasitas = null;
    target.etLat = null;
    target.etLon = null;
    target.btnSave = null;
    target.layUploadPhoto = null;
    target.layCurrentPhoto = null;
    target.nurseryPhoto = null;
    target.btnDeletePhoto = null;
    target.btnGetLocation = null;
    target.rgCertificate = null;
    target.rbYes = null;
    target.rbNo = null;

    // Listeners are detached because the anonymous ones capture the activity; left in place, a
    // view would keep calling into it and keep it reachable.
    etDateEstView.setOnClickListener(null);
    etDateEstView = null;
    etDateCertIssueView.setOnClickListener(null);
    etDateCertIssueView = null;
    etDateCertApplyView.setOnClickListener(null);
    etDateCertApplyView = null;
    ((TextView) etPanjangView).removeTextChangedListener(etPanjangTextWatcher);
    // The watcher is removed above before its reference is dropped; nulling it first would leave
    // the removal with nothing to match.
    etPanjangTextWatcher = null;
    etPanjangView = null;
    ((TextView) etLebarView).removeTextChangedListener(etLebarTextWatcher);
    etLebarTextWatcher = null;
    etLebarView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    layUploadPhotoView.setOnClickListener(null);
    layUploadPhotoView = null;
    btnGetLocationView.setOnClickListener(null);
    btnGetLocationView = null;
    ((CompoundButton) rbYesView).setOnCheckedChangeListener(null);
    rbYesView = null;
    ((CompoundButton) rbNoView).setOnCheckedChangeListener(null);
    rbNoView = null;
  }
}
