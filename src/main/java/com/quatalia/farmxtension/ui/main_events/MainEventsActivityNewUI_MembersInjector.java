/*
 * Static setters for a MainEventsActivityNewUI instance: the events presenter, the tracking
 * presenter and the event list adapter go straight into its fields, one per method, with nothing
 * else done.
 */
package com.quatalia.farmxtension.ui.main_events;

import com.quatalia.farmxtension.ui.adapter.MainEventAdapterNewUI;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class MainEventsActivityNewUI_MembersInjector {
  public static void injectMPresenter(MainEventsActivityNewUI instance, MainEventsPresenter mPresenter) {
    instance.mainEventsPresenter = mPresenter;
  }

  public static void injectTracker(MainEventsActivityNewUI instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }

  public static void injectAdapterProduct(MainEventsActivityNewUI instance, MainEventAdapterNewUI adapterProduct) {
    instance.mainEventAdapter = adapterProduct;
  }
}
