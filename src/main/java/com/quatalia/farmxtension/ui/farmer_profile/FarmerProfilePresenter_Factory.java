/*
 * Creates FarmerProfilePresenter instances for dependency injection. get builds a new presenter on
 * every call from whatever DataManager the provider returns, so nothing is cached here. The static
 * methods do the same construction from a provider or from a DataManager already at hand.
 */
package com.quatalia.farmxtension.ui.farmer_profile;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FarmerProfilePresenter_Factory implements Factory<FarmerProfilePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FarmerProfilePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FarmerProfilePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static FarmerProfilePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FarmerProfilePresenter(dataManagerProvider.get());
  }

  public static FarmerProfilePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FarmerProfilePresenter_Factory(dataManagerProvider);
  }

  public static FarmerProfilePresenter newFarmerProfilePresenter(DataManager dataManager) {
    return new FarmerProfilePresenter(dataManager);
  }
}
