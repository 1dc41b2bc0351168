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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The event list of a program: its rows newest first, the filter, opening a row and the add
 * button, picking an event for another screen, and the pull that asks the server which events
 * it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainEventsTest {

    @Rule
    public EventsRule rule = new EventsRule();

    private MainEventsActivityNewUI open(Intent intent) {
        MainEventsActivityNewUI activity = Robolectric.buildActivity(MainEventsActivityNewUI.class, intent).setup().get();
        SignedInRule.idle();
        return activity;
    }

    private static List<String> rows(Activity activity) {
        return SignedInRule.rows(activity.findViewById(R.id.rvList));
    }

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

    @Test
    public void listShowsEventsNewestFirstFilterKeepsMatchesAndRowOpensItsVisits() {
        MainEventsActivityNewUI activity = open(MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), EventsRule.SURVEY));
        assertEquals("Farm survey", activity.getTitle().toString());
        List<String> rows = rows(activity);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Siti Aminah"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Budi Santoso"));

        activity.findViewById(R.id.tvFilter).performClick();
        SignedInRule.idle();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEditText(filter.getWindow().getDecorView()).setText("budi");
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignedInRule.idle();
        rows = rows(activity);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Budi Santoso"));

        // the survey program has one child program, Visit: a row opens the survey's visits
        ((RecyclerView) activity.findViewById(R.id.rvList)).getChildAt(0).findViewById(R.id.row).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubEventsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EVsurvey001", next.getStringExtra("arg:mainEventUid"));
        assertEquals(EventsRule.VISIT, next.getStringExtra("arg:programUid"));

        activity.findViewById(R.id.fab_add_quesioner).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormSectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EventsRule.SURVEY, next.getStringExtra("arg:programUid"));

        shadowOf(activity).clickMenuItem(R.id.action_map);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeoMapsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Map", Robolectric.buildActivity(GeoMapsActivity.class, next).setup().get().getTitle().toString());
    }

    @Test
    public void surveyWithSeveralChildProgramsOpensItsMenuWithVisitCounts() {
        EventsRule.row("ProgramFlow", "uId", "PRGharvest1", "name", "Harvest");
        EventsRule.row("ktv_programs", "programuid", "PRGharvest1", "parent_uid", EventsRule.SURVEY, "programorder", 2);
        EventsRule.event("EVvisit0001", EventsRule.VISIT, "2024-03-03 08:00:00", "SYNCED", "DEsurvey001", "EVsurvey001",
                EventsRule.NOTE, "Weeding");
        MainEventsActivityNewUI activity = open(MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), EventsRule.SURVEY));
        rows(activity);
        ((RecyclerView) activity.findViewById(R.id.rvList)).getChildAt(1).findViewById(R.id.row).performClick();
        Intent toMenu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainEventMenuActivityNewUI.class.getName(), toMenu.getComponent().getClassName());

        MainEventMenuActivityNewUI menu = Robolectric.buildActivity(MainEventMenuActivityNewUI.class, toMenu).setup().get();
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        List<String> rows = SignedInRule.rows(list);
        assertEquals("Farm survey", rows.get(0));
        assertEquals("Visit 1", rows.get(1));
        assertEquals("Harvest 0", rows.get(2));
        list.getChildAt(1).performClick();
        Intent toVisits = shadowOf(menu).getNextStartedActivity();
        assertEquals(SubEventsActivity.class.getName(), toVisits.getComponent().getClassName());
        assertEquals(EventsRule.VISIT, toVisits.getStringExtra("arg:programUid"));
    }

    @Test
    public void pickedEventIsReturnedToTheAskingScreen() {
        Intent intent = MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), EventsRule.SURVEY)
                .putExtra("from", "trans");
        MainEventsActivityNewUI activity = open(intent);
        rows(activity);
        ((RecyclerView) activity.findViewById(R.id.rvList)).getChildAt(1).findViewById(R.id.row).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1005, shadowOf(activity).getResultCode());
        assertEquals("EVsurvey001", shadowOf(activity).getResultIntent().getStringExtra("eventUid"));
    }

    @Test
    public void pullMarksEveryEventTheServerHoldsSyncedBatchAfterBatch() {
        // 22 finished events the server received, though their answers got lost on the way back
        for (int i = 0; i < 22; i++) {
            String uid = String.format("EVbatch%04d", i);
            EventsRule.event(uid, EventsRule.SURVEY, "2024-04-01 08:00:00", "TO_POST", EventsRule.NAME, "Farmer " + i);
            com.quatalia.farmxtension.KtvSyncEvent.getInstance().sync(uid);
            SignedInRule.idle();
            assertEquals("SYNCED", EventsRule.value("select action from StateFlow where eventUid = ?", uid));
            EventsRule.row("StateFlow", "id", EventsRule.value("select id from StateFlow where eventUid = ?", uid),
                    "eventUid", uid, "itemType", "org.hisp.dhis.client.sdk.models.event.Event", "action", "TO_UPDATE");
        }
        MainEventsActivityNewUI activity = open(MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), EventsRule.SURVEY));

        activity.onRefresh(SwipyRefreshLayoutDirection.TOP);
        SignedInRule.idle();

        assertEquals("0", EventsRule.value("select count(*) from StateFlow where action <> 'SYNCED'"));
    }
}
