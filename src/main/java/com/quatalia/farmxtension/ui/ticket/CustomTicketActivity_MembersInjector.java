package com.quatalia.farmxtension.ui.ticket;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTicketActivity_MembersInjector implements MembersInjector<CustomTicketActivity> {
  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  public CustomTicketActivity_MembersInjector(Provider<TrackingPresenter> mTrackPresenterProvider) {
    this.mTrackPresenterProvider = mTrackPresenterProvider;
  }

  public static MembersInjector<CustomTicketActivity> create(Provider<TrackingPresenter> mTrackPresenterProvider) {
    return new CustomTicketActivity_MembersInjector(mTrackPresenterProvider);
  }

  @Override
  public void injectMembers(CustomTicketActivity instance) {
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
  }

  public static void injectMTrackPresenter(CustomTicketActivity instance, TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
