/*
 * Sets the history activity's injected presenter. injectMembers asks the provider for one instance
 * per call and hands it to the static setter, which writes the field directly.
 */
package com.quatalia.farmxtension.ui.demoplot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoplotActionHistoryActivity_MembersInjector
    implements MembersInjector<DemoplotActionHistoryActivity> {
  private final Provider<DemoplotDetailPresenter> mPresenterProvider;

  public DemoplotActionHistoryActivity_MembersInjector(
      Provider<DemoplotDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DemoplotActionHistoryActivity> create(
      Provider<DemoplotDetailPresenter> mPresenterProvider) {
    return new DemoplotActionHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DemoplotActionHistoryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DemoplotActionHistoryActivity instance,
      DemoplotDetailPresenter mPresenter) {
    // This direct write from another class works because the field is package-private and both
    // classes share this package.
    instance.presenter = mPresenter;
  }
}
