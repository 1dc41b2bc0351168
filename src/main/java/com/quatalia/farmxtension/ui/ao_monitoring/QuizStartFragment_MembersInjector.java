/*
 * Supplies QuizStartFragment's presenter for Dagger: injectMembers takes an AoPresenter from the
 * stored Provider and assigns it to the fragment.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizStartFragment_MembersInjector implements MembersInjector<QuizStartFragment> {
  private final Provider<AoPresenter> mPresenterProvider;

  public QuizStartFragment_MembersInjector(Provider<AoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuizStartFragment> create(
      Provider<AoPresenter> mPresenterProvider) {
    return new QuizStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuizStartFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private in this package.
   */
  public static void injectMPresenter(QuizStartFragment instance, AoPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
