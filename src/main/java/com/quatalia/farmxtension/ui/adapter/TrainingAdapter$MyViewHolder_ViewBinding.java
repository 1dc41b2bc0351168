/*
 * Looks up the eight views of a training row by id and stores them in the matching fields of a
 * TrainingAdapter.MyViewHolder, then clears those fields again on unbind. The constructor fills
 * every field once. unbind can run only once, because it drops the holder reference first and a
 * second call finds it null and throws.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class TrainingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TrainingAdapter.MyViewHolder target;

  @UiThread
  public TrainingAdapter$MyViewHolder_ViewBinding(TrainingAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if source has no view with that id or
    // the view has another type; note that ivPhoto is found under the id icon_type.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.icon_type, "field 'ivPhoto'", ImageView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.txt_transaction_date = Utils.findRequiredViewAsType(source, R.id.txt_transaction_date, "field 'txt_transaction_date'", TextView.class);
    target.txt_place = Utils.findRequiredViewAsType(source, R.id.txt_place, "field 'txt_place'", TextView.class);
    target.txt_attendance = Utils.findRequiredViewAsType(source, R.id.txt_attendance, "field 'txt_attendance'", TextView.class);
    target.txt_days = Utils.findRequiredViewAsType(source, R.id.txt_days, "field 'txt_days'", TextView.class);
    target.txt_start = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txt_start'", TextView.class);
    target.txt_end = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'txt_end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, which is what makes a repeated unbind
    // throw instead of running again.
    this.target = null;

    target.ivPhoto = null;
    target.txt_type = null;
    target.txt_transaction_date = null;
    target.txt_place = null;
    target.txt_attendance = null;
    target.txt_days = null;
    target.txt_start = null;
    target.txt_end = null;
  }
}
