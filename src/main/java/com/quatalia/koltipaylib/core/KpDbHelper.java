package com.quatalia.koltipaylib.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentBulky;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentInfo;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentInstruction;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The library's own SQLite database with the payment tables. Rows are read back as maps of column
 * name to text value.
 */
public class KpDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "koltipay.db";
    public static final int DATABASE_VERSION = 1;

    private static KpDbHelper instance;

    private final Context mContext;

    private KpDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * One helper per library context; a new context (the host restarted) opens a new helper.
     */
    public static synchronized KpDbHelper getInstance() {
        Context context = KoltiPayApp.getmContext();
        if (instance == null || instance.mContext != context) {
            if (instance != null) instance.close();
            instance = new KpDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(KpEPayment.CREATE);
        db.execSQL(KpEPaymentBulky.CREATE);
        db.execSQL(KpEPaymentInfo.CREATE);
        db.execSQL(KpEPaymentInstruction.CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void execSql(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    /**
     * Runs several statements, each ended by ';', in one transaction. A ';' inside a quoted value
     * does not end a statement.
     */
    public void execMultiSql(String sql) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            StringBuilder statement = new StringBuilder();
            boolean inQuote = false;
            for (int i = 0; i < sql.length(); i++) {
                char c = sql.charAt(i);
                if (c == '\'') inQuote = !inQuote;
                if (c == ';' && !inQuote) {
                    execIfNotBlank(db, statement.toString());
                    statement.setLength(0);
                } else {
                    statement.append(c);
                }
            }
            execIfNotBlank(db, statement.toString());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void execIfNotBlank(SQLiteDatabase db, String statement) {
        if (statement.trim().length() > 0) db.execSQL(statement);
    }

    /**
     * Each row becomes a map keyed by column name (or alias); values are read as text.
     */
    public ArrayList<HashMap<String, String>> execSql2(String sql, String... args) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
