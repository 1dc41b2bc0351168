/*
 * Converts between coaching rows and Coaching objects through Db's by-name readers, over the
 * twenty coaching columns. parseCursor also reads farmer_name and monitor_count, which coaching
 * lacks; they carry values only when the query selects columns of those names, and otherwise
 * farmerName is null and count is 0. The count field is fed from monitor_count here too, the same
 * column name AoTable reads.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.Coaching;

/**
 * Maps rows of table coaching to Coaching and back.
 */
public class CoachingTable {

    /**
     * coaching_date falls back to 0 when NULL or unselected; latitude and longitude stay null
     * Doubles, so a missing position reads as null, not 0.0.
     */
    public static Coaching parseCursor(Cursor cursor) {
        return Coaching.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .farmerId(Db.getString(cursor, "farmer_id"))
                .coachingBy(Db.getString(cursor, "coaching_by"))
                .coachingDate(Db.getLong(cursor, "coaching_date", 0L))
                .timeStart(Db.getString(cursor, "time_start"))
                .timeStop(Db.getString(cursor, "time_stop"))
                .farmerInPlace(Db.getString(cursor, "farmer_in_place"))
                .reason(Db.getString(cursor, "reason"))
                .picture(Db.getString(cursor, "picture"))
                .signature(Db.getString(cursor, "signature"))
                .comment(Db.getString(cursor, "comment"))
                .latitude(Db.getDouble(cursor, "latitude"))
                .longitude(Db.getDouble(cursor, "longitude"))
                .status(Db.getString(cursor, "status"))
                .action(Db.getString(cursor, "action"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .updatedBy(Db.getString(cursor, "updated_by"))
                .createdAt(Db.getLong(cursor, "created_at"))
                .updatedAt(Db.getLong(cursor, "updated_at"))
                .farmerName(Db.getString(cursor, "farmer_name"))
                .count(Db.getInt(cursor, "monitor_count", 0))
                .build();
    }

    public static ContentValues toContentValues(Coaching coaching) {
        ContentValues values = new ContentValues();
        values.put("id", coaching.id());
        values.put("uid", coaching.uid());
        values.put("farmer_id", coaching.farmerId());
        values.put("coaching_by", coaching.coachingBy());
        // coaching_date is an integer column, while time_start and time_stop are text and are
        // written as given.
        values.put("coaching_date", coaching.coachingDate());
        values.put("time_start", coaching.timeStart());
        values.put("time_stop", coaching.timeStop());
        values.put("farmer_in_place", coaching.farmerInPlace());
        values.put("reason", coaching.reason());
        values.put("picture", coaching.picture());
        values.put("signature", coaching.signature());
        values.put("comment", coaching.comment());
        // When latitude or longitude is null the column is written as SQL NULL, keeping a missing
        // position apart from a real 0.0.
        values.put("latitude", coaching.latitude());
        values.put("longitude", coaching.longitude());
        values.put("status", coaching.status());
        values.put("action", coaching.action());
        values.put("stored_by", coaching.storedBy());
        values.put("updated_by", coaching.updatedBy());
        values.put("created_at", coaching.createdAt());
        values.put("updated_at", coaching.updatedAt());
        return values;
    }
}
