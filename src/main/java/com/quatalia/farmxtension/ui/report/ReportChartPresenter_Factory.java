/*
 * Creates ReportChartPresenter instances for Dagger. get and provideInstance take a DataManager
 * from the provider on every call and build a new presenter from it. create wraps a provider in a
 * factory, and newReportChartPresenter builds a presenter from a DataManager it is given directly.
 */
package com.quatalia.farmxtension.ui.report;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportChartPresenter_Factory implements Factory<ReportChartPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ReportChartPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ReportChartPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ReportChartPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ReportChartPresenter(dataManagerProvider.get());
  }

  public static ReportChartPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ReportChartPresenter_Factory(dataManagerProvider);
  }

  public static ReportChartPresenter newReportChartPresenter(DataManager dataManager) {
    return new ReportChartPresenter(dataManager);
  }
}
