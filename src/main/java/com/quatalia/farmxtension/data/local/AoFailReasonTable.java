/*
 * Converts between ao_fail_reason rows and AoFailReason objects over the same seven columns, so a
 * parsed row writes back whole. Every read goes through Db's nullable forms, so a NULL or
 * unselected column becomes null rather than a default.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.AoFailReason;

/**
 * Maps rows of table ao_fail_reason to AoFailReason and back.
 */
public class AoFailReasonTable {

    /**
     * The three *_id columns are text in the schema and are read as strings; only id is an
     * integer.
     */
    public static AoFailReason parseCursor(Cursor cursor) {
        return AoFailReason.builder()
                .id(Db.getInt(cursor, "id"))
                .categoryName(Db.getString(cursor, "category_name"))
                .failReasonName(Db.getString(cursor, "fail_reason_name"))
                .possibleFix(Db.getString(cursor, "possible_fix"))
                .categoryNameId(Db.getString(cursor, "category_name_id"))
                .failReasonNameId(Db.getString(cursor, "fail_reason_name_id"))
                .possibleFixId(Db.getString(cursor, "possible_fix_id"))
                .build();
    }

    public static ContentValues toContentValues(AoFailReason aoFailReason) {
        ContentValues values = new ContentValues();
        // ao_fail_reason declares id without AUTOINCREMENT, so the row is stored under exactly the
        // id written here.
        values.put("id", aoFailReason.id());
        values.put("category_name", aoFailReason.categoryName());
        values.put("fail_reason_name", aoFailReason.failReasonName());
        values.put("possible_fix", aoFailReason.possibleFix());
        values.put("category_name_id", aoFailReason.categoryNameId());
        values.put("fail_reason_name_id", aoFailReason.failReasonNameId());
        values.put("possible_fix_id", aoFailReason.possibleFixId());
        return values;
    }
}
