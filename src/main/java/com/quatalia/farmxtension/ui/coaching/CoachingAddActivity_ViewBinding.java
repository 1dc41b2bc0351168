/*
 * Binds the coaching form's views in a CoachingAddActivity to its fields and routes their clicks
 * to the activity's handlers through ButterKnife. The constructor looks up each view by id under a
 * root view, casts it and stores it on the activity. For each click target it also keeps a private
 * reference and attaches a debouncing listener. unbind reverses this: it clears the activity's
 * view fields, detaches every listener it attached and drops the target, so a second unbind fails.
 * Every lookup is required, so the layout must already contain all these ids when the binding is
 * built.
 */
package com.quatalia.farmxtension.ui.coaching;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CoachingAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CoachingAddActivity target;

  /**
   * Click targets are kept here so unbind can detach their listeners, including views that have no
   * field on the activity, such as the signature, FDP and customer-picker triggers.
   */
  private View viewBtnSave;

  private View viewLayUploadPhoto;

  private View viewEtTanggal;

  private View viewEtJam1;

  private View viewEtJam2;

  private View viewRbYes;

  private View viewRbNo;

  private View viewEtLocation;

  private View viewBtnAddSignature;

  private View viewBtnAddFdp;

  private View viewLayPickCustomer;

  @UiThread
  public CoachingAddActivity_ViewBinding(CoachingAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachingAddActivity_ViewBinding(CoachingAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not the
    // requested class, so a layout that drops one of these ids fails here at bind time rather than
    // later.
    target.etFarmerId = Utils.findRequiredViewAsType(source, R.id.etFarmerId, "field 'etFarmerId'", EditText.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.ivCustomerPhoto = Utils.findRequiredViewAsType(source, R.id.ivCustomerPhoto, "field 'ivCustomerPhoto'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress, "field 'tvCustomerAddress'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone, "field 'tvCustomerPhone'", TextView.class);
    // For a view that is both a field and a click target, it is found once, cast for the field,
    // remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveCoaching'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, so a quick double tap on save runs saveCoaching once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveCoaching();
      }
    });
    view = Utils.findRequiredView(source, R.id.layUploadPhoto, "field 'layUploadPhoto' and method 'showDialogPhoto'");
    target.layUploadPhoto = Utils.castView(view, R.id.layUploadPhoto, "field 'layUploadPhoto'", LinearLayout.class);
    viewLayUploadPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialogPhoto();
      }
    });
    // The field layCurrentPhoto is bound to the id layPhoto; the two names differ, so a search for
    // one will not find the other.
    target.layCurrentPhoto = Utils.findRequiredViewAsType(source, R.id.layPhoto, "field 'layCurrentPhoto'", RelativeLayout.class);
    target.ivCoachingPhoto = Utils.findRequiredViewAsType(source, R.id.ivCoachingPhoto, "field 'ivCoachingPhoto'", RoundedImageView.class);
    target.btnDeletePhoto = Utils.findRequiredViewAsType(source, R.id.btnDeletePhoto, "field 'btnDeletePhoto'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.etTanggal, "field 'etTanggal' and method 'showDatePicker'");
    target.etTanggal = Utils.castView(view, R.id.etTanggal, "field 'etTanggal'", EditText.class);
    viewEtTanggal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.etJam1, "field 'etJam1' and method 'showTimePickerStart'");
    target.etJam1 = Utils.castView(view, R.id.etJam1, "field 'etJam1'", EditText.class);
    viewEtJam1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTimePickerStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.etJam2, "field 'etJam2' and method 'showTimePickerEnd'");
    target.etJam2 = Utils.castView(view, R.id.etJam2, "field 'etJam2'", EditText.class);
    viewEtJam2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTimePickerEnd();
      }
    });
    target.etTotalWaktu = Utils.findRequiredViewAsType(source, R.id.etTotalWaktu, "field 'etTotalWaktu'", EditText.class);
    target.etFarmerInPlace = Utils.findRequiredViewAsType(source, R.id.etFarmerInPlace, "field 'etFarmerInPlace'", EditText.class);
    target.etNotInPlaceReason = Utils.findRequiredViewAsType(source, R.id.etNotInPlaceReason, "field 'etNotInPlaceReason'", EditText.class);
    target.rgFarmerInPlace = Utils.findRequiredViewAsType(source, R.id.rgFarmerInPlace, "field 'rgFarmerInPlace'", RadioGroup.class);
    // Both radio buttons call the same radioMonitorClick and pass the clicked view, so the handler
    // must tell yes from no by the view it receives.
    view = Utils.findRequiredView(source, R.id.rbYes, "field 'rbYes' and method 'radioMonitorClick'");
    target.rbYes = Utils.castView(view, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    viewRbYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.radioMonitorClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbNo, "field 'rbNo' and method 'radioMonitorClick'");
    target.rbNo = Utils.castView(view, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    viewRbNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.radioMonitorClick(v);
      }
    });
    target.layNotInPlaceReason = Utils.findRequiredViewAsType(source, R.id.layNotInPlaceReason, "field 'layNotInPlaceReason'", LinearLayout.class);
    target.layImageSignature = Utils.findRequiredViewAsType(source, R.id.layImageSignature, "field 'layImageSignature'", RelativeLayout.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.ivSignature, "field 'ivSignature'", ImageView.class);
    target.btnDeleteSignature = Utils.findRequiredViewAsType(source, R.id.btnDeleteSignature, "field 'btnDeleteSignature'", ImageButton.class);
    // A click on the location field goes to checkLocationPermission rather than to a handler of
    // its own.
    view = Utils.findRequiredView(source, R.id.etLocation, "field 'etLocation' and method 'checkLocationPermission'");
    target.etLocation = Utils.castView(view, R.id.etLocation, "field 'etLocation'", EditText.class);
    viewEtLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkLocationPermission();
      }
    });
    target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
    target.rvFdp = Utils.findRequiredViewAsType(source, R.id.rvFdp, "field 'rvFdp'", RecyclerView.class);
    // These three views are click targets only and get no activity field, so the private reference
    // stored here is unbind's only handle for removing their listeners.
    view = Utils.findRequiredView(source, R.id.btnAddSignature, "method 'checkStoragePermission'");
    viewBtnAddSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkStoragePermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddFdp, "method 'addFdpDetailOnClick'");
    viewBtnAddFdp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFdpDetailOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layPickCustomer, "method 'showCustomerPicker'");
    viewLayPickCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCustomerPicker();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of clearing an activity that is already unbound.
    CoachingAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so the activity must not use them once
    // unbind has run.
    target.etFarmerId = null;
    target.etNotes = null;
    target.ivCustomerPhoto = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress = null;
    target.tvCustomerPhone = null;
    target.btnSave = null;
    target.layUploadPhoto = null;
    target.layCurrentPhoto = null;
    target.ivCoachingPhoto = null;
    target.btnDeletePhoto = null;
    target.etTanggal = null;
    target.etJam1 = null;
    target.etJam2 = null;
    target.etTotalWaktu = null;
    target.etFarmerInPlace = null;
    target.etNotInPlaceReason = null;
    target.rgFarmerInPlace = null;
    target.rbYes = null;
    target.rbNo = null;
    target.layNotInPlaceReason = null;
    target.layImageSignature = null;
    target.ivSignature = null;
    target.btnDeleteSignature = null;
    target.etLocation = null;
    target.layEmptyList = null;
    target.rvFdp = null;

    // Each remembered click target loses its listener, which referenced the activity, and the
    // stored reference is then dropped.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLayUploadPhoto.setOnClickListener(null);
    viewLayUploadPhoto = null;
    viewEtTanggal.setOnClickListener(null);
    viewEtTanggal = null;
    viewEtJam1.setOnClickListener(null);
    viewEtJam1 = null;
    viewEtJam2.setOnClickListener(null);
    viewEtJam2 = null;
    viewRbYes.setOnClickListener(null);
    viewRbYes = null;
    viewRbNo.setOnClickListener(null);
    viewRbNo = null;
    viewEtLocation.setOnClickListener(null);
    viewEtLocation = null;
    viewBtnAddSignature.setOnClickListener(null);
    viewBtnAddSignature = null;
    viewBtnAddFdp.setOnClickListener(null);
    viewBtnAddFdp = null;
    viewLayPickCustomer.setOnClickListener(null);
    viewLayPickCustomer = null;
  }
}
