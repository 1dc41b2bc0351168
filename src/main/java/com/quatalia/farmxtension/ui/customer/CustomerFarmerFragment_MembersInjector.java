/*
 * Sets CustomerFarmerFragment's package-private lookupPresenter field from a Provider.
 * injectMembers asks the provider for a presenter and hands it to the static setter. Being in the
 * same package is what lets it write that field directly.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.ui.farmer.LookupFarmerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerFarmerFragment_MembersInjector implements MembersInjector<CustomerFarmerFragment> {
  private final Provider<LookupFarmerPresenter> mLookPresenterProvider;

  public CustomerFarmerFragment_MembersInjector(
      Provider<LookupFarmerPresenter> mLookPresenterProvider) {
    this.mLookPresenterProvider = mLookPresenterProvider;
  }

  public static MembersInjector<CustomerFarmerFragment> create(
      Provider<LookupFarmerPresenter> mLookPresenterProvider) {
    return new CustomerFarmerFragment_MembersInjector(mLookPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerFarmerFragment instance) {
    // Each call takes whatever presenter the provider supplies at that moment.
    injectMLookPresenter(instance, mLookPresenterProvider.get());
  }

  public static void injectMLookPresenter(CustomerFarmerFragment instance,
      LookupFarmerPresenter mLookPresenter) {
    instance.lookupPresenter = mLookPresenter;
  }
}
