/*
 * Wires the seven views of a price row into a PriceInfoNewAdapter.ViewHolder and later releases
 * them. The constructor looks up each view by id under the row's root view and writes it straight
 * into the holder's package-visible fields. unbind() nulls those same fields and forgets the
 * target, so a binding can be released only once.
 */
package com.quatalia.farmxtension.ui.priceinfonew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class PriceInfoNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceInfoNewAdapter.ViewHolder target;

  @UiThread
  public PriceInfoNewAdapter$ViewHolder_ViewBinding(PriceInfoNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when an id is missing from the
    // inflated layout or belongs to another view type; the quoted field text is what that message
    // names.
    target.ivPriceInfoPercentage = Utils.findRequiredViewAsType(source, R.id.ivPriceInfoPercentage, "field 'ivPriceInfoPercentage'", ImageView.class);
    target.tvPriceInfoPrice = Utils.findRequiredViewAsType(source, R.id.tvPriceInfoPrice, "field 'tvPriceInfoPrice'", TextView.class);
    target.tvPriceInfoPercentage = Utils.findRequiredViewAsType(source, R.id.tvPriceInfoPercentage, "field 'tvPriceInfoPercentage'", TextView.class);
    target.tvPriceInfoDistrict = Utils.findRequiredViewAsType(source, R.id.tvPriceInfoDistrict, "field 'tvPriceInfoDistrict'", TextView.class);
    target.tvPriceInfoDate = Utils.findRequiredViewAsType(source, R.id.tvPriceInfoDate, "field 'tvPriceInfoDate'", TextView.class);
    target.tvPriceInfoCollector = Utils.findRequiredViewAsType(source, R.id.tvPriceInfoCollector, "field 'tvPriceInfoCollector'", TextView.class);
    target.tvPriceInfoQuota = Utils.findRequiredViewAsType(source, R.id.tvPriceInfoQuota, "field 'tvPriceInfoQuota'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceInfoNewAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind() fail here rather than null the
    // fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPriceInfoPercentage = null;
    target.tvPriceInfoPrice = null;
    target.tvPriceInfoPercentage = null;
    target.tvPriceInfoDistrict = null;
    target.tvPriceInfoDate = null;
    target.tvPriceInfoCollector = null;
    target.tvPriceInfoQuota = null;
  }
}
