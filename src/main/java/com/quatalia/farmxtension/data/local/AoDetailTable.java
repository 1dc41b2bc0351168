/*
 * Converts between ao_detail rows and AoDetail objects through Db's by-name readers, so a NULL or
 * unselected column reads as null, or as 0 for question_id. parseCursor also fills four
 * fail-reason fields from columns that ao_detail lacks but ao_fail_reason has; they hold values
 * only when the query selects columns of those names. toContentValues writes just the seven
 * ao_detail columns, so those four never reach the table.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.AoDetail;

/**
 * Maps rows of table ao_detail to AoDetail and back.
 */
public class AoDetailTable {

    public static AoDetail parseCursor(Cursor cursor) {
        return AoDetail.builder()
                .id(Db.getInt(cursor, "id"))
                .aoUid(Db.getString(cursor, "ao_uid"))
                .questionId(Db.getInt(cursor, "question_id", 0))
                .monitoring(Db.getString(cursor, "monitoring"))
                .competence(Db.getString(cursor, "competence"))
                .failReasonId(Db.getInt(cursor, "fail_reason_id"))
                .notes(Db.getString(cursor, "notes"))
                .failReasonName(Db.getString(cursor, "fail_reason_name"))
                .possibleFix(Db.getString(cursor, "possible_fix"))
                .failReasonNameId(Db.getString(cursor, "fail_reason_name_id"))
                .possibleFixId(Db.getString(cursor, "possible_fix_id"))
                .build();
    }

    public static ContentValues toContentValues(AoDetail aoDetail) {
        ContentValues values = new ContentValues();
        values.put("id", aoDetail.id());
        values.put("ao_uid", aoDetail.aoUid());
        // question_id was parsed with default 0, so a NULL there comes back as 0 after a round
        // trip.
        values.put("question_id", aoDetail.questionId());
        values.put("monitoring", aoDetail.monitoring());
        values.put("competence", aoDetail.competence());
        values.put("fail_reason_id", aoDetail.failReasonId());
        values.put("notes", aoDetail.notes());
        return values;
    }
}
