/*
 * Attaches the progress bar of a PickFarmerAdapter.FooterHolder row. The constructor finds
 * R.id.progressBar in the row and stores it in mProgressBar, failing if the layout lacks that
 * view. unbind nulls the field once and throws on any later call.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class PickFarmerAdapter$FooterHolder_ViewBinding implements Unbinder {
  private PickFarmerAdapter.FooterHolder target;

  @UiThread
  public PickFarmerAdapter$FooterHolder_ViewBinding(PickFarmerAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickFarmerAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
