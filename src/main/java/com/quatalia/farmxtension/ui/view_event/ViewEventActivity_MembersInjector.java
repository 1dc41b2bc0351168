package com.quatalia.farmxtension.ui.view_event;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewEventActivity_MembersInjector implements MembersInjector<ViewEventActivity> {
  private final Provider<ViewEventPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> trackerProvider;

  public ViewEventActivity_MembersInjector(Provider<ViewEventPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ViewEventActivity> create(Provider<ViewEventPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider) {
    return new ViewEventActivity_MembersInjector(mPresenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ViewEventActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectMPresenter(ViewEventActivity instance, ViewEventPresenter mPresenter) {
    instance.viewEventPresenter = mPresenter;
  }

  public static void injectTracker(ViewEventActivity instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }
}
