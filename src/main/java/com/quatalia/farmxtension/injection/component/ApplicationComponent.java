/*
 * Root component built from ApplicationModule. Its accessors let dependent components such as
 * ConfigPersistentComponent, and plain code such as the sync worker's databaseHelper() call, reach
 * the app-wide objects. The ApplicationContext qualifier tells the application Context apart from
 * other Contexts.
 */
package com.quatalia.farmxtension.injection.component;

import android.app.Application;
import android.content.Context;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.DatabaseHelper;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.injection.ApplicationContext;
import com.quatalia.farmxtension.injection.module.ApplicationModule;
import com.quatalia.koltipaylib.core.KoltipayManager;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @ApplicationContext
    Context context();

    Application application();

    DataManager dataManager();

    DatabaseHelper databaseHelper();

    KoltipayManager koltipayManager();

    PreferencesHelper preferencesHelper();
}
