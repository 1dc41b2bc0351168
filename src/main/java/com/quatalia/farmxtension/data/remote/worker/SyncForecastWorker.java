package com.quatalia.farmxtension.data.remote.worker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.remote.WeatherService;
import com.squareup.sqlbrite2.BriteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Downloads the 5-day forecast of the stored position (pref "latlon") into the forecast table,
 * replacing the one there. Each entry of the answer's "list" becomes a row; its members fill the
 * columns of the same name (objects as JSON text).
 */
public class SyncForecastWorker extends Worker {

    public SyncForecastWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        DataManager dataManager = BoilerplateApplication.get(getApplicationContext()).getComponent().dataManager();
        // The default "NONE" has no comma, so with no stored position the job ends as success
        // without a download.
        String latlon = dataManager.getPreferencesHelper().getString("latlon", "NONE");
        if (!latlon.contains(",")) {
            return Result.success();
        }
        // Example: "1.5,2.5" gives lat 1.5 and lon 2.5, and anything after a second comma is
        // ignored. A part that is not a number throws NumberFormatException, which ends in failure
        // below.
        String[] parts = latlon.split(",");
        try {
            WeatherService weatherService = WeatherService.Creator.newWeatherService();
            Response<JsonObject> response = weatherService.getForecastByLatLon(Double.parseDouble(parts[0]),
                    Double.parseDouble(parts[1]), "metric", WeatherService.APP_ID).execute();
            // An error status, an empty body or an answer without "list" asks WorkManager to run
            // the job again later.
            if (!response.isSuccessful() || response.body() == null || !response.body().has("list")) {
                return Result.retry();
            }
            BriteDatabase db = dataManager.getDatabaseHelper().getBriteDb();
            List<String> columns = new ArrayList<>();
            // The columns are read at run time, so any answer member named like a column is stored
            // whatever the table holds.
            try (Cursor cursor = db.query("PRAGMA table_info(forecast)")) {
                while (cursor.moveToNext()) columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            long now = System.currentTimeMillis();
            BriteDatabase.Transaction transaction = db.newTransaction();
            try {
                // The delete sits inside the transaction, so an error before markSuccessful rolls
                // it back and the old forecast stays.
                db.delete("forecast", null);
                for (JsonElement element : response.body().getAsJsonArray("list")) {
                    ContentValues values = new ContentValues();
                    for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                        // Members with no matching column are dropped. JSON nulls are skipped,
                        // leaving the column's default.
                        if (!columns.contains(member.getKey()) || member.getValue().isJsonNull()) continue;
                        // Primitives are stored as plain text, for example 20.1 as "20.1". Objects
                        // and arrays are stored as JSON text, for example "main" as {"temp":20.1},
                        // which Forecast.parseCursor parses back.
                        values.put(member.getKey(), member.getValue().isJsonPrimitive()
                                ? member.getValue().getAsString() : member.getValue().toString());
                    }
                    // Every row of one run gets the same download time.
                    if (columns.contains("created_at")) values.put("created_at", now);
                    db.insert("forecast", values);
                }
                transaction.markSuccessful();
            } finally {
                // Always ends the transaction. Without markSuccessful this rolls back both the
                // delete and the inserts.
                transaction.end();
            }
            return Result.success();
        } catch (IOException e) {
            e.printStackTrace();
            return Result.retry();
        } catch (Exception e) {
            e.printStackTrace();
            return Result.failure();
        }
    }
}
