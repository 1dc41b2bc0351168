package com.quatalia.farmxtension.ui.demoplot;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DemoplotDetailPresenter instances. get and provideInstance take a DataManager from the
 * provider and construct a new presenter on every call, with nothing cached here.
 * newDemoplotDetailPresenter builds one from a DataManager passed in directly.
 */
public final class DemoplotDetailPresenter_Factory implements Factory<DemoplotDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DemoplotDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DemoplotDetailPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static DemoplotDetailPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new DemoplotDetailPresenter(dataManagerProvider.get());
  }

  public static DemoplotDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DemoplotDetailPresenter_Factory(dataManagerProvider);
  }

  public static DemoplotDetailPresenter newDemoplotDetailPresenter(DataManager dataManager) {
    return new DemoplotDetailPresenter(dataManager);
  }
}
