/*
 * Copies Dagger-supplied dependencies into the fields of a FinancialCalendarDetailActivity. The
 * constructor, or create, stores three providers. injectMembers asks each provider for a value and
 * passes it to a static setter that writes exactly one field. The static setters can also be
 * called on their own to set a single field, for example with a test double.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import com.quatalia.farmxtension.ui.adapter.MoneyDetailAdapter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.money.MoneyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialCalendarDetailActivity_MembersInjector implements MembersInjector<FinancialCalendarDetailActivity> {
  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  private final Provider<MoneyPresenter> mPresenterProvider;

  /**
   * A single provider feeds both the money-in and money-out adapter fields.
   */
  private final Provider<MoneyDetailAdapter> adapterMoneyInAndAdapterMoneyOutProvider;

  public FinancialCalendarDetailActivity_MembersInjector(
      Provider<TrackingPresenter> mTrackPresenterProvider,
      Provider<MoneyPresenter> mPresenterProvider,
      Provider<MoneyDetailAdapter> adapterMoneyInAndAdapterMoneyOutProvider) {
    this.mTrackPresenterProvider = mTrackPresenterProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.adapterMoneyInAndAdapterMoneyOutProvider = adapterMoneyInAndAdapterMoneyOutProvider;
  }

  public static MembersInjector<FinancialCalendarDetailActivity> create(
      Provider<TrackingPresenter> mTrackPresenterProvider,
      Provider<MoneyPresenter> mPresenterProvider,
      Provider<MoneyDetailAdapter> adapterMoneyInAndAdapterMoneyOutProvider) {
    return new FinancialCalendarDetailActivity_MembersInjector(mTrackPresenterProvider, mPresenterProvider, adapterMoneyInAndAdapterMoneyOutProvider);
  }

  @Override
  public void injectMembers(FinancialCalendarDetailActivity instance) {
    // Each setter is called with a value fetched from its provider at this moment, so the
    // activity's fields must exist before injectMembers runs.
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // get() is called once for the money-in adapter and again for the money-out adapter. The two
    // fields share one object only if the provider returns the same instance on both calls.
    injectAdapterMoneyIn(instance, adapterMoneyInAndAdapterMoneyOutProvider.get());
    injectAdapterMoneyOut(instance, adapterMoneyInAndAdapterMoneyOutProvider.get());
  }

  public static void injectMTrackPresenter(FinancialCalendarDetailActivity instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }

  public static void injectMPresenter(FinancialCalendarDetailActivity instance,
      MoneyPresenter mPresenter) {
    instance.moneyPresenter = mPresenter;
  }

  public static void injectAdapterMoneyIn(FinancialCalendarDetailActivity instance,
      MoneyDetailAdapter adapterMoneyInAndAdapterMoneyOut) {
    instance.moneyInAdapter = adapterMoneyInAndAdapterMoneyOut;
  }

  public static void injectAdapterMoneyOut(FinancialCalendarDetailActivity instance,
      MoneyDetailAdapter adapterMoneyInAndAdapterMoneyOut) {
    instance.moneyOutAdapter = adapterMoneyInAndAdapterMoneyOut;
  }
}
