/*
 * Static helpers that set a SubEventsActivity's presenter, trackingPresenter and adapter fields;
 * injectAdapterProduct supplies the MainEventAdapter that backs the list.
 */
package com.quatalia.farmxtension.ui.sub_events;

import com.quatalia.farmxtension.ui.adapter.MainEventAdapter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class SubEventsActivity_MembersInjector {
  public static void injectMPresenter(SubEventsActivity instance, SubEventsPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectTracker(SubEventsActivity instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }

  public static void injectAdapterProduct(SubEventsActivity instance, MainEventAdapter adapterProduct) {
    instance.adapter = adapterProduct;
  }
}
