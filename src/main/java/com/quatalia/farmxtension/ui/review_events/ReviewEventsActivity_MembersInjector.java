/*
 * Static helpers that set a ReviewEventsActivity's presenter and trackingPresenter fields
 * directly, so those fields cannot be private.
 */
package com.quatalia.farmxtension.ui.review_events;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class ReviewEventsActivity_MembersInjector {
  public static void injectMPresenter(ReviewEventsActivity instance, ReviewEventsPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectTracker(ReviewEventsActivity instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }
}
