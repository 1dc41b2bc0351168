/*
 * Supplies DataManager objects to Dagger by resolving six providers and passing their values, in a
 * fixed order, to the FbsDataManager constructor. Dagger calls create once with the providers,
 * then calls get whenever a DataManager is needed. get delegates to provideInstance, so each call
 * resolves the providers again and constructs a new FbsDataManager. newDataManager builds the same
 * object from dependencies that are already resolved.
 */
package com.quatalia.farmxtension.data;

import com.quatalia.farmxtension.data.local.DatabaseHelper;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.data.remote.BluetoothReaderService;
import com.quatalia.farmxtension.data.remote.CentralService;
import com.quatalia.farmxtension.data.remote.FarmRetailService;
import com.quatalia.farmxtension.data.remote.WeatherService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  /**
   * Providers are stored rather than the services themselves, so nothing is resolved until get is
   * called.
   */
  private final Provider<WeatherService> weatherServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<FarmRetailService> frServiceProvider;

  private final Provider<BluetoothReaderService> btServiceProvider;

  private final Provider<CentralService> centralServiceProvider;

  public DataManager_Factory(
      Provider<WeatherService> weatherServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<FarmRetailService> frServiceProvider,
      Provider<BluetoothReaderService> btServiceProvider,
      Provider<CentralService> centralServiceProvider) {
    this.weatherServiceProvider = weatherServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.frServiceProvider = frServiceProvider;
    this.btServiceProvider = btServiceProvider;
    this.centralServiceProvider = centralServiceProvider;
  }

  @Override
  public DataManager get() {
    // Returns a fresh FbsDataManager on every call; only the dependencies may be shared, depending
    // on what each provider returns.
    return provideInstance(
        weatherServiceProvider,
        preferencesHelperProvider,
        databaseHelperProvider,
        frServiceProvider,
        btServiceProvider,
        centralServiceProvider);
  }

  /**
   * Static entry point that only stores the providers and resolves none of them.
   */
  public static DataManager_Factory create(
      Provider<WeatherService> weatherServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<FarmRetailService> frServiceProvider,
      Provider<BluetoothReaderService> btServiceProvider,
      Provider<CentralService> centralServiceProvider) {
    return new DataManager_Factory(
        weatherServiceProvider,
        preferencesHelperProvider,
        databaseHelperProvider,
        frServiceProvider,
        btServiceProvider,
        centralServiceProvider);
  }

  /**
   * Static construction path for callers that already hold the six dependencies; the declared
   * return type is DataManager, but the object built is an FbsDataManager.
   */
  public static DataManager newDataManager(
      WeatherService weatherService,
      PreferencesHelper preferencesHelper,
      DatabaseHelper databaseHelper,
      FarmRetailService frService,
      BluetoothReaderService btService,
      CentralService centralService) {
    return new FbsDataManager(
        weatherService,
        preferencesHelper,
        databaseHelper,
        frService,
        btService,
        centralService);
  }

  public static DataManager provideInstance(
      Provider<WeatherService> weatherServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<FarmRetailService> frServiceProvider,
      Provider<BluetoothReaderService> btServiceProvider,
      Provider<CentralService> centralServiceProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in the order weather,
    // preferences, database, farm retail, Bluetooth, central; an exception from one stops the
    // later ones from being resolved.
    return new FbsDataManager(
        weatherServiceProvider.get(),
        preferencesHelperProvider.get(),
        databaseHelperProvider.get(),
        frServiceProvider.get(),
        btServiceProvider.get(),
        centralServiceProvider.get());
  }
}
