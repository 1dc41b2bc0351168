/*
 * Dagger members injector for ExportActivity: it holds a provider of ExportPresenter and, on
 * injectMembers, pulls one presenter from it and assigns it straight to the activity's presenter
 * field.
 */
package com.quatalia.farmxtension.ui.export;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportActivity_MembersInjector implements MembersInjector<ExportActivity> {
  private final Provider<ExportPresenter> mPresenterProvider;

  public ExportActivity_MembersInjector(Provider<ExportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExportActivity> create(
      Provider<ExportPresenter> mPresenterProvider) {
    return new ExportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExportActivity instance) {
    // The provider is asked anew on every call, so whether two activities share one presenter
    // depends on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ExportActivity instance, ExportPresenter presenter) {
    instance.presenter = presenter;
  }
}
