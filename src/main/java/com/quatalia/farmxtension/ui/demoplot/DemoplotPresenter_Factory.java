package com.quatalia.farmxtension.ui.demoplot;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DemoplotPresenter instances. get and provideInstance take a DataManager from the
 * provider and construct a new presenter on each call, with nothing cached, while
 * newDemoplotPresenter uses a DataManager passed in directly; create wraps a provider in a new
 * factory.
 */
public final class DemoplotPresenter_Factory implements Factory<DemoplotPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DemoplotPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DemoplotPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static DemoplotPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new DemoplotPresenter(dataManagerProvider.get());
  }

  public static DemoplotPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DemoplotPresenter_Factory(dataManagerProvider);
  }

  public static DemoplotPresenter newDemoplotPresenter(DataManager dataManager) {
    return new DemoplotPresenter(dataManager);
  }
}
