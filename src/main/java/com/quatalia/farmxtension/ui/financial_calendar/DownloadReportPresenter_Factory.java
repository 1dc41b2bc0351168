/*
 * Supplies DownloadReportPresenter instances for dependency injection. get pulls a DataManager
 * from the held provider and builds a new presenter on every call, without caching. The static
 * helpers build the factory from a provider, or a presenter directly from a provider or a
 * DataManager.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadReportPresenter_Factory implements Factory<DownloadReportPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DownloadReportPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DownloadReportPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static DownloadReportPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new DownloadReportPresenter_Factory(dataManagerProvider);
  }

  public static DownloadReportPresenter newDownloadReportPresenter(DataManager dataManager) {
    return new DownloadReportPresenter(dataManager);
  }

  public static DownloadReportPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new DownloadReportPresenter(dataManagerProvider.get());
  }
}
