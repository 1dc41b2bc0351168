/*
 * Dagger factory that builds a SyncPresenter from a DataManager provider. Neither get() nor the
 * static provideInstance() caches anything: each call reads the provider and constructs a new
 * presenter, and create() only wraps the provider in a factory.
 */
package com.quatalia.farmxtension.ui.synchronize;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPresenter_Factory implements Factory<SyncPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SyncPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SyncPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SyncPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SyncPresenter_Factory(dataManagerProvider);
  }

  public static SyncPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new SyncPresenter(dataManagerProvider.get());
  }
}
