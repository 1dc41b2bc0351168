/*
 * Maps product_stock_history rows to ProductStockHistory and back. Each row pairs a product_uid
 * with a last_stock and a current_stock, plus stored_by, date_created and action. The two methods
 * share the same eight column names, so a record read and then written keeps every field.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.ProductStockHistory;

/**
 * Maps rows of table product_stock_history to ProductStockHistory and back.
 */
public class ProductStockHistoryTable {

    /**
     * Reads the cursor's current row. The stock levels go through Db.getInt, so they are whole
     * counts, unlike the doubles read for prices and discounts.
     */
    public static ProductStockHistory parseCursor(Cursor cursor) {
        return ProductStockHistory.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .productUid(Db.getString(cursor, "product_uid"))
                .lastStock(Db.getInt(cursor, "last_stock"))
                .currentStock(Db.getInt(cursor, "current_stock"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .dateCreated(Db.getString(cursor, "date_created"))
                .action(Db.getString(cursor, "action"))
                .build();
    }

    /**
     * Writes all eight columns including id, with both stock values as given. No difference
     * between them is computed here.
     */
    public static ContentValues toContentValues(ProductStockHistory productStockHistory) {
        ContentValues values = new ContentValues();
        values.put("id", productStockHistory.id());
        values.put("uid", productStockHistory.uid());
        values.put("product_uid", productStockHistory.productUid());
        values.put("last_stock", productStockHistory.lastStock());
        values.put("current_stock", productStockHistory.currentStock());
        values.put("stored_by", productStockHistory.storedBy());
        values.put("date_created", productStockHistory.dateCreated());
        values.put("action", productStockHistory.action());
        return values;
    }
}
