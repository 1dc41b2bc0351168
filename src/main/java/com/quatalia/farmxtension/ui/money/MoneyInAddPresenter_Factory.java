/*
 * Dagger factory for MoneyInAddPresenter. get() asks the provider for a DataManager and builds a
 * new presenter on every call, so no instance is cached. create wraps a provider, and
 * newMoneyInAddPresenter builds a presenter from a DataManager already in hand.
 */
package com.quatalia.farmxtension.ui.money;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyInAddPresenter_Factory implements Factory<MoneyInAddPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MoneyInAddPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MoneyInAddPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static MoneyInAddPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // dataManagerProvider.get() is called once for each presenter built.
    return new MoneyInAddPresenter(dataManagerProvider.get());
  }

  public static MoneyInAddPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MoneyInAddPresenter_Factory(dataManagerProvider);
  }

  public static MoneyInAddPresenter newMoneyInAddPresenter(DataManager dataManager) {
    return new MoneyInAddPresenter(dataManager);
  }
}
