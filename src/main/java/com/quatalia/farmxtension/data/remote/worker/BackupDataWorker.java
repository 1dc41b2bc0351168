/*
 * Runs a database backup as a WorkManager one-time job. backupData queues the job under a unique
 * name and returns its id. doWork asks RestoreDatabaseRepository for the backup and turns its
 * boolean into success or failure.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.ui.restore.RestoreDatabaseRepository;

import java.util.UUID;

/**
 * Zips the database into the backup folder in the background.
 */
public class BackupDataWorker extends Worker {

    /**
     * The constant's name becomes the work tag, so queued backups can be looked up by type.
     */
    public enum BACKUP_TYPE {
        AUTO
    }

    public BackupDataWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Queues one backup under the unique name name; returns its work id.
     */
    public static UUID backupData(String name, BACKUP_TYPE type) {
        // No constraints are set, so the job may run without network or charging.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BackupDataWorker.class)
                .addTag(type.name())
                .build();
        // REPLACE means that queuing again under the same name cancels a pending or running backup
        // of that name and keeps the new one.
        WorkManager.getInstance(BoilerplateApplication.mContext)
                .enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request);
        return request.getId();
    }

    @NonNull
    @Override
    public Result doWork() {
        // A false result ends as failure, not retry, so WorkManager does not run it again.
        return new RestoreDatabaseRepository().doBackupPreRestore() ? Result.success() : Result.failure();
    }
}
