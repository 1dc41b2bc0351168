/*
 * Maps sme_category rows, each an id with category_name and category_name_in, to SmeCategory and
 * back over the same three columns.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.SmeCategory;

/**
 * Maps rows of table sme_category to SmeCategory and back.
 */
public class SmeCategoryTable {

    /**
     * Reads the current row. The id read passes 0 as a third argument to Db.getInt, and
     * category_name_in goes into a field named smeCategoryNameId.
     */
    public static SmeCategory parseCursor(Cursor cursor) {
        return SmeCategory.builder()
                .id(Db.getInt(cursor, "id", 0))
                .smeCategoryName(Db.getString(cursor, "category_name"))
                .smeCategoryNameId(Db.getString(cursor, "category_name_in"))
                .build();
    }

    /**
     * Writes smeCategoryNameId back under category_name_in, matching the name parseCursor reads it
     * from.
     */
    public static ContentValues toContentValues(SmeCategory smeCategory) {
        ContentValues values = new ContentValues();
        values.put("id", smeCategory.id());
        values.put("category_name", smeCategory.smeCategoryName());
        values.put("category_name_in", smeCategory.smeCategoryNameId());
        return values;
    }
}
