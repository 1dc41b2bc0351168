/*
 * Writes the five injected fields of AgriCalendarActivity from Dagger providers. create builds the
 * injector from one provider per field, and injectMembers takes one value from each provider in
 * turn and hands it to a static setter. The setters assign the activity's package-private fields
 * directly, which works only because this class sits in the same package.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import com.quatalia.farmxtension.ui.adapter.ActivityRecommendationDetailAdapter;
import com.quatalia.farmxtension.ui.adapter.AgriCalendarAdapter;
import com.quatalia.farmxtension.ui.adapter.MonthSelectorAdapter;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgriCalendarActivity_MembersInjector implements MembersInjector<AgriCalendarActivity> {
  /**
   * Each provider's get() is called once per injectMembers call. Whether that returns a new or a
   * shared instance depends on the component's binding.
   */
  private final Provider<AgriCalPresenter> mPresenterProvider;


    private final Provider<TrackingPresenter> mTrackPresenterProvider;

    private final Provider<AgriCalendarAdapter> mAdapterProvider;

    private final Provider<MonthSelectorAdapter> mMonthAdapterProvider;

    private final Provider<ActivityRecommendationDetailAdapter> mRecommAdapterProvider;

  public AgriCalendarActivity_MembersInjector(
      Provider<AgriCalPresenter> mPresenterProvider,
        Provider<TrackingPresenter> mTrackPresenterProvider,
        Provider<AgriCalendarAdapter> mAdapterProvider,
        Provider<MonthSelectorAdapter> mMonthAdapterProvider,
        Provider<ActivityRecommendationDetailAdapter> mRecommAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
      this.mTrackPresenterProvider = mTrackPresenterProvider;
      this.mAdapterProvider = mAdapterProvider;
      this.mMonthAdapterProvider = mMonthAdapterProvider;
      this.mRecommAdapterProvider = mRecommAdapterProvider;
  }

  /**
   * Factory that takes the same five providers, in the same order as the constructor.
   */
  public static MembersInjector<AgriCalendarActivity> create(
      Provider<AgriCalPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider,
      Provider<AgriCalendarAdapter> mAdapterProvider,
      Provider<MonthSelectorAdapter> mMonthAdapterProvider,
      Provider<ActivityRecommendationDetailAdapter> mRecommAdapterProvider) {
    return new AgriCalendarActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider, mAdapterProvider, mMonthAdapterProvider, mRecommAdapterProvider);
  }

  @Override
  public void injectMembers(AgriCalendarActivity instance) {
    // Fields are filled in the order they are declared in the activity, one provider value per
    // field.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMMonthAdapter(instance, mMonthAdapterProvider.get());
    injectMRecommAdapter(instance, mRecommAdapterProvider.get());
  }

  /**
   * The static setters need no injector instance, so a component can assign each field on its own.
   */
  public static void injectMPresenter(
      AgriCalendarActivity instance, AgriCalPresenter mPresenter) {
    instance.agriCalPresenter = mPresenter;
  }


    public static void injectMTrackPresenter(
            AgriCalendarActivity instance, TrackingPresenter mTrackPresenter) {
        instance.trackingPresenter = mTrackPresenter;
    }

    public static void injectMAdapter(
            AgriCalendarActivity instance, AgriCalendarAdapter mAdapter) {
        instance.agriCalendarAdapter = mAdapter;
    }

    public static void injectMMonthAdapter(
            AgriCalendarActivity instance, MonthSelectorAdapter mAdapter) {
        instance.monthSelectorAdapter = mAdapter;
    }

    public static void injectMRecommAdapter(
            AgriCalendarActivity instance, ActivityRecommendationDetailAdapter mAdapter) {
        instance.activityRecommendationDetailAdapter = mAdapter;
    }
}
