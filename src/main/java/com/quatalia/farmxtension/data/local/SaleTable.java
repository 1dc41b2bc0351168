/*
 * Maps sale rows to Sale and back; each row is a transaction keyed by kode_transaksi with its
 * customer, payment method, amounts, status and audit fields. parseCursor reads nineteen columns
 * and toContentValues writes eighteen of them. payment_method_name is read into paymentMethodName
 * but never written. The model's type field lives in a column named tipe in both directions.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.Sale;

/**
 * Maps rows of table sale to Sale and back.
 */
public class SaleTable {

    /**
     * Reads the current row. total_produk is the one read that passes 0 as a third argument to
     * Db.getInt. The money columns total_harga, potongan, total_bayar, payment and change all go
     * through Db.getDouble.
     */
    public static Sale parseCursor(Cursor cursor) {
        return Sale.builder()
                .id(Db.getInt(cursor, "id"))
                .kodeTransaksi(Db.getString(cursor, "kode_transaksi"))
                .customerUid(Db.getString(cursor, "customer_uid"))
                .paymentMethodId(Db.getInt(cursor, "payment_method_id"))
                .totalHarga(Db.getDouble(cursor, "total_harga"))
                .totalProduk(Db.getInt(cursor, "total_produk", 0))
                .potongan(Db.getDouble(cursor, "potongan"))
                .totalBayar(Db.getDouble(cursor, "total_bayar"))
                .payment(Db.getDouble(cursor, "payment"))
                .change(Db.getDouble(cursor, "change"))
                .reffKodeTransaksi(Db.getString(cursor, "reff_kode_transaksi"))
                .returReason(Db.getString(cursor, "retur_reason"))
                .status(Db.getString(cursor, "status"))
                .action(Db.getString(cursor, "action"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .createdAt(Db.getString(cursor, "created_at"))
                .updatedAt(Db.getString(cursor, "updated_at"))
                .type(Db.getString(cursor, "tipe"))
                .paymentMethodName(Db.getString(cursor, "payment_method_name"))
                .build();
    }

    /**
     * Writes the amounts exactly as held. total_bayar, payment and change are not checked against
     * each other or against total_harga and potongan here. reff_kode_transaksi and retur_reason
     * pass through as given.
     */
    public static ContentValues toContentValues(Sale sale) {
        ContentValues values = new ContentValues();
        values.put("id", sale.id());
        values.put("kode_transaksi", sale.kodeTransaksi());
        values.put("customer_uid", sale.customerUid());
        values.put("payment_method_id", sale.paymentMethodId());
        values.put("total_harga", sale.totalHarga());
        values.put("total_produk", sale.totalProduk());
        values.put("potongan", sale.potongan());
        values.put("total_bayar", sale.totalBayar());
        values.put("payment", sale.payment());
        values.put("change", sale.change());
        values.put("reff_kode_transaksi", sale.reffKodeTransaksi());
        values.put("retur_reason", sale.returReason());
        values.put("status", sale.status());
        values.put("action", sale.action());
        values.put("stored_by", sale.storedBy());
        values.put("created_at", sale.createdAt());
        values.put("updated_at", sale.updatedAt());
        values.put("tipe", sale.type());
        return values;
    }
}
