/*
 * Builds an older-schema database by hand, with the money and task tables and one money_in row
 * tagged with user version 5003. It then opens the file through DbOpenHelper so that its upgrade
 * path runs. The checks cover the resulting version, columns added to existing tables, tables the
 * old file lacked, and the survival of the old row. The helper is closed after each test so the
 * file is released.
 */
package com.quatalia.farmxtension.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening a database an older app version left behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbOpenHelperTest {

    private DbOpenHelper openHelper;

    @After
    public void close() {
        if (openHelper != null) openHelper.close();
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) columns.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        return columns;
    }

    @Test
    public void databaseOfMajorVersion5IsUpgradedKeepingItsEntries() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is created at the path and name DbOpenHelper uses, so the helper treats it as
        // an existing database instead of creating a fresh one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DbOpenHelper.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE money_category (id integer PRIMARY KEY AUTOINCREMENT, category_name text)");
        old.execSQL("CREATE TABLE money_out_type (id integer PRIMARY KEY AUTOINCREMENT, category_id text, type_name text)");
        old.execSQL("CREATE TABLE money_commodity (id integer PRIMARY KEY AUTOINCREMENT, commodity_name text)");
        old.execSQL("CREATE TABLE money_unit (id integer PRIMARY KEY AUTOINCREMENT, unit_name text)");
        // This money_in schema lacks farm_number, which the upgrade is expected to add.
        old.execSQL("CREATE TABLE money_in (id integer PRIMARY KEY AUTOINCREMENT, uid text, category_id integer,"
                + " commodity_type_id integer, unit_id integer, money_type integer, quantity double, price double,"
                + " in_out_date text, action text, status_code text, notes text, created_by text, date_created text,"
                + " modified_by text, date_modified text, category_name text, commodity_name text, unit_name text,"
                + " type_name text)");
        old.execSQL("CREATE TABLE task_category (id integer PRIMARY KEY AUTOINCREMENT, category_name text)");
        old.execSQL("CREATE TABLE task_status (id integer PRIMARY KEY AUTOINCREMENT, status_name text)");
        // This agri_calendar schema lacks persen_bobot, which the upgrade is expected to add.
        old.execSQL("CREATE TABLE agri_calendar (id integer PRIMARY KEY AUTOINCREMENT, uid text, task_category_id integer,"
                + " location_id integer, commodity_id integer, quantity double, unit_id integer, price double,"
                + " start_date text, end_date text, task_status_id integer, reminder text, notes text, action text,"
                + " status_code text, created_by text, date_created text, modified_by text, date_modified text)");
        old.execSQL("CREATE TABLE task_recommendation (id integer PRIMARY KEY AUTOINCREMENT, commodity_id integer,"
                + " task_category_id integer, month integer)");
        // The single row, found again by price 500, is what shows that data survives the upgrade.
        old.execSQL("INSERT INTO money_in (uid, money_type, price, status_code, created_by) VALUES ('m1', 1, 500, 'Active', 'farmer1')");
        // SQLiteOpenHelper compares this stored user version with its own version to decide
        // whether to run an upgrade.
        old.setVersion(5003);
        old.close();

        // Opening through getWritableDatabase is the point where the version comparison and the
        // upgrade steps run.
        openHelper = new DbOpenHelper(app);
        SQLiteDatabase db = openHelper.getWritableDatabase();

        // The upgraded file must carry exactly DATABASE_FLAVOR_VERSION times 1000, a round
        // multiple of 1000.
        assertEquals(DatabaseHelper.DATABASE_FLAVOR_VERSION * 1000, db.getVersion());
        assertTrue(columns(db, "money_in").contains("farm_number"));
        assertTrue(columns(db, "agri_calendar").contains("persen_bobot"));
        // task_recommendation_v2 and customer did not exist in the old file, so the upgrade must
        // create them.
        assertTrue(columns(db, "task_recommendation_v2").contains("description"));
        assertTrue(columns(db, "customer").contains("stored_by"));
        assertEquals("m1", new KtvDbHelper(db).getValue("SELECT uid FROM money_in WHERE price = 500"));
    }
}
