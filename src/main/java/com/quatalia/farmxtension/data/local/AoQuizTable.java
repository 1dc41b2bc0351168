/*
 * Converts between ao_quiz rows and AoQuiz objects over the same six columns, reading through Db
 * so a NULL or unselected column gives null, or 0 for choices.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.AoQuiz;

/**
 * Maps rows of table ao_quiz to AoQuiz and back.
 */
public class AoQuizTable {

    /**
     * question_id is text in ao_quiz but an integer in ao_detail, so it is read as a String here
     * and as an Integer there.
     */
    public static AoQuiz parseCursor(Cursor cursor) {
        return AoQuiz.builder()
                .id(Db.getInt(cursor, "id"))
                .question(Db.getString(cursor, "question"))
                .questionId(Db.getString(cursor, "question_id"))
                .categoryName(Db.getString(cursor, "category_name"))
                .categoryNameId(Db.getString(cursor, "category_name_id"))
                .choices(Db.getInt(cursor, "choices", 0))
                .build();
    }

    public static ContentValues toContentValues(AoQuiz aoQuiz) {
        ContentValues values = new ContentValues();
        values.put("id", aoQuiz.id());
        values.put("question", aoQuiz.question());
        values.put("question_id", aoQuiz.questionId());
        values.put("category_name", aoQuiz.categoryName());
        values.put("category_name_id", aoQuiz.categoryNameId());
        // A NULL choices, parsed as 0, is written back as 0.
        values.put("choices", aoQuiz.choices());
        return values;
    }
}
