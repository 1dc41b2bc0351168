/*
 * Assigns QuestionFragment's two presenter fields from Dagger providers. injectMembers takes one
 * instance from each provider on every call and passes it to the static setters, which can also be
 * called on their own.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<AoQuestionPresenter> mPresenterProvider;

  private final Provider<FailReasonPresenter> mFailPresenterProvider;

  public QuestionFragment_MembersInjector(Provider<AoQuestionPresenter> mPresenterProvider,
      Provider<FailReasonPresenter> mFailPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFailPresenterProvider = mFailPresenterProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<AoQuestionPresenter> mPresenterProvider,
      Provider<FailReasonPresenter> mFailPresenterProvider) {
    return new QuestionFragment_MembersInjector(mPresenterProvider, mFailPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // The providers are queried on every call, so whether the fragment gets a shared or a fresh
    // presenter depends on the providers' scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMFailPresenter(instance, mFailPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the field in the fragment must not be private.
   */
  public static void injectMPresenter(QuestionFragment instance, AoQuestionPresenter mPresenter) {
    instance.questionPresenter = mPresenter;
  }

  public static void injectMFailPresenter(QuestionFragment instance,
      FailReasonPresenter mFailPresenter) {
    instance.failReasonPresenter = mFailPresenter;
  }
}
