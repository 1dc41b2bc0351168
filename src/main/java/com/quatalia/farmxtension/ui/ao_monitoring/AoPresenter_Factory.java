/*
 * Builds AoPresenter objects for the injector, taking the DataManager from the provider on each
 * get, so every call returns a new presenter. newAoPresenter builds one from a DataManager the
 * caller already holds.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AoPresenter_Factory implements Factory<AoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AoPresenter get() {
    // Delegates to provideInstance, so the instance path and the static path build the presenter
    // the same way.
    return provideInstance(dataManagerProvider);
  }

  public static AoPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new AoPresenter(dataManagerProvider.get());
  }

  public static AoPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AoPresenter_Factory(dataManagerProvider);
  }

  public static AoPresenter newAoPresenter(DataManager dataManager) {
    return new AoPresenter(dataManager);
  }
}
