/*
 * Dagger factory for CustomerDetailPresenter. get() builds a new presenter each time from the
 * DataManager provider, and the static helpers create the factory or a presenter from a provider
 * or a ready DataManager.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerDetailPresenter_Factory implements Factory<CustomerDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CustomerDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CustomerDetailPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  /**
   * Static entry point that wraps a provider; no presenter is built until get() is called.
   */
  public static CustomerDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CustomerDetailPresenter_Factory(dataManagerProvider);
  }

  public static CustomerDetailPresenter newCustomerDetailPresenter(DataManager dataManager) {
    return new CustomerDetailPresenter(dataManager);
  }

  public static CustomerDetailPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new CustomerDetailPresenter(dataManagerProvider.get());
  }
}
