/*
 * Static setters that place injected objects into DetailActionPlanActivity: two presenters, the
 * event adapter and the tracking presenter. Method names don't match the fields they set, so
 * injectMPresenter fills reviewEventsPresenter and injectAdapterProduct fills mainEventAdapter.
 */
package com.quatalia.farmxtension.ui.detail_action_plan;

import com.quatalia.farmxtension.ui.adapter.MainEventAdapterNewUI;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsPresenter;
import com.quatalia.farmxtension.ui.sub_events.SubEventsPresenter;

public final class DetailActionPlanActivity_MembersInjector {
  public static void injectMPresenter(DetailActionPlanActivity instance, ReviewEventsPresenter mPresenter) {
    instance.reviewEventsPresenter = mPresenter;
  }

  public static void injectSubEventsPresenter(DetailActionPlanActivity instance, SubEventsPresenter subEventsPresenter) {
    instance.subEventsPresenter = subEventsPresenter;
  }

  public static void injectAdapterProduct(DetailActionPlanActivity instance, MainEventAdapterNewUI adapterProduct) {
    instance.mainEventAdapter = adapterProduct;
  }

  /**
   * Fills the same trackingPresenter field name the other screens use for screen-view reports.
   */
  public static void injectTracker(DetailActionPlanActivity instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }
}
