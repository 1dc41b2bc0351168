package com.quatalia.farmxtension.data.model;

import android.database.Cursor;

import com.quatalia.farmxtension.data.local.Db;

import java.util.Arrays;

/**
 * One point of a chart: a month or day and its totals.
 */
public class SaleChart {

    /** The group key: a month 1..12, or month and day as MMdd. */
    private final int tanggal;
    /** Number of records in the group. */
    private final int transaksi;
    /** Sum of the amounts. */
    private final float sales;

    private SaleChart(int tanggal, int transaksi, float sales) {
        this.tanggal = tanggal;
        this.transaksi = transaksi;
        this.sales = sales;
    }

    public static SaleChart parseCursor(Cursor cursor) {
        return new SaleChart(Db.getInt(cursor, "tanggal", 0), Db.getInt(cursor, "transaksi", 0),
                Db.getFloat(cursor, "sales", 0f));
    }

    public int tanggal() {
        return tanggal;
    }

    public int transaksi() {
        return transaksi;
    }

    public float sales() {
        return sales;
    }

    private Object[] values() {
        return new Object[]{tanggal, transaksi, sales};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SaleChart && Arrays.equals(values(), ((SaleChart) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "SaleChart" + Arrays.toString(values());
    }
}
