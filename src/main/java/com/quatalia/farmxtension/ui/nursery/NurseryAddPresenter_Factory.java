/*
 * Dagger factory that builds NurseryAddPresenter from a DataManager provider.
 */
package com.quatalia.farmxtension.ui.nursery;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NurseryAddPresenter_Factory implements Factory<NurseryAddPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public NurseryAddPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NurseryAddPresenter get() {
    // Each get resolves the provider again and builds a new presenter, so any reuse or scoping is
    // left to whoever holds this factory.
    return provideInstance(dataManagerProvider);
  }

  public static NurseryAddPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new NurseryAddPresenter(dataManagerProvider.get());
  }

  public static NurseryAddPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new NurseryAddPresenter_Factory(dataManagerProvider);
  }

  /**
   * Takes a DataManager directly, for callers that already have one and need no provider.
   */
  public static NurseryAddPresenter newNurseryAddPresenter(DataManager dataManager) {
    return new NurseryAddPresenter(dataManager);
  }
}
