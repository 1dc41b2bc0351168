/*
 * Fills a DashboardFragment's two presenter fields from providers: the constructor or create
 * stores both providers, and injectMembers asks each one for an instance and passes it to the
 * matching static setter, which writes the fragment field directly.
 */
package com.quatalia.farmxtension.ui.main;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<ReferencePresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  public DashboardFragment_MembersInjector(Provider<ReferencePresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<ReferencePresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    return new DashboardFragment_MembersInjector(mPresenterProvider, mTrackPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // get() is called on every injection, so whether two fragments share a presenter instance
    // depends on the provider's scope and not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
  }

  public static void injectMPresenter(DashboardFragment instance,
      ReferencePresenter mPresenter) {
    instance.referencePresenter = mPresenter;
  }

  public static void injectMTrackPresenter(DashboardFragment instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
