/*
 * Maps product_price_history rows to ProductPriceHistory and back. Each row pairs a product_uid
 * with a last_price and a current_price, plus stored_by, date_created and action. parseCursor and
 * toContentValues share the same eight column names, so a record survives a read and a write
 * unchanged, and the two lists must change together.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.ProductPriceHistory;

/**
 * Maps rows of table product_price_history to ProductPriceHistory and back.
 */
public class ProductPriceHistoryTable {

    /**
     * Reads the cursor's current row. Both prices come through Db.getDouble, and the timestamp
     * column here is date_created, not created_at as in the discount history.
     */
    public static ProductPriceHistory parseCursor(Cursor cursor) {
        return ProductPriceHistory.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .productUid(Db.getString(cursor, "product_uid"))
                .lastPrice(Db.getDouble(cursor, "last_price"))
                .currentPrice(Db.getDouble(cursor, "current_price"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .dateCreated(Db.getString(cursor, "date_created"))
                .action(Db.getString(cursor, "action"))
                .build();
    }

    /**
     * Writes all eight columns including id. Nothing compares last_price with current_price, so
     * both values go out exactly as the model holds them.
     */
    public static ContentValues toContentValues(ProductPriceHistory productPriceHistory) {
        ContentValues values = new ContentValues();
        values.put("id", productPriceHistory.id());
        values.put("uid", productPriceHistory.uid());
        values.put("product_uid", productPriceHistory.productUid());
        values.put("last_price", productPriceHistory.lastPrice());
        values.put("current_price", productPriceHistory.currentPrice());
        values.put("stored_by", productPriceHistory.storedBy());
        values.put("date_created", productPriceHistory.dateCreated());
        values.put("action", productPriceHistory.action());
        return values;
    }
}
