/*
 * Converts between ao rows and Ao objects through Db's by-name readers. parseCursor also reads
 * farmer_name and monitor_count, which the ao table does not have; they carry values only when the
 * query selects columns of those names, and otherwise farmerName is null and count is 0.
 * toContentValues writes only the twelve ao columns, so those two never reach the table.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.Ao;

/**
 * Maps rows of table ao to Ao and back.
 */
public class AoTable {

    /**
     * monitor_date, garden_number and plot_number fall back to 0 when missing, while created_at
     * and updated_at stay null; the three time columns are integers read as long.
     */
    public static Ao parseCursor(Cursor cursor) {
        return Ao.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .farmerId(Db.getString(cursor, "farmer_id"))
                .monitorDate(Db.getLong(cursor, "monitor_date", 0L))
                .monitoredBy(Db.getString(cursor, "monitored_by"))
                .gardenNumber(Db.getInt(cursor, "garden_number", 0))
                .plotNumber(Db.getInt(cursor, "plot_number", 0))
                .status(Db.getString(cursor, "status"))
                .action(Db.getString(cursor, "action"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .createdAt(Db.getLong(cursor, "created_at"))
                .updatedAt(Db.getLong(cursor, "updated_at"))
                .farmerName(Db.getString(cursor, "farmer_name"))
                .count(Db.getInt(cursor, "monitor_count", 0))
                .build();
    }

    public static ContentValues toContentValues(Ao ao) {
        ContentValues values = new ContentValues();
        values.put("id", ao.id());
        values.put("uid", ao.uid());
        values.put("farmer_id", ao.farmerId());
        values.put("monitor_date", ao.monitorDate());
        values.put("monitored_by", ao.monitoredBy());
        values.put("garden_number", ao.gardenNumber());
        values.put("plot_number", ao.plotNumber());
        values.put("status", ao.status());
        values.put("action", ao.action());
        values.put("stored_by", ao.storedBy());
        values.put("created_at", ao.createdAt());
        values.put("updated_at", ao.updatedAt());
        return values;
    }
}
