package com.quatalia.farmxtension;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.data.remote.BackendRedirect;
import com.quatalia.farmxtension.injection.component.ApplicationComponent;
import com.quatalia.farmxtension.injection.component.DaggerApplicationComponent;
import com.quatalia.farmxtension.injection.module.ApplicationModule;
import com.quatalia.farmxtension.util.BasicAuthInterceptor;
import com.quatalia.farmxtension.util.FileUtils;
import com.quatalia.koltipaylib.KoltiPayApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

public class BoilerplateApplication extends Application {

    /**
     * The application, for code that has no Context of its own. A screen may put itself here, so
     * {@link #get(Context)} goes through getApplicationContext().
     */
    public static Context mContext;

    ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

        importRestoredDatabase();

        // Hosts behind the "Domain-Name" header of the services.
        RetrofitUrlManager.getInstance().putDomain("farmretail", DataManager.API_SERVER_RETAIL);
        RetrofitUrlManager.getInstance().putDomain("farmcloud", DataManager.getCentralServer());

        // One WorkManager for this application object, unless one was set up for it already.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        if (workManager == null || workManager.getApplicationContext() != getApplicationContext()) {
            Configuration configuration = new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration,
                    new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }

        KoltiPayApp.init(this, () -> getComponent().koltipayManager());

        // The app's KTV module: its tables, and its listener on the KTV event bus.
        KtvModuleInterface ktvModule = new KtvCustomModule();
        ktvModule.createTable();
        ktvModule.listenforAction(this);
    }

    public static BoilerplateApplication get(Context context) {
        return (BoilerplateApplication) context.getApplicationContext();
    }

    public ApplicationComponent getComponent() {
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return mApplicationComponent;
    }

    public PreferencesHelper getPreferences() {
        return getComponent().preferencesHelper();
    }

    /**
     * A client for the workers' own requests, with basic auth when one is given.
     */
    public OkHttpClient getHttpClient(BasicAuthInterceptor auth) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        if (auth != null) builder.addInterceptor(auth);
        return BackendRedirect.with(builder).build();
    }

    /**
     * The same client for https servers; OkHttp verifies them against the platform's CAs.
     */
    public OkHttpClient getHttpsClient(BasicAuthInterceptor auth) {
        return getHttpClient(auth);
    }

    /**
     * The password of the database backup archives.
     */
    public String getDbPassword() {
        return getPackageName();
    }

    /**
     * A restore on API 28 and later extracts the backup and restarts the app; the database is
     * put in place here, before anything opens it.
     */
    private void importRestoredDatabase() {
        PreferencesHelper preferences = new PreferencesHelper(this);
        if (preferences.getBoolean("execImportDB", false)) {
            try {
                String path = preferences.getString("execImportDBPath", "");
                FileUtils.copyFile(path, "dhis.db", getDatabasePath("dhis.db").getParent(), "dhis.db");
            } catch (IOException e) {
                e.printStackTrace();
            }
            preferences.put("execImportDB", false);
        }
    }
}
