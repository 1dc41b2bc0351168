/*
 * Fills MoneyActivity's three injected fields from Dagger providers. injectMembers takes one
 * instance from each provider in turn and assigns it to moneyPresenter, trackingPresenter and
 * moneyAdapter. The activity keeps these fields package-visible so that this class can write them.
 * Each static inject method assigns a single field, and create wraps the three providers in a new
 * injector.
 */
package com.quatalia.farmxtension.ui.money;

import com.quatalia.farmxtension.ui.adapter.MoneyAdapter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyActivity_MembersInjector implements MembersInjector<MoneyActivity> {
  private final Provider<MoneyPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  private final Provider<MoneyAdapter> mAdapterProvider;

  public MoneyActivity_MembersInjector(Provider<MoneyPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider,
      Provider<MoneyAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MoneyActivity> create(
      Provider<MoneyPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider,
      Provider<MoneyAdapter> mAdapterProvider) {
      return new MoneyActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MoneyActivity instance) {
    // Each call asks the providers again, so whether instances are shared between activities
    // depends on how those providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(MoneyActivity instance, MoneyPresenter mPresenter) {
    instance.moneyPresenter = mPresenter;
  }

  public static void injectMTrackPresenter(MoneyActivity instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }

  public static void injectMAdapter(MoneyActivity instance, MoneyAdapter mAdapter) {
    instance.moneyAdapter = mAdapter;
  }
}
