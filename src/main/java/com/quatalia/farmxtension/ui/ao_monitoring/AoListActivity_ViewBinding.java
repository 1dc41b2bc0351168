/*
 * Finds the activity's views inside the given root and assigns them to its bound fields, and sends
 * clicks on the add button to addAoClick. A required view that is missing or has the wrong type
 * fails with a message naming the field. unbind clears those fields and the click listener, and
 * works only once.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class AoListActivity_ViewBinding implements Unbinder {
  private AoListActivity target;

  private View view7f090181;

  @UiThread
  public AoListActivity_ViewBinding(AoListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AoListActivity_ViewBinding(final AoListActivity target, View source) {
    this.target = target;

    View view;
    target.rvAo = Utils.findRequiredViewAsType(source, R.id.rvAo, "field 'rvAo'", RecyclerView.class);
    target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAddAo' and method 'addAoClick'");
    target.btnAddAo = Utils.castView(view, R.id.btnAdd, "field 'btnAddAo'", Button.class);
    // Kept so that unbind can still remove the click listener after the target's fields are
    // cleared.
    view7f090181 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap starts the quiz
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAoClick();
      }
    });
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.viewShadow = Utils.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AoListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAo = null;
    target.layEmptyList = null;
    target.btnAddAo = null;
    target.tvSummary = null;
    target.viewShadow = null;

    view7f090181.setOnClickListener(null);
    view7f090181 = null;
  }
}
