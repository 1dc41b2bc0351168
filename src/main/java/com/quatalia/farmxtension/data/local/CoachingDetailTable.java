/*
 * Converts between coaching_detail rows and CoachingDetail objects; both directions cover the same
 * fifteen columns, so a parsed row writes back whole. Reads go through Db, so a NULL or unselected
 * column yields null, except activity_type and deadline, which fall back to 0. The time columns
 * deadline, created_at and updated_at are integers read as long, unlike the text times of the
 * customer tables.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.CoachingDetail;

/**
 * Maps rows of table coaching_detail to CoachingDetail and back.
 */
public class CoachingDetailTable {

    /**
     * question_id and followup_status stay nullable Integers, so for them a missing value is null
     * rather than 0.
     */
    public static CoachingDetail parseCursor(Cursor cursor) {
        return CoachingDetail.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .coachingUid(Db.getString(cursor, "coaching_uid"))
                .questionId(Db.getInt(cursor, "question_id"))
                .activityType(Db.getInt(cursor, "activity_type", 0))
                .recommendation(Db.getString(cursor, "recommendation"))
                .followupStatus(Db.getInt(cursor, "followup_status"))
                .deadline(Db.getLong(cursor, "deadline", 0L))
                .explanation(Db.getString(cursor, "explanation"))
                .status(Db.getString(cursor, "status"))
                .action(Db.getString(cursor, "action"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .updatedBy(Db.getString(cursor, "updated_by"))
                .createdAt(Db.getLong(cursor, "created_at"))
                .updatedAt(Db.getLong(cursor, "updated_at"))
                .build();
    }

    public static ContentValues toContentValues(CoachingDetail coachingDetail) {
        ContentValues values = new ContentValues();
        values.put("id", coachingDetail.id());
        values.put("uid", coachingDetail.uid());
        values.put("coaching_uid", coachingDetail.coachingUid());
        values.put("question_id", coachingDetail.questionId());
        values.put("activity_type", coachingDetail.activityType());
        values.put("recommendation", coachingDetail.recommendation());
        values.put("followup_status", coachingDetail.followupStatus());
        // A NULL deadline, parsed as 0, is written back as 0, so after a round trip a missing
        // deadline and a deadline of 0 are stored alike.
        values.put("deadline", coachingDetail.deadline());
        values.put("explanation", coachingDetail.explanation());
        values.put("status", coachingDetail.status());
        values.put("action", coachingDetail.action());
        values.put("stored_by", coachingDetail.storedBy());
        values.put("updated_by", coachingDetail.updatedBy());
        values.put("created_at", coachingDetail.createdAt());
        values.put("updated_at", coachingDetail.updatedAt());
        return values;
    }
}
