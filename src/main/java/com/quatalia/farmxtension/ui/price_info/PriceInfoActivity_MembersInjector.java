/*
 * Fills PriceInfoActivity's injected fields from three providers: one for the presenter, one for
 * tracking, and one shared by both adapter fields. injectMembers reads each provider in turn and
 * assigns through static helpers that write the fields directly, so those fields must not be
 * private.
 */
package com.quatalia.farmxtension.ui.price_info;

import com.quatalia.farmxtension.ui.adapter.PriceInfoAdapter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInfoActivity_MembersInjector implements MembersInjector<PriceInfoActivity> {
  private final Provider<PriceInfoPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  // one provider supplies both the local and the national adapter
  private final Provider<PriceInfoAdapter> mAdapterLocalAndMAdapterNationalProvider;

  public PriceInfoActivity_MembersInjector(
      Provider<PriceInfoPresenter> mPresenterProvider, Provider<TrackingPresenter> mTrackPresenterProvider, Provider<PriceInfoAdapter> mAdapterLocalAndMAdapterNationalProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
    this.mAdapterLocalAndMAdapterNationalProvider = mAdapterLocalAndMAdapterNationalProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<PriceInfoActivity> create(
      Provider<PriceInfoPresenter> mPresenterProvider, Provider<TrackingPresenter> mTrackPresenterProvider, Provider<PriceInfoAdapter> mAdapterLocalAndMAdapterNationalProvider) {
    return new PriceInfoActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider, mAdapterLocalAndMAdapterNationalProvider);
  }

  @Override
  public void injectMembers(PriceInfoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
    // get() is called separately for the national and the local field; whether both fields end up
    // holding the same adapter depends on how that provider is scoped.
    injectMAdapterNational(instance, mAdapterLocalAndMAdapterNationalProvider.get());
    injectMAdapterLocal(instance, mAdapterLocalAndMAdapterNationalProvider.get());
  }

  /**
   * The static setters let a single field be injected without a MembersInjector instance.
   */
  public static void injectMPresenter(PriceInfoActivity instance, PriceInfoPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMTrackPresenter(PriceInfoActivity instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }

  public static void injectMAdapterNational(PriceInfoActivity instance,
      PriceInfoAdapter mAdapterNational) {
    instance.nationalAdapter = mAdapterNational;
  }

  public static void injectMAdapterLocal(PriceInfoActivity instance, PriceInfoAdapter mAdapterLocal) {
    instance.localAdapter = mAdapterLocal;
  }
}
