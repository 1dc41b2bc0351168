/*
 * Robolectric tests of the action-plan screen, working on events created through EventsRule. A
 * test first loads the forms with EventsRule.forms(), then saves a coaching event and a plan and
 * an interaction under it, and opens the screen with the coaching uid, the plan program and the
 * plan event uid. The second test opens the screen before the forms are loaded, to cover the
 * warning path.
 */
package com.quatalia.farmxtension.ui.detail_action_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * An action plan of a coaching: its fields on top and the interactions recorded under the
 * coaching below, which can be added, opened and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActionPlanTest {

    /**
     * INTERACTION is the program the add button must open; PLAN is the program uid passed to every
     * start intent.
     */
    private static final String INTERACTION = "vFknbQDcJYh";
    private static final String PLAN = "APplan00001";

    /** The forms come in the tests: a fresh install has none yet. */
    @Rule public final EventsRule events = new EventsRule(false);

    private final Application app = RuntimeEnvironment.getApplication();

    private DetailActionPlanActivity open(String coaching, String plan) {
        DetailActionPlanActivity screen = Robolectric.buildActivity(DetailActionPlanActivity.class,
                DetailActionPlanActivity.getStartIntent(app, coaching, PLAN, plan)).setup().get();
        SignedInRule.idle();
        return screen;
    }

    private static String text(DetailActionPlanActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlanAndDeletesAnInteraction() {
        EventsRule.forms();
        String coaching = EventsRule.save(FormSectionActivity.getNewMainEventIntent(app, EventsRule.COACHING));
        // The text saved with the plan is what the screen shows as its topic.
        String plan = EventsRule.save(FormSectionActivity.getNewEventIntent(app, coaching, PLAN), null, "Shade management");
        String interaction = EventsRule.save(FormSectionActivity.getNewEventIntent(app, coaching, INTERACTION), null, "Visited the farm");
        DetailActionPlanActivity screen = open(coaching, plan);

        assertEquals("Shade management", text(screen, R.id.tv_topic_value));
        // An empty comment is shown as "-".
        assertEquals("-", text(screen, R.id.tv_comment_value));
        // The add button is labelled "Interaction".
        assertEquals("Interaction", text(screen, R.id.fab_add_quesioner));
        RecyclerView list = screen.findViewById(R.id.rvList);
        List<String> rows = SignedInRule.rows(list);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Visited the farm"));

        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        // The popup's delete entry opens a confirmation, which the next line accepts.
        SignedInRule.popup(app.getString(R.string.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInRule.idle();

        // Deleting marks the interaction TO_DELETE in StateFlow rather than removing it, and the
        // list no longer shows it.
        assertEquals("TO_DELETE", EventsRule.value("select action from StateFlow where eventUid = ?", interaction));
        assertEquals(0, SignedInRule.rows(list).size());
    }

    @Test
    public void addButtonOpensTheInteractionFormOrWarnsWithoutOne() {
        // opened (from a link) before the forms are in
        DetailActionPlanActivity screen = open("EVcoaching1", "EVplan00001");
        screen.findViewById(R.id.fab_add_quesioner).performClick();
        SignedInRule.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Without the forms, the tap shows a dialog and starts no activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        EventsRule.forms();
        screen.findViewById(R.id.fab_add_quesioner).performClick();
        // Once the forms are loaded, the same tap starts FormSectionActivity for the interaction
        // program.
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormSectionActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(INTERACTION, form.getStringExtra("arg:programUid"));
        // The plan's event uid is passed as the main event of the new interaction.
        assertEquals("EVplan00001", form.getStringExtra("arg:mainEventUid"));
    }
}
