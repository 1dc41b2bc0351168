/*
 * Sets the two presenters of CoachingFdpAddActivity, one method per field: injectMPresenter fills
 * presenter and injectMQuizPresenter fills quizPresenter.
 */
package com.quatalia.farmxtension.ui.coaching;

import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizPresenter;

public final class CoachingFdpAddActivity_MembersInjector {
  public static void injectMPresenter(CoachingFdpAddActivity instance, CoachingDetailPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMQuizPresenter(CoachingFdpAddActivity instance, AoQuizPresenter mQuizPresenter) {
    instance.quizPresenter = mQuizPresenter;
  }
}
