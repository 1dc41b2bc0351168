/*
 * Uploads the photo and signature files of the events named in the input array "events". For each
 * event uid it queries that event's data values whose data element has type IMAGE or SIGNATURE. It
 * resolves each value as a path under FileUtils.getAppDir() and, when a file exists there, uploads
 * it through s3Util with the value itself as the key.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.util.FileUtils;
import com.quatalia.farmxtension.util.S3Util;

import java.io.File;

/**
 * Last step of an event upload: the photos and signatures of the uploaded events (input
 * "events") go to the file store, under the same relative path as their value.
 */
public class S3UploaderWorker extends Worker {

    public S3UploaderWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String[] events = getInputData().getStringArray("events");
        // With no "events" input there is nothing to upload, and the job still succeeds.
        if (events == null) return Result.success();
        S3Util s3Util = new S3Util(getApplicationContext());
        for (String eventUid : events) {
            // A cursor is opened and closed for each event in turn.
            try (Cursor cursor = BoilerplateApplication.get(getApplicationContext()).getComponent().databaseHelper().getBriteDb()
                    .query("SELECT v.value FROM TrackedEntityDataValueFlow v JOIN DataElementFlow d ON d.uid = v.dataElement"
                            + " WHERE v.event = ? AND d.valueType IN ('IMAGE', 'SIGNATURE')", eventUid)) {
                while (cursor.moveToNext()) {
                    String value = cursor.getString(0);
                    // A null value becomes the empty path, which names the app directory itself.
                    // isFile is false for it, so it is skipped.
                    File file = new File(FileUtils.getAppDir(), value == null ? "" : value);
                    // Values whose file is missing or is not a regular file are skipped without
                    // error.
                    if (file.isFile()) {
                        s3Util.upload(value, file);
                    }
                }
            }
        }
        // Success once every event has been walked. An exception thrown from the query or an
        // upload leaves doWork, which WorkManager treats as failure.
        return Result.success();
    }
}
