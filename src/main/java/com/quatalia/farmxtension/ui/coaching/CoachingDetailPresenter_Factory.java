/*
 * Dagger factory that builds a CoachingDetailPresenter from a DataManager provider. get pulls a
 * DataManager from the provider and constructs a new presenter on every call, and create wraps a
 * provider in a factory. newCoachingDetailPresenter builds one directly from a DataManager already
 * in hand.
 */
package com.quatalia.farmxtension.ui.coaching;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachingDetailPresenter_Factory implements Factory<CoachingDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CoachingDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CoachingDetailPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static CoachingDetailPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new CoachingDetailPresenter(dataManagerProvider.get());
  }

  public static CoachingDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CoachingDetailPresenter_Factory(dataManagerProvider);
  }

  public static CoachingDetailPresenter newCoachingDetailPresenter(DataManager dataManager) {
    return new CoachingDetailPresenter(dataManager);
  }
}
