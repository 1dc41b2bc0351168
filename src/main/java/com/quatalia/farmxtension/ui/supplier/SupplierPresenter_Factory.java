/*
 * Creates SupplierPresenter instances for dependency injection, each given a DataManager taken
 * from the provider when it is built. get and provideInstance build a new presenter on every call.
 * newSupplierPresenter takes a DataManager directly, and create wraps a provider in a new factory.
 */
package com.quatalia.farmxtension.ui.supplier;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierPresenter_Factory implements Factory<SupplierPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SupplierPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SupplierPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SupplierPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SupplierPresenter_Factory(dataManagerProvider);
  }

  public static SupplierPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new SupplierPresenter(dataManagerProvider.get());
  }

  public static SupplierPresenter newSupplierPresenter(DataManager dataManager) {
    return new SupplierPresenter(dataManager);
  }
}
