/*
 * Fills the quizPresenter field of an AoQuizActivity with a presenter taken from the provider on
 * each injectMembers call. create wraps a provider into a new injector.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AoQuizActivity_MembersInjector implements MembersInjector<AoQuizActivity> {
  private final Provider<AoQuizPresenter> mQuizPresenterProvider;

  public AoQuizActivity_MembersInjector(Provider<AoQuizPresenter> mQuizPresenterProvider) {
    this.mQuizPresenterProvider = mQuizPresenterProvider;
  }

  public static MembersInjector<AoQuizActivity> create(
      Provider<AoQuizPresenter> mQuizPresenterProvider) {
    return new AoQuizActivity_MembersInjector(mQuizPresenterProvider);
  }

  @Override
  public void injectMembers(AoQuizActivity instance) {
    injectMQuizPresenter(instance, mQuizPresenterProvider.get());
  }

  public static void injectMQuizPresenter(AoQuizActivity instance,
      AoQuizPresenter mQuizPresenter) {
    // This is a direct field assignment, so quizPresenter has to stay non-private and visible
    // within this package.
    instance.quizPresenter = mQuizPresenter;
  }
}
