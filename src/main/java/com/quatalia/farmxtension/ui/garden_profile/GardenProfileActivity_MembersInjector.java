/*
 * Sets the two presenter fields of GardenProfileActivity from Dagger providers. injectMembers
 * takes one value from each provider and hands it to the static setters, which write the
 * package-private fields directly.
 */
package com.quatalia.farmxtension.ui.garden_profile;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GardenProfileActivity_MembersInjector
    implements MembersInjector<GardenProfileActivity> {
  private final Provider<GardenProfilePresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  public GardenProfileActivity_MembersInjector(
      Provider<GardenProfilePresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
  }

  public static MembersInjector<GardenProfileActivity> create(
      Provider<GardenProfilePresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    return new GardenProfileActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider);
  }

  @Override
  public void injectMembers(GardenProfileActivity instance) {
    // Each call asks the providers again, so the instances injected depend on how the providers
    // are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-private in the activity.
   */
  public static void injectMPresenter(GardenProfileActivity instance,
      GardenProfilePresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMTrackPresenter(GardenProfileActivity instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackPresenter = mTrackPresenter;
  }
}
