/*
 * Builds PriceInfoPresenter instances from a DataManager provider. get asks the provider for a
 * DataManager on every call and constructs a new presenter each time. The static methods do the
 * same without a factory instance, or with a DataManager passed in directly.
 */
package com.quatalia.farmxtension.ui.price_info;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceInfoPresenter_Factory implements Factory<PriceInfoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PriceInfoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PriceInfoPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static PriceInfoPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new PriceInfoPresenter(dataManagerProvider.get());
  }

  public static PriceInfoPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PriceInfoPresenter_Factory(dataManagerProvider);
  }

  public static PriceInfoPresenter newPriceInfoPresenter(DataManager dataManager) {
    return new PriceInfoPresenter(dataManager);
  }
}
