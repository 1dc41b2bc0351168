/*
 * Converts between garden_fdp rows and GardenFdp values over eight columns: id, farmer_id,
 * garden_nr, status_ao and the four batas_ columns. Both directions use the same set of columns.
 */
package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.quatalia.farmxtension.data.model.GardenFdp;

/**
 * Maps rows of table garden_fdp to GardenFdp and back.
 */
public class GardenFdpTable {

    public static GardenFdp parseCursor(Cursor cursor) {
        // farmer_id is read with getLong, unlike id, which uses getInt. garden_nr, status_ao and
        // the batas_ columns are read as text.
        return GardenFdp.builder()
                .id(Db.getInt(cursor, "id"))
                .farmerId(Db.getLong(cursor, "farmer_id"))
                .gardenNr(Db.getString(cursor, "garden_nr"))
                .batasUtara(Db.getString(cursor, "batas_utara"))
                .batasTimur(Db.getString(cursor, "batas_timur"))
                .batasSelatan(Db.getString(cursor, "batas_selatan"))
                .batasBarat(Db.getString(cursor, "batas_barat"))
                .statusAo(Db.getString(cursor, "status_ao"))
                .build();
    }

    public static ContentValues toContentValues(GardenFdp gardenFdp) {
        ContentValues values = new ContentValues();
        // id is written along with the other columns, so the values keep the GardenFdp's existing
        // key.
        values.put("id", gardenFdp.id());
        values.put("farmer_id", gardenFdp.farmerId());
        values.put("garden_nr", gardenFdp.gardenNr());
        values.put("batas_utara", gardenFdp.batasUtara());
        values.put("batas_timur", gardenFdp.batasTimur());
        values.put("batas_selatan", gardenFdp.batasSelatan());
        values.put("batas_barat", gardenFdp.batasBarat());
        values.put("status_ao", gardenFdp.statusAo());
        return values;
    }
}
