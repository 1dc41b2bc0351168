/*
 * Connects the demoplot list activity to its layout by finding its three container views under a
 * root view and storing them in its fields. unbind clears those fields and can run only once; a
 * second call throws. No click listeners are wired here.
 */
package com.quatalia.farmxtension.ui.demoplot;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class DemoplotActivity_ViewBinding implements Unbinder {
  private DemoplotActivity target;

  @UiThread
  public DemoplotActivity_ViewBinding(DemoplotActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoplotActivity_ViewBinding(DemoplotActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view is not a
    // LinearLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mContainer'", LinearLayout.class);
    target.mListGarden = Utils.findRequiredViewAsType(source, R.id.list_garden, "field 'mListGarden'", LinearLayout.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoplotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mListGarden = null;
    target.layEmpty = null;
  }
}
