/*
 * Fills FinanceProfitLossFragment's presenter field for Dagger. injectMembers asks the stored
 * provider for a FinanceProfitPresenter on each call and hands it to the static injectMPresenter,
 * which assigns the package-visible field directly.
 */
package com.quatalia.farmxtension.ui.finance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceProfitLossFragment_MembersInjector implements MembersInjector<FinanceProfitLossFragment> {
  private final Provider<FinanceProfitPresenter> mPresenterProvider;

  /**
   * The provider is kept unresolved, so creating the injector builds no presenter.
   */
  public FinanceProfitLossFragment_MembersInjector(Provider<FinanceProfitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinanceProfitLossFragment> create(
      Provider<FinanceProfitPresenter> mPresenterProvider) {
    return new FinanceProfitLossFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinanceProfitLossFragment instance) {
    // Whether repeated injections share one presenter depends on the provider's scope, not on this
    // class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FinanceProfitLossFragment instance,
      FinanceProfitPresenter presenter) {
    instance.presenter = presenter;
  }
}
