/*
 * Dagger members injector for SupplierAddActivity: it holds a provider of SupplierAddPresenter,
 * and on each injectMembers call it takes one presenter from that provider and stores it in the
 * activity's presenter field.
 */
package com.quatalia.farmxtension.ui.supplier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierAddActivity_MembersInjector implements MembersInjector<SupplierAddActivity> {
  private final Provider<SupplierAddPresenter> mPresenterProvider;

  public SupplierAddActivity_MembersInjector(Provider<SupplierAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupplierAddActivity> create(
      Provider<SupplierAddPresenter> mPresenterProvider) {
    return new SupplierAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SupplierAddActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so the presenter field must not become private.
   */
  public static void injectMPresenter(SupplierAddActivity instance,
      SupplierAddPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
