/*
 * Drives the supplier form in add and edit mode and checks the row written to the supplier table.
 * Text fields are filled by setting EditText text. List fields go through pick, which opens a
 * dialog fragment found by its tag and clicks a row of its rvDlgCategory list, and the year is
 * chosen from the latest AlertDialog's list. Save stays disabled until the pickers are filled, and
 * a successful save finishes the activity. supplier selects the columns in a fixed order, which
 * the column indexes in the tests follow.
 */
package com.quatalia.farmxtension.ui.supplier;

import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.SupplierTable;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Suppliers: the form with its category, legal status, province and district pickers. */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    /**
     * The mode extra is always set; the supplier extra is added only when one is given, so add
     * mode opens with none.
     */
    private SupplierAddActivity open(String mode, Supplier supplier) {
        Intent intent = SupplierAddActivity.getStartIntent(RuntimeEnvironment.getApplication()).putExtra("mode", mode);
        if (supplier != null) intent.putExtra("supplier", supplier);
        SupplierAddActivity form = Robolectric.buildActivity(SupplierAddActivity.class, intent).setup().get();
        idle();
        return form;
    }

    private static void type(SupplierAddActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(SupplierAddActivity form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    /** Opens the picker behind a field and taps its row {@code index}, which closes it. */
    private static void pick(SupplierAddActivity form, int field, String tag, int index) {
        form.findViewById(field).performClick();
        idle();
        // Province and district share RegionDialog.TAG; the lookup gets the new dialog because the
        // previous pick's row click closed the old one.
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView list = dialog.getView().findViewById(R.id.rvDlgCategory);
        // The result of rows is discarded; it is called before getChildAt reads a child of the
        // list.
        rows(list);
        list.getChildAt(index).performClick();
        idle();
    }

    private Cursor supplier() {
        Cursor c = user.dm.getDatabaseHelper().getBriteDb().query("SELECT supplier_name, category_ids, legal_status_id,"
                + " village_id, year_established, stored_by, phone FROM supplier");
        // Fails the test when no supplier row exists; the caller closes the returned cursor.
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void newSupplierIsSavedWithThePickedValues() {
        SupplierAddActivity form = open("add", null);
        type(form, R.id.etSupplierName, "Pak Harun");
        type(form, R.id.etCompanyName, "Harun Tani");
        type(form, R.id.etAddress, "Jl. Pasar 3");
        type(form, R.id.etPhone, "0812777");
        // With only the free-text fields filled, save must still be disabled.
        assertFalse(form.findViewById(R.id.btnSave).isEnabled());

        pick(form, R.id.etCategoryName, SmeCategoryDialog.TAG, 0);
        assertEquals("Farm inputs", text(form, R.id.etCategoryName));
        pick(form, R.id.etLegalStatus, CompanyLegalDialog.TAG, 1);
        assertEquals("Cooperative", text(form, R.id.etLegalStatus));
        pick(form, R.id.etProvince, RegionDialog.TAG, 0);
        assertEquals("Lampung", text(form, R.id.etProvince));
        pick(form, R.id.etDistrict, RegionDialog.TAG, 0);
        assertEquals("Tanggamus", text(form, R.id.etDistrict));
        form.findViewById(R.id.etYearEst).performClick();
        ListView years = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the item at position 1; the saved year_established is then expected to be the
        // current calendar year minus one.
        years.performItemClick(years.getAdapter().getView(1, null, years), 1, 1);
        idle();

        assertTrue(form.findViewById(R.id.btnSave).isEnabled());
        form.findViewById(R.id.btnSave).performClick();
        assertTrue(form.isFinishing());
        try (Cursor c = supplier()) {
            assertEquals("Pak Harun", c.getString(0));
            // category_ids is stored as text, so row 0 of the category picker gives the string 1,
            // and legal status row 1 stores id 2.
            assertEquals("1", c.getString(1));
            assertEquals(2, c.getInt(2));
            // village_id is the id behind the province and district rows picked above.
            assertEquals(1806, c.getLong(3));
            // Computed from the clock at run time, so the expectation moves with the current year.
            assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1, c.getInt(4));
            assertEquals(SignedInRule.USER, c.getString(5));
        }
    }

    @Test
    public void supplierWithoutYearIsShownWithItsDistrictAndSavedAgain() {
        // No year-established value is set, so the edit test covers a stored supplier without a
        // year.
        Supplier stored = Supplier.builder().SupplierUid("s-1").Name("Pak Harun").CompanyName("Harun Tani")
                .Address("Jl. Pasar 3").Phone("0812777").SupplierCategoryIds("2").LegalStatusID(1).VillageID(1804L)
                .StatusCode("Active").CreatedBy(SignedInRule.USER).action("SYNCED").build();
        // Inserted directly so that the edit form has an existing row to update.
        user.dm.getDatabaseHelper().getBriteDb().insert("supplier", SupplierTable.toContentValues(stored));

        SupplierAddActivity form = open("edit", stored);
        assertEquals("Pak Harun", text(form, R.id.etSupplierName));
        assertEquals("", text(form, R.id.etYearEst));
        // The district text is worked out from the stored VillageID, since no district name is
        // passed in.
        assertEquals("Lampung Barat", text(form, R.id.etDistrict));
        type(form, R.id.etPhone, "0812888");
        form.findViewById(R.id.btnSave).performClick();

        assertTrue(form.isFinishing());
        try (Cursor c = supplier()) {
            assertEquals("0812888", c.getString(6));
            assertEquals("2", c.getString(1));
            // Saving without a year keeps year_established null, not zero.
            assertTrue(c.isNull(4));
        }
    }
}
