/*
 * Fills the injected fields of FinancialCalendarChartActivity from two providers: one for the
 * tracking presenter, and one shared by both MoneyDetailAdapter fields. create wraps the
 * providers. injectMembers assigns the presenter, then the money-in adapter, then the money-out
 * adapter. Each static inject method sets a single field, so it can also be called on its own.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import com.quatalia.farmxtension.ui.adapter.MoneyDetailAdapter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialCalendarChartActivity_MembersInjector implements MembersInjector<FinancialCalendarChartActivity> {
  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  private final Provider<MoneyDetailAdapter> mAdapter1AndMAdapter2Provider;

  public FinancialCalendarChartActivity_MembersInjector(Provider<TrackingPresenter> mTrackPresenterProvider, Provider<MoneyDetailAdapter> mAdapter1AndMAdapter2Provider) {
    this.mTrackPresenterProvider = mTrackPresenterProvider;
    this.mAdapter1AndMAdapter2Provider = mAdapter1AndMAdapter2Provider;
  }

  public static MembersInjector<FinancialCalendarChartActivity> create(Provider<TrackingPresenter> mTrackPresenterProvider, Provider<MoneyDetailAdapter> mAdapter1AndMAdapter2Provider) {
    return new FinancialCalendarChartActivity_MembersInjector(mTrackPresenterProvider, mAdapter1AndMAdapter2Provider);
  }

  @Override
  public void injectMembers(FinancialCalendarChartActivity instance) {
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
    // The shared provider is asked twice, so the two adapter fields hold separate objects unless
    // the provider returns the same instance each time.
    injectMAdapter1(instance, mAdapter1AndMAdapter2Provider.get());
    injectMAdapter2(instance, mAdapter1AndMAdapter2Provider.get());
  }

  public static void injectMTrackPresenter(FinancialCalendarChartActivity instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }

  public static void injectMAdapter1(FinancialCalendarChartActivity instance,
      MoneyDetailAdapter mAdapter1) {
    instance.moneyInAdapter = mAdapter1;
  }

  public static void injectMAdapter2(FinancialCalendarChartActivity instance,
      MoneyDetailAdapter mAdapter2) {
    instance.moneyOutAdapter = mAdapter2;
  }
}
