/*
 * Robolectric tests of the demo plot list, a plot's detail and its action history. Each screen is
 * built from its start intent, settled with SignedInRule.idle, and checked through texts and the
 * number of action cards. The first test follows the intents the list and the detail start, and
 * the rest open the detail or the history directly, with plot ids DP-01 or DP-99.
 */
package com.quatalia.farmxtension.ui.demoplot;

import static com.quatalia.farmxtension.ui.SignedInRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Demoplot;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Demo plots of farmer "budi": the list, a plot's detail with its actions, and the month-by-month
 * action history.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoplotTest {

    @Rule public final SignedInRule user = new SignedInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The cards of the actions container (each card is followed by a spacer). */
    private static int cards(ViewGroup actions) {
        // Cards and spacers alternate, so the card count is half the children: 6 children give 3
        // cards, and an odd trailing view is dropped by the integer division.
        return actions.getChildCount() / 2;
    }

    @Test
    public void listLeadsToThePlotAndItsActions() {
        DemoplotActivity list = Robolectric.buildActivity(DemoplotActivity.class, DemoplotActivity.getStartIntent(app)).setup().get();
        SignedInRule.idle();
        ViewGroup rows = list.findViewById(R.id.list_garden);
        // The first list row shows the owner's name and the farm area with an "Ha" suffix.
        assertEquals("Budi Santoso", text(rows.getChildAt(0), R.id.txt_garden_nr));
        assertEquals("0.5 Ha", text(rows.getChildAt(0), R.id.txt_size));
        rows.getChildAt(0).performClick();

        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        DemoplotDetailActivity detail = Robolectric.buildActivity(DemoplotDetailActivity.class, detailIntent).setup().get();
        SignedInRule.idle();
        // These fields are looked up from the window's decor view rather than the activity's
        // content view.
        assertEquals("Demoplot 1", text(detail.getWindow().getDecorView(), R.id.txt_garden_nr));
        assertEquals("Robusta", text(detail.getWindow().getDecorView(), R.id.txt_plant_type));
        // The plot opened from the list has three actions.
        assertEquals(3, cards(detail.findViewById(R.id.layout_actions_parent)));

        detail.findViewById(R.id.tvSeeAll).performClick();
        Intent historyIntent = shadowOf(detail).getNextStartedActivity();
        // "See all" opens the history with the plot's id, DP-01.
        assertEquals("DP-01", historyIntent.getStringExtra("demoplotId"));
    }

    @Test
    public void plotWithoutActionsSaysSo() {
        // The plot is built from JSON holding only an id, an owner and an area, so it carries no
        // actions.
        Demoplot plot = new Gson().fromJson("{\"demoplot_id\":\"DP-99\",\"owner_name\":\"Nobody\",\"farm_area\":\"1\"}", Demoplot.class);
        DemoplotDetailActivity detail = Robolectric.buildActivity(DemoplotDetailActivity.class,
                DemoplotDetailActivity.getStartIntent(app, plot, "2")).setup().get();
        SignedInRule.idle();

        assertEquals(0, cards(detail.findViewById(R.id.layout_actions_parent)));
        // With no actions, the action date field shows the no_data_available string.
        assertEquals(app.getString(R.string.no_data_available), text(detail.getWindow().getDecorView(), R.id.txt_action_date));
    }

    @Test
    public void historyShowsEveryActionThenOneMonthAtATime() {
        DemoplotActionHistoryActivity history = Robolectric.buildActivity(DemoplotActionHistoryActivity.class,
                DemoplotActionHistoryActivity.getStartIntent(app, "DP-01")).setup().get();
        SignedInRule.idle();
        assertEquals(View.GONE, history.findViewById(R.id.lyProgress).getVisibility());
        // The current month's view shows three actions; stepping back one month leaves no cards
        // and shows the empty layout.
        assertEquals(3, cards(history.findViewById(R.id.layout_actions_parent)));

        history.findViewById(R.id.btn_prev_month).performClick();
        SignedInRule.idle();
        assertEquals(0, cards(history.findViewById(R.id.layout_actions_parent)));
        assertEquals(View.VISIBLE, history.findViewById(R.id.layEmptyList).getVisibility());
    }

    @Test
    public void plotUnknownToTheBackendEndsTheWaitInTheHistory() {
        DemoplotActionHistoryActivity history = Robolectric.buildActivity(DemoplotActionHistoryActivity.class,
                DemoplotActionHistoryActivity.getStartIntent(app, "DP-99")).setup().get();
        SignedInRule.idle();

        // Even for a plot id the backend does not know, the progress view is hidden and the empty
        // layout is shown.
        assertEquals(View.GONE, history.findViewById(R.id.lyProgress).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.layEmptyList).getVisibility());
    }
}
