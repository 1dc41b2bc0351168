/*
 * Dagger member injector for TrainingActivity. It keeps one provider per presenter, and on
 * injectMembers it takes one instance from each and writes them into the activity's
 * trainingPresenter and trackingPresenter fields. The static inject methods set a single field
 * directly and can be used without an injector instance.
 */
package com.quatalia.farmxtension.ui.training;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingActivity_MembersInjector implements MembersInjector<TrainingActivity> {
  private final Provider<TrainingPresenter> mPresenterProvider;

  private final Provider<TrackingPresenter> mTrackPresenterProvider;

  public TrainingActivity_MembersInjector(
      Provider<TrainingPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTrackPresenterProvider = mTrackPresenterProvider;
  }

  public static MembersInjector<TrainingActivity> create(
      Provider<TrainingPresenter> mPresenterProvider,
      Provider<TrackingPresenter> mTrackPresenterProvider) {
    return new TrainingActivity_MembersInjector(mPresenterProvider, mTrackPresenterProvider);
  }

  @Override
  public void injectMembers(TrainingActivity instance) {
    // Whether get() returns a new or a shared presenter depends on how each provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTrackPresenter(instance, mTrackPresenterProvider.get());
  }

  public static void injectMPresenter(
      TrainingActivity instance, TrainingPresenter mPresenter) {
    instance.trainingPresenter = mPresenter;
  }

  public static void injectMTrackPresenter(
      TrainingActivity instance, TrackingPresenter mTrackPresenter) {
    instance.trackingPresenter = mTrackPresenter;
  }
}
