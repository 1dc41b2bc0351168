/*
 * Locates each view the agenda screen needs inside a root view, stores it in the matching field of
 * an AgriCalendarActivity, and clears those fields again on unbind. ButterKnife's Utils looks up
 * each id and casts the result, failing with a message that names the field when the id is absent
 * or the view has another type. A layout change that drops or retypes one of these ids therefore
 * breaks construction. The constructor must run before the activity reads any bound field, and
 * unbind may run only once per binding.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.quatalia.farmxtension.R;

public class AgriCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, so a second unbind sees null and throws.
   */
  private AgriCalendarActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup fails.
   */
  @UiThread
  public AgriCalendarActivity_ViewBinding(AgriCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No listeners are attached here, so the order of the lookups does not matter; each line reads
   * one id and writes one field.
   */
  @UiThread
  public AgriCalendarActivity_ViewBinding(AgriCalendarActivity target, View source) {
    this.target = target;

    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rvMonth, "field 'rvMonth'", RecyclerView.class);
    target.rvRecommendation = Utils.findRequiredViewAsType(source, R.id.rvRecommendation, "field 'rvRecommendation'", RecyclerView.class);
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.cvDate = Utils.findRequiredViewAsType(source, R.id.cvDate, "field 'cvDate'", CardView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CompactCalendarView.class);
    target.tvMonthLabel = Utils.findRequiredViewAsType(source, R.id.tv_month_label, "field 'tvMonthLabel'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_clicked_date, "field 'tvCurrentDate'", TextView.class);
    target.btnPrevMonth = Utils.findRequiredViewAsType(source, R.id.btn_prev_month, "field 'btnPrevMonth'", ImageButton.class);
    target.btnNextMonth = Utils.findRequiredViewAsType(source, R.id.btn_next_month, "field 'btnNextMonth'", ImageButton.class);
    target.viewResize = Utils.findRequiredViewAsType(source, R.id.view_resize, "field 'viewResize'", LinearLayout.class);
    target.mDimmerView = Utils.findRequiredViewAsType(source, R.id.dimmer_view, "field 'mDimmerView'", FrameLayout.class);
    target.tvRecommCount = Utils.findRequiredViewAsType(source, R.id.tv_recomm_count, "field 'tvRecommCount'", TextView.class);
    // Looked up without a type check, so a view of any class at this id is accepted.
    target.layRecomendation = Utils.findRequiredView(source, R.id.layRecomendation, "field 'layRecomendation'");
    target.tvRecommendRainfall = Utils.findRequiredViewAsType(source, R.id.tvRecommendRainfall, "field 'tvRecommendRainfall'", TextView.class);
    target.tvRecommendPlantPhase = Utils.findRequiredViewAsType(source, R.id.tvRecommendPlantPhase, "field 'tvRecommendPlantPhase'", TextView.class);
    target.tvRecommendProgress = Utils.findRequiredViewAsType(source, R.id.tvRecommendProgress, "field 'tvRecommendProgress'", TextView.class);
    target.progressBarRecommendProgress = Utils.findRequiredViewAsType(source, R.id.progressBarRecommendProgress, "field 'progressBarRecommendProgress'", ProgressBar.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
  }

  /**
   * Copies the target into a local and clears the member first, so the state check and the nulling
   * below use one consistent reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgriCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object outlives
    // its layout.
    target.rvMonth = null;
    target.rvRecommendation = null;
    target.rvTransaction = null;
    target.layEmptyList = null;
    target.scrollView = null;
    target.cvDate = null;
    target.calendarView = null;
    target.tvMonthLabel = null;
    target.tvCurrentDate = null;
    target.btnPrevMonth = null;
    target.btnNextMonth = null;
    target.viewResize = null;
    target.mDimmerView = null;
    target.tvRecommCount = null;
    target.layRecomendation = null;
    target.tvRecommendRainfall = null;
    target.tvRecommendPlantPhase = null;
    target.tvRecommendProgress = null;
    target.progressBarRecommendProgress = null;
    target.btnAdd = null;
  }
}
