/*
 * Dagger factory for AgriCalAddPresenter. get and provideInstance pull a DataManager from the
 * provider on every call and build a new presenter, so the factory itself keeps no instance.
 * create wraps a provider, and newAgriCalAddPresenter builds a presenter directly from a
 * DataManager already in hand.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgriCalAddPresenter_Factory implements Factory<AgriCalAddPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AgriCalAddPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AgriCalAddPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static AgriCalAddPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new AgriCalAddPresenter(dataManagerProvider.get());
  }

  public static AgriCalAddPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AgriCalAddPresenter_Factory(dataManagerProvider);
  }

  public static AgriCalAddPresenter newAgriCalAddPresenter(DataManager dataManager) {
    return new AgriCalAddPresenter(dataManager);
  }
}
