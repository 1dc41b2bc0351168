/*
 * Binds the views of a SupplierAddActivity to its fields and routes taps to its handler methods,
 * then undoes all of it in unbind. The constructor looks up each view by id under a root view and
 * casts it to the field's type. For the eight clickable views it also keeps the view in a
 * view7f... field and attaches a DebouncingOnClickListener that calls a method on the target.
 * unbind clears the target's fields and those listeners, and works only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.quatalia.farmxtension.ui.supplier;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SupplierAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SupplierAddActivity target;

  /**
   * Each view7f... field keeps one clickable view (this one, the etCategoryName view), so unbind
   * can still remove its listener after the target's matching field has been nulled.
   */
  private View view7f090411;

  private View view7f09046a;

  private View view7f090436;

  private View view7f09044b;

  private View view7f090424;

  private View view7f0901dc;

  private View view7f090736;

  private View view7f0901bd;

  @UiThread
  public SupplierAddActivity_ViewBinding(SupplierAddActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierAddActivity_ViewBinding(final SupplierAddActivity target, View source) {
    // Stored first because the listeners created below call methods on target.
    this.target = target;

    // Each clickable view is first looked up untyped into view, so the same reference can be cast
    // into the field and also kept for its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText. The quoted
    // text names the field in that error.
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.etSupplierName = Utils.findRequiredViewAsType(source, R.id.etSupplierName, "field 'etSupplierName'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etCategoryName, "field 'etCategoryName' and method 'categoryClick'");
    target.etCategoryName = Utils.castView(view, R.id.etCategoryName, "field 'etCategoryName'", EditText.class);
    view7f090411 = view;
    // A debouncing listener ignores repeated taps that arrive in quick succession, so a double tap
    // reaches categoryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on here, while saveSupplier, showDialogPhoto and
        // checkLocationPermission below take no argument and drop it.
        target.categoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etYearEst, "field 'etYearEst' and method 'yearEstClick'");
    target.etYearEst = Utils.castView(view, R.id.etYearEst, "field 'etYearEst'", EditText.class);
    view7f09046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yearEstClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etLegalStatus, "field 'etLegalStatus' and method 'legalStatusClick'");
    target.etLegalStatus = Utils.castView(view, R.id.etLegalStatus, "field 'etLegalStatus'", EditText.class);
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.legalStatusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etProvince, "field 'etProvince' and method 'provinceClick'");
    target.etProvince = Utils.castView(view, R.id.etProvince, "field 'etProvince'", EditText.class);
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.provinceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etDistrict, "field 'etDistrict' and method 'districtClick'");
    target.etDistrict = Utils.castView(view, R.id.etDistrict, "field 'etDistrict'", EditText.class);
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.districtClick(v);
      }
    });
    target.etSubDistrict = Utils.findRequiredViewAsType(source, R.id.etSubDistrict, "field 'etSubDistrict'", EditText.class);
    target.etVillage = Utils.findRequiredViewAsType(source, R.id.etVillage, "field 'etVillage'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etLat = Utils.findRequiredViewAsType(source, R.id.etLat, "field 'etLat'", EditText.class);
    target.etLon = Utils.findRequiredViewAsType(source, R.id.etLon, "field 'etLon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveSupplier'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A quick second tap on Save is absorbed by the debouncing listener, so saveSupplier is
        // not called twice for it.
        target.saveSupplier();
      }
    });
    view = Utils.findRequiredView(source, R.id.layUploadPhoto, "field 'layUploadPhoto' and method 'showDialogPhoto'");
    target.layUploadPhoto = Utils.castView(view, R.id.layUploadPhoto, "field 'layUploadPhoto'", LinearLayout.class);
    view7f090736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialogPhoto();
      }
    });
    // The field name layCurrentPhoto differs from its id layPhoto. Only the id drives the lookup;
    // the quoted name appears only in error messages.
    target.layCurrentPhoto = Utils.findRequiredViewAsType(source, R.id.layPhoto, "field 'layCurrentPhoto'", RelativeLayout.class);
    target.supplierPhoto = Utils.findRequiredViewAsType(source, R.id.supplierPhoto, "field 'supplierPhoto'", RoundedImageView.class);
    // btnDeletePhoto is only assigned to its field; no listener is attached to it here.
    target.btnDeletePhoto = Utils.findRequiredViewAsType(source, R.id.btnDeletePhoto, "field 'btnDeletePhoto'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.btnGetLocation, "field 'btnGetLocation' and method 'checkLocationPermission'");
    target.btnGetLocation = Utils.castView(view, R.id.btnGetLocation, "field 'btnGetLocation'", ImageButton.class);
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkLocationPermission();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierAddActivity target = this.target;
    // Reading target into a local and checking it first makes a repeated unbind fail loudly
    // instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    // Drops every reference the activity holds to the views; the activity must not touch these
    // fields after unbind.
    target.etNotes = null;
    target.etSupplierName = null;
    target.etCompanyName = null;
    target.etCategoryName = null;
    target.etYearEst = null;
    target.etLegalStatus = null;
    target.etProvince = null;
    target.etDistrict = null;
    target.etSubDistrict = null;
    target.etVillage = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etLat = null;
    target.etLon = null;
    target.btnSave = null;
    target.layUploadPhoto = null;
    target.layCurrentPhoto = null;
    target.supplierPhoto = null;
    target.btnDeletePhoto = null;
    target.btnGetLocation = null;

    // Listeners are removed through the kept view references, because the target's fields were
    // just nulled. This also drops each listener's hidden reference to the target.
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090736.setOnClickListener(null);
    view7f090736 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
  }
}
