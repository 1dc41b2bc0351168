/*
 * Creates FinancialPresenter instances for Dagger from a DataManager provider. The instance get()
 * and the static helpers all call the same constructor.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialPresenter_Factory implements Factory<FinancialPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FinancialPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FinancialPresenter get() {
    // No caching is done here, so each get() builds a new presenter with a freshly requested
    // DataManager.
    return provideInstance(dataManagerProvider);
  }

  public static FinancialPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FinancialPresenter(dataManagerProvider.get());
  }

  public static FinancialPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FinancialPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter from a ready DataManager, skipping the provider.
   */
  public static FinancialPresenter newFinancialPresenter(DataManager dataManager) {
    return new FinancialPresenter(dataManager);
  }
}
