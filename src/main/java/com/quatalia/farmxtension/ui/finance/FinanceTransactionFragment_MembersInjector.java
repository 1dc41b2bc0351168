/*
 * Fills FinanceTransactionFragment's presenter and adapter fields for Dagger. injectMembers
 * resolves each provider once per call and passes the results to two static helpers, which assign
 * the package-visible fields directly. Because the helpers are static, a single field can also be
 * set from an existing value without an injector instance.
 */
package com.quatalia.farmxtension.ui.finance;

import com.quatalia.farmxtension.ui.adapter.FinanceAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceTransactionFragment_MembersInjector implements MembersInjector<FinanceTransactionFragment> {
  private final Provider<FinancePresenter> mPresenterProvider;

  private final Provider<FinanceAdapter> mAdapterProvider;

  /**
   * Both providers are stored unresolved, so creating the injector builds neither a presenter nor
   * an adapter.
   */
  public FinanceTransactionFragment_MembersInjector(Provider<FinancePresenter> mPresenterProvider,
      Provider<FinanceAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FinanceTransactionFragment> create(
      Provider<FinancePresenter> mPresenterProvider, Provider<FinanceAdapter> mAdapterProvider) {
    return new FinanceTransactionFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FinanceTransactionFragment instance) {
    // The presenter is set before the adapter, and each injection asks both providers again.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(FinanceTransactionFragment instance,
      FinancePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMAdapter(FinanceTransactionFragment instance, FinanceAdapter adapter) {
    instance.adapter = adapter;
  }
}
