/*
 * Static helpers that set a SyncActivity's presenter and trackingPresenter fields directly.
 */
package com.quatalia.farmxtension.ui.synchronize;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class SyncActivity_MembersInjector {
  public static void injectMPresenter(SyncActivity instance, SyncPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectTracker(SyncActivity instance, TrackingPresenter tracker) {
    instance.trackingPresenter = tracker;
  }
}
