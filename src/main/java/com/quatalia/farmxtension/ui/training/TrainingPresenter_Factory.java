/*
 * Dagger factory for TrainingPresenter, built from a DataManager provider. Both get() and the
 * static provideInstance() construct a new presenter on each call and read the provider each time.
 * The factory itself keeps no instance, and create() only wraps the provider.
 */
package com.quatalia.farmxtension.ui.training;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingPresenter_Factory implements Factory<TrainingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TrainingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TrainingPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static TrainingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TrainingPresenter_Factory(dataManagerProvider);
  }

  public static TrainingPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new TrainingPresenter(dataManagerProvider.get());
  }
}
