/*
 * Connects the history activity to its layout. The constructor looks up each bound view under a
 * root view, stores it in the activity's fields, and wires the previous-month, next-month and back
 * buttons to their activity methods. It keeps the three clickable views so unbind can detach their
 * listeners and clear the activity's fields. unbind may run once; a second call throws.
 */
package com.quatalia.farmxtension.ui.demoplot;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class DemoplotActionHistoryActivity_ViewBinding implements Unbinder {
  private DemoplotActionHistoryActivity target;

  private View view7f090254;

  private View view7f09024d;

  private View view7f090214;

  @UiThread
  public DemoplotActionHistoryActivity_ViewBinding(DemoplotActionHistoryActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoplotActionHistoryActivity_ViewBinding(final DemoplotActionHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type, so a layout change surfaces at bind time rather than later.
    target.mFormActions = Utils.findRequiredViewAsType(source, R.id.layout_actions_parent, "field 'mFormActions'", LinearLayout.class);
    target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
    target.lyProgress = Utils.findRequiredViewAsType(source, R.id.lyProgress, "field 'lyProgress'", LinearLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    target.tvMonthLabel = Utils.findRequiredViewAsType(source, R.id.tv_month_label, "field 'tvMonthLabel'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_clicked_date, "field 'tvCurrentDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_prev_month, "field 'btnPrevMonth' and method 'prevMonth'");
    target.btnPrevMonth = Utils.castView(view, R.id.btn_prev_month, "field 'btnPrevMonth'", ImageButton.class);
    // Held only so unbind can remove this listener.
    view7f090254 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap steps the month once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prevMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_month, "field 'btnNextMonth' and method 'nextMonth'");
    target.btnNextMonth = Utils.castView(view, R.id.btn_next_month, "field 'btnNextMonth'", ImageButton.class);
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextMonth();
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_arrow_back, "field 'btnBack' and method 'btnBack'");
    target.btnBack = Utils.castView(view, R.id.btn_arrow_back, "field 'btnBack'", ImageView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoplotActionHistoryActivity target = this.target;
    // This guard makes unbinding one-shot; target is nulled first so this binding no longer
    // reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFormActions = null;
    target.layEmptyList = null;
    target.lyProgress = null;
    target.sc = null;
    target.tvMonthLabel = null;
    target.tvCurrentDate = null;
    target.btnPrevMonth = null;
    target.btnNextMonth = null;
    target.toolbarText = null;
    target.btnBack = null;

    // Listeners are removed so the buttons stop calling into the activity after unbind.
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
