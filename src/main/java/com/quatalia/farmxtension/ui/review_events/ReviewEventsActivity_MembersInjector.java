package com.quatalia.farmxtension.ui.review_events;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewEventsActivity_MembersInjector implements MembersInjector<ReviewEventsActivity> {
  private final Provider<ReviewEventsPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> trackerProvider;

  public ReviewEventsActivity_MembersInjector(Provider<ReviewEventsPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ReviewEventsActivity> create(Provider<ReviewEventsPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider) {
    return new ReviewEventsActivity_MembersInjector(mPresenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ReviewEventsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectMPresenter(ReviewEventsActivity instance, ReviewEventsPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectTracker(ReviewEventsActivity instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }
}
