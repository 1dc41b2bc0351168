/*
 * Maps product_unit rows, each an id with a unit_name and a unit_name_en, to ProductUnit and back,
 * using the same three columns in both directions.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.ProductUnit;

/**
 * Maps rows of table product_unit to ProductUnit and back.
 */
public class ProductUnitTable {

    /**
     * Reads only the cursor's current row, so callers position the cursor first.
     */
    public static ProductUnit parseCursor(Cursor cursor) {
        return ProductUnit.builder()
                .id(Db.getInt(cursor, "id"))
                .unitName(Db.getString(cursor, "unit_name"))
                .unitNameEn(Db.getString(cursor, "unit_name_en"))
                .build();
    }

    /**
     * Writes id and both names under the same column names that parseCursor reads.
     */
    public static ContentValues toContentValues(ProductUnit productUnit) {
        ContentValues values = new ContentValues();
        values.put("id", productUnit.id());
        values.put("unit_name", productUnit.unitName());
        values.put("unit_name_en", productUnit.unitNameEn());
        return values;
    }
}
