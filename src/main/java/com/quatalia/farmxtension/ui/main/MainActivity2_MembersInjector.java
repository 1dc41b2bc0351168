/*
 * Static setters that place the main and tracking presenters into a MainActivity2 instance's
 * fields; each only assigns the object it is given.
 */
package com.quatalia.farmxtension.ui.main;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class MainActivity2_MembersInjector {
  public static void injectMPresenter(MainActivity2 instance, MainPresenter mPresenter) {
    instance.mainPresenter = mPresenter;
  }

  public static void injectMTrackPresenter(MainActivity2 instance, TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
