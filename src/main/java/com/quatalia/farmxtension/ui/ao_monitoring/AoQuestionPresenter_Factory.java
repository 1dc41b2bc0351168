/*
 * Builds AoQuestionPresenter instances for Dagger, reading a DataManager from the provider on
 * every get call. create wraps a provider into a new factory. newAoQuestionPresenter skips
 * providers and takes a DataManager directly.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AoQuestionPresenter_Factory implements Factory<AoQuestionPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AoQuestionPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AoQuestionPresenter get() {
    // Delegates to provideInstance so the instance path and the static path build the presenter
    // the same way.
    return provideInstance(dataManagerProvider);
  }

  public static AoQuestionPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new AoQuestionPresenter(dataManagerProvider.get());
  }

  public static AoQuestionPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AoQuestionPresenter_Factory(dataManagerProvider);
  }

  public static AoQuestionPresenter newAoQuestionPresenter(DataManager dataManager) {
    return new AoQuestionPresenter(dataManager);
  }
}
