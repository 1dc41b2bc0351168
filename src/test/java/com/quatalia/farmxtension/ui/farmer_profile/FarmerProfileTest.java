/*
 * Opens the farmer profile over the event data that EventsRule.farm() seeds, then checks the
 * header, the answer rows, the garden totals and where the edit button leads. The rows are
 * flattened into "label=value;" pairs, so one string check covers both their order and their text.
 * farm() returns the profile's event uid, and the edit intent must carry that uid.
 */
package com.quatalia.farmxtension.ui.farmer_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.time.LocalDate;
import java.time.Period;

/**
 * The farmer's profile: name and id in the header, the other answers as rows, the garden totals,
 * and the edit button opening the profile's form.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmerProfileTest {

    @Rule
    public EventsRule rule = new EventsRule();

    /**
     * Casts the view with that id to TextView; an id pointing at another kind of view throws
     * ClassCastException.
     */
    private static String text(FarmerProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheFarmerAndGardenTotalsAndEditOpensTheForm() {
        // Kept because the edit button's intent must carry this event uid.
        String event = EventsRule.farm();
        FarmerProfileActivity profile = Robolectric.buildActivity(FarmerProfileActivity.class,
                FarmerProfileActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Lets the profile's loading finish before any view is read.
        SignedInRule.idle();
        assertEquals("Budi Santoso", text(profile, R.id.txt_farmer_name));
        assertEquals("1806011204800001", text(profile, R.id.txt_farmer_id));
        ViewGroup rows = profile.findViewById(R.id.lay_data_form);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.txt_label)).getText()).append('=')
                    .append(((TextView) rows.getChildAt(i).findViewById(R.id.txt_value)).getText()).append(';');
        }
        // Period counts only completed years, so the expected age is one lower before this year's
        // 12 April than on or after it, which keeps the check from going stale.
        int age = Period.between(LocalDate.of(1980, 4, 12), LocalDate.now()).getYears();
        // The prefix ends at the registration label because that value depends on when the data
        // was seeded, so it is left out of the comparison.
        String expected = "Gender=Male;Date of birth=1980-04-12;Age=" + age + ";Phone=081200000001;Farmer status=Active;Registration time=";
        assertTrue(shown.toString(), shown.toString().startsWith(expected));
        assertEquals("2", text(profile, R.id.txt_farm_data_no_of_garden));
        // Sums the garden areas that the garden tests show, 0.8 + 1.2, and the result is displayed
        // as "2" with no fraction part.
        assertEquals("2", text(profile, R.id.txt_farm_data_total_farm_size));
        assertEquals("2250", text(profile, R.id.txt_farm_data_total_productivity));

        profile.findViewById(R.id.btn_edit).performClick();
        // Robolectric records the started intent instead of launching it, so the target screen and
        // its extras can be inspected here.
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(FormSectionActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(event, edit.getStringExtra("arg:eventUid"));
    }
}
