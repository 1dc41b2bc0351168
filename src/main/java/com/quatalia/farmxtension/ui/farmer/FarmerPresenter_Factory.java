/*
 * Supplies FarmerPresenter instances for dependency injection, taking the DataManager from a
 * Provider on each get call.
 */
package com.quatalia.farmxtension.ui.farmer;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FarmerPresenter_Factory implements Factory<FarmerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FarmerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FarmerPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static FarmerPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FarmerPresenter_Factory(dataManagerProvider);
  }

  /**
   * Each call builds a new FarmerPresenter. newFarmerPresenter does the same from a DataManager
   * the caller already holds.
   */
  public static FarmerPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FarmerPresenter(dataManagerProvider.get());
  }

  public static FarmerPresenter newFarmerPresenter(DataManager dataManager) {
    return new FarmerPresenter(dataManager);
  }
}
