/*
 * Supplies LookupFarmerPresenter instances for dependency injection, taking the DataManager from a
 * Provider on each get call.
 */
package com.quatalia.farmxtension.ui.farmer;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookupFarmerPresenter_Factory implements Factory<LookupFarmerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LookupFarmerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LookupFarmerPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static LookupFarmerPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LookupFarmerPresenter_Factory(dataManagerProvider);
  }

  /**
   * Calls dataManagerProvider.get() on every call, so whether instances share a DataManager
   * depends on how that provider is scoped.
   */
  public static LookupFarmerPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new LookupFarmerPresenter(dataManagerProvider.get());
  }

  public static LookupFarmerPresenter newLookupFarmerPresenter(DataManager dataManager) {
    return new LookupFarmerPresenter(dataManager);
  }
}
