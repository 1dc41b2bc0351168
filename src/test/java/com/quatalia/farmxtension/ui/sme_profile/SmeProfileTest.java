/*
 * Opens the SME profile with a signed-in user, switches to the nursery tab, and checks the
 * highlight, the header fields, the nursery list and its actions. Nurseries are inserted through
 * user.dm.addNursery before the screen opens, and results are read back from the nursery table
 * with raw SQL through value. Delete is checked through the row's status turning into nullified
 * plus the empty layout showing, not through the row disappearing. The download test empties the
 * table first, so nursery n-1 can only come back through the confirmed download.
 */
package com.quatalia.farmxtension.ui.sme_profile;

import static com.quatalia.farmxtension.ui.SignedInRule.confirm;
import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.nursery.NurseryAddActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The SME profile: the user's profile and the nursery tab with add, edit, delete and download. */
@RunWith(RobolectricTestRunner.class)
public class SmeProfileTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    /**
     * Nursery number 3 is what the list shows as #3 and what the download test expects back; the
     * status is active, the action TO_POST, and storedBy the test user.
     */
    private void addNursery() {
        user.dm.addNursery(Nursery.builder().uid("n-1").nurseryNr(3).length(5).width(4).status("active")
                .isCertificated("No").storedBy(SignedInRule.USER).action("TO_POST").build(), null);
    }

    /**
     * Clicks the nursery tab after the profile opens, with idle() after each step, so the tab
     * content is in place before tests read it.
     */
    private SmeProfileActivity open() {
        SmeProfileActivity profile = Robolectric.buildActivity(SmeProfileActivity.class,
                SmeProfileActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        profile.findViewById(R.id.lay_nursery).performClick();
        idle();
        return profile;
    }

    /**
     * First column of the first row as a string, or null when the query returns no rows;
     * try-with-resources closes the cursor.
     */
    private String value(String sql) {
        try (Cursor c = user.dm.getDatabaseHelper().getBriteDb().query(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Reads the fill colour of the background's current state; the cast throws if that drawable is
     * not a GradientDrawable.
     */
    private static int shade(View tab) {
        return ((GradientDrawable) tab.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void nurseryTabIsHighlightedOpensTheFormAndDeletesAfterConfirming() {
        addNursery();
        SmeProfileActivity profile = open();
        // the highlight follows the shown tab
        int green = ContextCompat.getColor(profile, R.color.tab_active);
        assertEquals(green, shade(profile.findViewById(R.id.lay_nursery)));
        assertNotEquals(green, shade(profile.findViewById(R.id.lay_basic_data)));
        assertEquals("1001", ((TextView) profile.findViewById(R.id.txt_farmer_id)).getText().toString());
        assertEquals("Budi Santoso", ((TextView) profile.findViewById(R.id.txt_farmer_name)).getText().toString());
        assertEquals("Tanggamus", ((TextView) profile.findViewById(R.id.txt_basic_data_district)).getText().toString());
        RecyclerView list = profile.findViewById(R.id.rvNursery);
        List<String> shown = rows(list);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("#3"));

        // The click goes to the inner layNursery view, not to the row itself.
        list.getChildAt(0).findViewById(R.id.layNursery).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(NurseryAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("edit", edit.getStringExtra("mode"));
        assertEquals("n-1", ((Nursery) edit.getParcelableExtra("nursery")).uid());
        // getNextStartedActivity removes the intent it returns, so the next call sees this click's
        // intent and not the earlier edit one.
        profile.findViewById(R.id.fabAddNursery).performClick();
        Intent add = shadowOf(profile).getNextStartedActivity();
        assertEquals("add", add.getStringExtra("mode"));
        assertNull(add.getParcelableExtra("nursery"));

        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        confirm();
        // The query has no WHERE clause, so it relies on n-1 being the only row in the table.
        assertEquals("nullified", value("SELECT status FROM nursery"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layEmpty).getVisibility());
    }

    @Test
    public void downloadRestoresNurseriesKeptByTheBackend() {
        addNursery();
        // Emptying the table after the insert leaves the list blank, so any rows after the
        // download must come from the download.
        user.dm.getDatabaseHelper().getBriteDb().delete("nursery", null);
        SmeProfileActivity profile = open();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layEmpty).getVisibility());

        profile.findViewById(R.id.btn_sync_download).performClick();
        confirm();

        // nursery_nr is compared as the string 3 because value reads the column with getString.
        assertEquals("3", value("SELECT nursery_nr FROM nursery WHERE uid = 'n-1'"));
        assertEquals(1, rows(profile.findViewById(R.id.rvNursery)).size());
    }
}
