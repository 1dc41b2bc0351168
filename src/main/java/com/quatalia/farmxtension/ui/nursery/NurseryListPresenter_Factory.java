/*
 * Dagger factory that builds NurseryListPresenter from a DataManager provider; get resolves the
 * provider and makes a new presenter on every call.
 */
package com.quatalia.farmxtension.ui.nursery;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NurseryListPresenter_Factory implements Factory<NurseryListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public NurseryListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NurseryListPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static NurseryListPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new NurseryListPresenter(dataManagerProvider.get());
  }

  public static NurseryListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NurseryListPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds the presenter from a DataManager the caller already holds, bypassing the provider.
   */
  public static NurseryListPresenter newNurseryListPresenter(DataManager dataManager) {
    return new NurseryListPresenter(dataManager);
  }
}
