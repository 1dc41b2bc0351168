/*
 * Wires the eight views of one PickFarmerAdapter.ViewHolder row into its fields and clears them
 * again on unbind. Several field names differ from their ids: ivPhoto comes from
 * R.id.ivCustomerPhoto, tvAddress from R.id.tvCustomerAddress, tvPhone from R.id.tvCustomerPhone,
 * layCustomer from R.id.lay_customer and tvCertified from R.id.tvCustomerType.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class PickFarmerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickFarmerAdapter.ViewHolder target;

  @UiThread
  public PickFarmerAdapter$ViewHolder_ViewBinding(PickFarmerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the row or the view
    // has another type, so the row layout must contain all eight ids.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivCustomerPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone, "field 'tvPhone'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.layCustomer = Utils.findRequiredViewAsType(source, R.id.lay_customer, "field 'layCustomer'", LinearLayout.class);
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tvCustomerType, "field 'tvCertified'", TextView.class);
    target.tvRowNumber = Utils.findRequiredViewAsType(source, R.id.tvRowNumber, "field 'tvRowNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickFarmerAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvCustomerName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.radioButton = null;
    target.layCustomer = null;
    target.tvCertified = null;
    target.tvRowNumber = null;
  }
}
