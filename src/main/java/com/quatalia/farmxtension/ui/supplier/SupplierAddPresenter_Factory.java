/*
 * Creates SupplierAddPresenter instances for dependency injection, passing a DataManager taken
 * from the provider at the moment of creation. get and the static provideInstance build a new
 * presenter on every call. newSupplierAddPresenter takes a DataManager directly, and create wraps
 * a provider in a new factory.
 */
package com.quatalia.farmxtension.ui.supplier;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierAddPresenter_Factory implements Factory<SupplierAddPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SupplierAddPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SupplierAddPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SupplierAddPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SupplierAddPresenter_Factory(dataManagerProvider);
  }

  public static SupplierAddPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // The provider is queried on each call, so each presenter gets whatever DataManager the
    // provider returns at that time.
    return new SupplierAddPresenter(dataManagerProvider.get());
  }

  public static SupplierAddPresenter newSupplierAddPresenter(DataManager dataManager) {
    return new SupplierAddPresenter(dataManager);
  }
}
