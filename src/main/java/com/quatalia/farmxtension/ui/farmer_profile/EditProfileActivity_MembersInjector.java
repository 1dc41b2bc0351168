/*
 * Fills EditProfileActivity's two @Inject presenter fields from Providers. injectMembers takes one
 * instance from each provider and assigns it through the static inject methods. Those methods
 * write the fields directly, so the fields cannot be private.
 */
package com.quatalia.farmxtension.ui.farmer_profile;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<FarmerProfilePresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  public EditProfileActivity_MembersInjector(
      Provider<FarmerProfilePresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<FarmerProfilePresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    return new EditProfileActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // Sets the farmer profile presenter before the tracking presenter. Each provider is queried
    // once for each activity that is injected.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
  }

  /**
   * Writes the farmerProfilePresenter field. It can also be called on its own to set that field
   * without a provider.
   */
  public static void injectMPresenter(EditProfileActivity instance,
      FarmerProfilePresenter mPresenter) {
    instance.farmerProfilePresenter = mPresenter;
  }

  public static void injectMTrackPresenter(EditProfileActivity instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
