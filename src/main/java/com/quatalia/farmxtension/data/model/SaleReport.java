/*
 * Immutable row of the sales report read from a database cursor. parseCursor pulls the date,
 * product name, quantity and total by column name through the Db helpers, and the accessors expose
 * them. equals, hashCode and toString all use values().
 */
package com.quatalia.farmxtension.data.model;

import android.database.Cursor;
import androidx.annotation.Nullable;

import com.quatalia.farmxtension.data.local.Db;

import java.util.Arrays;

/**
 * A sold line of the sales report: date, product, quantity and total.
 */
public class SaleReport {

    /** "yyyy-MM-dd". */
    private final String tanggal;
    private final String productName;
    private final int jumlah;
    /**
     * Primitive double, so a report total is never null.
     */
    private final double total;

    private SaleReport(String tanggal, String productName, int jumlah, double total) {
        this.tanggal = tanggal;
        this.productName = productName;
        this.jumlah = jumlah;
        this.total = total;
    }

    public static SaleReport parseCursor(Cursor cursor) {
        // The column names must match the report query's aliases. jumlah and total get 0 as the
        // helper fallback, so they become 0 rather than null; the two strings have no fallback
        // argument.
        return new SaleReport(Db.getString(cursor, "tanggal"), Db.getString(cursor, "product_name"),
                Db.getInt(cursor, "jumlah", 0), Db.getDouble(cursor, "total", 0D));
    }

    @Nullable
    public String tanggal() {
        return tanggal;
    }

    @Nullable
    public String productName() {
        return productName;
    }

    public int jumlah() {
        return jumlah;
    }

    public double total() {
        return total;
    }

    private Object[] values() {
        return new Object[]{tanggal, productName, jumlah, total};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SaleReport && Arrays.equals(values(), ((SaleReport) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "SaleReport" + Arrays.toString(values());
    }
}
