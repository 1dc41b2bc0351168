/*
 * Dagger factory that builds a RestorePresenter from the DataManager its provider supplies; each
 * get call makes a new presenter, and nothing is cached here.
 */
package com.quatalia.farmxtension.ui.restore;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestorePresenter_Factory implements Factory<RestorePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public RestorePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RestorePresenter get() {
    // Delegates to provideInstance, so get and the static path build presenters the same way.
    return provideInstance(dataManagerProvider);
  }

  public static RestorePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new RestorePresenter_Factory(dataManagerProvider);
  }

  public static RestorePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new RestorePresenter(dataManagerProvider.get());
  }
}
