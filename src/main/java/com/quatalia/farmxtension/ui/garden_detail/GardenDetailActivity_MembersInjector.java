/*
 * Fills the activity's presenter and trackingPresenter fields from two Dagger providers.
 * injectMembers asks each provider for an instance every time it injects, whatever scope those
 * providers apply. The static setters write the fields directly, so those fields must stay at
 * least package-visible.
 */
package com.quatalia.farmxtension.ui.garden_detail;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GardenDetailActivity_MembersInjector implements MembersInjector<GardenDetailActivity> {
  private final Provider<GardenDetailPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  public GardenDetailActivity_MembersInjector(Provider<GardenDetailPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
  }

  public static MembersInjector<GardenDetailActivity> create(
      Provider<GardenDetailPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    return new GardenDetailActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider);
  }

  @Override
  public void injectMembers(GardenDetailActivity instance) {
    // The presenter is injected first and the tracking presenter second; both are in place before
    // onCreate uses them.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
  }

  public static void injectMPresenter(GardenDetailActivity instance,
      GardenDetailPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMTrackPresenter(GardenDetailActivity instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
