/*
 * Builds ExpenseAddPresenter instances for Dagger. Each get call pulls a DataManager from the
 * supplied provider and constructs a new presenter. The static helpers build one from a provider
 * or from a ready DataManager without a factory instance.
 */
package com.quatalia.farmxtension.ui.expense;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseAddPresenter_Factory implements Factory<ExpenseAddPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ExpenseAddPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExpenseAddPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ExpenseAddPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    // The provider is queried on every call, so presenters share a DataManager only if the
    // provider returns the same one.
    return new ExpenseAddPresenter(dataManagerProvider.get());
  }

  public static ExpenseAddPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ExpenseAddPresenter_Factory(dataManagerProvider);
  }

  public static ExpenseAddPresenter newExpenseAddPresenter(DataManager dataManager) {
    return new ExpenseAddPresenter(dataManager);
  }
}
