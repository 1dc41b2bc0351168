/*
 * Dagger factory that builds a CoachingListPresenter from a DataManager provider. get() makes a
 * new presenter on each call, reading the provider at that moment; newCoachingListPresenter builds
 * one from a DataManager that is already in hand.
 */
package com.quatalia.farmxtension.ui.coaching;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachingListPresenter_Factory implements Factory<CoachingListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CoachingListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CoachingListPresenter get() {
    // No caching here: two get() calls give two separate presenters.
    return provideInstance(dataManagerProvider);
  }

  public static CoachingListPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new CoachingListPresenter(dataManagerProvider.get());
  }

  public static CoachingListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CoachingListPresenter_Factory(dataManagerProvider);
  }

  public static CoachingListPresenter newCoachingListPresenter(DataManager dataManager) {
    return new CoachingListPresenter(dataManager);
  }
}
