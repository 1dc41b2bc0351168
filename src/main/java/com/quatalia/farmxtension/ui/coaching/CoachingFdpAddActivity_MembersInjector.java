package com.quatalia.farmxtension.ui.coaching;

import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachingFdpAddActivity_MembersInjector implements MembersInjector<CoachingFdpAddActivity> {
  private final Provider<CoachingDetailPresenter> mPresenterProvider;

  private final Provider<AoQuizPresenter> mQuizPresenterProvider;

  public CoachingFdpAddActivity_MembersInjector(Provider<CoachingDetailPresenter> mPresenterProvider,
      Provider<AoQuizPresenter> mQuizPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mQuizPresenterProvider = mQuizPresenterProvider;
  }

  public static MembersInjector<CoachingFdpAddActivity> create(Provider<CoachingDetailPresenter> mPresenterProvider,
      Provider<AoQuizPresenter> mQuizPresenterProvider) {
    return new CoachingFdpAddActivity_MembersInjector(mPresenterProvider, mQuizPresenterProvider);
  }

  @Override
  public void injectMembers(CoachingFdpAddActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMQuizPresenter(instance, mQuizPresenterProvider.get());
  }

  public static void injectMPresenter(CoachingFdpAddActivity instance, CoachingDetailPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMQuizPresenter(CoachingFdpAddActivity instance, AoQuizPresenter mQuizPresenter) {
    instance.quizPresenter = mQuizPresenter;
  }
}
