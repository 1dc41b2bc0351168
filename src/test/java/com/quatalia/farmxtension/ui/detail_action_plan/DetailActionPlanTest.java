package com.quatalia.farmxtension.ui.detail_action_plan;

import static com.quatalia.farmxtension.ui.questioner.EventsRule.event;
import static com.quatalia.farmxtension.ui.questioner.EventsRule.row;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * An action plan of survey EVsurvey001: its fields on top and the interactions recorded under the
 * survey below, which can be added, opened and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActionPlanTest {

    private static final String INTERACTION = "vFknbQDcJYh";
    private static final String PLAN = "PRGplan0001";

    @Rule public final EventsRule events = new EventsRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        row("ProgramFlow", "uId", PLAN, "name", "Action plan");
        row("ProgramStageFlow", "uId", "STGplan0001", "program", PLAN);
        row("DataElementFlow", "uId", "DEtopic0001", "name", "Topic", "displayName", "Topic", "valueType", "TEXT");
        row("DataElementFlow", "uId", "DEcomment01", "name", "Comment", "displayName", "Comment", "valueType", "TEXT");
        row("ProgramStageDataElementFlow", "programStage", "STGplan0001", "dataElement", "DEtopic0001", "sortOrder", 1,
                "displayInReports", 1);
        row("ProgramStageDataElementFlow", "programStage", "STGplan0001", "dataElement", "DEcomment01", "sortOrder", 2,
                "displayInReports", 1);
        event("EVplan00001", PLAN, "2024-03-05 08:00:00", "SYNCED", "DEtopic0001", "Shade management", "DEcomment01", "");
        row("ProgramFlow", "uId", INTERACTION, "name", "Interaction");
        row("DataElementFlow", "uId", "DEsurvey002", "name", "Survey", "displayName", "Survey", "valueType", "TEXT");
        row("ProgramStageDataElementFlow", "programStage", "STGinter001", "dataElement", "DEsurvey002", "sortOrder", 1,
                "displayInReports", 0);
        row("ProgramStageDataElementFlow", "programStage", "STGinter001", "dataElement", EventsRule.NOTE, "sortOrder", 2,
                "displayInReports", 1);
    }

    private DetailActionPlanActivity open() {
        DetailActionPlanActivity screen = Robolectric.buildActivity(DetailActionPlanActivity.class,
                DetailActionPlanActivity.getStartIntent(app, "EVsurvey001", PLAN, "EVplan00001")).setup().get();
        SignedInRule.idle();
        return screen;
    }

    private static String text(DetailActionPlanActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlanAndDeletesAnInteraction() {
        row("ProgramStageFlow", "uId", "STGinter001", "program", INTERACTION);
        event("EVinter0001", INTERACTION, "2024-03-06 08:00:00", "SYNCED", "DEsurvey002", "EVsurvey001",
                EventsRule.NOTE, "Visited the farm");
        DetailActionPlanActivity screen = open();

        assertEquals("Shade management", text(screen, R.id.tv_topic_value));
        assertEquals("-", text(screen, R.id.tv_comment_value));
        assertEquals("Interaction", text(screen, R.id.fab_add_quesioner));
        RecyclerView list = screen.findViewById(R.id.rvList);
        List<String> rows = SignedInRule.rows(list);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Visited the farm"));

        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        SignedInRule.popup(app.getString(R.string.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInRule.idle();

        assertEquals("TO_DELETE", EventsRule.value("select action from StateFlow where eventUid = ?", "EVinter0001"));
        assertEquals(0, SignedInRule.rows(list).size());
    }

    @Test
    public void addButtonOpensTheInteractionFormOrWarnsWithoutOne() {
        DetailActionPlanActivity screen = open();
        screen.findViewById(R.id.fab_add_quesioner).performClick();
        SignedInRule.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        row("ProgramStageFlow", "uId", "STGinter001", "program", INTERACTION);
        screen.findViewById(R.id.fab_add_quesioner).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormSectionActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(INTERACTION, form.getStringExtra("arg:programUid"));
        assertEquals("EVplan00001", form.getStringExtra("arg:mainEventUid"));
    }
}
