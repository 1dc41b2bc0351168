package com.quatalia.farmxtension.data.local;

import android.database.Cursor;

import androidx.annotation.Nullable;

/**
 * Reads one column of the current cursor row by name. A column the query does not select, or a
 * NULL value, reads as null (or as the given default for the primitive forms), so one parser
 * serves both "SELECT *" and the queries that add or leave out joined columns.
 */
public final class Db {

    private Db() {
    }

    @Nullable
    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Nullable
    public static Integer getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getInt(index);
    }

    public static int getInt(Cursor cursor, String column, int defaultValue) {
        Integer value = getInt(cursor, column);
        return value == null ? defaultValue : value;
    }

    @Nullable
    public static Long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getLong(index);
    }

    public static long getLong(Cursor cursor, String column, long defaultValue) {
        Long value = getLong(cursor, column);
        return value == null ? defaultValue : value;
    }

    @Nullable
    public static Double getDouble(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getDouble(index);
    }

    public static double getDouble(Cursor cursor, String column, double defaultValue) {
        Double value = getDouble(cursor, column);
        return value == null ? defaultValue : value;
    }

    public static float getFloat(Cursor cursor, String column, float defaultValue) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? defaultValue : cursor.getFloat(index);
    }
}
