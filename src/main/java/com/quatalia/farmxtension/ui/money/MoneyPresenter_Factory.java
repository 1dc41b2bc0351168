package com.quatalia.farmxtension.ui.money;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @generated
 */

public final class MoneyPresenter_Factory implements Factory<MoneyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MoneyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MoneyPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static MoneyPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new MoneyPresenter(dataManagerProvider.get());
  }

  public static MoneyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MoneyPresenter_Factory(dataManagerProvider);
  }

  public static MoneyPresenter newMoneyPresenter(DataManager dataManager) {
    return new MoneyPresenter(dataManager);
  }
}
