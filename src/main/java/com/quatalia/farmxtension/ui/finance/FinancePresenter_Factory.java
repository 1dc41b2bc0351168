/*
 * Creates FinancePresenter objects for Dagger. An instance holds a DataManager provider, and each
 * get() asks that provider for a DataManager and constructs a new presenter from it. The static
 * helpers build a factory, or a presenter from either a provider or a ready DataManager, without
 * needing a factory instance.
 */
package com.quatalia.farmxtension.ui.finance;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancePresenter_Factory implements Factory<FinancePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  /**
   * The provider is only stored here and is not resolved until get(), so building the factory does
   * not create a DataManager.
   */
  public FinancePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FinancePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static FinancePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FinancePresenter_Factory(dataManagerProvider);
  }

  public static FinancePresenter newFinancePresenter(DataManager dataManager) {
    return new FinancePresenter(dataManager);
  }

  public static FinancePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FinancePresenter(dataManagerProvider.get());
  }
}
