/*
 * Fills the forecast activity's chart, list, layout and message fields from its layout by id, each
 * cast to the field's type. unbind clears all eight, and a second unbind throws.
 */
package com.quatalia.farmxtension.ui.forecast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

import lecho.lib.hellocharts.view.LineChartView;

public class ForecastActivity_ViewBinding implements Unbinder {
  private ForecastActivity target;

  @UiThread
  public ForecastActivity_ViewBinding(ForecastActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at once with the field named in the
    // message.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
    target.rvForecast = Utils.findRequiredViewAsType(source, R.id.rvForecast, "field 'rvForecast'", RecyclerView.class);
    target.layChart = Utils.findRequiredViewAsType(source, R.id.layChart, "field 'layChart'", RelativeLayout.class);
    target.tvUpdated = Utils.findRequiredViewAsType(source, R.id.tvUpdated, "field 'tvUpdated'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    target.layPagiSore = Utils.findRequiredViewAsType(source, R.id.layPagiSore, "field 'layPagiSore'", LinearLayout.class);
    // mIvMessage and mLblMessage come from iv_message and txt_message, ids whose names differ from
    // the fields.
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mLblMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'mLblMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above instead of nulling the
    // fields again.
    this.target = null;

    target.chart = null;
    target.rvForecast = null;
    target.layChart = null;
    target.tvUpdated = null;
    target.layEmpty = null;
    target.layPagiSore = null;
    target.mIvMessage = null;
    target.mLblMessage = null;
  }
}
