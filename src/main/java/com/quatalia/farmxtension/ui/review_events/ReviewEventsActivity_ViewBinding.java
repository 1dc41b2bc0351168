/*
 * Finds four required views in the given source view and stores them in fields of a
 * ReviewEventsActivity; unbind clears those fields again. The layout that holds these ids must
 * already be set when the binding is made.
 */
package com.quatalia.farmxtension.ui.review_events;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class ReviewEventsActivity_ViewBinding implements Unbinder {
  private ReviewEventsActivity target;

  @UiThread
  public ReviewEventsActivity_ViewBinding(final ReviewEventsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type; the quoted text
    // names the field in that error.
    target.text_container = Utils.findRequiredViewAsType(source, R.id.text_container, "field 'text_container'", LinearLayout.class);
    target.layout_top_data = Utils.findRequiredViewAsType(source, R.id.layout_top_data, "field 'layout_top_data'", LinearLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewEventsActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_container = null;
    target.layout_top_data = null;
    target.layout_content = null;
    target.img_profile = null;
  }
}
