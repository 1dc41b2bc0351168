/*
 * Turns one stored upload answer into a sync state for each event. doWork parses the answer once
 * into a global success flag, a fallback message and a map from event uid to that event's result
 * object. It then walks the input uids and writes each one's action and description to the
 * stateflow table, plus a state-detail row through KtvDbHelper. The run fails only when there were
 * events and none of them was synced. Otherwise the synced uids go out as the "events" output.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.squareup.sqlbrite2.BriteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs after UploadDataWorker: reads the server's answer (input "key") and marks the uploaded
 * events (input "events") SYNCED, or ERROR with the server's message. The answer's "events" list
 * gives a status per event; without it the answer's "success" holds for all. Hands the synced
 * events on to the file upload.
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
        // A null answer leaves success false and the message "empty answer", so every listed event
        // without its own entry ends up ERROR.
        String answer = UploadDataWorker.takeResult(getInputData().getString("key"));
        boolean success = false;
        String message = "empty answer";
        Map<String, JSONObject> perEvent = new HashMap<>();
        try {
            if (answer != null) {
                JSONObject json = new JSONObject(answer);
                Object flag = json.opt("success");
                // Both JSON true and the integer 1 count as success; the string "true", 1.0 or any
                // other value counts as failure.
                success = Boolean.TRUE.equals(flag) || Integer.valueOf(1).equals(flag);
                message = json.optString("message", "");
                JSONArray results = json.optJSONArray("events");
                for (int i = 0; results != null && i < results.length(); i++) {
                    JSONObject result = results.optJSONObject(i);
                    // Entries are keyed by their "event" field, so a later entry for the same uid
                    // replaces an earlier one.
                    if (result != null) perEvent.put(result.optString("event"), result);
                }
            }
        } catch (Exception e) {
            // A parse error keeps the success flag and per-event entries read before it, and the
            // exception text becomes the fallback message.
            message = e.getMessage();
        }

        BriteDatabase db = BoilerplateApplication.get(getApplicationContext()).getComponent().databaseHelper().getBriteDb();
        List<String> synced = new ArrayList<>();
        for (String eventUid : events) {
            JSONObject result = perEvent.get(eventUid);
            // An event with its own entry is OK unless its status is ERROR in any letter case,
            // whatever the global flag says; for example, global success false with status "done"
            // still gives SYNCED.
            boolean ok = result == null ? success : !"ERROR".equalsIgnoreCase(result.optString("status"));
            String detail = result == null ? message : result.optString("message", message);
            db.executeAndTrigger("stateflow", "UPDATE stateflow SET action = ?, description = ? WHERE eventUid = ?",
                    ok ? "SYNCED" : "ERROR", ok ? "" : detail, eventUid);
            KtvDbHelper.getInstance().insertStateDetail(eventUid, ok ? "SYNCED" : "ERROR", "Sync Survey (API)", detail);
            if (ok) synced.add(eventUid);
        }

        // With zero input events the run succeeds with an empty list; with events, one synced
        // event is enough to succeed and pass it on.
        if (synced.isEmpty() && events.length > 0) {
            return Result.failure(new Data.Builder().putString("error", message).build());
        }
        return Result.success(new Data.Builder().putStringArray("events", synced.toArray(new String[0])).build());
    }
}
