/*
 * Connects CustomerInfoFragment's @BindView fields to the inflated customer layout, and clears
 * them again in unbind. The constructor finds each id in the source view and checks its type,
 * failing at once if a view is missing or of another type. Unlike the farmer binding, no click
 * listeners are attached, so unbind only has to null the fields. A second unbind call throws.
 */
package com.quatalia.farmxtension.ui.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CustomerInfoFragment_ViewBinding implements Unbinder {
  private CustomerInfoFragment target;

  @UiThread
  public CustomerInfoFragment_ViewBinding(CustomerInfoFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.etFarmerId = Utils.findRequiredViewAsType(source, R.id.etFarmerId, "field 'etFarmerId'", EditText.class);
    target.btnCheckFarmerId = Utils.findRequiredViewAsType(source, R.id.btnCheckFarmerId, "field 'btnCheckFarmerId'", ImageButton.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etLat = Utils.findRequiredViewAsType(source, R.id.etLat, "field 'etLat'", EditText.class);
    target.etLon = Utils.findRequiredViewAsType(source, R.id.etLon, "field 'etLon'", EditText.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
    target.layUploadPhoto = Utils.findRequiredViewAsType(source, R.id.layUploadPhoto, "field 'layUploadPhoto'", LinearLayout.class);
    // The field name and the layout id differ here: layCurrentPhoto is bound to R.id.layPhoto.
    target.layCurrentPhoto = Utils.findRequiredViewAsType(source, R.id.layPhoto, "field 'layCurrentPhoto'", RelativeLayout.class);
    target.customerPhoto = Utils.findRequiredViewAsType(source, R.id.customerPhoto, "field 'customerPhoto'", RoundedImageView.class);
    target.btnDeletePhoto = Utils.findRequiredViewAsType(source, R.id.btnDeletePhoto, "field 'btnDeletePhoto'", ImageButton.class);
    target.btnGetLocation = Utils.findRequiredViewAsType(source, R.id.btnGetLocation, "field 'btnGetLocation'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoFragment target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.etFarmerId = null;
    target.btnCheckFarmerId = null;
    target.etNotes = null;
    target.etCustomerName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etLat = null;
    target.etLon = null;
    target.llFooter = null;
    target.layUploadPhoto = null;
    target.layCurrentPhoto = null;
    target.customerPhoto = null;
    target.btnDeletePhoto = null;
    target.btnGetLocation = null;
  }
}
