/*
 * Creates ReferencePresenter instances for Dagger. It reads the DataManager from its provider on
 * each get call, so every call builds a new presenter.
 */
package com.quatalia.farmxtension.ui.main;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferencePresenter_Factory implements Factory<ReferencePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ReferencePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ReferencePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ReferencePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ReferencePresenter_Factory(dataManagerProvider);
  }

  public static ReferencePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ReferencePresenter(dataManagerProvider.get());
  }

  /**
   * Builds a presenter directly from a DataManager without going through a provider.
   */
  public static ReferencePresenter newReferencePresenter(DataManager dataManager) {
    return new ReferencePresenter(dataManager);
  }
}
