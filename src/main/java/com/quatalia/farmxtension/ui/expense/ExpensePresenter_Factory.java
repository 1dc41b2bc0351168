/*
 * Dagger factory that builds ExpensePresenter from a DataManager provider. get and provideInstance
 * construct a new presenter on each call, reading the provider each time. newExpensePresenter
 * takes a ready DataManager instead of a provider.
 */
package com.quatalia.farmxtension.ui.expense;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpensePresenter_Factory implements Factory<ExpensePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ExpensePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExpensePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ExpensePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ExpensePresenter_Factory(dataManagerProvider);
  }

  /**
   * Calls dataManagerProvider.get() for every presenter it builds, so sharing a DataManager
   * depends on that provider's scope.
   */
  public static ExpensePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ExpensePresenter(dataManagerProvider.get());
  }

  public static ExpensePresenter newExpensePresenter(DataManager dataManager) {
    return new ExpensePresenter(dataManager);
  }
}
