/*
 * Dagger members injector that fills the two presenter fields of CustomerAddActivity from their
 * providers. injectMembers takes one value from each provider on every call and writes it through
 * the static setters.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.ui.farmer.LookupFarmerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerAddActivity_MembersInjector implements MembersInjector<CustomerAddActivity> {
  private final Provider<CustomerPresenter> mPresenterProvider;

  private final Provider<LookupFarmerPresenter> mLookupPresenterProvider;

  public CustomerAddActivity_MembersInjector(Provider<CustomerPresenter> mPresenterProvider,
      Provider<LookupFarmerPresenter> mLookupPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLookupPresenterProvider = mLookupPresenterProvider;
  }

  public static MembersInjector<CustomerAddActivity> create(
      Provider<CustomerPresenter> mPresenterProvider,
      Provider<LookupFarmerPresenter> mLookupPresenterProvider) {
    return new CustomerAddActivity_MembersInjector(mPresenterProvider, mLookupPresenterProvider);
  }

  /**
   * Calls get() once per provider on each injection; whether that yields a fresh instance depends
   * on the provider's scope.
   */
  @Override
  public void injectMembers(CustomerAddActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLookupPresenter(instance, mLookupPresenterProvider.get());
  }

  /**
   * Writes the field directly, so customerPresenter must stay non-private in CustomerAddActivity.
   */
  public static void injectMPresenter(CustomerAddActivity instance,
      CustomerPresenter mPresenter) {
    instance.customerPresenter = mPresenter;
  }

  public static void injectMLookupPresenter(CustomerAddActivity instance,
      LookupFarmerPresenter mLookupPresenter) {
    instance.lookupFarmerPresenter = mLookupPresenter;
  }
}
