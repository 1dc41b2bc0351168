/*
 * Shared setup for the local database tests. Before each test, it routes RxJava's io scheduler and
 * Android's main scheduler to trampoline, opens a DbOpenHelper on the Robolectric application and
 * wraps it in DatabaseHelper. After each test, it closes the helper and resets the plugins.
 * Subclasses work through the db field and two helpers: one turns single-quoted JSON text into a
 * JsonArray, and the other inserts raw rows.
 */
package com.quatalia.farmxtension.data.local;

import android.app.Application;
import android.content.ContentValues;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens the app's database the way the app does (DbOpenHelper under DatabaseHelper), with every
 * scheduler running in place so that the loaders and queries finish before the next line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class DbTestBase {

    /**
     * This is the owner name the tests store in created_by or stored_by columns and pass to every
     * per-user query.
     */
    static final String USER = "farmer1";

    DbOpenHelper openHelper;
    DatabaseHelper db;

    @Before
    public void openDatabase() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        openHelper = new DbOpenHelper(RuntimeEnvironment.getApplication());
        // Trampoline is also passed to DatabaseHelper directly, so its own query scheduling runs
        // inline too.
        db = new DatabaseHelper(openHelper, Schedulers.trampoline());
    }

    @After
    public void closeDatabase() {
        openHelper.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Every single quote becomes a double quote, so test JSON cannot hold an apostrophe inside a
     * value.
     */
    static JsonArray json(String array) {
        return JsonParser.parseString(array.replace('\'', '"')).getAsJsonArray();
    }

    /**
     * Takes alternating column names and values. Integer and Double keep their SQL types, and any
     * other value is cast to String, so a Long throws ClassCastException. An odd-length list
     * throws on the missing value.
     */
    void insert(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            Object value = columnsAndValues[i + 1];
            if (value instanceof Integer) {
                values.put((String) columnsAndValues[i], (Integer) value);
            } else if (value instanceof Double) {
                values.put((String) columnsAndValues[i], (Double) value);
            } else {
                values.put((String) columnsAndValues[i], (String) value);
            }
        }
        db.getBriteDb().insert(table, values);
    }
}
