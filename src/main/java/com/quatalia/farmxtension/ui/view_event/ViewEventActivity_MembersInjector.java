/*
 * Assigns the event presenter and the tracking presenter into the activity's fields; each method
 * sets one field, and both fields must stay visible to this package.
 */
package com.quatalia.farmxtension.ui.view_event;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class ViewEventActivity_MembersInjector {
  public static void injectMPresenter(ViewEventActivity instance, ViewEventPresenter mPresenter) {
    instance.viewEventPresenter = mPresenter;
  }

  public static void injectTracker(ViewEventActivity instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }
}
