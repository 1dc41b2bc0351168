/*
 * Builds FailReasonPresenter instances for Dagger, reading a DataManager from the provider on
 * every get call. create wraps a provider into a new factory. newFailReasonPresenter skips
 * providers and takes a DataManager directly.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailReasonPresenter_Factory implements Factory<FailReasonPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FailReasonPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FailReasonPresenter get() {
    // Delegates to provideInstance so the instance path and the static path build the presenter
    // the same way.
    return provideInstance(dataManagerProvider);
  }

  public static FailReasonPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FailReasonPresenter(dataManagerProvider.get());
  }

  public static FailReasonPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FailReasonPresenter_Factory(dataManagerProvider);
  }

  public static FailReasonPresenter newFailReasonPresenter(DataManager dataManager) {
    return new FailReasonPresenter(dataManager);
  }
}
