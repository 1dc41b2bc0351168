/*
 * Dagger members injector that sets the activity's presenter field, calling the provider's get on
 * each injectMembers call.
 */
package com.quatalia.farmxtension.ui.nursery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NurseryAddActivity_MembersInjector
    implements MembersInjector<NurseryAddActivity> {
  private final Provider<NurseryAddPresenter> mPresenterProvider;

  public NurseryAddActivity_MembersInjector(Provider<NurseryAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NurseryAddActivity> create(
      Provider<NurseryAddPresenter> mPresenterProvider) {
    return new NurseryAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NurseryAddActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so presenter must not be private.
   */
  public static void injectMPresenter(NurseryAddActivity instance, NurseryAddPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
