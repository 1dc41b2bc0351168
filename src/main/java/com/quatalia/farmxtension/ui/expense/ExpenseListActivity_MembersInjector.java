/*
 * Fills the presenter and adapter fields of an ExpenseListActivity from Dagger providers.
 * injectMembers asks each provider for a value at the moment of injection. The static inject
 * methods each set one field, so they can be used on their own. Injection must run before the
 * activity uses either field, because both are null until then.
 */
package com.quatalia.farmxtension.ui.expense;

import com.quatalia.farmxtension.ui.adapter.ExpenseAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpenseListActivity_MembersInjector implements MembersInjector<ExpenseListActivity> {
  private final Provider<ExpensePresenter> mPresenterProvider;

  private final Provider<ExpenseAdapter> mAdapterProvider;

  public ExpenseListActivity_MembersInjector(Provider<ExpensePresenter> mPresenterProvider,
      Provider<ExpenseAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ExpenseListActivity> create(
      Provider<ExpensePresenter> mPresenterProvider, Provider<ExpenseAdapter> mAdapterProvider) {
    return new ExpenseListActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ExpenseListActivity instance) {
    // The presenter is set before the adapter, and each provider.get call may return a new object,
    // depending on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(ExpenseListActivity instance,
      ExpensePresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMAdapter(ExpenseListActivity instance,
      ExpenseAdapter mAdapter) {
    instance.adapter = mAdapter;
  }
}
