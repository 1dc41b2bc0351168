package com.quatalia.farmxtension.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import org.hisp.dhis.client.sdk.ui.models.Picker;
import org.hisp.dhis.client.sdk.ui.models.ReportEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Plain SQL on the event (questionnaire) tables of the app's database, and the lookups of setting,
 * names and translations the screens show. DatabaseHelper makes the instance when it opens the
 * database.
 */
public class KtvDbHelper {

    /**
     * The language of the translations the lookups use.
     */
    private static final String LANGUAGE = "(SELECT setting_value FROM ktv_setting WHERE setting_key = 'lang')";

    private static KtvDbHelper sInstance;

    private final SQLiteDatabase mDb;

    public KtvDbHelper(SQLiteDatabase db) {
        mDb = db;
        sInstance = this;
    }

    /**
     * The helper of the database DatabaseHelper opened last.
     */
    public static KtvDbHelper getInstance() {
        return sInstance;
    }

    /**
     * The folder of the database file, ending in "/".
     */
    public static String getDbFiledir() {
        return new File(getInstance().mDb.getPath()).getParent() + "/";
    }

    public static String getDbFilename() {
        return DbOpenHelper.DATABASE_NAME;
    }

    /**
     * The first column of the first row as text; "" when there is no row or the value is NULL.
     */
    public String getValue(String sql, String... args) {
        try (Cursor cursor = mDb.rawQuery(sql, args)) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        return "";
    }

    /**
     * Every row as a map from column name to text. The statement is stepped through, so it may
     * also be an UPDATE.
     */
    public ArrayList execSql2(String sql) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        try (Cursor cursor = mDb.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.isNull(i) ? null : cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Runs statements separated by ';' in one transaction; a ';' inside a quoted text does not
     * separate.
     */
    public void execMultiSql(String sql) {
        mDb.beginTransaction();
        try {
            for (String statement : split(sql)) {
                if (!statement.trim().isEmpty()) {
                    mDb.execSQL(statement);
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
    }

    private static List<String> split(String sql) {
        List<String> statements = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (char c : sql.toCharArray()) {
            if (c == '\'') {
                quoted = !quoted;
            }
            if (c == ';' && !quoted) {
                statements.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        statements.add(current.toString());
        return statements;
    }

    /**
     * The database is shared with DatabaseHelper and stays open; callers that are done with their
     * queries call this, and may query again afterwards.
     */
    public void closeDb() {
    }

    /**
     * A setting of table ktv_setting, e.g. "lang", "partner_id", "sync_upload_event_url"; "" when
     * not set.
     */
    public static String getKtvSetting(String key) {
        return getInstance().getValue("SELECT setting_value FROM ktv_setting WHERE setting_key = ?", key);
    }

    /**
     * The name of a program, stage or data element, translated when a translation exists; the uid
     * itself when nothing has that uid.
     */
    public static String getUidtoName(String uid) {
        if (uid == null) {
            return "";
        }
        KtvDbHelper db = getInstance();
        String name = db.getValue("SELECT value FROM ktv_translation WHERE objectuid = ? AND objectproperty = 'name'"
                + " AND language = " + LANGUAGE, uid);
        if (name.isEmpty()) {
            name = db.getValue("SELECT name FROM ProgramFlow WHERE uId = ?", uid);
        }
        if (name.isEmpty()) {
            name = db.getValue("SELECT name FROM ProgramStageFlow WHERE uId = ?", uid);
        }
        if (name.isEmpty()) {
            name = db.getValue("SELECT IFNULL(displayName, name) FROM DataElementFlow WHERE uId = ?", uid);
        }
        return name.isEmpty() ? uid : name;
    }

    /**
     * The translation of a key name (view_translasi); the key itself when there is none.
     */
    public static String getKeyNametoName(String keyName) {
        if (keyName == null) {
            return "";
        }
        String name = getInstance().getValue("SELECT name FROM view_translasi WHERE keyname = ?", keyName);
        return name.isEmpty() ? keyName : name;
    }

    /**
     * The translation of a screen text, looked up as prefix + text; the text itself when there is
     * none.
     */
    public static String getTranslation(String text, String prefix) {
        String name = getInstance().getValue("SELECT name FROM view_translasi WHERE keyname = ?", prefix + text);
        return name.isEmpty() ? text : name;
    }

    /**
     * The shown name of the option with this code in the data element's option set; "" when the
     * element has no such option.
     */
    public static String getOptCodetoDesc(String dataElement, String code) {
        return getInstance().getOptionSetValue(dataElement, code);
    }

    public String getOptionSetValue(String dataElement, String code) {
        return getValue("SELECT IFNULL(t.value, o.name) FROM DataElementFlow de"
                + " JOIN OptionFlow o ON o.optionSet = de.optionSet"
                + " LEFT JOIN ktv_translation t ON t.objectuid = o.uId AND t.objectproperty = 'name'"
                + " AND t.language = " + LANGUAGE
                + " WHERE de.uId = ? AND o.code = ?", dataElement, code);
    }

    /**
     * Whether the local metadata is current: false only when the server's version is known and
     * higher than the local one (or the local one is unknown).
     */
    public static boolean checkMetadata(String localVersion, String onlineVersion) {
        if (onlineVersion == null || onlineVersion.trim().isEmpty()) {
            return true;
        }
        if (localVersion == null || localVersion.trim().isEmpty()) {
            return false;
        }
        try {
            return Double.parseDouble(localVersion.trim()) >= Double.parseDouble(onlineVersion.trim());
        } catch (NumberFormatException e) {
            return localVersion.trim().compareTo(onlineVersion.trim()) >= 0;
        }
    }

    /**
     * The program tree of ktv_programs: the root's children are the programs without parent, theirs
     * the programs below them. A picker's name is the translated program name, its hint the icon
     * file name.
     */
    public Picker getKtvProgram() {
        Picker root = new Picker("", "", "", null);
        addPrograms(root, "");
        return root;
    }

    private void addPrograms(Picker parent, String parentUid) {
        List<String[]> programs = new ArrayList<>();
        try (Cursor cursor = mDb.rawQuery("SELECT kp.programuid, IFNULL(t.value, IFNULL(p.name, kp.programuid)),"
                + " IFNULL(kp.icon, '') FROM ktv_programs kp"
                + " LEFT JOIN ProgramFlow p ON p.uId = kp.programuid"
                + " LEFT JOIN ktv_translation t ON t.objectuid = kp.programuid AND t.objectproperty = 'name'"
                + " AND t.language = " + LANGUAGE
                + " WHERE IFNULL(kp.parent_uid, '') = ? ORDER BY kp.programorder", new String[]{parentUid})) {
            while (cursor.moveToNext()) {
                programs.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        }
        for (String[] program : programs) {
            addPrograms(new Picker(program[0], program[1], program[2], parent), program[0]);
        }
    }

    /**
     * An event as the lists show it: the values of its program's report fields in form order, with
     * their translated labels, types and icons; null when there is no such event.
     */
    @Nullable
    public ReportEntity getEvent(String eventUid) {
        String program = getValue("SELECT program FROM EventFlow WHERE uId = ?", eventUid);
        if (program.isEmpty()) {
            return null;
        }
        ReportEntity event = new ReportEntity(eventUid, program);
        try (Cursor cursor = mDb.rawQuery("SELECT psd.dataElement, IFNULL(t.value, IFNULL(de.displayName, de.name)),"
                + " IFNULL(te.value, ''), IFNULL(de.valueType, ''), IFNULL(de.formName, '')"
                + " FROM ProgramStageFlow ps"
                + " JOIN ProgramStageDataElementFlow psd ON psd.programStage = ps.uId AND psd.displayInReports = 1"
                + " LEFT JOIN DataElementFlow de ON de.uId = psd.dataElement"
                + " LEFT JOIN TrackedEntityDataValueFlow te ON te.event = ? AND te.dataElement = psd.dataElement"
                + " LEFT JOIN ktv_translation t ON t.objectuid = psd.dataElement AND t.objectproperty = 'name'"
                + " AND t.language = " + LANGUAGE
                + " WHERE ps.program = ? ORDER BY psd.sortOrder", new String[]{eventUid, program})) {
            while (cursor.moveToNext()) {
                event.addData(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4));
            }
        }
        return event;
    }

    /**
     * Marks an event deleted (state TO_DELETE): the lists leave it out, and so do the upload
     * payloads (KtvSyncEvent), so the deletion is not sent to the server.
     */
    public void deleteEvent(String eventUid) {
        setState(eventUid, "TO_DELETE");
    }

    /**
     * Sets a data value of an event, adding it when the event has none yet; with updateState the
     * event is marked for upload again (TO_UPDATE).
     */
    public void updateTrackedEntitiyDataValueToNullified(String value, String eventUid, String dataElement,
                                                         String storedBy, boolean updateState) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        values.put("storedBy", storedBy);
        if (mDb.update("TrackedEntityDataValueFlow", values, "event = ? AND dataElement = ?",
                new String[]{eventUid, dataElement}) == 0) {
            values.put("event", eventUid);
            values.put("dataElement", dataElement);
            mDb.insert("TrackedEntityDataValueFlow", null, values);
        }
        if (updateState) {
            setState(eventUid, "TO_UPDATE");
        }
    }

    private void setState(String eventUid, String action) {
        ContentValues values = new ContentValues();
        values.put("action", action);
        if (mDb.update("StateFlow", values, "eventUid = ?", new String[]{eventUid}) == 0) {
            values.put("eventUid", eventUid);
            values.put("itemType", "org.hisp.dhis.client.sdk.models.event.Event");
            mDb.insert("StateFlow", null, values);
        }
    }

    /**
     * Keeps a line of an event's sync history, e.g. an upload error.
     */
    public void insertStateDetail(String eventUid, String status, String title, String message) {
        ContentValues values = new ContentValues();
        values.put("eventUid", eventUid);
        values.put("status", status);
        values.put("title", title);
        values.put("message", message);
        values.put("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        mDb.insert("ktv_state_detail", null, values);
    }
}
