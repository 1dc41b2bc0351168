/*
 * Drives the settings tab of the main screen under Robolectric, on top of the EventsRule's
 * signed-in data store. Each test opens the tab through openSettings, clicks a button or an
 * account-dialog entry, and then checks the started intent (next), the latest toast or dialog, or
 * rows of the local database read with value. Records that must count as unsent are written after
 * user.offline(), so they stay unsent until the click under test runs. The log-out test then
 * follows sign-in again through SigninActivity into a new main screen.
 */
package com.quatalia.farmxtension.ui.main;

import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.questioner.EventsRule.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.export.ExportActivity;
import com.quatalia.farmxtension.ui.farmer_profile.EditProfileActivity;
import com.quatalia.farmxtension.ui.main_events.MainEventsActivityNewUI;
import com.quatalia.farmxtension.ui.questioner.EventsRule;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.ui.restore.RestoreDatabaseActivity;
import com.quatalia.farmxtension.ui.signin.SigninActivity;
import com.quatalia.farmxtension.ui.ticket.CustomTicketActivity;
import com.quatalia.farmxtension.ui.update_password.UpdatePasswordActivity;
import com.quatalia.farmxtension.util.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The settings tab: sync-all, the rows its host opens, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Each test gets its own EventsRule; its dm field is the data manager whose database and user
     * the tests read and change.
     */
    @Rule
    public final EventsRule user = new EventsRule();

    /**
     * Builds the dashboard, then selects bottom-navigation item id 2 to show the settings tab.
     * idle() lets the posted tab switch finish so the tab's buttons can be found.
     */
    private static MainActivity2 openSettings() {
        MainActivity2 main = DashboardTest.open();
        ((BottomNavigationView) main.findViewById(android.R.id.tabs)).setSelectedItemId(2);
        idle();
        return main;
    }

    /** A money-out entry and a task saved while the device is offline: nothing reaches the server. */
    private void unsentMoneyAndTask() {
        // The uids m-1 and m-2 are fixed so the sync test can look them up later in money_in and
        // agri_calendar.
        DashboardTest.money(user, "m-1");
        DashboardTest.task(user, "t-1");
    }

    /** A pest monitoring with the note saved through its form. */
    private static String pest(String note) {
        // The two nulls leave the first two form rows empty and the note fills the next one.
        // Returns the uid of the saved pest event.
        return EventsRule.save(FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), EventsRule.PEST), null, null, note);
    }

    @Test
    public void syncAllSendsEveryUnsentEventMoneyEntryAndTask() throws InterruptedException {
        // saved while offline: one new, one sent before and edited again
        String edited = pest("Wati");
        // The first pest event was saved while online, so it has been sent once. Everything after
        // this line is saved offline, giving one new event and one edit of an event that was
        // already sent.
        user.offline();
        String added = pest("Ani");
        // Reopening the sent event and saving a changed note makes it an edit that must be sent
        // again.
        EventsRule.save(FormSectionActivity.getOpenEventIntent(RuntimeEnvironment.getApplication(), edited), null, null, "Wati S.");
        unsentMoneyAndTask();
        MainActivity2 main = openSettings();

        // Sync-all finishes off the main thread. The loop keeps draining the looper and sleeping
        // 50 ms until the toast saying all data is synced appears, and fails after 20 seconds.
        main.findViewById(R.id.btn_sync_all_data_fbs).performClick();
        long end = System.currentTimeMillis() + 20000;
        while (!main.getString(R.string.all_data_already_sync).equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("sync-all did not end", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(50);
        }
        user.online();

        // value returns its single column as text, so the count is compared with the string "0".
        // Both event uids must have no StateFlow row left in any state other than SYNCED.
        assertEquals("0", value("select count(*) from StateFlow where eventUid in (?, ?) and action <> 'SYNCED'", added, edited));
        assertEquals("SYNCED", value("select action from money_in where uid = 'm-1'"));
        assertEquals("SYNCED", value("select action from agri_calendar where uid = 't-1'"));
    }

    /**
     * Clicks the entry at index in the list of the latest AlertDialog. The row view is built from
     * the adapter because performItemClick needs a view, and idle() runs what the click posts.
     */
    private static void tapEntry(int index) {
        ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        entries.performItemClick(entries.getAdapter().getView(index, null, entries), index, index);
        idle();
    }

    /**
     * Returns the class name for an explicit intent, or the action for an implicit one such as the
     * location settings intent. getNextStartedActivity takes the intent off Robolectric's queue,
     * so each call reads the next unread start.
     */
    private static String next(MainActivity2 main) {
        Intent started = shadowOf(main).getNextStartedActivity();
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
    }

    @Test
    public void rowsAndAccountEntriesOpenTheirScreens() {
        MainActivity2 main = openSettings();
        main.findViewById(R.id.btn_account_export_db).performClick();
        assertEquals(ExportActivity.class.getName(), next(main));
        main.findViewById(R.id.btn_account_import_db).performClick();
        assertEquals(RestoreDatabaseActivity.class.getName(), next(main));
        main.findViewById(R.id.btn_gps_mode).performClick();
        // GPS mode opens the system location settings by action, not by class, so next returns the
        // action string.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(main));
        // the reference lists are loaded again
        user.dm.getDatabaseHelper().getBriteDb().execute("DELETE FROM task_recommendation");
        // Emptying task_recommendation first means the count can only rise above zero if the
        // metadata button downloads the reference lists again.
        main.findViewById(R.id.btn_init_metadata).performClick();
        idle();
        assertEquals(main.getString(R.string.downloading_data), ShadowToast.getTextOfLatestToast());
        assertTrue(Integer.parseInt(value("select count(*) from task_recommendation")) > 0);

        // The account dialog lists these three screens at indexes 0 to 2 in this order; index 3 is
        // log-out, used in the next test.
        String[] screens = {EditProfileActivity.class.getName(), UpdatePasswordActivity.class.getName(),
                CustomTicketActivity.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            // The dialog is opened again on each pass, so tapEntry always reads a list that is
            // currently shown.
            main.findViewById(R.id.btn_account_setting).performClick();
            idle();
            tapEntry(i);
            assertEquals(screens[i], next(main));
        }
    }

    @Test
    public void logOutWarnsOfUnsentDataThenBacksUpClearsAndSignsInAgainToNothingOld() {
        // counted: an event due to be sent (downloaded, so with a due date, and edited offline) and
        // the two records; not counted: events without a due date (one made here, the farmer's own
        // profile event)
        MainEventsActivityNewUI visits = Robolectric.buildActivity(MainEventsActivityNewUI.class,
                MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), "FVvisit0001")).setup().get();
        // Forcing a download of the visit program brings in EvVisit0001 with a due date. That
        // makes it count as unsent once it is edited offline below.
        shadowOf(visits).clickMenuItem(R.id.action_force_download);
        idle();
        user.offline();
        EventsRule.save(FormSectionActivity.getOpenEventIntent(RuntimeEnvironment.getApplication(), "EvVisit0001"), null, "Pruning advice, again");
        pest("Ani");
        unsentMoneyAndTask();
        MainActivity2 main = openSettings();

        main.findViewById(R.id.btn_account_setting).performClick();
        idle();
        // Entry 3 is log-out. With unsent data it first shows a warning whose count is 3: the
        // edited visit, the money entry and the task. The new pest event has no due date, so it is
        // not counted.
        tapEntry(3);
        TextView warning = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.logout_unsynced_message, 3), warning.getText().toString());
        // confirm() accepts the warning. Log-out must then leave exactly one backup ending in
        // -logout.zip, clear the user from both the data manager and the shared preferences, and
        // start sign-in while finishing the main screen.
        SignedInRule.confirm();

        File[] backups = new File(FileUtils.getAppDir("/backup")).listFiles((dir, name) -> name.endsWith("-logout.zip"));
        assertEquals(1, backups.length);
        assertNull(user.dm.getUser());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE)
                .getString("user", null));
        Intent toSignin = shadowOf(main).getNextStartedActivity();
        assertEquals(SigninActivity.class.getName(), toSignin.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // signed in again: nothing of the old session is left (the new one fetches the farmer's profile)
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class, toSignin).setup().get();
        ((EditText) signin.findViewById(R.id.edittext_username)).setText(SignedInRule.USER);
        ((EditText) signin.findViewById(R.id.edittext_password)).setText("kopi123");
        // Signs in again as the rule's user. Building MainActivity2 from the intent that sign-in
        // starts runs the new session's start-up download.
        signin.findViewById(R.id.button_log_in).performClick();
        idle();
        Robolectric.buildActivity(MainActivity2.class, shadowOf(signin).getNextStartedActivity()).setup();
        idle();
        // Four counts summed must be 0: money entries, tasks, training states, and events outside
        // the one excluded program.
        assertEquals("0", value("select (select count(*) from money_in) + (select count(*) from agri_calendar)"
                + " + (select count(*) from EventFlow where program <> 'PCJS21a5qWr') + (select count(*) from ktv_training_state)"));
    }
}
