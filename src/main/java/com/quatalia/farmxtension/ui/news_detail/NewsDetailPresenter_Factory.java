/*
 * Dagger factory for NewsDetailPresenter. Each get or provideInstance call takes a DataManager
 * from the provider and builds a new presenter with it.
 */
package com.quatalia.farmxtension.ui.news_detail;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailPresenter_Factory implements Factory<NewsDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public NewsDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewsDetailPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static NewsDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NewsDetailPresenter_Factory(dataManagerProvider);
  }

  /**
   * No instance is kept here, so every call returns a new presenter.
   */
  public static NewsDetailPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new NewsDetailPresenter(dataManagerProvider.get());
  }
}
