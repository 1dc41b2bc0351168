/*
 * Dagger factory for GardenProfilePresenter. get and provideInstance fetch a fresh DataManager
 * from the provider on each call, while newGardenProfilePresenter uses one the caller already
 * holds.
 */
package com.quatalia.farmxtension.ui.garden_profile;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GardenProfilePresenter_Factory implements Factory<GardenProfilePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GardenProfilePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GardenProfilePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static GardenProfilePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GardenProfilePresenter_Factory(dataManagerProvider);
  }

  /**
   * Calls the provider once per presenter built.
   */
  public static GardenProfilePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new GardenProfilePresenter(dataManagerProvider.get());
  }

  public static GardenProfilePresenter newGardenProfilePresenter(DataManager dataManager) {
    return new GardenProfilePresenter(dataManager);
  }
}
