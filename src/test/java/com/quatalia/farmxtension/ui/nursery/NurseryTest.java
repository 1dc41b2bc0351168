/*
 * Tests the nursery form through NurseryAddActivity, opened in "add" or "edit" mode, and checks
 * what it writes by reading the nursery table directly. The open helper builds the intent and
 * waits with idle before returning, the type helper sets field text, and nursery() reads back the
 * first stored row. The add test checks the derived area and capacity fields and the owner columns
 * filled from the signed-in user; the edit test seeds a row and checks that changing the width
 * leaves the established date alone.
 */
package com.quatalia.farmxtension.ui.nursery;

import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.NurseryTable;
import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nurseries: the form with its area and capacity, a new record and an edit. */
@RunWith(RobolectricTestRunner.class)
public class NurseryTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    private NurseryAddActivity open(String mode, Nursery nursery) {
        Intent intent = NurseryAddActivity.getStartIntent(RuntimeEnvironment.getApplication()).putExtra("mode", mode);
        // The "nursery" extra is only added for an edit; the add test passes null, so no record
        // travels with the intent.
        if (nursery != null) intent.putExtra("nursery", nursery);
        NurseryAddActivity form = Robolectric.buildActivity(NurseryAddActivity.class, intent).setup().get();
        idle();
        return form;
    }

    private static void type(NurseryAddActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private Cursor nursery() {
        // The assertions read columns by index, so this select order (nursery_nr at 0 through
        // date_established at 7) must stay in step with them.
        Cursor c = user.dm.getDatabaseHelper().getBriteDb().query("SELECT nursery_nr, length, width, status,"
                + " is_certificated, stored_by, trader_id, date_established FROM nursery");
        // Asserting moveToFirst makes an empty table fail here with a clear assertion rather than
        // at the first getInt.
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void newNurseryIsStoredWithItsSize() {
        NurseryAddActivity form = open("add", null);
        type(form, R.id.etNurseryNr, "3");
        type(form, R.id.etPanjang, "5");
        type(form, R.id.etLebar, "4");
        // Area follows from length times width, 5 × 4 = 20, and capacity from area, 800 = 20 × 40.
        assertEquals("20", ((EditText) form.findViewById(R.id.etLuas)).getText().toString());
        assertEquals("800", ((EditText) form.findViewById(R.id.etKapasitas)).getText().toString());
        form.findViewById(R.id.btnSave).performClick();

        // Saving must close the form, as checked here before the row is read.
        assertTrue(form.isFinishing());
        try (Cursor c = nursery()) {
            assertEquals(3, c.getInt(0));
            assertEquals(5, c.getInt(1));
            assertEquals(4, c.getInt(2));
            assertEquals("active", c.getString(3));
            assertEquals("No", c.getString(4));
            // stored_by takes the signed-in user's name, while trader_id takes the id that
            // user.dm.getObjectId reports.
            assertEquals(SignedInRule.USER, c.getString(5));
            assertEquals(user.dm.getObjectId(), c.getString(6));
        }
    }

    @Test
    public void editKeepsTheEstablishedDate() {
        Nursery stored = Nursery.builder().uid("n-1").nurseryNr(3).length(5).width(4).status("active")
                .isCertificated("No").dateEstablished("2020-05-17").storedBy(SignedInRule.USER).action("SYNCED").build();
        // The record is written straight into the database with NurseryTable.toContentValues, so
        // the edit form starts from a row that it did not create itself.
        user.dm.getDatabaseHelper().getBriteDb().insert("nursery", NurseryTable.toContentValues(stored));

        NurseryAddActivity form = open("edit", stored);
        type(form, R.id.etLebar, "6");
        form.findViewById(R.id.btnSave).performClick();

        try (Cursor c = nursery()) {
            assertEquals(6, c.getInt(2));
            // Width went from 4 to 6, yet date_established at index 7 must keep the seeded
            // "2020-05-17".
            assertEquals("2020-05-17", c.getString(7));
        }
    }
}
