/*
 * Dagger factory that builds a CoachingPresenter from a DataManager provider. get() makes a new
 * presenter on each call from the provider's current value; newCoachingPresenter builds one from a
 * DataManager that is already in hand.
 */
package com.quatalia.farmxtension.ui.coaching;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachingPresenter_Factory implements Factory<CoachingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CoachingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CoachingPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static CoachingPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // Each call reads the provider again, so sharing of the DataManager depends only on how that
    // provider is bound.
    return new CoachingPresenter(dataManagerProvider.get());
  }

  public static CoachingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CoachingPresenter_Factory(dataManagerProvider);
  }

  public static CoachingPresenter newCoachingPresenter(DataManager dataManager) {
    return new CoachingPresenter(dataManager);
  }
}
