/*
 * Dagger factory for ExportPresenter: get pulls a DataManager from its provider and constructs a
 * new presenter each time, leaving any scoping to whatever wraps this factory.
 */
package com.quatalia.farmxtension.ui.export;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportPresenter_Factory implements Factory<ExportPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ExportPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExportPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ExportPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ExportPresenter(dataManagerProvider.get());
  }

  public static ExportPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ExportPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter from an already resolved DataManager, bypassing the provider entirely.
   */
  public static ExportPresenter newExportPresenter(DataManager dataManager) {
    return new ExportPresenter(dataManager);
  }
}
