/*
 * Sets the list activity's two injected presenters. injectMembers asks each provider for an
 * instance, list presenter first and tracking presenter second, and passes each to its static
 * setter. The setters write the package-private fields directly, so those fields cannot be private
 * and the activity must stay in this package.
 */
package com.quatalia.farmxtension.ui.demoplot;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoplotActivity_MembersInjector implements MembersInjector<DemoplotActivity> {
  private final Provider<DemoplotPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  /**
   * Providers are only stored here and are read when injectMembers runs, so each injection gets
   * whatever they supply at that time.
   */
  public DemoplotActivity_MembersInjector(Provider<DemoplotPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
  }

  public static MembersInjector<DemoplotActivity> create(
      Provider<DemoplotPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    return new DemoplotActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider);
  }

  @Override
  public void injectMembers(DemoplotActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
  }

  public static void injectMPresenter(DemoplotActivity instance, DemoplotPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMTrackPresenter(DemoplotActivity instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
