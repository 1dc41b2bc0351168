/*
 * Finds the tab layout and the pager of an AoQuizActivity by id and assigns them to its fields,
 * and clears them again on unbind. The search root is either the window's decor view or a view
 * passed in. Each lookup fails if the id is absent or the view has another type.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.util.SwipeAbleViewPager;

public class AoQuizActivity_ViewBinding implements Unbinder {
  private AoQuizActivity target;

  @UiThread
  public AoQuizActivity_ViewBinding(AoQuizActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AoQuizActivity_ViewBinding(AoQuizActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SwipeAbleViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AoQuizActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
