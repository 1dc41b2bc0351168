/*
 * Converts between nursery rows and Nursery values. Both methods cover the same nineteen columns,
 * so a column added to the model must be added in both places, or it will be lost on one side of
 * the round trip.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.Nursery;

/**
 * Maps rows of table nursery to Nursery and back.
 */
public class NurseryTable {

    public static Nursery parseCursor(Cursor cursor) {
        // Read types: nursery_nr, width and length use getInt, and latitude and longitude use
        // getDouble. Every other column except id, including the dates and is_certificated, uses
        // getString. The row has both an integer id and a text uid, and the model keeps both.
        return Nursery.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .nurseryNr(Db.getInt(cursor, "nursery_nr"))
                .width(Db.getInt(cursor, "width"))
                .length(Db.getInt(cursor, "length"))
                .picture(Db.getString(cursor, "picture"))
                .traderId(Db.getString(cursor, "trader_id"))
                .status(Db.getString(cursor, "status"))
                .dateEstablished(Db.getString(cursor, "date_established"))
                .dateCertApplied(Db.getString(cursor, "date_cert_applied"))
                .dateCertIssued(Db.getString(cursor, "date_cert_issued"))
                .isCertificated(Db.getString(cursor, "is_certificated"))
                .latitude(Db.getDouble(cursor, "latitude"))
                .longitude(Db.getDouble(cursor, "longitude"))
                .createdAt(Db.getString(cursor, "created_at"))
                .updatedAt(Db.getString(cursor, "updated_at"))
                .updatedBy(Db.getString(cursor, "updated_by"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .action(Db.getString(cursor, "action"))
                .build();
    }

    public static ContentValues toContentValues(Nursery nursery) {
        ContentValues values = new ContentValues();
        // id and uid are both written, so the values keep the Nursery's existing key and
        // identifier.
        values.put("id", nursery.id());
        values.put("uid", nursery.uid());
        values.put("nursery_nr", nursery.nurseryNr());
        values.put("width", nursery.width());
        values.put("length", nursery.length());
        values.put("picture", nursery.picture());
        values.put("trader_id", nursery.traderId());
        values.put("status", nursery.status());
        values.put("date_established", nursery.dateEstablished());
        values.put("date_cert_applied", nursery.dateCertApplied());
        values.put("date_cert_issued", nursery.dateCertIssued());
        values.put("is_certificated", nursery.isCertificated());
        values.put("latitude", nursery.latitude());
        values.put("longitude", nursery.longitude());
        // created_at, updated_at, updated_by and stored_by are copied from the model unchanged.
        // This method sets no timestamps or user itself, so callers must fill them in the Nursery
        // before converting.
        values.put("created_at", nursery.createdAt());
        values.put("updated_at", nursery.updatedAt());
        values.put("updated_by", nursery.updatedBy());
        values.put("stored_by", nursery.storedBy());
        values.put("action", nursery.action());
        return values;
    }
}
