package com.quatalia.farmxtension.data.model.weather;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.quatalia.farmxtension.data.local.Db;

/**
 * One entry of the 5-day weather forecast (table forecast, one row per entry of the weather
 * service's "list"; its "main" object is kept as JSON text).
 */
public class Forecast {

    private final String dt_txt;
    private final String dt_local;
    private final String day_part;
    private final Main main;
    private final long created_at;

    private Forecast(String dt_txt, String dt_local, String day_part, Main main, long created_at) {
        this.dt_txt = dt_txt;
        this.dt_local = dt_local;
        this.day_part = day_part;
        this.main = main;
        this.created_at = created_at;
    }

    /**
     * Reads a row of the forecast query, with its dt_local and day_part columns.
     */
    public static Forecast parseCursor(Cursor cursor) {
        String main = Db.getString(cursor, "main");
        return new Forecast(Db.getString(cursor, "dt_txt"), Db.getString(cursor, "dt_local"),
                Db.getString(cursor, "day_part"),
                main == null ? new Main() : new Gson().fromJson(main, Main.class),
                Db.getLong(cursor, "created_at", 0L));
    }

    /**
     * UTC "yyyy-MM-dd HH:mm:ss" of the forecast time.
     */
    public String dt_txt() {
        return dt_txt;
    }

    /**
     * The forecast time in local time, "yyyy-MM-dd HH:mm:ss".
     */
    public String dt_local() {
        return dt_local;
    }

    /**
     * "morning" or "noon".
     */
    public String day_part() {
        return day_part;
    }

    public Main main() {
        return main;
    }

    /**
     * Epoch millis of the download.
     */
    public long created_at() {
        return created_at;
    }

    /**
     * The measured values of a forecast entry.
     */
    public static class Main {

        @SerializedName("temp")
        private double temp;

        /**
         * Degrees Celsius.
         */
        public double temp() {
            return temp;
        }
    }
}
