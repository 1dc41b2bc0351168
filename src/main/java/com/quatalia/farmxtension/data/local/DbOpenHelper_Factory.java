/*
 * Dagger factory that builds DbOpenHelper objects from a Context provider. Both get and
 * provideInstance fetch a Context from the provider on every call and construct a new helper, so
 * this class keeps no instance between calls.
 */
package com.quatalia.farmxtension.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbOpenHelper_Factory implements Factory<DbOpenHelper> {
  private final Provider<Context> contextProvider;

  public DbOpenHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DbOpenHelper get() {
    return provideInstance(contextProvider);
  }

  public static DbOpenHelper provideInstance(Provider<Context> contextProvider) {
    return new DbOpenHelper(contextProvider.get());
  }

  public static DbOpenHelper_Factory create(Provider<Context> contextProvider) {
    return new DbOpenHelper_Factory(contextProvider);
  }

  /**
   * Builds directly from a given Context, without going through a provider.
   */
  public static DbOpenHelper newDbOpenHelper(Context context) {
    return new DbOpenHelper(context);
  }
}
