/*
 * Fills FinanceExpenseFragment's injected presenter and adapter fields from two providers.
 * injectMembers calls get() on each provider every time it runs, so whether instances are shared
 * depends on the providers.
 */
package com.quatalia.farmxtension.ui.finance;

import com.quatalia.farmxtension.ui.adapter.FinanceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceExpenseFragment_MembersInjector implements MembersInjector<FinanceExpenseFragment> {
  private final Provider<FinanceExpensePresenter> mPresenterProvider;

  private final Provider<FinanceAdapter> mAdapterProvider;

  public FinanceExpenseFragment_MembersInjector(
      Provider<FinanceExpensePresenter> mPresenterProvider,
      Provider<FinanceAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FinanceExpenseFragment> create(
      Provider<FinanceExpensePresenter> mPresenterProvider,
      Provider<FinanceAdapter> mAdapterProvider) {
    return new FinanceExpenseFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FinanceExpenseFragment instance) {
    // The presenter is assigned before the adapter; both static setters write the fragment's
    // package-private fields directly, so this class must stay in the fragment's package.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(FinanceExpenseFragment instance,
      FinanceExpensePresenter mPresenter) {
    instance.expensePresenter = mPresenter;
  }

  public static void injectMAdapter(FinanceExpenseFragment instance, FinanceAdapter mAdapter) {
    instance.salesAdapter = mAdapter;
  }
}
