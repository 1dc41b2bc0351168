/*
 * Creates and upgrades the app's SQLite schema: onCreate lets DatabaseHelper create its tables,
 * then runs each statement of TABLES in order, and onUpgrade lets DatabaseHelper migrate before
 * running onCreate again. Every statement in TABLES uses IF NOT EXISTS, so that second run skips
 * what the file already has and adds only the tables and view it lacks. By the same rule, editing
 * a column list in TABLES never changes a table already on a device; that needs an explicit ALTER
 * TABLE during the upgrade. The mappers in this package read the columns declared here by name.
 */
package com.quatalia.farmxtension.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatalia.farmxtension.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the app's one database, "dhis.db": the money and task tables of DatabaseHelper, the tables
 * of the shop, customers, suppliers, AO monitoring and coaching, the weather forecast, and the
 * event (questionnaire) tables that KtvDbHelper works on. Its version is DatabaseHelper's major
 * version times 1000, the encoding DatabaseHelper.onUpgrade reads back.
 */
@Singleton
public class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * The file name SQLiteOpenHelper resolves in the app's database directory; a different name
     * opens a new, empty database rather than the existing file, and its stored rows are no longer
     * reached.
     */
    public static final String DATABASE_NAME = "dhis.db";
    /**
     * SQLiteOpenHelper needs a version of at least 1, so DATABASE_FLAVOR_VERSION must be 1 or
     * more. With 3 the stored version is 3000, and raising it to 4 makes the next open call
     * onUpgrade(db, 3000, 4000); lowering it leaves the stored version higher than this one, and
     * the default onDowngrade then throws. The product is an int, so it overflows above a flavor
     * version of 2147483.
     */
    public static final int DATABASE_VERSION = DatabaseHelper.DATABASE_FLAVOR_VERSION * 1000;

    /**
     * Each entry is one statement, since execSQL runs only one, and onCreate runs them in array
     * order, the view last after the two tables it reads. A uId declared UNIQUE (ProgramFlow,
     * ProgramStageFlow, ProgramStageSectionFlow, DataElementFlow, EventFlow) turns a second row
     * with the same value into a constraint failure, though NULLs may repeat; OptionFlow,
     * ProgramIndicatorFlow and ProgramRuleVariableFlow have no such check. In view_translasi the
     * setting_key primary key gives the 'lang' subquery at most one value; with no 'lang' row it
     * yields NULL, language = NULL is never true, and the view returns no rows.
     */
    private static final String[] TABLES = {
            // shop
            "CREATE TABLE IF NOT EXISTS sale (id integer PRIMARY KEY AUTOINCREMENT, kode_transaksi text, customer_uid text,"
                    + " total_produk integer, total_harga double, potongan double, total_bayar double, payment double,"
                    + " change double, payment_method_id integer, tipe text, reff_kode_transaksi text, retur_reason text,"
                    + " reprint integer DEFAULT 0, action text, status text, created_at text, updated_at text,"
                    + " stored_by text, updated_by text)",
            "CREATE TABLE IF NOT EXISTS sale_detail (id integer PRIMARY KEY AUTOINCREMENT, kode_transaksi text,"
                    + " product_uid text, jumlah integer, harga double, potongan double, total double)",
            "CREATE TABLE IF NOT EXISTS product (id integer PRIMARY KEY AUTOINCREMENT, uid text, product_name text,"
                    + " description text, category_id integer, weight double, unit_id integer, base_price double,"
                    + " sale_price double, discount double, stock integer, expire_date text, status text, action text,"
                    + " stored_by text, created_at text, updated_at text)",
            "CREATE TABLE IF NOT EXISTS product_image (id integer PRIMARY KEY AUTOINCREMENT, product_uid text,"
                    + " file_name text, status text, action text)",
            "CREATE TABLE IF NOT EXISTS product_category (id integer PRIMARY KEY, uid text, icon text,"
                    + " category_name text, category_name_in text)",
            "CREATE TABLE IF NOT EXISTS product_unit (id integer PRIMARY KEY, unit_name text, unit_name_en text)",
            "CREATE TABLE IF NOT EXISTS product_price_history (id integer PRIMARY KEY AUTOINCREMENT, uid text,"
                    + " product_uid text, last_price double, current_price double, stored_by text, date_created text,"
                    + " action text)",
            "CREATE TABLE IF NOT EXISTS product_stock_history (id integer PRIMARY KEY AUTOINCREMENT, uid text,"
                    + " product_uid text, last_stock integer, current_stock integer, stored_by text, date_created text,"
                    + " action text)",
            "CREATE TABLE IF NOT EXISTS product_discount_history (id integer PRIMARY KEY AUTOINCREMENT, uid text,"
                    + " product_uid text, last_discount double, current_discount double, stored_by text, created_at text,"
                    + " action text)",
            "CREATE TABLE IF NOT EXISTS payment_method (id integer PRIMARY KEY, payment_method_name text,"
                    + " payment_method_name_in text)",
            // customers, suppliers, expenses, nurseries
            "CREATE TABLE IF NOT EXISTS customer (id integer PRIMARY KEY AUTOINCREMENT, uid text, customer_name text,"
                    + " phone text, email text, address text, village_id integer, latitude double, longitude double,"
                    + " notes text, picture text, farmer_id integer, status text, status_fdp integer, type_farmer text,"
                    + " aql_status text, garden_count integer, action text, created_at text, updated_at text,"
                    + " updated_by text, stored_by text)",
            "CREATE TABLE IF NOT EXISTS customer_fdp (id integer PRIMARY KEY AUTOINCREMENT, uid text, farmer_id integer,"
                    + " customer_name text, phone text, email text, address text, village_id integer, latitude double,"
                    + " longitude double, notes text, picture text, status text, status_fdp integer, type_farmer text,"
                    + " aql_status text, garden_count integer, created_at text, stored_by text)",
            "CREATE TABLE IF NOT EXISTS garden_fdp (id integer PRIMARY KEY AUTOINCREMENT, farmer_id integer,"
                    + " garden_nr text, batas_utara text, batas_timur text, batas_selatan text, batas_barat text,"
                    + " status_ao text)",
            "CREATE TABLE IF NOT EXISTS farmer (id integer PRIMARY KEY AUTOINCREMENT, farmer_id text, nama text,"
                    + " farmer_group text, gender text, address text, province text, district text, handphone text,"
                    + " date_of_birth text, collector_name text)",
            "CREATE TABLE IF NOT EXISTS supplier (id integer PRIMARY KEY AUTOINCREMENT, uid text, supplier_name text,"
                    + " company_name text, phone text, address text, notes text, picture text, email text, status text,"
                    + " category_ids text, legal_status_id integer, village_id integer, year_established integer,"
                    + " latitude double, longitude double, trader_id text, created_at text, updated_at text,"
                    + " stored_by text, updated_by text, action text)",
            "CREATE TABLE IF NOT EXISTS expense (id integer PRIMARY KEY AUTOINCREMENT, kode_transaksi text,"
                    + " tanggal_transaksi text, keterangan text, status text, expense_category_id integer, total double,"
                    + " created_at text, updated_at text, updated_by text, stored_by text, action text)",
            "CREATE TABLE IF NOT EXISTS expense_category (id integer PRIMARY KEY, category_name text,"
                    + " category_name_in text, category_type text)",
            "CREATE TABLE IF NOT EXISTS nursery (id integer PRIMARY KEY AUTOINCREMENT, uid text, nursery_nr integer,"
                    + " width integer, length integer, picture text, trader_id text, status text, date_established text,"
                    + " date_cert_applied text, date_cert_issued text, is_certificated text, latitude double,"
                    + " longitude double, created_at text, updated_at text, updated_by text, stored_by text, action text)",
            "CREATE TABLE IF NOT EXISTS region (id integer PRIMARY KEY AUTOINCREMENT, province_id integer,"
                    + " province_name text, district_id integer, district_name text, sub_district_id integer,"
                    + " sub_district_name text, village_id integer, village_name text)",
            "CREATE TABLE IF NOT EXISTS legal_status (id integer PRIMARY KEY, legal_status_name text,"
                    + " legal_status_name_in text)",
            "CREATE TABLE IF NOT EXISTS sme_category (id integer PRIMARY KEY, category_name text, category_name_in text)",
            // AO monitoring and coaching
            "CREATE TABLE IF NOT EXISTS ao (id integer PRIMARY KEY AUTOINCREMENT, uid text, farmer_id text,"
                    + " monitor_date integer, monitored_by text, garden_number integer, plot_number integer, status text,"
                    + " action text, stored_by text, created_at integer, updated_at integer)",
            "CREATE TABLE IF NOT EXISTS ao_detail (id integer PRIMARY KEY AUTOINCREMENT, ao_uid text, question_id integer,"
                    + " monitoring text, competence text, fail_reason_id integer, notes text)",
            "CREATE TABLE IF NOT EXISTS ao_fail_reason (id integer PRIMARY KEY, category_name text, fail_reason_name text,"
                    + " possible_fix text, category_name_id text, fail_reason_name_id text, possible_fix_id text)",
            "CREATE TABLE IF NOT EXISTS ao_quiz (id integer PRIMARY KEY, question text, question_id text,"
                    + " category_name text, category_name_id text, choices integer)",
            "CREATE TABLE IF NOT EXISTS coaching (id integer PRIMARY KEY AUTOINCREMENT, uid text, farmer_id text,"
                    + " coaching_by text, coaching_date integer, time_start text, time_stop text, farmer_in_place text,"
                    + " reason text, picture text, signature text, comment text, latitude double, longitude double,"
                    + " status text, action text, stored_by text, updated_by text, created_at integer, updated_at integer)",
            "CREATE TABLE IF NOT EXISTS coaching_detail (id integer PRIMARY KEY AUTOINCREMENT, uid text,"
                    + " coaching_uid text, question_id integer, activity_type integer, recommendation text,"
                    + " followup_status integer, deadline integer, explanation text, status text, action text,"
                    + " stored_by text, updated_by text, created_at integer, updated_at integer)",
            "CREATE TABLE IF NOT EXISTS coaching_photo (id integer PRIMARY KEY AUTOINCREMENT, coaching_uid text,"
                    + " file_name text)",
            // weather: one row per entry of the forecast's "list", objects kept as JSON text
            "CREATE TABLE IF NOT EXISTS forecast (id integer PRIMARY KEY AUTOINCREMENT, dt integer, main text,"
                    + " weather text, clouds text, wind text, visibility integer, pop double, sys text, dt_txt text,"
                    + " created_at integer)",
            // events (questionnaires): metadata, events, their states and values; names keep the case
            // the screens read back (a result column is named as declared, e.g. EventFlow.uId)
            "CREATE TABLE IF NOT EXISTS ProgramFlow (id integer PRIMARY KEY AUTOINCREMENT, uId text UNIQUE, name text)",
            "CREATE TABLE IF NOT EXISTS ProgramStageFlow (id integer PRIMARY KEY AUTOINCREMENT, uId text UNIQUE,"
                    + " program text, name text)",
            "CREATE TABLE IF NOT EXISTS ProgramStageSectionFlow (id integer PRIMARY KEY AUTOINCREMENT, uId text UNIQUE,"
                    + " programStage text, name text, sortOrder integer)",
            "CREATE TABLE IF NOT EXISTS ProgramStageDataElementFlow (id integer PRIMARY KEY AUTOINCREMENT,"
                    + " programStage text, programStageSection text, dataElement text, sortOrder integer,"
                    + " displayInReports integer, compulsory integer)",
            "CREATE TABLE IF NOT EXISTS DataElementFlow (id integer PRIMARY KEY AUTOINCREMENT, uId text UNIQUE, name text,"
                    + " displayName text, formName text, displayFormName text, valueType text, optionSet text)",
            "CREATE TABLE IF NOT EXISTS OptionFlow (id integer PRIMARY KEY AUTOINCREMENT, uId text, optionSet text,"
                    + " code text, name text)",
            "CREATE TABLE IF NOT EXISTS ProgramIndicatorFlow (id integer PRIMARY KEY AUTOINCREMENT, uId text,"
                    + " program text, name text, displayDescription text, expression text)",
            "CREATE TABLE IF NOT EXISTS ProgramRuleVariableFlow (id integer PRIMARY KEY AUTOINCREMENT, uId text,"
                    + " program text, name text, dataElement text)",
            "CREATE TABLE IF NOT EXISTS EventFlow (id integer PRIMARY KEY AUTOINCREMENT, uId text UNIQUE, created text,"
                    + " createdBy text, modifiedBy text, lastUpdated text, status text, program text, programStage text,"
                    + " orgUnit text, eventDate text, latitude double, longitude double, dueDate text)",
            "CREATE TABLE IF NOT EXISTS StateFlow (id integer PRIMARY KEY AUTOINCREMENT, eventUid text, itemType text,"
                    + " action text, description text)",
            "CREATE TABLE IF NOT EXISTS TrackedEntityDataValueFlow (id integer PRIMARY KEY AUTOINCREMENT, event text,"
                    + " dataElement text, storedBy text, value text)",
            "CREATE TABLE IF NOT EXISTS ktv_state_detail (id integer PRIMARY KEY AUTOINCREMENT, eventUid text,"
                    + " status text, title text, message text, created text)",
            "CREATE TABLE IF NOT EXISTS ktv_programs (id integer PRIMARY KEY AUTOINCREMENT, programuid text,"
                    + " parent_uid text, programorder integer, icon text)",
            "CREATE TABLE IF NOT EXISTS ktv_setting (setting_key text PRIMARY KEY, setting_value text)",
            "CREATE TABLE IF NOT EXISTS ktv_translation (id integer PRIMARY KEY AUTOINCREMENT, language text,"
                    + " objectclass text, objectuid text, objectproperty text, value text)",
            "CREATE TABLE IF NOT EXISTS ktv_training_state (id integer PRIMARY KEY AUTOINCREMENT, uid text, status text)",
            // the translated names of the key names that reference rows carry (KeyName translations of
            // the language set in ktv_setting "lang")
            "CREATE VIEW IF NOT EXISTS view_translasi AS SELECT objectuid keyname, value name FROM ktv_translation"
                    + " WHERE objectclass = 'KeyName' AND language = (SELECT setting_value FROM ktv_setting"
                    + " WHERE setting_key = 'lang')"
    };

    @Inject
    public DbOpenHelper(@ApplicationContext Context context) {
        // Only records the name, the version and a null cursor factory, which means default
        // cursors; no file is opened here. The database is opened, and onCreate or onUpgrade run,
        // on the first getWritableDatabase or getReadableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the file has no schema yet, inside the transaction SQLiteOpenHelper opens around
     * it, so a statement that throws rolls back every table created before it and the next open
     * starts over.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // DatabaseHelper's tables come first, then TABLES; both sets are created in one pass, so a
        // fresh install gets the full schema without any onUpgrade call.
        DatabaseHelper.onCreate(db);
        // Adding a table means adding an entry with IF NOT EXISTS; without it, the rerun from
        // onUpgrade fails on a device that already has that table.
        for (String sql : TABLES) {
            // A failing statement throws out of onCreate and aborts the open; execSQL returns
            // nothing, so there is no per-statement result to check.
            db.execSQL(sql);
        }
    }

    /**
     * DatabaseHelper brings its money and task tables up to date; then every table the version
     * lacks is created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Gets the raw versions, both multiples of 1000 whenever this helper wrote the stored one;
        // a file at 1000 opened by an app at flavor version 2 passes 1000 and 2000, and reading
        // them back is left to DatabaseHelper. Like onCreate this runs inside SQLiteOpenHelper's
        // transaction, and the new version is stored only if it returns normally.
        DatabaseHelper.onUpgrade(db, oldVersion, newVersion);
        // Runs the whole onCreate, so DatabaseHelper.onCreate is called as well, after its
        // onUpgrade. From 2000 to 3000, DatabaseHelper.onUpgrade(db, 2000, 3000) runs first; then
        // every CREATE ... IF NOT EXISTS executes, creating only what the 2000 file lacks and
        // leaving existing tables with their columns.
        onCreate(db);
    }
}
