/*
 * Fills an AgriCalendarAddActivity's two presenter fields from Dagger providers. The constructor,
 * or create, stores the providers, and injectMembers asks each provider for an instance and writes
 * it through the matching static setter.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgriCalendarAddActivity_MembersInjector implements MembersInjector<AgriCalendarAddActivity> {
  private final Provider<AgriCalAddPresenter> mAddPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  public AgriCalendarAddActivity_MembersInjector(Provider<AgriCalAddPresenter> mAddPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    this.mAddPresenterProvider = mAddPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector
   * interface.
   */
  public static MembersInjector<AgriCalendarAddActivity> create(
      Provider<AgriCalAddPresenter> mAddPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    return new AgriCalendarAddActivity_MembersInjector(mAddPresenterProvider, mTrackPresenterProvider);
  }

  /**
   * Writes the field directly, so a presenter can also be set without going through a provider.
   */
  public static void injectMAddPresenter(AgriCalendarAddActivity instance,
      AgriCalAddPresenter agriCalAddPresenter) {
    instance.agriCalAddPresenter = agriCalAddPresenter;
  }

  public static void injectMTrackPresenter(AgriCalendarAddActivity instance,
      TrackingPresenter trackingPresenter) {
    instance.trackingPresenter = trackingPresenter;
  }

  @Override
  public void injectMembers(AgriCalendarAddActivity instance) {
    // Each call asks the provider again, so whether two activities share a presenter depends on
    // how the provider is bound.
    injectMAddPresenter(instance, mAddPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
  }
}
