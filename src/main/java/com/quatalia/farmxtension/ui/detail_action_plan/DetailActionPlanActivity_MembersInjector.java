package com.quatalia.farmxtension.ui.detail_action_plan;

import com.quatalia.farmxtension.ui.adapter.MainEventAdapterNewUI;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsPresenter;
import com.quatalia.farmxtension.ui.sub_events.SubEventsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActionPlanActivity_MembersInjector implements MembersInjector<DetailActionPlanActivity> {
  private final Provider<ReviewEventsPresenter> mPresenterProvider;

  private final Provider<SubEventsPresenter> subEventsPresenterProvider;

  private final Provider<MainEventAdapterNewUI> adapterProductProvider;

  private final Provider<TrackingPresenter> trackerProvider;

  public DetailActionPlanActivity_MembersInjector(Provider<ReviewEventsPresenter> mPresenterProvider,
      Provider<SubEventsPresenter> subEventsPresenterProvider,
      Provider<MainEventAdapterNewUI> adapterProductProvider,
      Provider<TrackingPresenter> trackerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subEventsPresenterProvider = subEventsPresenterProvider;
    this.adapterProductProvider = adapterProductProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<DetailActionPlanActivity> create(Provider<ReviewEventsPresenter> mPresenterProvider,
      Provider<SubEventsPresenter> subEventsPresenterProvider,
      Provider<MainEventAdapterNewUI> adapterProductProvider,
      Provider<TrackingPresenter> trackerProvider) {
    return new DetailActionPlanActivity_MembersInjector(mPresenterProvider, subEventsPresenterProvider, adapterProductProvider, trackerProvider);
  }

  @Override
  public void injectMembers(DetailActionPlanActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectSubEventsPresenter(instance, subEventsPresenterProvider.get());
    injectAdapterProduct(instance, adapterProductProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectMPresenter(DetailActionPlanActivity instance, ReviewEventsPresenter mPresenter) {
    instance.reviewEventsPresenter = mPresenter;
  }

  public static void injectSubEventsPresenter(DetailActionPlanActivity instance, SubEventsPresenter subEventsPresenter) {
    instance.subEventsPresenter = subEventsPresenter;
  }

  public static void injectAdapterProduct(DetailActionPlanActivity instance, MainEventAdapterNewUI adapterProduct) {
    instance.mainEventAdapter = adapterProduct;
  }

  public static void injectTracker(DetailActionPlanActivity instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }
}
