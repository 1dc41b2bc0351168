/*
 * Dagger factory for DatabaseHelper: get() builds a new DatabaseHelper from whatever DbOpenHelper
 * the provider returns at that moment, caching no DatabaseHelper itself, so any sharing depends on
 * the provider's scope. newDatabaseHelper builds one directly from a given DbOpenHelper, skipping
 * the provider.
 */
package com.quatalia.farmxtension.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
  private final Provider<DbOpenHelper> dbOpenHelperProvider;

  public DatabaseHelper_Factory(Provider<DbOpenHelper> dbOpenHelperProvider) {
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideInstance(dbOpenHelperProvider);
  }

  public static DatabaseHelper provideInstance(Provider<DbOpenHelper> dbOpenHelperProvider) {
    return new DatabaseHelper(dbOpenHelperProvider.get());
  }

  public static DatabaseHelper_Factory create(Provider<DbOpenHelper> dbOpenHelperProvider) {
    return new DatabaseHelper_Factory(dbOpenHelperProvider);
  }

  public static DatabaseHelper newDatabaseHelper(DbOpenHelper dbOpenHelper) {
    return new DatabaseHelper(dbOpenHelper);
  }
}
