/*
 * Builds AoListPresenter objects for the injector, taking the DataManager from the provider on
 * each get, so every call returns a new presenter. newAoListPresenter builds one from a
 * DataManager the caller already holds.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AoListPresenter_Factory implements Factory<AoListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AoListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AoListPresenter get() {
    // Delegates to provideInstance, so the instance path and the static path build the presenter
    // the same way.
    return provideInstance(dataManagerProvider);
  }

  public static AoListPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new AoListPresenter(dataManagerProvider.get());
  }

  public static AoListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AoListPresenter_Factory(dataManagerProvider);
  }

  public static AoListPresenter newAoListPresenter(DataManager dataManager) {
    return new AoListPresenter(dataManager);
  }
}
