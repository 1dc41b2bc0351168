package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.squareup.sqlbrite2.BriteDatabase;

import org.json.JSONObject;

/**
 * Runs after UploadDataWorker: reads the server's answer (input "key") and marks the uploaded
 * events (input "events") SYNCED, or ERROR with the server's message. Hands the events on to
 * the file upload.
 */
public class SyncKtvUploadEventWorker extends Worker {

    public static String TAG = SyncKtvUploadEventWorker.class.getSimpleName();

    public SyncKtvUploadEventWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String[] events = getInputData().getStringArray("events");
        if (events == null) events = new String[0];
        String answer = UploadDataWorker.takeResult(getInputData().getString("key"));
        boolean success = false;
        String message = "empty answer";
        try {
            if (answer != null) {
                JSONObject json = new JSONObject(answer);
                Object flag = json.opt("success");
                success = Boolean.TRUE.equals(flag) || Integer.valueOf(1).equals(flag) || "OK".equalsIgnoreCase(json.optString("status"));
                message = json.optString("message", "");
            }
        } catch (Exception e) {
            message = e.getMessage();
        }

        BriteDatabase db = BoilerplateApplication.get(getApplicationContext()).getComponent().databaseHelper().getBriteDb();
        for (String eventUid : events) {
            db.executeAndTrigger("stateflow", "UPDATE stateflow SET action = ?, description = ? WHERE eventUid = ?",
                    success ? "SYNCED" : "ERROR", success ? "" : message, eventUid);
            KtvDbHelper.getInstance().insertStateDetail(eventUid, success ? "SYNCED" : "ERROR", "Sync Survey (API)", message);
        }

        Data output = new Data.Builder().putStringArray("events", events).build();
        return success ? Result.success(output)
                : Result.failure(new Data.Builder().putString("error", message).build());
    }
}
