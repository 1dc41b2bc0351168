package com.quatalia.farmxtension.ui.main_events;

import com.quatalia.farmxtension.ui.adapter.MainEventAdapterNewUI;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainEventsActivityNewUI_MembersInjector implements MembersInjector<MainEventsActivityNewUI> {
  private final Provider<MainEventsPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> trackerProvider;

  private final Provider<MainEventAdapterNewUI> adapterProductProvider;

  public MainEventsActivityNewUI_MembersInjector(Provider<MainEventsPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider,
      Provider<MainEventAdapterNewUI> adapterProductProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.trackerProvider = trackerProvider;
    this.adapterProductProvider = adapterProductProvider;
  }

  public static MembersInjector<MainEventsActivityNewUI> create(Provider<MainEventsPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider,
      Provider<MainEventAdapterNewUI> adapterProductProvider) {
    return new MainEventsActivityNewUI_MembersInjector(mPresenterProvider, trackerProvider, adapterProductProvider);
  }

  @Override
  public void injectMembers(MainEventsActivityNewUI instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAdapterProduct(instance, adapterProductProvider.get());
  }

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
