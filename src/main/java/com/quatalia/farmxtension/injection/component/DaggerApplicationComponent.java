/*
 * Builds and holds the application-wide object graph: a builder takes one ApplicationModule, and
 * construction wires up providers for preferences, the database, remote services, DataManager and
 * KoltipayManager. Most providers are wrapped in DoubleCheck, so each of those objects is created
 * on first request and then shared for the life of this component instance. The accessors either
 * read those cached providers or, for the application and the context, call the module directly on
 * every call.
 */
package com.quatalia.farmxtension.injection.component;

import android.app.Application;
import android.content.Context;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.DataManager_Factory;
import com.quatalia.farmxtension.data.local.DatabaseHelper;
import com.quatalia.farmxtension.data.local.DatabaseHelper_Factory;
import com.quatalia.farmxtension.data.local.DbOpenHelper;
import com.quatalia.farmxtension.data.local.DbOpenHelper_Factory;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.data.local.PreferencesHelper_Factory;
import com.quatalia.farmxtension.data.remote.BluetoothReaderService;
import com.quatalia.farmxtension.data.remote.CentralService;
import com.quatalia.farmxtension.data.remote.FarmRetailService;
import com.quatalia.farmxtension.data.remote.WeatherService;
import com.quatalia.farmxtension.injection.module.ApplicationModule;
import com.quatalia.farmxtension.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.quatalia.farmxtension.injection.module.ApplicationModule_ProvideBluetoothServiceFactory;
import com.quatalia.farmxtension.injection.module.ApplicationModule_ProvideCentralServiceFactory;
import com.quatalia.farmxtension.injection.module.ApplicationModule_ProvideContextFactory;
import com.quatalia.farmxtension.injection.module.ApplicationModule_ProvideEmoneyServiceFactory;
import com.quatalia.farmxtension.injection.module.ApplicationModule_ProvideFarmRetailServiceFactory;
import com.quatalia.farmxtension.injection.module.ApplicationModule_ProvideWeatherServiceFactory;
import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.core.KoltipayManager_Factory;
import com.quatalia.koltipaylib.core.KpEmoneyService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept only so application() and context() can call the module directly; initialize reads the
   * module from the builder instead.
   */
  private ApplicationModule applicationModule;

  /**
   * Left unwrapped, so every get() asks the module again; each helper that depends on it is built
   * once, so it reads the context only once.
   */
  private ApplicationModule_ProvideContextFactory provideContextProvider;

  private Provider<BluetoothReaderService> provideBluetoothServiceProvider;

  private Provider<WeatherService> provideWeatherServiceProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<DbOpenHelper> dbOpenHelperProvider;

  private Provider<CentralService> provideCentralServiceProvider;

  private Provider<DatabaseHelper> databaseHelperProvider;

  private Provider<FarmRetailService> provideFarmRetailServiceProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<KpEmoneyService> provideEmoneyServiceProvider;

  private Provider<KoltipayManager> koltipayManagerProvider;

  /**
   * build() has already rejected a missing module, so initialize can hand it to every factory
   * without its own null check.
   */
  private DaggerApplicationComponent(Builder builder) {
    this.applicationModule = builder.applicationModule;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any factory that takes it, for example
   * dbOpenHelperProvider before databaseHelperProvider, and all six dependencies before
   * dataManagerProvider. A factory handed a field that is still null would throw when get() first
   * runs.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    // DoubleCheck makes creation lazy and once-only per component, with locking so that two
    // threads asking at the same moment still receive one instance.
    this.preferencesHelperProvider =
        DoubleCheck.provider(PreferencesHelper_Factory.create(provideContextProvider));
    this.dbOpenHelperProvider =
        DoubleCheck.provider(DbOpenHelper_Factory.create(provideContextProvider));
    this.databaseHelperProvider =
        DoubleCheck.provider(DatabaseHelper_Factory.create(dbOpenHelperProvider));
    this.provideWeatherServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideWeatherServiceFactory.create(builder.applicationModule));
    this.provideFarmRetailServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFarmRetailServiceFactory.create(builder.applicationModule));
    this.provideBluetoothServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideBluetoothServiceFactory.create(builder.applicationModule));
    this.provideCentralServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCentralServiceFactory.create(builder.applicationModule));
    // The first dataManager() call creates DataManager and also builds any of its six dependencies
    // not yet made; later calls return that same DataManager.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                provideWeatherServiceProvider,
                preferencesHelperProvider,
                databaseHelperProvider,
                provideFarmRetailServiceProvider,
                provideBluetoothServiceProvider,
                provideCentralServiceProvider));
    // KpEmoneyService is kept apart from DataManager and feeds only KoltipayManager.
    this.provideEmoneyServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideEmoneyServiceFactory.create(builder.applicationModule));
    this.koltipayManagerProvider =
        DoubleCheck.provider(KoltipayManager_Factory.create(provideEmoneyServiceProvider));
  }

  @Override
  public Application application() {
    // Not cached here: each call returns whatever the module returns at that moment.
    return ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule);
  }

  @Override
  public Context context() {
    return ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule);
  }

  @Override
  public DataManager dataManager() {
    // Repeated calls return one shared instance; databaseHelper() hands out the same
    // DatabaseHelper that DataManager was built with.
    return dataManagerProvider.get();
  }

  @Override
  public DatabaseHelper databaseHelper() {
    return databaseHelperProvider.get();
  }

  @Override
  public KoltipayManager koltipayManager() {
    return koltipayManagerProvider.get();
  }

  @Override
  public PreferencesHelper preferencesHelper() {
    return preferencesHelperProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module throws at once here rather than later, when a provider first runs.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never called, so a component is
      // never built without its module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(this);
    }
  }
}
