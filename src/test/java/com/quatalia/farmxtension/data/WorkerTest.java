/*
 * Runs the app's background sync jobs end to end and checks the results both in the local SQLite
 * tables and on the server. BackendRule.runQueuedWork executes the queued WorkManager work on
 * demand. Before each test, the RxJava io scheduler and the Android main scheduler are replaced
 * with trampoline and the test user signs in; after each test the plugins are reset so the
 * override does not leak into other test classes. The tests cover the reference download, a task
 * upload that first fails while the server is stopped and then succeeds, and the upload of a
 * completed questionnaire.
 */
package com.quatalia.farmxtension.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;

import com.quatalia.farmxtension.KtvCustomModule;
import com.quatalia.farmxtension.KtvSyncEvent;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.squareup.sqlbrite2.BriteDatabase;

import ktv.metadata.KtvMetadata;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reference download and a record upload, run by WorkManager against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkerTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private FbsDataManager dm;

    @Before
    public void signIn() {
        // With trampoline, subscribeOn(io) and observeOn(main) run inline, so Rx chains started by
        // the workers finish on the test thread before the assertions read the tables.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        dm = backend.dataManager();
        backend.signIn("budi", "kopi123");
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Counts the rows of a table that has no typed getter. count(*) always yields exactly one row,
     * so moveToFirst followed by column 0 gives the count. The table name is concatenated into the
     * SQL, so only fixed identifiers from the test may be passed.
     */
    private int count(String table) {
        try (Cursor c = dm.getDatabaseHelper().getBriteDb().query("SELECT count(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void referenceDownloadFillsTheReferenceTables() {
        // The sync is only queued here and runQueuedWork then executes it; the expected sizes
        // below are what the test server's reference lists produce once stored.
        KtvCustomModule.syncReference();
        backend.runQueuedWork();
        assertEquals(3, dm.getCommodities().size());
        assertEquals(3, dm.getMoneyCategories().size());
        assertEquals(5, dm.getMoneyUnits().size());
        assertFalse(dm.getTaskStatuses().isEmpty());
        assertFalse(dm.getTaskCategories().isEmpty());
        // money_out_type is checked by a raw count because the test reads it through no list
        // getter.
        assertEquals(4, count("money_out_type"));
        // the lists of the supplier and expense forms
        assertEquals(2, dm.getExpenseCategories().blockingFirst().size());
        assertEquals(2, dm.getSmeCategories().blockingFirst().size());
        // Index 1 is the second legal status in stored order, so this also pins the order in which
        // the list is read back.
        assertEquals("Cooperative", dm.getLegalStatuses().blockingFirst().get(1).legalStatusName());
        assertEquals("Lampung", dm.getProvinces().blockingFirst().get(0).provinceName());
    }

    @Test
    public void agriTaskIsUploadedAndMarkedSyncedOnlyWhenTheServerTakesIt() {
        AgriCalendar task = AgriCalendar.builder().uid("t-1").startDate("2024-03-05 07:00:00")
                .endDate("2024-03-05 10:00:00").notes("pruning").reminder("").statusCode("Active")
                .id(null).dateCreated("2024-03-05 07:00:00").dateModified("2024-03-05 07:00:00")
                .action("TO_POST").numberOfDays(1).pricePerUnit(0D).price(0D).quantity("")
                .createdBy("budi").build();

        // server down: the upload fails and the task stays waiting
        backend.server.stop();
        // addTask stores the task locally as well as queueing its upload, which is why
        // getAgriCalendarDetail finds the row even though the upload failed.
        dm.addTask(task);
        backend.runQueuedWork();
        assertEquals("TO_POST", dm.getAgriCalendarDetail("t-1").action());

        // After the restart the test signs in again, and addWorkSyncAgri queues the stored task
        // anew instead of relying on the earlier failed job.
        backend.restart();
        backend.signIn("budi", "kopi123");
        dm.addWorkSyncAgri(dm.getAgriCalendarDetail("t-1"));
        backend.runQueuedWork();
        // The action turns SYNCED only after this second run, and the server's list for the user
        // then holds exactly the one task.
        assertEquals("SYNCED", dm.getAgriCalendarDetail("t-1").action());
        assertEquals(1, dm.getCentralService().getAgriCalendar(dm.getRequestHeader(), "budi").blockingFirst().getData().list.size());
    }

    @Test
    public void finishedQuestionnaireIsUploadedAndItsStateSynced() {
        BriteDatabase db = dm.getDatabaseHelper().getBriteDb();
        // Metadata sync runs first, so the questionnaire tables that the raw inserts below write
        // to are in place.
        KtvMetadata.sync(new KtvCustomModule());
        db.execute("INSERT INTO ProgramFlow (uId, name) VALUES ('P1', 'Garden survey')");
        db.execute("INSERT INTO DataElementFlow (uId, name, valueType) VALUES ('DE1', 'Yield', 'NUMBER')");
        db.execute("INSERT INTO EventFlow (uId, created, lastUpdated, status, program, programStage, orgUnit, eventDate)"
                + " VALUES ('ev-1', '2024-03-05', '2024-03-05', 'COMPLETED', 'P1', 'PS1', 'OU1', '2024-03-05')");
        // A TO_POST state on a COMPLETED event is what marks it for upload; KtvSyncEvent.sync
        // queues that upload for the event uid.
        db.execute("INSERT INTO StateFlow (eventUid, itemType, action) VALUES ('ev-1', 'Event', 'TO_POST')");
        db.execute("INSERT INTO TrackedEntityDataValueFlow (event, dataElement, storedBy, value) VALUES ('ev-1', 'DE1', 'budi', '12')");

        KtvSyncEvent.getInstance().sync("ev-1");
        backend.runQueuedWork();

        // After the queued upload runs, the event's state row is expected to read SYNCED.
        try (Cursor c = db.query("SELECT action FROM StateFlow WHERE eventUid = 'ev-1'")) {
            c.moveToFirst();
            assertEquals("SYNCED", c.getString(0));
        }
    }
}
