/*
 * Creates TrackingPresenter objects for the dependency graph. get and provideInstance both build a
 * new presenter from the provider's current DataManager, and create only wraps the provider.
 */
package com.quatalia.farmxtension.ui.common;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingPresenter_Factory implements Factory<TrackingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TrackingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TrackingPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static TrackingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TrackingPresenter_Factory(dataManagerProvider);
  }

  /**
   * Nothing is cached here, so each call returns a separate presenter.
   */
  public static TrackingPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new TrackingPresenter(dataManagerProvider.get());
  }
}
