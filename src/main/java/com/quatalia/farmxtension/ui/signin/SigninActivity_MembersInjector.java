/*
 * Static helpers that put a SigninPresenter and a TrackingPresenter into a SigninActivity's
 * package-visible fields; the method names differ from the names of the fields they set.
 */
package com.quatalia.farmxtension.ui.signin;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.newsignin.SigninPresenter;

public final class SigninActivity_MembersInjector {
  public static void injectMPresenter(SigninActivity instance, SigninPresenter mPresenter) {
    instance.signinPresenter = mPresenter;
  }

  public static void injectMTrackPresenter(SigninActivity instance, TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
