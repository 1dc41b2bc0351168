/*
 * Checks the event list screen of a program against data prepared with EventsRule. Events are
 * saved through their form with save, the screen is built with open, and the list is read as text
 * through SignedInRule.rows. The filter tests reach the dialog's boxes by walking its view tree to
 * the first EditText and then its siblings. Clicks are judged by the intent they start and its
 * arg:programUid, arg:mainEventUid or result extras. The last test pairs a server that cannot be
 * reached with a pull that resolves every sync state.
 */
package com.quatalia.farmxtension.ui.main_events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.geotrace.GeoMapsActivity;
import com.quatalia.farmxtension.ui.questioner.EventsRule;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The event list of a program: its rows newest first, the filter (kept when the screen is
 * recreated), opening a row and the add button, picking an event for another screen, and the pull
 * that asks the server which events it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainEventsTest {

    /**
     * Supplies the signed-in store, program uids such as PEST, PROFILE and FAMILY, and the online,
     * unreachable and value helpers.
     */
    @Rule
    public EventsRule rule = new EventsRule();

    /**
     * setup() takes the activity to the resumed state; idle() then lets the list load its rows
     * before any read.
     */
    private MainEventsActivityNewUI open(Intent intent) {
        MainEventsActivityNewUI activity = Robolectric.buildActivity(MainEventsActivityNewUI.class, intent).setup().get();
        SignedInRule.idle();
        return activity;
    }

    private static List<String> rows(Activity activity) {
        return SignedInRule.rows(activity.findViewById(R.id.rvList));
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree has
     * none. The filter tests rely on the date box being the first one found.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An event of the program saved through its form with the values given, row by row. */
    private static String save(String program, String... values) {
        // values fill the form rows in order, with a null leaving a row empty. Returns the uid of
        // the saved event.
        return EventsRule.save(FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), program), values);
    }

    @Test
    public void listShowsEventsNewestFirstFilterKeepsMatchesAndRowOpensItsTreatments() {
        String first = save(EventsRule.PEST, "2024-03-01", "Berry borer");
        EventsRule.nextSecond();
        save(EventsRule.PEST, "2024-03-02", "Leaf rust");
        MainEventsActivityNewUI activity = open(MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), EventsRule.PEST));
        assertEquals("Pest monitoring", activity.getTitle().toString());
        List<String> rows = rows(activity);
        assertEquals(2, rows.size());
        // Each row starts with its date value, newest first: 2024-03-02, then 2024-03-01.
        assertTrue(rows.get(0), rows.get(0).startsWith("2024-03-02"));
        assertTrue(rows.get(1), rows.get(1).startsWith("2024-03-01"));

        activity.findViewById(R.id.tvFilter).performClick();
        SignedInRule.idle();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // "03-01" typed into the first box, the date, keeps only the event whose date contains it.
        firstEditText(filter.getWindow().getDecorView()).setText("03-01");
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignedInRule.idle();
        rows = rows(activity);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("2024-03-01"));

        // pest monitoring has one child program, Pest treatment: a row opens its treatments
        ((RecyclerView) activity.findViewById(R.id.rvList)).getChildAt(0).findViewById(R.id.row).performClick();
        // The clicked row is index 0 of the filtered list, so the started intent must carry the
        // 2024-03-01 event's uid as arg:mainEventUid.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubEventsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first, next.getStringExtra("arg:mainEventUid"));
        assertEquals(EventsRule.TREATMENT, next.getStringExtra("arg:programUid"));

        // The add button starts a new form for the list's own program.
        activity.findViewById(R.id.fab_add_quesioner).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormSectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EventsRule.PEST, next.getStringExtra("arg:programUid"));

        shadowOf(activity).clickMenuItem(R.id.action_map);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeoMapsActivity.class.getName(), next.getComponent().getClassName());
        // The map screen is built from the started intent to check that it comes up with its
        // title.
        assertEquals("Map", Robolectric.buildActivity(GeoMapsActivity.class, next).setup().get().getTitle().toString());
    }

    @Test
    public void searchFindsByAnyBoxWithTheOptionNamesShown() {
        save(EventsRule.PEST, "2024-03-01", "Berry borer");
        save(EventsRule.PEST, "2024-03-02", "Leaf rust");
        MainEventsActivityNewUI activity = open(MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), EventsRule.PEST));
        rows(activity);
        activity.findViewById(R.id.tvFilter).performClick();
        SignedInRule.idle();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText date = firstEditText(filter.getWindow().getDecorView());
        // the second box, "Pest found", holds option codes shown by name
        ((EditText) ((ViewGroup) date.getParent()).getChildAt(1)).setText("leaf");
        // "leaf" in the second box matches the option name shown for the stored code, so only the
        // 2024-03-02 event is left.
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignedInRule.idle();
        List<String> rows = rows(activity);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("2024-03-02"));

        // several boxes: an event must hold each text
        activity.findViewById(R.id.tvFilter).performClick();
        SignedInRule.idle();
        filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is opened again with "leaf" still applied. Adding "03-01" to the date box
        // leaves no event, because none holds both texts.
        firstEditText(filter.getWindow().getDecorView()).setText("03-01");
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignedInRule.idle();
        assertEquals(0, rows(activity).size());
    }

    @Test
    public void filterOpenWhenTheScreenIsRecreatedKeepsItsTextAndApplies() {
        save(EventsRule.PEST, "2024-03-01", "Berry borer");
        save(EventsRule.PEST, "2024-03-02", "Leaf rust");
        // The controller is kept so the same activity can be recreated while the filter dialog is
        // open with unapplied text.
        ActivityController<MainEventsActivityNewUI> controller = Robolectric.buildActivity(MainEventsActivityNewUI.class,
                MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), EventsRule.PEST)).setup();
        SignedInRule.idle();
        controller.get().findViewById(R.id.tvFilter).performClick();
        SignedInRule.idle();
        firstEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("03-01");

        // recreate() tears the activity down and rebuilds it. The dialog comes back as the
        // fragment tagged EventFilterDialogNewUI.TAG with its typed text, and applying it filters
        // the new activity's list.
        MainEventsActivityNewUI activity = controller.recreate().get();
        SignedInRule.idle();
        AlertDialog filter = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(EventFilterDialogNewUI.TAG)).getDialog();
        assertEquals("03-01", firstEditText(filter.getWindow().getDecorView()).getText().toString());
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignedInRule.idle();
        List<String> rows = rows(activity);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("2024-03-01"));
    }

    @Test
    public void profileWithSeveralChildProgramsOpensItsMenuWithCounts() {
        // The profile's second row holds the name; one FAMILY child event is then saved under it
        // through getNewEventIntent.
        String profile = save(EventsRule.PROFILE, null, "Budi Santoso");
        EventsRule.save(FormSectionActivity.getNewEventIntent(RuntimeEnvironment.getApplication(), profile, EventsRule.FAMILY), null, "Wati Santoso");
        MainEventsActivityNewUI activity = open(MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), EventsRule.PROFILE));
        rows(activity);
        ((RecyclerView) activity.findViewById(R.id.rvList)).getChildAt(0).findViewById(R.id.row).performClick();
        Intent toMenu = shadowOf(activity).getNextStartedActivity();
        // A program with several child programs opens a menu screen rather than a sub-event list.
        assertEquals(MainEventMenuActivityNewUI.class.getName(), toMenu.getComponent().getClassName());

        MainEventMenuActivityNewUI menu = Robolectric.buildActivity(MainEventMenuActivityNewUI.class, toMenu).setup().get();
        // The menu's list is the first child of the content view. Its rows are the program title,
        // then each child program with its event count: 1 family event and 0 gardens.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        List<String> rows = SignedInRule.rows(list);
        assertEquals("Farmer profile", rows.get(0));
        assertEquals("Family 1", rows.get(1));
        assertEquals("Garden 0", rows.get(2));
        // Child 1 is the Family row, which opens the sub-events of that program.
        list.getChildAt(1).performClick();
        Intent toVisits = shadowOf(menu).getNextStartedActivity();
        assertEquals(SubEventsActivity.class.getName(), toVisits.getComponent().getClassName());
        assertEquals(EventsRule.FAMILY, toVisits.getStringExtra("arg:programUid"));
    }

    @Test
    public void pickedEventIsReturnedToTheAskingScreen() {
        String profile = save(EventsRule.PROFILE, null, "Budi Santoso");
        Intent intent = MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), EventsRule.PROFILE)
                .putExtra("from", "trans");
        MainEventsActivityNewUI activity = open(intent);
        rows(activity);
        ((RecyclerView) activity.findViewById(R.id.rvList)).getChildAt(0).findViewById(R.id.row).performClick();
        // In picking mode, a row click starts nothing. It finishes the screen with result code
        // 1005 and the picked uid in the eventUid extra.
        assertTrue(activity.isFinishing());
        assertEquals(1005, shadowOf(activity).getResultCode());
        assertEquals(profile, shadowOf(activity).getResultIntent().getStringExtra("eventUid"));
    }

    @Test
    public void pullMarksEveryEventTheServerHoldsSyncedBatchAfterBatch() {
        // 22 finished events the server holds, though their edits later failed to reach it
        List<String> uids = new java.util.ArrayList<>();
        // Twenty-two events are saved while online, so each one is finished and held by the
        // server.
        for (int i = 0; i < 22; i++) uids.add(save(EventsRule.PEST, null, null, "Farmer " + i));
        // With the server unreachable each edit fails, so all 22 events end in the ERROR state, as
        // the count checks.
        rule.unreachable();
        for (String uid : uids) EventsRule.save(FormSectionActivity.getOpenEventIntent(RuntimeEnvironment.getApplication(), uid), null, null, "Farmer");
        rule.online();
        assertEquals("22", EventsRule.value("select count(*) from StateFlow where action = 'ERROR'"));
        MainEventsActivityNewUI activity = open(MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), EventsRule.PEST));

        // TOP is the pull direction that asks the server. Afterwards no StateFlow row may be left
        // outside SYNCED, so every one of the 22 errors must be resolved.
        activity.onRefresh(SwipyRefreshLayoutDirection.TOP);
        SignedInRule.idle();

        assertEquals("0", EventsRule.value("select count(*) from StateFlow where action <> 'SYNCED'"));
    }
}
