/*
 * Drives the farm task calendar and its add form under Robolectric, with the signed-in rule's UTC
 * zone and in-place schedulers, so each screen has loaded by the time a call returns. Tasks are
 * either entered through the form or written straight through the data manager by addTask. The
 * tests then read back the rows the lists show and the agri_calendar columns. openCalendar runs
 * after any seeding, so the seeded tasks are already in the table when the activity is set up.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import static com.quatalia.farmxtension.ui.SignedInRule.confirm;
import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.pick;
import static com.quatalia.farmxtension.ui.SignedInRule.popup;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.util.ReminderPublisher;
import com.quatalia.farmxtension.util.SimpleDialogPicker;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The farm task calendar: its day and month lists, adding, deleting and downloading tasks. */
@RunWith(RobolectricTestRunner.class)
public class AgriCalendarTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    /**
     * Pattern for the task date strings; addTask formats every date in it after moving the instant
     * to UTC.
     */
    private static final String UTC = "yyyy-MM-dd HH:mm:ss";

    private AgriCalendarActivity openCalendar() {
        Intent intent = AgriCalendarActivity.getStartIntent(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so its first list load has
        // run before the dialog check.
        AgriCalendarActivity calendar = Robolectric.buildActivity(AgriCalendarActivity.class, intent).setup().get();
        // the one-time recommendation progress dialog
        if (ShadowDialog.getLatestDialog() != null) confirm();
        return calendar;
    }

    /**
     * Writes an active task straight to the data manager, skipping the form, with the same start
     * and end date. The commodity, unit, location and status ids are fixed at 1, and the action is
     * TO_POST.
     */
    private void addTask(String uid, DateTime start, int categoryId, String notes) {
        String date = start.withZone(DateTimeZone.UTC).toString(UTC);
        user.dm.addTask(AgriCalendar.builder().uid(uid).startDate(date).endDate(date).notes(notes)
                .reminder("").statusCode("Active").taskCategoryId(categoryId).commodityId(1).unitId(1)
                .locationId(1).taskStatusId(1).id(null).dateCreated(date).dateModified(date)
                .action("TO_POST").numberOfDays(1).pricePerUnit(0D).price(0D).quantity("")
                .createdBy(SignedInRule.USER).modifiedBy(SignedInRule.USER).build());
    }

    /**
     * Returns the first column of the first row the query gives for uid, or null when none
     * matches; the cursor is closed either way.
     */
    private String column(String sql, String uid) {
        try (Cursor c = user.dm.getDatabaseHelper().getBriteDb().query(sql, uid)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void taskAddedFromTheCalendarIsSavedAndListedOnItsDay() {
        AgriCalendarActivity calendar = openCalendar();
        RecyclerView list = calendar.findViewById(R.id.rvTransaction);
        assertTrue(rows(list).isEmpty());

        calendar.findViewById(R.id.btnAdd).performClick();
        // The form is built from the very intent the calendar started, so it sees the same extras.
        ShadowActivity.IntentForResult add = shadowOf(calendar).getNextStartedActivityForResult();
        AgriCalendarAddActivity form = Robolectric.buildActivity(AgriCalendarAddActivity.class, add.intent).setup().get();
        form.findViewById(R.id.etTaskCategoryName).performClick();
        // Entry 1 of the category list is the one the row later shows as Fertilizing.
        pick(form, SimpleDialogPicker.TAG, 1);
        form.findViewById(R.id.etCommodityName).performClick();
        pick(form, SimpleDialogPicker.TAG, 0);
        form.findViewById(R.id.etStatusName).performClick();
        pick(form, SimpleDialogPicker.TAG, 0);
        ((EditText) form.findViewById(R.id.etQty)).setText("2");
        ((EditText) form.findViewById(R.id.etPricePerUnit)).setText("5000");
        // Runs what the text changes posted before the save button's state is read.
        idle();
        assertTrue(form.findViewById(R.id.btnSave).isEnabled());
        form.findViewById(R.id.btnSave).performClick();
        confirm();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Robolectric does not hand the form's result back by itself; this delivers RESULT_OK to
        // the calendar as a return from the form would.
        shadowOf(calendar).receiveResult(add.intent, Activity.RESULT_OK, null);
        List<String> shown = rows(list);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("Fertilizing"));
        try (Cursor c = user.dm.getDatabaseHelper().getBriteDb().query(
                "SELECT price, location_id, poin, created_by FROM agri_calendar")) {
            assertTrue(c.moveToFirst());
            // Quantity 2 times 5000 per unit gives the stored price of 10000.
            assertEquals(10000.0, c.getDouble(0), 0.001);
            assertEquals(1, c.getInt(1));
            assertEquals(15, c.getInt(2));
            assertEquals(SignedInRule.USER, c.getString(3));
        }
    }

    @Test
    public void taskDeletedFromItsRowIsNullifiedAndLeavesTheList() {
        // Seeded for today so it shows in the day list when the calendar opens.
        addTask("t-del", DateTime.now(), 1, "old branches");
        AgriCalendarActivity calendar = openCalendar();
        RecyclerView list = calendar.findViewById(R.id.rvTransaction);
        assertEquals(1, rows(list).size());
        // back from the add form without saving
        calendar.findViewById(R.id.btnAdd).performClick();
        shadowOf(calendar).receiveResult(shadowOf(calendar).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        // Opens the row's menu, whose Delete entry is then found by its displayed text.
        list.getChildAt(0).findViewById(R.id.ib_product_more).performClick();
        popup(calendar.getString(R.string.product_menu_delete));
        confirm();

        assertTrue(rows(list).isEmpty());
        // Deleting keeps the row and marks it Nullified, while the list leaves the task out.
        assertEquals("Nullified", column("SELECT status_code FROM agri_calendar WHERE uid = ?", "t-del"));
    }

    @Test
    public void yearViewListsTheTasksOfThePickedMonthOnly() {
        // Both tasks fall in the current year, one in March and one in April, so only the month
        // pick can tell them apart.
        int year = DateTime.now().getYear();
        addTask("t-mar", new DateTime(year, 3, 10, 9, 0), 1, "march task");
        addTask("t-apr", new DateTime(year, 4, 20, 9, 0), 3, "april task");
        AgriCalendarActivity calendar = openCalendar();

        shadowOf(calendar).clickMenuItem(R.id.action_view_year);
        RecyclerView months = calendar.findViewById(R.id.rvMonth);
        // Months are zero-based positions, so 2 is March. Scrolling and laying out first makes its
        // holder exist, since findViewHolderForAdapterPosition only returns bound holders.
        months.scrollToPosition(2);
        rows(months);
        months.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvMonthLabel).performClick();

        List<String> shown = rows(calendar.findViewById(R.id.rvTransaction));
        assertEquals(shown.toString(), 1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("march task"));
    }

    @Test
    public void reminderOfANewTaskDefaultsToTenMinutesBeforeAndIsScheduled() {
        // Three days ahead, so the reminder time ten minutes before it is still in the future.
        long start = DateTime.now().plusDays(3).getMillis();
        Intent intent = AgriCalendarAddActivity.getStartIntent(RuntimeEnvironment.getApplication())
                .putExtra("mode", "add").putExtra("date", start);
        AgriCalendarAddActivity form = Robolectric.buildActivity(AgriCalendarAddActivity.class, intent).setup().get();
        form.findViewById(R.id.etReminder).performClick();
        idle();
        DialogReminder reminder = (DialogReminder) form.getSupportFragmentManager().findFragmentByTag(DialogReminder.TAG);
        assertEquals("10", ((TextView) reminder.getView().findViewById(R.id.etTime)).getText().toString());
        reminder.getView().findViewById(R.id.btnDone).performClick();
        idle();
        assertEquals("10 " + form.getString(R.string.minutes_before),
                ((TextView) form.findViewById(R.id.etReminder)).getText().toString());

        form.findViewById(R.id.etTaskCategoryName).performClick();
        // Fills category, commodity and status with the first entry of each list before saving.
        pick(form, SimpleDialogPicker.TAG, 0);
        form.findViewById(R.id.etCommodityName).performClick();
        pick(form, SimpleDialogPicker.TAG, 0);
        form.findViewById(R.id.etStatusName).performClick();
        pick(form, SimpleDialogPicker.TAG, 0);
        form.findViewById(R.id.btnSave).performClick();
        confirm();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) form.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // Ten minutes is 10 × 60 × 1000 = 600000 ms before the task's start.
        assertEquals(start - 10 * 60 * 1000L, alarm.getTriggerAtMs());
        // The alarm's pending intent must name ReminderPublisher as its component.
        assertEquals(ReminderPublisher.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void downloadRestoresTheServersTasksAndClosesTheProgress() {
        // The task reaches the backend through addTask, then the local table is emptied, so only
        // the download can bring it back.
        addTask("t-srv", DateTime.now(), 4, "picked red cherries");
        user.dm.getDatabaseHelper().getBriteDb().delete("agri_calendar", null);
        AgriCalendarActivity calendar = openCalendar();
        RecyclerView list = calendar.findViewById(R.id.rvTransaction);
        assertTrue(rows(list).isEmpty());

        shadowOf(calendar).clickMenuItem(R.id.action_agri_download);
        // Confirms the download prompt; the download runs in place and must leave the progress
        // dialog shown last closed.
        confirm();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        List<String> shown = rows(list);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("picked red cherries"));
    }
}
