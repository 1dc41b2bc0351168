/*
 * Dagger factory for SigninPresenter. get and provideInstance both build a new presenter around a
 * DataManager taken from the provider.
 */
package com.quatalia.farmxtension.ui.newsignin;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SigninPresenter_Factory implements Factory<SigninPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SigninPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SigninPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SigninPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SigninPresenter_Factory(dataManagerProvider);
  }

  /**
   * Every call creates a new SigninPresenter; this factory holds no instance.
   */
  public static SigninPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new SigninPresenter(dataManagerProvider.get());
  }
}
