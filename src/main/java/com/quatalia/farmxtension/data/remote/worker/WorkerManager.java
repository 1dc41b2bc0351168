package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.local.PreferencesHelper;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Queues the app's background work: one-off uploads and downloads that wait for a network, and
 * the repeating forecast download.
 */
public class WorkerManager extends ViewModel {

    /** Pref that tells the repeating worker is scheduled. */
    public static final String PREF_DILIGENT_WORKER = "anak_rajin";

    private static final long DILIGENT_INTERVAL_HOURS = 6;

    private final WorkManager mWorkManager = WorkManager.getInstance(BoilerplateApplication.mContext);

    /**
     * Queues worker once, with input "json", "uid" and "mode", tagged with tag.
     */
    public UUID addWork(String json, String tag, String uid, String mode, Class<? extends ListenableWorker> worker) {
        Data input = new Data.Builder()
                .putString("json", json)
                .putString("uid", uid)
                .putString("mode", mode)
                .build();
        return enqueue(input, tag, worker);
    }

    /**
     * Queues worker once with the given input; it runs when a network is there and is retried
     * with a growing delay when it asks to.
     */
    public static UUID enqueue(Data input, String tag, Class<? extends ListenableWorker> worker) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .setInputData(input)
                .addTag(tag)
                .build();
        WorkManager.getInstance(BoilerplateApplication.mContext).enqueue(request);
        return request.getId();
    }

    /**
     * Schedules the forecast download every few hours under the unique name tag, first after
     * initialDelayMinutes; replace starts the schedule anew, else a running one is kept.
     */
    public void scheduleDiligentWorker(String tag, int initialDelayMinutes, boolean replace) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SyncForecastWorker.class, DILIGENT_INTERVAL_HOURS, TimeUnit.HOURS)
                .setConstraints(constraints)
                .setInitialDelay(initialDelayMinutes, TimeUnit.MINUTES)
                .addTag(tag)
                .build();
        mWorkManager.enqueueUniquePeriodicWork(tag,
                replace ? ExistingPeriodicWorkPolicy.REPLACE : ExistingPeriodicWorkPolicy.KEEP, request);
        BoilerplateApplication.mContext.getSharedPreferences(PreferencesHelper.PREF_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(PREF_DILIGENT_WORKER, tag).apply();
    }

    public void cancelWorkByTag(String tag) {
        mWorkManager.cancelAllWorkByTag(tag);
    }
}
