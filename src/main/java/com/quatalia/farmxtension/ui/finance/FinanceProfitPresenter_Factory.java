/*
 * Creates FinanceProfitPresenter objects for Dagger. An instance stores a DataManager provider,
 * and each get() resolves it and constructs a new presenter. The static helpers let a caller build
 * a factory, or a presenter from either a provider or a ready DataManager, without going through
 * an instance.
 */
package com.quatalia.farmxtension.ui.finance;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinanceProfitPresenter_Factory implements Factory<FinanceProfitPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FinanceProfitPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FinanceProfitPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static FinanceProfitPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FinanceProfitPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter from an already resolved DataManager, so no provider is consulted.
   */
  public static FinanceProfitPresenter newFinanceProfitPresenter(DataManager dataManager) {
    return new FinanceProfitPresenter(dataManager);
  }

  public static FinanceProfitPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FinanceProfitPresenter(dataManagerProvider.get());
  }
}
