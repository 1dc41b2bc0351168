/*
 * Dagger factory for NewsPresenter. Each get or provideInstance call pulls a DataManager from the
 * provider and builds a new presenter with it.
 */
package com.quatalia.farmxtension.ui.news;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public NewsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NewsPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static NewsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NewsPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a new presenter on every call; this factory keeps no instance.
   */
  public static NewsPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new NewsPresenter(dataManagerProvider.get());
  }
}
