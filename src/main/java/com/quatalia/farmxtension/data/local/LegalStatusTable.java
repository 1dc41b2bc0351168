/*
 * Converts between legal_status rows and LegalStatus values over three columns: id,
 * legal_status_name and legal_status_name_in.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.LegalStatus;

/**
 * Maps rows of table legal_status to LegalStatus and back.
 */
public class LegalStatusTable {

    public static LegalStatus parseCursor(Cursor cursor) {
        // Unlike the other tables here, id is read with a three-argument Db.getInt that is passed
        // 0 in addition to the column name.
        return LegalStatus.builder()
                .id(Db.getInt(cursor, "id", 0))
                .legalStatusName(Db.getString(cursor, "legal_status_name"))
                .legalStatusNameIn(Db.getString(cursor, "legal_status_name_in"))
                .build();
    }

    public static ContentValues toContentValues(LegalStatus legalStatus) {
        ContentValues values = new ContentValues();
        // id is written together with both names, so the values keep the LegalStatus's existing
        // key.
        values.put("id", legalStatus.id());
        values.put("legal_status_name", legalStatus.legalStatusName());
        values.put("legal_status_name_in", legalStatus.legalStatusNameIn());
        return values;
    }
}
