/*
 * Reads customer_fdp rows into either CustomerFdp or Customer, and writes CustomerFdp back. Both
 * parsers read the same nineteen columns, all present in customer_fdp, and toContentValues writes
 * those nineteen, so a parsed CustomerFdp writes back whole. Every read goes through Db's nullable
 * forms, so a NULL or unselected column gives null and no field gets a default.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.data.model.Customer;

/**
 * Maps rows of table customer_fdp to CustomerFdp, or to Customer for the screens that list
 * FDP farmers as customers.
 */
public class CustomerFdpTable {

    /**
     * fdpStatus comes from column status_fdp, separate from the text status column; farmer_id and
     * village_id are integers read as Long, and created_at is text read as String.
     */
    public static CustomerFdp parseCursor(Cursor cursor) {
        return CustomerFdp.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .farmerId(Db.getLong(cursor, "farmer_id"))
                .customerName(Db.getString(cursor, "customer_name"))
                .phone(Db.getString(cursor, "phone"))
                .email(Db.getString(cursor, "email"))
                .address(Db.getString(cursor, "address"))
                .villageId(Db.getLong(cursor, "village_id"))
                .latitude(Db.getDouble(cursor, "latitude"))
                .longitude(Db.getDouble(cursor, "longitude"))
                .notes(Db.getString(cursor, "notes"))
                .picture(Db.getString(cursor, "picture"))
                .status(Db.getString(cursor, "status"))
                .fdpStatus(Db.getInt(cursor, "status_fdp"))
                .typeFarmer(Db.getString(cursor, "type_farmer"))
                .aqlStatus(Db.getString(cursor, "aql_status"))
                .gardenCount(Db.getInt(cursor, "garden_count"))
                .createdAt(Db.getString(cursor, "created_at"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .build();
    }

    public static ContentValues toContentValues(CustomerFdp customerFdp) {
        ContentValues values = new ContentValues();
        // customer_fdp's id is AUTOINCREMENT, so an insert with a null id gets a fresh key that is
        // never the id of a deleted row.
        values.put("id", customerFdp.id());
        values.put("uid", customerFdp.uid());
        values.put("farmer_id", customerFdp.farmerId());
        values.put("customer_name", customerFdp.customerName());
        values.put("phone", customerFdp.phone());
        values.put("email", customerFdp.email());
        values.put("address", customerFdp.address());
        values.put("village_id", customerFdp.villageId());
        values.put("latitude", customerFdp.latitude());
        values.put("longitude", customerFdp.longitude());
        values.put("notes", customerFdp.notes());
        values.put("picture", customerFdp.picture());
        values.put("status", customerFdp.status());
        // Keyed status_fdp to match parseCursor and the schema; a key naming no column of
        // customer_fdp makes the whole insert fail.
        values.put("status_fdp", customerFdp.fdpStatus());
        values.put("type_farmer", customerFdp.typeFarmer());
        values.put("aql_status", customerFdp.aqlStatus());
        values.put("garden_count", customerFdp.gardenCount());
        values.put("created_at", customerFdp.createdAt());
        values.put("stored_by", customerFdp.storedBy());
        return values;
    }

    /**
     * Uses the column list of CustomerTable.parseCursor without action, updated_at and updated_by,
     * which customer_fdp lacks, so the resulting Customer leaves action, updatedAt and updatedBy
     * unset. Its id is the customer_fdp row id, drawn from a different key sequence than the
     * customer table's.
     */
    public static Customer parseCursorAsCustomer(Cursor cursor) {
        return Customer.builder()
                .id(Db.getInt(cursor, "id"))
                .uid(Db.getString(cursor, "uid"))
                .customerName(Db.getString(cursor, "customer_name"))
                .phone(Db.getString(cursor, "phone"))
                .email(Db.getString(cursor, "email"))
                .address(Db.getString(cursor, "address"))
                .villageId(Db.getLong(cursor, "village_id"))
                .latitude(Db.getDouble(cursor, "latitude"))
                .longitude(Db.getDouble(cursor, "longitude"))
                .notes(Db.getString(cursor, "notes"))
                .picture(Db.getString(cursor, "picture"))
                .farmerId(Db.getLong(cursor, "farmer_id"))
                .status(Db.getString(cursor, "status"))
                .fdpStatus(Db.getInt(cursor, "status_fdp"))
                .typeFarmer(Db.getString(cursor, "type_farmer"))
                .aqlStatus(Db.getString(cursor, "aql_status"))
                .gardenCount(Db.getInt(cursor, "garden_count"))
                .createdAt(Db.getString(cursor, "created_at"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .build();
    }
}
