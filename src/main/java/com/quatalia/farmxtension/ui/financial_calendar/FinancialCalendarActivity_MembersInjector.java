/*
 * Fills the activity's four injected fields from four providers. injectMembers takes a value from
 * each provider in turn and assigns it through the static helpers, which write the package-private
 * fields directly. It has to run before the activity touches the presenters or adapters, which is
 * why onCreate injects first.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import com.quatalia.farmxtension.ui.adapter.FarmNumberAdapter;
import com.quatalia.farmxtension.ui.adapter.FinanceCalendarAdapter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialCalendarActivity_MembersInjector
    implements MembersInjector<FinancialCalendarActivity> {
  private final Provider<FinancialPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  private final Provider<FinanceCalendarAdapter> mAdapterProvider;

  private final Provider<FarmNumberAdapter> mFarmAdapterProvider;

  public FinancialCalendarActivity_MembersInjector(
      Provider<FinancialPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider,
      Provider<FinanceCalendarAdapter> mAdapterProvider,
      Provider<FarmNumberAdapter> mFarmAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mFarmAdapterProvider = mFarmAdapterProvider;
  }

  /**
   * Factory that gives the same result as the constructor.
   */
  public static MembersInjector<FinancialCalendarActivity> create(
      Provider<FinancialPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider,
      Provider<FinanceCalendarAdapter> mAdapterProvider,
      Provider<FarmNumberAdapter> mFarmAdapterProvider) {
    return new FinancialCalendarActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider, mAdapterProvider, mFarmAdapterProvider);
  }

  /**
   * Calls get on each provider every time, so whether two activities share an instance depends on
   * how each provider is scoped.
   */
  @Override
  public void injectMembers(FinancialCalendarActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMFarmAdapter(instance, mFarmAdapterProvider.get());
  }

  /**
   * Direct assignment works because the activity field has package access in this same package.
   */
  public static void injectMPresenter(FinancialCalendarActivity instance,
      FinancialPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMTrackPresenter(FinancialCalendarActivity instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackPresenter = mTrackPresenter;
  }

  /**
   * The provider named for an adapter feeds the financeAdapter field.
   */
  public static void injectMAdapter(FinancialCalendarActivity instance,
      FinanceCalendarAdapter mAdapter) {
    instance.financeAdapter = mAdapter;
  }

  public static void injectMFarmAdapter(FinancialCalendarActivity instance,
      FarmNumberAdapter mFarmAdapter) {
    instance.farmAdapter = mFarmAdapter;
  }
}
