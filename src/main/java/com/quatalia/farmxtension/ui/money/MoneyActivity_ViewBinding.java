/*
 * Binds MoneyActivity's view fields to the views in its layout, wires the dimmer's click to
 * dimmedBackgroundClicked, and clears both again on unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches whatever root it is given. Every
 * lookup is required: a view that is missing or of the wrong type stops the binding with an error
 * naming the field. unbind nulls every field and removes the dimmer's listener, and it may run
 * only once because a second call throws IllegalStateException.
 */
package com.quatalia.farmxtension.ui.money;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.quatalia.farmxtension.R;

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  private View dimmerView;

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target) {
      // The decor view is the window's root, so every view added by setContentView lies below it.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
      this.target = target;

      // The quoted text names the field in the error raised when the id is missing or the view has
      // a different type.
      target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
      target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
      target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
      target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CompactCalendarView.class);
      target.tvMonthLabel = Utils.findRequiredViewAsType(source, R.id.tv_month_label, "field 'tvMonthLabel'", TextView.class);
      target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_clicked_date, "field 'tvCurrentDate'", TextView.class);
      target.tvMoneyInSum = Utils.findRequiredViewAsType(source, R.id.tvMoneyInSum, "field 'tvMoneyInSum'", TextView.class);
      target.tvMoneyOutSum = Utils.findRequiredViewAsType(source, R.id.tvMoneyOutSum, "field 'tvMoneyOutSum'", TextView.class);
      target.tvMoneyBalance = Utils.findRequiredViewAsType(source, R.id.tvMoneyBalance, "field 'tvMoneyBalance'", TextView.class);
      target.btnPrevMonth = Utils.findRequiredViewAsType(source, R.id.btn_prev_month, "field 'btnPrevMonth'", ImageButton.class);
      target.btnNextMonth = Utils.findRequiredViewAsType(source, R.id.btn_next_month, "field 'btnNextMonth'", ImageButton.class);
      target.viewResize = Utils.findRequiredViewAsType(source, R.id.view_resize, "field 'viewResize'", LinearLayout.class);
    // The dimmer is looked up once and used twice: it is cast into mDimmerView and given the click
    // listener. The raw view is kept in dimmerView so unbind can remove that listener.
    View view = Utils.findRequiredView(source, R.id.dimmer_view, "field 'mDimmerView' and method 'dimmedBackgroundClicked'");
    target.mDimmerView = Utils.castView(view, R.id.dimmer_view, "field 'mDimmerView'", FrameLayout.class);
    dimmerView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap closes the menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dimmedBackgroundClicked(clickedView);
      }
    });
    target.famMain = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'famMain'", FloatingActionMenu.class);
    target.fabAddMoneyIn = Utils.findRequiredViewAsType(source, R.id.menu_add_money_in, "field 'fabAddMoneyIn'", FloatingActionButton.class);
    target.fabAddMoneyOut = Utils.findRequiredViewAsType(source, R.id.menu_add_money_out, "field 'fabAddMoneyOut'", FloatingActionButton.class);
    target.tvMonthlyBalance = Utils.findRequiredViewAsType(source, R.id.tv_monhtly_balance, "field 'tvMonthlyBalance'", TextView.class);
    target.tvMoneyInSumMonthly = Utils.findRequiredViewAsType(source, R.id.tvMoneyInSumMonthly, "field 'tvMoneyInSumMonthly'", TextView.class);
    target.tvMoneyOutSumMonthly = Utils.findRequiredViewAsType(source, R.id.tvMoneyOutSumMonthly, "field 'tvMoneyOutSumMonthly'", TextView.class);
    target.tvMoneyBalanceMonthly = Utils.findRequiredViewAsType(source, R.id.tvMoneyBalanceMonthly, "field 'tvMoneyBalanceMonthly'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second unbind
    // reaches the check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransaction = null;
    target.layEmptyList = null;
    target.scrollView = null;
    target.calendarView = null;
    target.tvMonthLabel = null;
    target.tvCurrentDate = null;
    target.tvMoneyInSum = null;
    target.tvMoneyOutSum = null;
    target.tvMoneyBalance = null;
    target.btnPrevMonth = null;
    target.btnNextMonth = null;
    target.viewResize = null;
    target.mDimmerView = null;
    target.famMain = null;
    target.fabAddMoneyIn = null;
    target.fabAddMoneyOut = null;
    target.tvMonthlyBalance = null;
    target.tvMoneyInSumMonthly = null;
    target.tvMoneyOutSumMonthly = null;
    target.tvMoneyBalanceMonthly = null;

    // Removing the listener drops the activity reference held by the anonymous click class.
    dimmerView.setOnClickListener(null);
    dimmerView = null;
  }
}
