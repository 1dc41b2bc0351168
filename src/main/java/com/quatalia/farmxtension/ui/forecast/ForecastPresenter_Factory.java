/*
 * Creates ForecastPresenter objects for the dependency graph. get and provideInstance both build a
 * new presenter from the provider's current DataManager, and create only wraps the provider.
 */
package com.quatalia.farmxtension.ui.forecast;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForecastPresenter_Factory implements Factory<ForecastPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ForecastPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForecastPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ForecastPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ForecastPresenter_Factory(dataManagerProvider);
  }

  /**
   * Nothing is cached here, so each call returns a separate presenter.
   */
  public static ForecastPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ForecastPresenter(dataManagerProvider.get());
  }
}
