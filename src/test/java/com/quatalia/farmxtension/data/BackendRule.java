package com.quatalia.farmxtension.data;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.model.User2;
import com.quatalia.farmxtension.data.remote.BackendRedirect;

import org.junit.rules.ExternalResource;

import java.nio.file.Paths;

import stub.backend.BackendServer;

/**
 * The backend stand-in on a free port, the app pointed at it, and a WorkManager that runs the
 * queued work at once on the calling thread.
 */
public class BackendRule extends ExternalResource {

    BackendServer server;
    BoilerplateApplication app;

    @Override
    protected void before() {
        server = BackendServer.start(0, Paths.get("stubs/backend/data.json"));
        System.setProperty(BackendRedirect.PROPERTY, server.url());
        app = (BoilerplateApplication) RuntimeEnvironment.getApplication();
        // a working (validated) network, which WorkManager's CONNECTED constraint asks for
        network(true);
        // WorkManager's network tracker is one for the process: a fresh one watches this test's network
        androidx.work.impl.constraints.trackers.Trackers.setInstance(null);
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run)
                .setTaskExecutor(Runnable::run)
                .setDefaultProcessName(app.getPackageName())
                .build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    @Override
    protected void after() {
        System.clearProperty(BackendRedirect.PROPERTY);
        server.stop();
    }

    /** The device offline: work that needs the network waits (until {@link #online()}). */
    public void offline() {
        network(false);
    }

    /** The stand-in out of reach (the app's requests fail) until {@link #online()}; it keeps what it holds. */
    public void unreachable() {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty(BackendRedirect.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The device online again, the stand-in in reach: the waiting work runs. */
    public void online() {
        System.setProperty(BackendRedirect.PROPERTY, server.url());
        network(true);
        runQueuedWork();
    }

    private void network(boolean validated) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), capabilities);
        }
    }

    /** A fresh stand-in (after a stop), with the app pointed at it. */
    void restart() {
        server = BackendServer.start(0, Paths.get("stubs/backend/data.json"));
        System.setProperty(BackendRedirect.PROPERTY, server.url());
    }

    /** Lets the work queued so far run (WorkManager hands some steps to the main thread). */
    void runQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as the sign-in screen does: the answer kept as pref "user" and as the user. */
    void signIn(String userName, String password) {
        JsonObject answer = dataManager().loginUsername(userName, password).blockingFirst();
        if (!answer.get("success").getAsBoolean()) throw new AssertionError(answer.toString());
        app.getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE)
                .edit().putString("user", answer.toString()).commit();
        dataManager().setUser(User2.Builder.fromJson(answer));
    }

    FbsDataManager dataManager() {
        return (FbsDataManager) app.getComponent().dataManager();
    }
}
