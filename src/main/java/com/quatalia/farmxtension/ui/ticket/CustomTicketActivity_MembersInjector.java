/*
 * Sets the activity's tracking presenter field directly, so that field must stay visible to this
 * package.
 */
package com.quatalia.farmxtension.ui.ticket;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class CustomTicketActivity_MembersInjector {
  public static void injectMTrackPresenter(CustomTicketActivity instance, TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
