/*
 * Opens the detail of the second garden seeded by EventsRule.farm() and flattens its rows into
 * "label=value;" pairs. One exact equality then checks the labels, their order and count, and that
 * option codes appear as readable names.
 */
package com.quatalia.farmxtension.ui.garden_detail;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.questioner.EventsRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A garden's answers, option codes by name, in form order.
 */
@RunWith(RobolectricTestRunner.class)
public class GardenDetailTest {

    @Rule
    public EventsRule rule = new EventsRule();

    @Test
    public void gardenShowsItsAnswers() {
        EventsRule.farm();
        // Finds the event whose garden-number element holds "2", so the second garden opens
        // whatever uids the seeding produced.
        String second = EventsRule.value("select event from TrackedEntityDataValueFlow where dataElement = 'vZtX8ZqcC9x' and value = '2'");
        GardenDetailActivity garden = Robolectric.buildActivity(GardenDetailActivity.class,
                GardenDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), second)).setup().get();
        SignedInRule.idle();
        ViewGroup rows = garden.findViewById(R.id.lay_data_form);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.txt_label)).getText()).append('=')
                    .append(((TextView) rows.getChildAt(i).findViewById(R.id.txt_value)).getText()).append(';');
        }
        // Full equality, so an extra, missing or reordered row fails; "Own land" and "Pepper" show
        // option codes turned into names.
        assertEquals("Garden number=2;Area (ha)=1.2;Land ownership=Own land;Main commodity=Pepper;Annual harvest (kg)=1300;Garden status=Active;", shown.toString());
    }
}
