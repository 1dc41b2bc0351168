/*
 * Dagger factory that builds CustomerCategoryPresenter instances. get() asks the DataManager
 * provider for a value and constructs a new presenter on every call, and the static helpers build
 * one from a provider or from a ready DataManager.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerCategoryPresenter_Factory implements Factory<CustomerCategoryPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CustomerCategoryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CustomerCategoryPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static CustomerCategoryPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CustomerCategoryPresenter_Factory(dataManagerProvider);
  }

  public static CustomerCategoryPresenter newCustomerCategoryPresenter(DataManager dataManager) {
    return new CustomerCategoryPresenter(dataManager);
  }

  /**
   * Calls dataManagerProvider.get() once per presenter, so the provider decides whether the
   * DataManager is shared.
   */
  public static CustomerCategoryPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new CustomerCategoryPresenter(dataManagerProvider.get());
  }
}
