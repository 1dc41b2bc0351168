package com.quatalia.farmxtension.ui.main_events;

import com.quatalia.farmxtension.ui.adapter.MainEventMenuAdapterNewUI;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainEventMenuActivityNewUI_MembersInjector implements MembersInjector<MainEventMenuActivityNewUI> {
  private final Provider<MainEventMenuPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> trackerProvider;

  private final Provider<MainEventMenuAdapterNewUI> adapterMenuProvider;

  public MainEventMenuActivityNewUI_MembersInjector(Provider<MainEventMenuPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider,
      Provider<MainEventMenuAdapterNewUI> adapterMenuProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.trackerProvider = trackerProvider;
    this.adapterMenuProvider = adapterMenuProvider;
  }

  public static MembersInjector<MainEventMenuActivityNewUI> create(Provider<MainEventMenuPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider,
      Provider<MainEventMenuAdapterNewUI> adapterMenuProvider) {
    return new MainEventMenuActivityNewUI_MembersInjector(mPresenterProvider, trackerProvider, adapterMenuProvider);
  }

  @Override
  public void injectMembers(MainEventMenuActivityNewUI instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAdapterMenu(instance, adapterMenuProvider.get());
  }

  public static void injectMPresenter(MainEventMenuActivityNewUI instance, MainEventMenuPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectTracker(MainEventMenuActivityNewUI instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }

  public static void injectAdapterMenu(MainEventMenuActivityNewUI instance, MainEventMenuAdapterNewUI adapterMenu) {
    instance.menuAdapter = adapterMenu;
  }
}
