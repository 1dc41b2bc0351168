/*
 * Connects a NurseryAdapter.MyViewHolder to the views inside one inflated row. The constructor
 * looks up ten child views of the row by resource id and writes them into the holder's fields, and
 * unbind later sets those same fields back to null. Each binding object can be unbound only once,
 * because its reference to the holder is cleared on the first call.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class NurseryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NurseryAdapter.MyViewHolder target;

  @UiThread
  public NurseryAdapter$MyViewHolder_ViewBinding(NurseryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the row layout lacks
    // the id or the view has another type, so every id listed here must exist in the inflated
    // layout.
    target.ivNursery = Utils.findRequiredViewAsType(source, R.id.ivNursery, "field 'ivNursery'", ImageView.class);
    target.tvNurseryNr = Utils.findRequiredViewAsType(source, R.id.tvNurseryNr, "field 'tvNurseryNr'", TextView.class);
    target.tvPanjang = Utils.findRequiredViewAsType(source, R.id.tvPanjang, "field 'tvPanjang'", TextView.class);
    target.tvLebar = Utils.findRequiredViewAsType(source, R.id.tvLebar, "field 'tvLebar'", TextView.class);
    target.tvLuas = Utils.findRequiredViewAsType(source, R.id.tvLuas, "field 'tvLuas'", TextView.class);
    target.tvKapasitas = Utils.findRequiredViewAsType(source, R.id.tvKapasitas, "field 'tvKapasitas'", TextView.class);
    target.layNursery = Utils.findRequiredViewAsType(source, R.id.layNursery, "field 'layNursery'", LinearLayout.class);
    target.cvNursery = Utils.findRequiredViewAsType(source, R.id.cvNursery, "field 'cvNursery'", CardView.class);
    target.ivSyncStatus = Utils.findRequiredViewAsType(source, R.id.ivSyncStatus, "field 'ivSyncStatus'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseryAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws, rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNursery = null;
    target.tvNurseryNr = null;
    target.tvPanjang = null;
    target.tvLebar = null;
    target.tvLuas = null;
    target.tvKapasitas = null;
    target.layNursery = null;
    target.cvNursery = null;
    target.ivSyncStatus = null;
    target.btnDelete = null;
  }
}
