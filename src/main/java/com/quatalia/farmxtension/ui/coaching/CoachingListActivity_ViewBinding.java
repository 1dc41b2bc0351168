/*
 * ButterKnife binding that finds the activity's annotated views and wires the add button's click
 * to addClick. The constructor looks up each view in the given root and assigns it to the target's
 * fields; unbind clears those fields and the click listener and can succeed only once. The button
 * view is kept in view7f090181 so its listener can be removed later.
 */
package com.quatalia.farmxtension.ui.coaching;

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

public class CoachingListActivity_ViewBinding implements Unbinder {
  private CoachingListActivity target;

  private View view7f090181;

  @UiThread
  public CoachingListActivity_ViewBinding(CoachingListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachingListActivity_ViewBinding(final CoachingListActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail with an error naming the field if the layout lacks the id or the
    // view has the wrong type, rather than leaving a null field.
    target.rvCoaching = Utils.findRequiredViewAsType(source, R.id.rvCoaching, "field 'rvCoaching'", RecyclerView.class);
    target.layEmptyList = Utils.findRequiredViewAsType(source, R.id.layEmptyList, "field 'layEmptyList'", LinearLayout.class);
    // The button is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'addClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    view7f090181 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.viewShadow = Utils.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachingListActivity target = this.target;
    // A second unbind call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoaching = null;
    target.layEmptyList = null;
    target.btnAdd = null;
    target.tvSummary = null;
    target.viewShadow = null;

    // Removing the listener releases the anonymous class that holds the activity.
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
  }
}
