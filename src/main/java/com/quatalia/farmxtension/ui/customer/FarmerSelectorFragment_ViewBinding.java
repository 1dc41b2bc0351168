/*
 * Binds the fragment's view fields to views found by id in the inflated layout and routes clicks
 * on the Next and Prev buttons to nextClick and prevClick. The constructor does the binding;
 * unbind clears the fields and listeners and may run only once.
 */
package com.quatalia.farmxtension.ui.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class FarmerSelectorFragment_ViewBinding implements Unbinder {
  private FarmerSelectorFragment target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View view2131296713;

  private View view2131296721;

  @UiThread
  public FarmerSelectorFragment_ViewBinding(final FarmerSelectorFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvFarmer = Utils.findRequiredViewAsType(source, R.id.rv_farmer, "field 'rvFarmer'", RecyclerView.class);
    target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
    target.etFarmerId = Utils.findRequiredViewAsType(source, R.id.etFarmerId, "field 'etFarmerId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageButton.class);
    view2131296713 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'prevClick'");
    target.btnPrev = Utils.castView(view, R.id.btnPrev, "field 'btnPrev'", ImageButton.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prevClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerSelectorFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvFarmer = null;
    target.layEmptyList = null;
    target.etFarmerId = null;
    target.btnNext = null;
    target.btnPrev = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // button.
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
