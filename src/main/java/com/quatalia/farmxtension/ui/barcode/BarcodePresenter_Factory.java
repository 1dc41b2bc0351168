/*
 * Dagger factory for BarcodePresenter. Each call to get builds a new presenter from the
 * DataManager the provider yields at that moment, and provideInstance does the same work for
 * callers that hold only a provider. It keeps no instance itself.
 */
package com.quatalia.farmxtension.ui.barcode;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodePresenter_Factory implements Factory<BarcodePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BarcodePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BarcodePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static BarcodePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BarcodePresenter_Factory(dataManagerProvider);
  }

  public static BarcodePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new BarcodePresenter(dataManagerProvider.get());
  }
}
