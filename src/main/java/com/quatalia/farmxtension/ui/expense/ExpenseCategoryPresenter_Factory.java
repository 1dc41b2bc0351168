/*
 * Builds ExpenseCategoryPresenter instances for Dagger. Each get call takes a DataManager from the
 * held provider and constructs a new presenter. The static create and newExpenseCategoryPresenter
 * helpers build a factory from a provider, or a presenter from a ready DataManager.
 */
package com.quatalia.farmxtension.ui.expense;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseCategoryPresenter_Factory implements Factory<ExpenseCategoryPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ExpenseCategoryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExpenseCategoryPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ExpenseCategoryPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    // The provider is asked on every call, so whether presenters share one DataManager depends on
    // the provider.
    return new ExpenseCategoryPresenter(dataManagerProvider.get());
  }

  public static ExpenseCategoryPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ExpenseCategoryPresenter_Factory(dataManagerProvider);
  }

  public static ExpenseCategoryPresenter newExpenseCategoryPresenter(DataManager dataManager) {
    return new ExpenseCategoryPresenter(dataManager);
  }
}
