/*
 * Dagger factory that makes an UpdatePasswordPresenter from a DataManager provider. get()
 * delegates to the static provideInstance(), which reads the provider and constructs a fresh
 * presenter on every call. No instance is cached in this factory.
 */
package com.quatalia.farmxtension.ui.update_password;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordPresenter_Factory implements Factory<UpdatePasswordPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UpdatePasswordPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdatePasswordPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static UpdatePasswordPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UpdatePasswordPresenter_Factory(dataManagerProvider);
  }

  public static UpdatePasswordPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new UpdatePasswordPresenter(dataManagerProvider.get());
  }
}
