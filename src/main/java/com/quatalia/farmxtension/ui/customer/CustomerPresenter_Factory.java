/*
 * Builds CustomerPresenter instances for Dagger from a DataManager provider. get takes a
 * DataManager from the provider on each call and passes it to the constructor. The static helpers
 * build either through a provider or from a DataManager already in hand.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerPresenter_Factory implements Factory<CustomerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CustomerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CustomerPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static CustomerPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new CustomerPresenter(dataManagerProvider.get());
  }

  public static CustomerPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CustomerPresenter_Factory(dataManagerProvider);
  }

  public static CustomerPresenter newCustomerPresenter(DataManager dataManager) {
    return new CustomerPresenter(dataManager);
  }
}
