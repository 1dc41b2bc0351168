/*
 * Wires CustomerAddActivity's layout to its fields and click handlers. The two-argument
 * constructor looks up each required view in the source hierarchy, casts it and stores it on the
 * activity, and hooks four clickable views to activity methods. The one-argument constructor uses
 * the activity window's decor view as the source, so the layout must already be set by then.
 * unbind() reverses all of it once, nulling every field and detaching the listeners; a second call
 * throws.
 */
package com.quatalia.farmxtension.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomerAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a repeated unbind is detected.
   */
  private CustomerAddActivity target;

  /**
   * Kept only so unbind() can remove the click listeners; btnCheckFarmerIdView has no matching
   * field on the activity.
   */
  private View btnSaveView;
  private View layUploadPhotoView;
  private View btnGetLocationView;
  private View btnCheckFarmerIdView;

  @UiThread
  public CustomerAddActivity_ViewBinding(CustomerAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddActivity_ViewBinding(final CustomerAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from the hierarchy, and the typed form also throws when the view is of another class, so a
    // layout change fails here at bind time rather than later.
    target.etFarmerId = Utils.findRequiredViewAsType(source, R.id.etFarmerId, "field 'etFarmerId'", EditText.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etLat = Utils.findRequiredViewAsType(source, R.id.etLat, "field 'etLat'", EditText.class);
    target.etLon = Utils.findRequiredViewAsType(source, R.id.etLon, "field 'etLon'", EditText.class);
    // Views with a click handler are found once as a plain View, cast for the field, and kept in a
    // member so the listener can be attached now and removed in unbind().
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveCustomer'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so taps landing in the same cycle call saveCustomer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.layUploadPhoto, "field 'layUploadPhoto' and method 'showDialogPhoto'");
    target.layUploadPhoto = Utils.castView(view, R.id.layUploadPhoto, "field 'layUploadPhoto'", LinearLayout.class);
    layUploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialogPhoto();
      }
    });
    // The field name and the layout id differ here (layCurrentPhoto from layPhoto), as with
    // etCertification from etTypeFarmer below; renaming either side must keep this mapping.
    target.layCurrentPhoto = Utils.findRequiredViewAsType(source, R.id.layPhoto, "field 'layCurrentPhoto'", RelativeLayout.class);
    target.customerPhoto = Utils.findRequiredViewAsType(source, R.id.customerPhoto, "field 'customerPhoto'", RoundedImageView.class);
    target.btnDeletePhoto = Utils.findRequiredViewAsType(source, R.id.btnDeletePhoto, "field 'btnDeletePhoto'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.btnGetLocation, "field 'btnGetLocation' and method 'checkLocationPermission'");
    target.btnGetLocation = Utils.castView(view, R.id.btnGetLocation, "field 'btnGetLocation'", ImageButton.class);
    btnGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkLocationPermission();
      }
    });
    target.layFDP = Utils.findRequiredViewAsType(source, R.id.llFDP, "field 'layFDP'", LinearLayout.class);
    target.layAQL = Utils.findRequiredViewAsType(source, R.id.llAQL, "field 'layAQL'", LinearLayout.class);
    target.rgFdp = Utils.findRequiredViewAsType(source, R.id.rgFdp, "field 'rgFdp'", RadioGroup.class);
    target.etCertification = Utils.findRequiredViewAsType(source, R.id.etTypeFarmer, "field 'etCertification'", EditText.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.rbMonGood = Utils.findRequiredViewAsType(source, R.id.rbMonGood, "field 'rbMonGood'", RadioButton.class);
    target.rbMonMedium = Utils.findRequiredViewAsType(source, R.id.rbMonMedium, "field 'rbMonMedium'", RadioButton.class);
    target.rbMonBad = Utils.findRequiredViewAsType(source, R.id.rbMonBad, "field 'rbMonBad'", RadioButton.class);
    // btnCheckFarmerId is bound only for its click to lookUpFarmer; the activity holds no field
    // for it.
    view = Utils.findRequiredView(source, R.id.btnCheckFarmerId, "method 'lookUpFarmer'");
    btnCheckFarmerIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookUpFarmer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddActivity target = this.target;
    // The target is read into a local before the member is cleared, so the view fields can still
    // be nulled after this.target becomes null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFarmerId = null;
    target.etNotes = null;
    target.etCustomerName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etLat = null;
    target.etLon = null;
    target.btnSave = null;
    target.layUploadPhoto = null;
    target.layCurrentPhoto = null;
    target.customerPhoto = null;
    target.btnDeletePhoto = null;
    target.btnGetLocation = null;
    target.layFDP = null;
    target.layAQL = null;
    target.rgFdp = null;
    target.etCertification = null;
    target.radioGroup1 = null;
    target.rbMonGood = null;
    target.rbMonMedium = null;
    target.rbMonBad = null;

    // Listeners are removed as well, since each anonymous listener holds the activity and would
    // otherwise keep it reachable from the views.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    layUploadPhotoView.setOnClickListener(null);
    layUploadPhotoView = null;
    btnGetLocationView.setOnClickListener(null);
    btnGetLocationView = null;
    btnCheckFarmerIdView.setOnClickListener(null);
    btnCheckFarmerIdView = null;
  }
}
