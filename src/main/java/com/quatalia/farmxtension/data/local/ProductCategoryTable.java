/*
 * Converts between product_category rows and ProductCategory values. parseCursor builds one model
 * from the cursor's current row through the Db read helpers, and toContentValues turns a model
 * into column-value pairs for writing. The two sides are not symmetric: the row's "jumlah" value
 * is read, but it is never written.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.ProductCategory;

/**
 * Maps rows of table product_category to ProductCategory and back.
 */
public class ProductCategoryTable {

    /**
     * Reads only the row the cursor already points at, so callers move the cursor before each
     * call. "jumlah" is the one read here that passes 0 as a third argument to Db.getInt.
     */
    public static ProductCategory parseCursor(Cursor cursor) {
        return ProductCategory.builder()
                .ProductCategoryID(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .Icon(Db.getString(cursor, "icon"))
                .ProductCategoryName(Db.getString(cursor, "category_name"))
                .ProductCategeoryNameIn(Db.getString(cursor, "category_name_in"))
                .count(Db.getInt(cursor, "jumlah", 0))
                .build();
    }

    /**
     * Puts five columns, id through category_name_in. count has no column here, so it never
     * reaches the written row.
     */
    public static ContentValues toContentValues(ProductCategory productCategory) {
        ContentValues values = new ContentValues();
        values.put("id", productCategory.ProductCategoryID());
        values.put("uid", productCategory.uid());
        values.put("icon", productCategory.Icon());
        values.put("category_name", productCategory.ProductCategoryName());
        values.put("category_name_in", productCategory.ProductCategeoryNameIn());
        return values;
    }
}
