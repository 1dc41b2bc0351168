/*
 * Stores the Application given at construction and hands it out both as Application and as the
 * qualified application Context, so both bindings are the same object. Each remote service client
 * comes from its own static creator and is marked Singleton, so within the singleton component it
 * is built once on first request and then shared. Only the central service's creator receives the
 * application.
 */
package com.quatalia.farmxtension.injection.module;

import android.app.Application;
import android.content.Context;

import com.quatalia.farmxtension.data.remote.BluetoothReaderService;
import com.quatalia.farmxtension.data.remote.CentralService;
import com.quatalia.farmxtension.data.remote.FarmRetailService;
import com.quatalia.farmxtension.data.remote.WeatherService;
import com.quatalia.farmxtension.injection.ApplicationContext;
import com.quatalia.koltipaylib.core.KpEmoneyService;
import com.quatalia.koltipaylib.util.KpServiceGenerator;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provide application-level dependencies.
 */
@Module
public class ApplicationModule {
    protected final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    /**
     * Not scoped, yet it returns the same stored instance on every call.
     */
    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    WeatherService provideWeatherService() {
        return WeatherService.Creator.newWeatherService();
    }

    @Provides
    @Singleton
    FarmRetailService provideFarmRetailService() {
        return FarmRetailService.Creator.newFarmRetailService();
    }

    @Provides
    @Singleton
    BluetoothReaderService provideBluetoothService() {
        return BluetoothReaderService.Creator.newBluetoothReaderService();
    }

    @Provides
    @Singleton
    CentralService provideCentralService() {
        return CentralService.Creator.newCentralService(mApplication);
    }

    @Provides
    @Singleton
    KpEmoneyService provideEmoneyService() {
        return KpServiceGenerator.createService(KpEmoneyService.class);
    }
}
