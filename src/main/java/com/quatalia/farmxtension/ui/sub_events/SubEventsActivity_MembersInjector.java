package com.quatalia.farmxtension.ui.sub_events;

import com.quatalia.farmxtension.ui.adapter.MainEventAdapter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubEventsActivity_MembersInjector implements MembersInjector<SubEventsActivity> {
  private final Provider<SubEventsPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> trackerProvider;

  private final Provider<MainEventAdapter> adapterProductProvider;

  public SubEventsActivity_MembersInjector(Provider<SubEventsPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider,
      Provider<MainEventAdapter> adapterProductProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.trackerProvider = trackerProvider;
    this.adapterProductProvider = adapterProductProvider;
  }

  public static MembersInjector<SubEventsActivity> create(Provider<SubEventsPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider,
      Provider<MainEventAdapter> adapterProductProvider) {
    return new SubEventsActivity_MembersInjector(mPresenterProvider, trackerProvider, adapterProductProvider);
  }

  @Override
  public void injectMembers(SubEventsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAdapterProduct(instance, adapterProductProvider.get());
  }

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
