/*
 * Dagger factory for AgriCalPresenter, with the same shape as the add-screen factory. Each get
 * call asks the provider for a DataManager and returns a fresh presenter. The static helpers build
 * a presenter either from a provider or directly from a DataManager.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgriCalPresenter_Factory implements Factory<AgriCalPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AgriCalPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AgriCalPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static AgriCalPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new AgriCalPresenter(dataManagerProvider.get());
  }

  public static AgriCalPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AgriCalPresenter_Factory(dataManagerProvider);
  }

  public static AgriCalPresenter newAgriCalPresenter(DataManager dataManager) {
    return new AgriCalPresenter(dataManager);
  }
}
