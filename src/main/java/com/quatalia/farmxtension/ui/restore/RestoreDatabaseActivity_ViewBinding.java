/*
 * Binds three views of a RestoreDatabaseActivity from a source view: the swipe-to-refresh layout,
 * the backup list and the button that creates a restore point. Each lookup is required, so binding
 * fails when an id is missing or has another type.
 */
package com.quatalia.farmxtension.ui.restore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quatalia.farmxtension.R;

import java.lang.IllegalStateException;
import java.lang.Override;

public class RestoreDatabaseActivity_ViewBinding implements Unbinder {
  private RestoreDatabaseActivity target;

  @UiThread
  public RestoreDatabaseActivity_ViewBinding(RestoreDatabaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType includes the field name in its failure message.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rvRestore = Utils.findRequiredViewAsType(source, R.id.rvRestore, "field 'rvRestore'", RecyclerView.class);
    target.fabCreateRestorePoint = Utils.findRequiredViewAsType(source, R.id.fab_create_restore_point, "field 'fabCreateRestorePoint'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestoreDatabaseActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rvRestore = null;
    target.fabCreateRestorePoint = null;
  }
}
