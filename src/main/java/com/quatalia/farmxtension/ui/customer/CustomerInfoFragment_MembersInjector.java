/*
 * Sets CustomerInfoFragment's package-private customerDetailPresenter field from a Provider.
 * injectMembers fetches a presenter from the provider and assigns it through the static setter.
 */
package com.quatalia.farmxtension.ui.customer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerInfoFragment_MembersInjector implements MembersInjector<CustomerInfoFragment> {
  private final Provider<CustomerDetailPresenter> mPresenterProvider;

  public CustomerInfoFragment_MembersInjector(
      Provider<CustomerDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomerInfoFragment> create(
      Provider<CustomerDetailPresenter> mPresenterProvider) {
    return new CustomerInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerInfoFragment instance) {
    // The presenter comes from the provider each time injectMembers runs.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomerInfoFragment instance,
      CustomerDetailPresenter mPresenter) {
    instance.customerDetailPresenter = mPresenter;
  }
}
