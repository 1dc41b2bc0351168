package com.quatalia.farmxtension.ui.forecast;

import com.quatalia.farmxtension.ui.adapter.ForecastAdapter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForecastActivity_MembersInjector implements MembersInjector<ForecastActivity> {
  private final Provider<ForecastPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> trackerProvider;

  private final Provider<ForecastAdapter> mAdapterProvider;

  public ForecastActivity_MembersInjector(Provider<ForecastPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider,
      Provider<ForecastAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.trackerProvider = trackerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ForecastActivity> create(Provider<ForecastPresenter> mPresenterProvider,
      Provider<TrackingPresenter> trackerProvider,
      Provider<ForecastAdapter> mAdapterProvider) {
    return new ForecastActivity_MembersInjector(mPresenterProvider, trackerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ForecastActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(ForecastActivity instance, ForecastPresenter mPresenter) {
    instance.forecastPresenter = mPresenter;
  }

  public static void injectTracker(ForecastActivity instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }

  public static void injectMAdapter(ForecastActivity instance, ForecastAdapter mAdapter) {
    instance.forecastAdapter = mAdapter;
  }
}
