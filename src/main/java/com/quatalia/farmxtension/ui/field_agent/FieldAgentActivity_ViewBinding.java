/*
 * ButterKnife binding that looks up the list and empty-state layouts in the activity's decor view,
 * or in a given root view, and assigns them to the activity's fields. A lookup throws an exception
 * naming the field when a view is missing or has another type. unbind nulls both fields and can
 * run only once; a second call throws IllegalStateException.
 */
package com.quatalia.farmxtension.ui.field_agent;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class FieldAgentActivity_ViewBinding implements Unbinder {
  private FieldAgentActivity target;

  @UiThread
  public FieldAgentActivity_ViewBinding(FieldAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldAgentActivity_ViewBinding(FieldAgentActivity target, View source) {
    this.target = target;

    target.mListAgent = Utils.findRequiredViewAsType(source, R.id.list_agent, "field 'mListAgent'", LinearLayout.class);
    target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mLayEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListAgent = null;
    target.mLayEmpty = null;
  }
}
