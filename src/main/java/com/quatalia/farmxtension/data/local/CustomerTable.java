/*
 * Converts between customer rows and Customer objects, reading and writing the same twenty-two
 * columns, so a parsed row writes back whole. Reads go through Db's nullable forms, so a NULL or
 * unselected column yields null; no field gets a default. CustomerFdpTable.parseCursorAsCustomer
 * maps the same columns to the same fields minus action and the two update columns, so a rename
 * here has to be made there as well for both sources to fill Customer alike.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.Customer;

/**
 * Maps rows of table customer to Customer and back.
 */
public class CustomerTable {

    /**
     * created_at and updated_at are text columns read as strings, unlike ao and coaching, whose
     * times are integers read as long.
     */
    public static Customer parseCursor(Cursor cursor) {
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
                .action(Db.getString(cursor, "action"))
                .createdAt(Db.getString(cursor, "created_at"))
                .updatedAt(Db.getString(cursor, "updated_at"))
                .updatedBy(Db.getString(cursor, "updated_by"))
                .storedBy(Db.getString(cursor, "stored_by"))
                .build();
    }

    public static ContentValues toContentValues(Customer customer) {
        ContentValues values = new ContentValues();
        values.put("id", customer.id());
        values.put("uid", customer.uid());
        values.put("customer_name", customer.customerName());
        values.put("phone", customer.phone());
        values.put("email", customer.email());
        values.put("address", customer.address());
        values.put("village_id", customer.villageId());
        values.put("latitude", customer.latitude());
        values.put("longitude", customer.longitude());
        values.put("notes", customer.notes());
        values.put("picture", customer.picture());
        values.put("farmer_id", customer.farmerId());
        values.put("status", customer.status());
        // fdpStatus is stored under status_fdp, the column parseCursor reads it from; status is a
        // separate text column.
        values.put("status_fdp", customer.fdpStatus());
        values.put("type_farmer", customer.typeFarmer());
        values.put("aql_status", customer.aqlStatus());
        values.put("garden_count", customer.gardenCount());
        // action is written with the other fields, so an update built from these values overwrites
        // it as well.
        values.put("action", customer.action());
        values.put("created_at", customer.createdAt());
        values.put("updated_at", customer.updatedAt());
        values.put("updated_by", customer.updatedBy());
        values.put("stored_by", customer.storedBy());
        return values;
    }
}
