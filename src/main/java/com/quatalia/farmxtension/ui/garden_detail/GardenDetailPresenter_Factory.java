/*
 * Builds GardenDetailPresenter instances from a DataManager provider. get() constructs a new
 * presenter on every call and asks the provider for a DataManager each time. Any reuse of
 * instances is left to the component that wraps this factory.
 */
package com.quatalia.farmxtension.ui.garden_detail;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GardenDetailPresenter_Factory implements Factory<GardenDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GardenDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GardenDetailPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static GardenDetailPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new GardenDetailPresenter(dataManagerProvider.get());
  }

  public static GardenDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GardenDetailPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from an existing DataManager, without going through a provider.
   */
  public static GardenDetailPresenter newGardenDetailPresenter(DataManager dataManager) {
    return new GardenDetailPresenter(dataManager);
  }
}
