/*
 * Static setters that hand the forecast screen its presenter, tracking presenter and list adapter;
 * injectMPresenter fills forecastPresenter and injectMAdapter fills forecastAdapter.
 */
package com.quatalia.farmxtension.ui.forecast;

import com.quatalia.farmxtension.ui.adapter.ForecastAdapter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class ForecastActivity_MembersInjector {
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
