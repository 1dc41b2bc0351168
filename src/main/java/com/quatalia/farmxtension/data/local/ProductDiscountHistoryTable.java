/*
 * Maps product_discount_history rows to ProductDiscountHistory and back. Each row links a
 * product_uid to a last_discount and current_discount pair, along with stored_by, created_at and
 * an action. Both methods use the same eight column names, so a record read from a cursor and
 * written again keeps every field, and a new column has to be added to both.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.ProductDiscountHistory;

/**
 * Maps rows of table product_discount_history to ProductDiscountHistory and back.
 */
public class ProductDiscountHistoryTable {

    /**
     * Reads the cursor's current row. Both discounts come through Db.getDouble, while created_at
     * and action stay plain strings that are neither parsed nor checked here.
     */
    public static ProductDiscountHistory parseCursor(Cursor cursor) {
        return ProductDiscountHistory.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .productUid(Db.getString(cursor, "product_uid"))
                .lastDiscount(Db.getDouble(cursor, "last_discount"))
                .currentDiscount(Db.getDouble(cursor, "current_discount"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .createdAt(Db.getString(cursor, "created_at"))
                .action(Db.getString(cursor, "action"))
                .build();
    }

    /**
     * Includes id with the other seven columns, so the written row carries the model's id rather
     * than leaving that column out.
     */
    public static ContentValues toContentValues(ProductDiscountHistory productDiscountHistory) {
        ContentValues values = new ContentValues();
        values.put("id", productDiscountHistory.id());
        values.put("uid", productDiscountHistory.uid());
        values.put("product_uid", productDiscountHistory.productUid());
        values.put("last_discount", productDiscountHistory.lastDiscount());
        values.put("current_discount", productDiscountHistory.currentDiscount());
        values.put("stored_by", productDiscountHistory.storedBy());
        values.put("created_at", productDiscountHistory.createdAt());
        values.put("action", productDiscountHistory.action());
        return values;
    }
}
