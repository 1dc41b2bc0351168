/*
 * Maps product_image rows, which attach a file_name to a product_uid with a status and an action,
 * to ProductImage and back. Both methods use the same five columns. The row has no uid column, so
 * id and product_uid are what identify an image.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.ProductImage;

/**
 * Maps rows of table product_image to ProductImage and back.
 */
public class ProductImageTable {

    /**
     * Reads the current row only. status and action are kept as raw strings, with no check of
     * their values.
     */
    public static ProductImage parseCursor(Cursor cursor) {
        return ProductImage.builder()
                .id(Db.getInt(cursor, "id"))
                .productUid(Db.getString(cursor, "product_uid"))
                .fileName(Db.getString(cursor, "file_name"))
                .status(Db.getString(cursor, "status"))
                .action(Db.getString(cursor, "action"))
                .build();
    }

    /**
     * Writes the five columns parseCursor reads, under the same names.
     */
    public static ContentValues toContentValues(ProductImage productImage) {
        ContentValues values = new ContentValues();
        values.put("id", productImage.id());
        values.put("product_uid", productImage.productUid());
        values.put("file_name", productImage.fileName());
        values.put("status", productImage.status());
        values.put("action", productImage.action());
        return values;
    }
}
