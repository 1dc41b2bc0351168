/*
 * Lists the farmer's gardens from EventsRule.farm() data and checks one row's fields. It then
 * follows three actions in turn: the row opens that garden's detail, the add button opens a new
 * garden form tied to the profile event, and delete, once confirmed, nullifies the garden. After
 * deletion the garden's state is SYNCED and its row and spacer are removed.
 */
package com.quatalia.farmxtension.ui.garden_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.garden_detail.GardenDetailActivity;
import com.quatalia.farmxtension.ui.questioner.EventsRule;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The farmer's gardens: listed with number, size, ownership and commodity; a garden deleted is
 * nullified, uploaded and leaves the list; a row opens the garden, the add button a new garden
 * form for the farmer.
 */
@RunWith(RobolectricTestRunner.class)
public class GardenProfileTest {

    @Rule
    public EventsRule rule = new EventsRule();

    @Test
    public void gardensAreListedAndADeletedOneIsNullifiedUploadedAndGone() {
        String profile = EventsRule.farm();
        // The event of garden number 1, used to check the detail intent and the deleted values.
        String garden1 = EventsRule.value("select event from TrackedEntityDataValueFlow where dataElement = 'vZtX8ZqcC9x' and value = '1'");
        GardenProfileActivity gardens = Robolectric.buildActivity(GardenProfileActivity.class,
                GardenProfileActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        SignedInRule.idle();
        ViewGroup list = gardens.findViewById(R.id.list_garden);
        // a row and a spacer per garden
        assertEquals(4, list.getChildCount());
        // the rows come in no set order (by event uid)
        String label1 = gardens.getString(R.string.garden_lbl_garden) + " 1";
        // Garden 1 is either child 0 or child 2, depending on which label the first row shows.
        View first = list.getChildAt(label1.equals(((TextView) list.getChildAt(0).findViewById(R.id.txt_garden_nr)).getText().toString()) ? 0 : 2);
        assertEquals(label1, ((TextView) first.findViewById(R.id.txt_garden_nr)).getText().toString());
        assertEquals("0.8 Ha", ((TextView) first.findViewById(R.id.txt_size)).getText().toString());
        assertEquals("Own land", ((TextView) first.findViewById(R.id.txt_land_ownership)).getText().toString());
        assertEquals("Coffee", ((TextView) first.findViewById(R.id.txt_commodity)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(gardens).getNextStartedActivity();
        assertEquals(GardenDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(garden1, detail.getStringExtra("arg:eventUid"));

        gardens.findViewById(R.id.add_garden).performClick();
        Intent add = shadowOf(gardens).getNextStartedActivity();
        assertEquals(FormSectionActivity.class.getName(), add.getComponent().getClassName());
        // The new garden form gets the profile event as its main event, which ties the new garden
        // to this farmer.
        assertEquals(profile, add.getStringExtra("arg:mainEventUid"));

        // Deletion comes last, after the click checks, because it removes the row that "first"
        // refers to.
        first.findViewById(R.id.iv_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignedInRule.idle();
        // The garden-number-related data element of garden 1 now holds the value "nullified".
        assertEquals("nullified", EventsRule.value("select value from TrackedEntityDataValueFlow where event = ? and dataElement = 'ZqL8EuLHiAV'", garden1));
        // A SYNCED state shows the nullified garden was uploaded, not just marked locally.
        assertEquals("SYNCED", EventsRule.value("select action from StateFlow where eventUid = ?", garden1));
        // Only garden 2's row and its spacer remain.
        assertEquals(2, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.txt_garden_nr)).getText().toString().endsWith(" 2"));
    }
}
