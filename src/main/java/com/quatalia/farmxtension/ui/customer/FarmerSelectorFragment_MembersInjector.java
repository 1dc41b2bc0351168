/*
 * Fills FarmerSelectorFragment's presenter and adapter fields from Dagger providers. injectMembers
 * fetches one value from each provider per call, and the static helpers assign the package-visible
 * fields directly.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.ui.adapter.PickFarmerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmerSelectorFragment_MembersInjector implements MembersInjector<FarmerSelectorFragment> {
  private final Provider<CustomerPresenter> mPresenterProvider;

  private final Provider<PickFarmerAdapter> mAdapterProvider;

  public FarmerSelectorFragment_MembersInjector(Provider<CustomerPresenter> mPresenterProvider,
      Provider<PickFarmerAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FarmerSelectorFragment> create(
      Provider<CustomerPresenter> mPresenterProvider,
      Provider<PickFarmerAdapter> mAdapterProvider) {
    return new FarmerSelectorFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FarmerSelectorFragment instance) {
    // Each call asks the providers again; their scoping decides whether the same instances come
    // back.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(FarmerSelectorFragment instance,
      CustomerPresenter mPresenter) {
    // Direct field assignment works only because the fragment's fields are package-private and
    // this class shares its package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(FarmerSelectorFragment instance, PickFarmerAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
