/*
 * Saves a farmer profile event, opens the family sub-event list for it, adds a member through the
 * form that list launches, and checks the link and the refreshed list. The new member's event is
 * found in TrackedEntityDataValueFlow by its typed value, and its FMfarmerUid data value must
 * equal the profile uid. find picks the first EditText in the form's pager, and the test types the
 * name into it. The list is read again only after the controller is paused and resumed, so the
 * test expects the screen to reload its rows on resume.
 */
package com.quatalia.farmxtension.ui.sub_events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.questioner.EventsRule;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The family of a farmer's profile: none at first, a member added through the form, linked to the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SubEventsTest {

    @Rule
    public EventsRule rule = new EventsRule();

    @Test
    public void memberAddedThroughTheFormIsLinkedToTheProfileAndListed() {
        String profile = EventsRule.save(FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), EventsRule.PROFILE),
                null, "Budi Santoso");
        // The controller is kept, not just the activity, so the test can pause and resume it
        // later.
        ActivityController<SubEventsActivity> controller = Robolectric.buildActivity(SubEventsActivity.class,
                SubEventsActivity.getStartIntent(RuntimeEnvironment.getApplication(), profile, EventsRule.FAMILY)).setup();
        SubEventsActivity visits = controller.get();
        SignedInRule.idle();
        assertEquals("Family", visits.getTitle().toString());
        assertEquals(View.VISIBLE, visits.findViewById(R.id.layEmpty).getVisibility());

        visits.findViewById(R.id.fab_add_quesioner).performClick();
        Intent add = shadowOf(visits).getNextStartedActivity();
        assertEquals(FormSectionActivity.class.getName(), add.getComponent().getClassName());
        // The form is built from the exact intent the list started, so whatever extras the list
        // put on it reach the form.
        FormSectionActivity form = Robolectric.buildActivity(FormSectionActivity.class, add).setup().get();
        SignedInRule.idle();
        // The first EditText found depth first; if the form's field order changes, the name goes
        // into a different field.
        EditText note = (EditText) find(form.findViewById(R.id.viewpager_form), EditText.class);
        note.setText("Wati Santoso");
        form.findViewById(R.id.btn_save).performClick();
        SignedInRule.idle();

        String visit = EventsRule.value("select event from TrackedEntityDataValueFlow where value = 'Wati Santoso'");
        assertEquals(profile, EventsRule.value("select value from TrackedEntityDataValueFlow where event = ? and dataElement = 'FMfarmerUid'", visit));
        // Pausing then resuming lets the list reload before its rows are counted.
        controller.pause().resume();
        SignedInRule.idle();
        List<String> rows = SignedInRule.rows(visits.findViewById(R.id.rvList));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Wati Santoso"));
    }

    /**
     * Depth-first search that returns the first view of the given type, the root itself included,
     * or null if there is none. idle() is called at every visited view, before the type check.
     */
    private static View find(View view, Class<?> type) {
        SignedInRule.idle();
        if (type.isInstance(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
