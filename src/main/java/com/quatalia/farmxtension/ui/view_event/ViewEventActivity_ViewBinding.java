/*
 * Butter Knife binding that finds the tab strip and the page container of a ViewEventActivity by
 * id on the UI thread, and clears both fields again in unbind().
 */
package com.quatalia.farmxtension.ui.view_event;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quatalia.farmxtension.R;

public class ViewEventActivity_ViewBinding implements Unbinder {
  private ViewEventActivity target;

  @UiThread
  public ViewEventActivity_ViewBinding(final ViewEventActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or holds another view type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_viewevent, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_viewevent, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewEventActivity target = this.target;
    // Only the first unbind() passes; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
