/*
 * Binds the six row views of a FinanceAdapter holder from an inflated row and later clears them.
 * The constructor looks up each view by id in the source view and stores it in the matching holder
 * field, and unbind nulls those same fields. unbind may run only once per binding.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class FinanceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FinanceAdapter.MyViewHolder target;

  @UiThread
  public FinanceAdapter$MyViewHolder_ViewBinding(FinanceAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, so a row layout
    // without one of these ids fails at inflation rather than at bind time.
    target.tvTanggal = Utils.findRequiredViewAsType(source, R.id.tvTanggal, "field 'tvTanggal'", TextView.class);
    target.tvKodeTransaksi = Utils.findRequiredViewAsType(source, R.id.tvKodeTransaksi, "field 'tvKodeTransaksi'", TextView.class);
    target.tvHarga = Utils.findRequiredViewAsType(source, R.id.tvHarga, "field 'tvHarga'", TextView.class);
    target.tvReturStatusLabel = Utils.findRequiredViewAsType(source, R.id.tvReturStatusLabel, "field 'tvReturStatusLabel'", TextView.class);
    target.layFinance = Utils.findRequiredViewAsType(source, R.id.layFinance, "field 'layFinance'", LinearLayout.class);
    target.ivSyncStatus = Utils.findRequiredViewAsType(source, R.id.ivSyncStatus, "field 'ivSyncStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTanggal = null;
    target.tvKodeTransaksi = null;
    target.tvHarga = null;
    target.tvReturStatusLabel = null;
    target.layFinance = null;
    target.ivSyncStatus = null;
  }
}
