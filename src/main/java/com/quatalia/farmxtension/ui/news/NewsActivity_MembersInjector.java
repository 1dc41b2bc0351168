/*
 * Assigns the given NewsPresenter to the activity's package-visible presenter field.
 */
package com.quatalia.farmxtension.ui.news;

public final class NewsActivity_MembersInjector {
  public static void injectMPresenter(NewsActivity instance, NewsPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
