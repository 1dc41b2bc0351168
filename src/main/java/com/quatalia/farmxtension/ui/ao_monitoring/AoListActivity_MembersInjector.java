/*
 * Sets the activity's presenter and adapter fields, taking one value from each provider on each
 * injectMembers call. The static inject methods let each field be set on its own.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.ui.adapter.AoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AoListActivity_MembersInjector implements MembersInjector<AoListActivity> {
  private final Provider<AoListPresenter> mPresenterProvider;

  private final Provider<AoAdapter> mAdapterProvider;

  public AoListActivity_MembersInjector(Provider<AoListPresenter> mPresenterProvider,
      Provider<AoAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<AoListActivity> create(Provider<AoListPresenter> mPresenterProvider,
      Provider<AoAdapter> mAdapterProvider) {
    return new AoListActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(AoListActivity instance) {
    // The providers are asked again on every call, so whether a new presenter or adapter comes
    // back depends on how they are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(AoListActivity instance, AoListPresenter mPresenter) {
    // Writes the field directly, which only works because the activity's field is not private.
    instance.presenter = mPresenter;
  }

  public static void injectMAdapter(AoListActivity instance, AoAdapter mAdapter) {
    instance.adapter = mAdapter;
  }
}
