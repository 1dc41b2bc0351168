/*
 * Binds the views of a MainEventsActivityNewUI layout to the activity's fields by id, and fails at
 * once, naming the field, if a required view is missing or of the wrong type. The filter and sort
 * views also get click listeners that call the activity's filterClick and sortProduct, debounced
 * against rapid repeat taps. unbind clears every field and both listeners, and it may be called
 * only once.
 */
package com.quatalia.farmxtension.ui.main_events;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.quatalia.farmxtension.R;

public class MainEventsActivityNewUI_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainEventsActivityNewUI target;

  /**
   * Kept apart from the target so that unbind can still remove the listeners after the target's
   * fields are cleared.
   */
  private View viewTvFilter;

  private View viewTvSort;

  @UiThread
  public MainEventsActivityNewUI_ViewBinding(final MainEventsActivityNewUI target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    target.layLoader = Utils.findRequiredViewAsType(source, R.id.layLoader, "field 'layLoader'", RelativeLayout.class);
    // findRequiredView followed by castView, instead of one typed lookup, because the same view
    // also needs the listener below.
    view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'filterClick'");
    target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on to filterClick, while sortProduct below takes no argument.
        target.filterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'sortProduct'");
    target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
    viewTvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortProduct();
      }
    });
    target.lyFilterSort = Utils.findRequiredViewAsType(source, R.id.ly_filter_sort, "field 'lyFilterSort'", LinearLayout.class);
    target.swipLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipLayout'", SwipyRefreshLayout.class);
    target.ivFiltered = Utils.findRequiredViewAsType(source, R.id.ivFiltered, "field 'ivFiltered'", ImageView.class);
    target.fab_add_quesioner = Utils.findRequiredViewAsType(source, R.id.fab_add_quesioner, "field 'fab_add_quesioner'", ExtendedFloatingActionButton.class);
    target.lbl_add_quesioner = Utils.findRequiredViewAsType(source, R.id.lbl_add_quesioner, "field 'lbl_add_quesioner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainEventsActivityNewUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.layEmpty = null;
    target.layLoader = null;
    target.tvFilter = null;
    target.tvSort = null;
    target.lyFilterSort = null;
    target.swipLayout = null;
    target.ivFiltered = null;
    target.fab_add_quesioner = null;
    target.lbl_add_quesioner = null;

    // Removing the listeners drops the click handlers' reference to the activity.
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;

    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
  }
}
