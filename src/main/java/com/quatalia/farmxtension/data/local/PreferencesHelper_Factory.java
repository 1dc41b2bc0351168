/*
 * Dagger factory that builds PreferencesHelper objects from a Context provider. get delegates to
 * provideInstance, which asks the provider for a Context and constructs a new helper on each call,
 * so no instance is kept here.
 */
package com.quatalia.farmxtension.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<Context> contextProvider;

  public PreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return provideInstance(contextProvider);
  }

  public static PreferencesHelper provideInstance(Provider<Context> contextProvider) {
    return new PreferencesHelper(contextProvider.get());
  }

  public static PreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new PreferencesHelper_Factory(contextProvider);
  }

  /**
   * Builds directly from a given Context, without going through a provider.
   */
  public static PreferencesHelper newPreferencesHelper(Context context) {
    return new PreferencesHelper(context);
  }
}
