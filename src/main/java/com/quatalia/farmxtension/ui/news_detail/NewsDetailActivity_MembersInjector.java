/*
 * Sets the activity's two injected fields, the detail presenter and the tracking presenter, each
 * through its own static method.
 */
package com.quatalia.farmxtension.ui.news_detail;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

public final class NewsDetailActivity_MembersInjector {
  public static void injectMPresenter(NewsDetailActivity instance, NewsDetailPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMTrackPresenter(NewsDetailActivity instance, TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
