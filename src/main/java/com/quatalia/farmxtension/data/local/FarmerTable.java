/*
 * Converts between farmer rows and Farmer values. parseCursor and toContentValues cover the same
 * eleven columns, so a new column has to be added to both, or it is lost on one side of the round
 * trip.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.Farmer;

/**
 * Maps rows of table farmer to Farmer and back.
 */
public class FarmerTable {

    public static Farmer parseCursor(Cursor cursor) {
        // The integer id column and the text farmer_id column are separate values: id goes to id
        // and farmer_id to farmerid. Every column except id is read as text, including
        // date_of_birth and handphone.
        return Farmer.builder()
                .id(Db.getInt(cursor, "id"))
                .farmerid(Db.getString(cursor, "farmer_id"))
                .nama(Db.getString(cursor, "nama"))
                .farmerGroup(Db.getString(cursor, "farmer_group"))
                .gender(Db.getString(cursor, "gender"))
                .address(Db.getString(cursor, "address"))
                .province(Db.getString(cursor, "province"))
                .district(Db.getString(cursor, "district"))
                .handphone(Db.getString(cursor, "handphone"))
                .dateOfBirth(Db.getString(cursor, "date_of_birth"))
                .collectorName(Db.getString(cursor, "collector_name"))
                .build();
    }

    public static ContentValues toContentValues(Farmer farmer) {
        ContentValues values = new ContentValues();
        // id is included, so the values carry the Farmer's own key for an insert and, if used in
        // an update, also rewrite the row's id column.
        values.put("id", farmer.id());
        values.put("farmer_id", farmer.farmerid());
        values.put("nama", farmer.nama());
        values.put("farmer_group", farmer.farmerGroup());
        values.put("gender", farmer.gender());
        values.put("address", farmer.address());
        values.put("province", farmer.province());
        values.put("district", farmer.district());
        values.put("handphone", farmer.handphone());
        values.put("date_of_birth", farmer.dateOfBirth());
        values.put("collector_name", farmer.collectorName());
        return values;
    }
}
