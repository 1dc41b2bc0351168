/*
 * Marks events as synced once the event server has returned them. It takes the body that
 * DownloadDataWorker stored under the input "key" and checks its "success" flag. For every event
 * in each array under "rows", it sets stateflow.action to "SYNCED" for that event's uid.
 * executeAndTrigger also notifies queries observing the stateflow table.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.squareup.sqlbrite2.BriteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Runs after DownloadDataWorker asked the event server for given events (ExtUid=...): every event
 * the server returns has reached it, so its local state becomes SYNCED.
 */
public class SyncKtvDownloadStatusEventWorker extends Worker {

    public SyncKtvDownloadStatusEventWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The body can be taken only once. A missing key, or a body already taken or stored by
        // another process, gives null.
        String results = DownloadDataWorker.takeResult(getInputData().getString("key"));
        if (results == null) {
            // Nothing to apply, so the job succeeds without changing any state.
            return Result.success();
        }
        try {
            JSONObject json = new JSONObject(results);
            Object flag = json.opt("success");
            // Only true or the integer 1 count as success. Example: {"success":1} passes, while
            // {"success":"true"} or a missing flag fails.
            if (!(Boolean.TRUE.equals(flag) || Integer.valueOf(1).equals(flag))) {
                return Result.failure(new Data.Builder().putString("error", json.optString("message", "success false")).build());
            }
            JSONObject rows = json.optJSONObject("rows");
            if (rows != null) {
                BriteDatabase db = BoilerplateApplication.get(getApplicationContext()).getComponent().databaseHelper().getBriteDb();
                // Each key of "rows" names a program whose value must be an array. Any other value
                // makes getJSONArray throw, which ends in failure.
                Iterator<String> programs = rows.keys();
                while (programs.hasNext()) {
                    JSONArray events = rows.getJSONArray(programs.next());
                    for (int i = 0; i < events.length(); i++) {
                        // The updates run one by one without a transaction, so those done before
                        // an error stay applied.
                        db.executeAndTrigger("stateflow", "UPDATE stateflow SET action = ? WHERE eventUid = ?",
                                "SYNCED", events.getJSONObject(i).getString("uid"));
                    }
                }
            }
            return Result.success();
        } catch (Exception e) {
            // Any parse or database error ends as failure, with the exception's message as
            // "error".
            return Result.failure(new Data.Builder().putString("error", e.getMessage()).build());
        }
    }
}
