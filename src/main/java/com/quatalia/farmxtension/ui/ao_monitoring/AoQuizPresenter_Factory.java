/*
 * Builds AoQuizPresenter instances for Dagger, reading a DataManager from the provider on every
 * get call. create wraps a provider into a new factory. newAoQuizPresenter skips providers and
 * takes a DataManager directly.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AoQuizPresenter_Factory implements Factory<AoQuizPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AoQuizPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AoQuizPresenter get() {
    // Delegates to provideInstance so the instance path and the static path construct the
    // presenter identically.
    return provideInstance(dataManagerProvider);
  }

  public static AoQuizPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new AoQuizPresenter(dataManagerProvider.get());
  }

  public static AoQuizPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AoQuizPresenter_Factory(dataManagerProvider);
  }

  public static AoQuizPresenter newAoQuizPresenter(DataManager dataManager) {
    return new AoQuizPresenter(dataManager);
  }
}
