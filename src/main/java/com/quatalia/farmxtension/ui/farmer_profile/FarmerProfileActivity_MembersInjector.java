/*
 * Fills the activity's two injected presenter fields. injectMembers takes one instance from each
 * provider per call and writes it straight into the fields presenter and trackingPresenter, so
 * those fields cannot be private. The static inject methods do the same assignment for callers
 * that already hold an instance, and create is a shortcut for the constructor.
 */
package com.quatalia.farmxtension.ui.farmer_profile;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmerProfileActivity_MembersInjector implements MembersInjector<FarmerProfileActivity> {
  private final Provider<FarmerProfilePresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  public FarmerProfileActivity_MembersInjector(
      Provider<FarmerProfilePresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
  }

  public static MembersInjector<FarmerProfileActivity> create(
      Provider<FarmerProfilePresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    return new FarmerProfileActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider);
  }

  @Override
  public void injectMembers(FarmerProfileActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
  }

  public static void injectMPresenter(
      FarmerProfileActivity instance, FarmerProfilePresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMTrackPresenter(
      FarmerProfileActivity instance, TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
