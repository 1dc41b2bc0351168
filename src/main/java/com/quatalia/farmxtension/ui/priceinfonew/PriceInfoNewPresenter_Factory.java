/*
 * Builds PriceInfoNewPresenter instances for Dagger. get() asks the held provider for a
 * DataManager on every call and returns a new presenter each time, so nothing is cached here.
 * create wraps a provider in a factory, and newPriceInfoNewPresenter builds a presenter straight
 * from a DataManager already in hand.
 */
package com.quatalia.farmxtension.ui.priceinfonew;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceInfoNewPresenter_Factory implements Factory<PriceInfoNewPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PriceInfoNewPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PriceInfoNewPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static PriceInfoNewPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new PriceInfoNewPresenter(dataManagerProvider.get());
  }

  public static PriceInfoNewPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new PriceInfoNewPresenter_Factory(dataManagerProvider);
  }

  public static PriceInfoNewPresenter newPriceInfoNewPresenter(DataManager dataManager) {
    return new PriceInfoNewPresenter(dataManager);
  }
}
