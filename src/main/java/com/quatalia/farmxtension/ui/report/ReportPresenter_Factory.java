/*
 * Dagger factory for ReportPresenter that takes the DataManager from a Provider. It can also build
 * the presenter straight from a DataManager.
 */
package com.quatalia.farmxtension.ui.report;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ReportPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ReportPresenter get() {
    // Each call builds a new presenter with the DataManager the provider returns at that moment.
    return provideInstance(dataManagerProvider);
  }

  public static ReportPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ReportPresenter_Factory(dataManagerProvider);
  }

  public static ReportPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ReportPresenter(dataManagerProvider.get());
  }

  /**
   * Builds a presenter from a DataManager the caller already has, with no provider involved.
   */
  public static ReportPresenter newReportPresenter(DataManager dataManager) {
    return new ReportPresenter(dataManager);
  }
}
