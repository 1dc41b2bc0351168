/*
 * Maps sale_detail rows to SaleDetail and back; each row holds one product line keyed by
 * kode_transaksi and product_uid. parseCursor reads one column more than toContentValues writes:
 * product_name fills namaProduk but is never written.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.SaleDetail;

/**
 * Maps rows of table sale_detail to SaleDetail and back.
 */
public class SaleDetailTable {

    /**
     * Reads the current row. jumlah passes 0 as a third argument to Db.getInt, while harga,
     * potongan and total come through Db.getDouble.
     */
    public static SaleDetail parseCursor(Cursor cursor) {
        return SaleDetail.builder()
                .id(Db.getInt(cursor, "id"))
                .kodeTransaksi(Db.getString(cursor, "kode_transaksi"))
                .produkUid(Db.getString(cursor, "product_uid"))
                .jumlah(Db.getInt(cursor, "jumlah", 0))
                .harga(Db.getDouble(cursor, "harga"))
                .potongan(Db.getDouble(cursor, "potongan"))
                .total(Db.getDouble(cursor, "total"))
                .namaProduk(Db.getString(cursor, "product_name"))
                .build();
    }

    /**
     * Writes seven columns. total is stored as the model holds it and is not recomputed from
     * jumlah, harga and potongan.
     */
    public static ContentValues toContentValues(SaleDetail saleDetail) {
        ContentValues values = new ContentValues();
        values.put("id", saleDetail.id());
        values.put("kode_transaksi", saleDetail.kodeTransaksi());
        values.put("product_uid", saleDetail.produkUid());
        values.put("jumlah", saleDetail.jumlah());
        values.put("harga", saleDetail.harga());
        values.put("potongan", saleDetail.potongan());
        values.put("total", saleDetail.total());
        return values;
    }
}
