/*
 * Fills the two @Inject fields of CustomerTransactionFragment for Dagger. injectMembers takes one
 * FinancePresenter and one FinanceAdapter from their providers and writes them into
 * financePresenter and financeAdapter. Each static inject method assigns one field directly, which
 * requires those fields to be non-private. create only wraps the providers in a new injector.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.ui.adapter.FinanceAdapter;
import com.quatalia.farmxtension.ui.finance.FinancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerTransactionFragment_MembersInjector implements MembersInjector<CustomerTransactionFragment>
{
    private final Provider<FinancePresenter> mPresenterProvider;

    private final Provider<FinanceAdapter> mAdapterProvider;

    public CustomerTransactionFragment_MembersInjector(
            Provider<FinancePresenter> mPresenterProvider, Provider<FinanceAdapter> mAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<CustomerTransactionFragment> create(
            Provider<FinancePresenter> mPresenterProvider, Provider<FinanceAdapter> mAdapterProvider) {
        return new CustomerTransactionFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(CustomerTransactionFragment instance) {
        // The presenter is injected before the adapter; each injection takes a new value from its
        // provider, and sharing depends on the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
    }

    public static void injectMPresenter(
            CustomerTransactionFragment instance, FinancePresenter mPresenter) {
        instance.financePresenter = mPresenter;
    }

    public static void injectMAdapter(CustomerTransactionFragment instance, FinanceAdapter mAdapter) {
        instance.financeAdapter = mAdapter;
    }
}
