/*
 * Writes the password presenter and the tracking presenter straight into the activity's fields,
 * which therefore must stay reachable from this package.
 */
package com.quatalia.farmxtension.ui.update_password;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class UpdatePasswordActivity_MembersInjector {
  public static void injectMPresenter(UpdatePasswordActivity instance, UpdatePasswordPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMTrackPresenter(UpdatePasswordActivity instance, TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
