/*
 * Creates FinanceExpensePresenter instances for Dagger. get() builds a new presenter from a
 * freshly provided DataManager on each call, while newFinanceExpensePresenter builds one from a
 * DataManager the caller already holds.
 */
package com.quatalia.farmxtension.ui.finance;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinanceExpensePresenter_Factory implements Factory<FinanceExpensePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FinanceExpensePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FinanceExpensePresenter get() {
    // Delegates to the static builder so both entry points construct the presenter the same way.
    return provideInstance(dataManagerProvider);
  }

  public static FinanceExpensePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FinanceExpensePresenter(dataManagerProvider.get());
  }

  public static FinanceExpensePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FinanceExpensePresenter_Factory(dataManagerProvider);
  }

  public static FinanceExpensePresenter newFinanceExpensePresenter(DataManager dataManager) {
    return new FinanceExpensePresenter(dataManager);
  }
}
