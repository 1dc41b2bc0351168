package com.quatalia.farmxtension.ui.demoplot;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DemoplotDetailActivity's two injected presenter fields from their providers. injectMembers
 * takes one instance from each provider per call and passes it to the static setters, which can
 * also be used on their own. The setters write the package-private fields directly, so this class
 * must stay in the activity's package.
 */
public final class DemoplotDetailActivity_MembersInjector implements MembersInjector<DemoplotDetailActivity> {
  private final Provider<DemoplotDetailPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  public DemoplotDetailActivity_MembersInjector(
      Provider<DemoplotDetailPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
  }

  public static MembersInjector<DemoplotDetailActivity> create(
      Provider<DemoplotDetailPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    return new DemoplotDetailActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider);
  }

  @Override
  public void injectMembers(DemoplotDetailActivity instance) {
    // A provider may return a new or a shared instance on each call; the activity simply keeps
    // whatever it receives.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
  }

  public static void injectMPresenter(DemoplotDetailActivity instance,
      DemoplotDetailPresenter mPresenter) {
    instance.demoplotDetailPresenter = mPresenter;
  }

  public static void injectMTrackPresenter(DemoplotDetailActivity instance,
      TrackingPresenter mTrackPresenter) {
    instance.trackPresenter = mTrackPresenter;
  }
}
