/*
 * Connects the detail action plan activity's fields to the views of its layout, and later clears
 * them. The constructor looks up each id under the given source view and casts the view to the
 * field's type. unbind sets every one of those fields back to null and may run only once.
 */
package com.quatalia.farmxtension.ui.detail_action_plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.quatalia.farmxtension.R;

public class DetailActionPlanActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there is what turns a second unbind into an exception.
   */
  private DetailActionPlanActivity target;

  @UiThread
  public DetailActionPlanActivity_ViewBinding(DetailActionPlanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field from its description string, so a layout change fails here at bind time rather
    // than later when the field is used.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // Some field names differ from their ids: swipLayout comes from swipe_layout, ivEmpty from
    // iv_empty_interaction, tv_date from tv_date_value.
    target.swipLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipLayout'", SwipyRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_interaction, "field 'ivEmpty'", ImageView.class);
    target.fab_add_quesioner = Utils.findRequiredViewAsType(source, R.id.fab_add_quesioner, "field 'fab_add_quesioner'", ExtendedFloatingActionButton.class);
    target.tv_topic_value = Utils.findRequiredViewAsType(source, R.id.tv_topic_value, "field 'tv_topic_value'", TextView.class);
    target.tv_priority_value = Utils.findRequiredViewAsType(source, R.id.tv_priority_value, "field 'tv_priority_value'", TextView.class);
    target.tv_status_value = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tv_status_value'", TextView.class);
    target.tv_participant_value = Utils.findRequiredViewAsType(source, R.id.tv_participant_value, "field 'tv_participant_value'", TextView.class);
    target.tv_agronomist_value = Utils.findRequiredViewAsType(source, R.id.tv_agronomist_value, "field 'tv_agronomist_value'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'tv_date'", TextView.class);
    target.tv_comment_value = Utils.findRequiredViewAsType(source, R.id.tv_comment_value, "field 'tv_comment_value'", TextView.class);
    target.tv_action_value = Utils.findRequiredViewAsType(source, R.id.tv_action_value, "field 'tv_action_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so this.target can be cleared before the fields are nulled.
    DetailActionPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared here; a field added above must also be added to
    // this list.
    target.rvList = null;
    target.swipLayout = null;
    target.ivEmpty = null;
    target.fab_add_quesioner = null;
    target.tv_topic_value = null;
    target.tv_priority_value = null;
    target.tv_status_value = null;
    target.tv_participant_value = null;
    target.tv_agronomist_value = null;
    target.tv_date = null;
    target.tv_comment_value = null;
    target.tv_action_value = null;
  }
}
