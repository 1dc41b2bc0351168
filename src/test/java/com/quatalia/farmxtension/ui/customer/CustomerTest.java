/*
 * Robolectric tests of the customer add and edit form, the farmer-id check against the backend,
 * the QR-scan round trip and the customer detail tabs. open builds the form with a "mode" extra of
 * "add" or "edit", plus the customer when one is given. customer() then reads the stored row back
 * through the rule's data manager, user.dm. Seeded rows are written straight into the tables
 * through the same data manager.
 */
package com.quatalia.farmxtension.ui.customer;

import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static com.quatalia.farmxtension.ui.SignedInRule.tab;
import static com.quatalia.farmxtension.ui.SignedInRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.ui.barcode.BarcodeActivity;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Customers: add and edit, the farmer-id check and scan, and the customer's detail tabs. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    private CustomerAddActivity open(String mode, Customer customer) {
        // The mode extra picks add or edit behaviour; the customer extra is added only when there
        // is one to edit.
        Intent intent = CustomerAddActivity.getStartIntent(RuntimeEnvironment.getApplication()).putExtra("mode", mode);
        if (customer != null) intent.putExtra("customer", customer);
        CustomerAddActivity form = Robolectric.buildActivity(CustomerAddActivity.class, intent).setup().get();
        // Idles after setup so the form's loading has finished before tests read or type into
        // fields.
        idle();
        return form;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private Cursor customer(String where) {
        // Tests read columns by position: 0 name, 1 phone, 2 farmer_id, 3 status_fdp, 4 action, 5
        // stored_by, 6 type_farmer, 7 aql_status, 8 garden_count, 9 village_id; reordering breaks
        // them. The where text is inserted as it is.
        Cursor c = user.dm.getDatabaseHelper().getBriteDb().query("SELECT customer_name, phone, farmer_id, status_fdp,"
                + " action, stored_by, type_farmer, aql_status, garden_count, village_id FROM customer WHERE " + where);
        // Fails unless at least one row matches; the caller must close the returned cursor.
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void newCustomerIsSavedForTheUser() {
        CustomerAddActivity form = open("add", null);
        // In add mode the FDP section is shown, and Save stays disabled on the empty form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.llFDP).getVisibility());
        assertFalse(form.findViewById(R.id.btnSave).isEnabled());

        type(form, R.id.etCustomerName, "Ani Lestari");
        type(form, R.id.etPhone, "0812555");
        type(form, R.id.etFarmerId, "123");
        // Name, phone and farmer id together are enough to enable Save.
        assertTrue(form.findViewById(R.id.btnSave).isEnabled());
        form.findViewById(R.id.btnSave).performClick();

        assertTrue(form.isFinishing());
        try (Cursor c = customer("customer_name = 'Ani Lestari'")) {
            assertEquals("0812555", c.getString(1));
            // The typed farmer id "123" is stored as the number 123, and status_fdp starts at 0.
            assertEquals(123, c.getLong(2));
            assertEquals(0, c.getInt(3));
            assertEquals(SignedInRule.USER, c.getString(5));
        }
    }

    @Test
    public void editKeepsWhatTheFormOnlyShows() {
        Customer stored = Customer.builder().uid("c-1").customerName("Ani").phone("0812").farmerId(0L)
                .typeFarmer("Organic").aqlStatus("Good").gardenCount(3).villageId(1806010001L).fdpStatus(1)
                .status("Active").action("SYNCED").storedBy(SignedInRule.USER).createdAt("2024-01-02 03:04:05").build();
        // The row is written directly through CustomerTable so that the edit form works on an
        // existing uid, c-1.
        user.dm.getDatabaseHelper().getBriteDb().insert("customer", com.quatalia.farmxtension.data.local.CustomerTable.toContentValues(stored));

        CustomerAddActivity form = open("edit", stored);
        assertEquals("Organic", ((TextView) form.findViewById(R.id.etTypeFarmer)).getText().toString());
        // The stored aqlStatus "Good" is shown by checking rbMonGood.
        assertTrue(((RadioButton) form.findViewById(R.id.rbMonGood)).isChecked());
        type(form, R.id.etCustomerName, "Ani Lestari");
        form.findViewById(R.id.btnSave).performClick();

        assertTrue(form.isFinishing());
        try (Cursor c = customer("uid = 'c-1'")) {
            assertEquals("Ani Lestari", c.getString(0));
            // Fields the form only shows keep their stored values after saving: status_fdp 1,
            // "Organic", "Good", 3 gardens and the village id.
            assertEquals(1, c.getInt(3));
            assertEquals("Organic", c.getString(6));
            assertEquals("Good", c.getString(7));
            assertEquals(3, c.getInt(8));
            assertEquals(1806010001L, c.getLong(9));
        }
    }

    @Test
    public void farmerIdCheckNamesTheFarmerOrSaysNotFound() {
        CustomerAddActivity form = open("add", null);
        type(form, R.id.etFarmerId, "1001");
        form.findViewById(R.id.btnCheckFarmerId).performClick();
        idle();
        // The backend knows 1001, so the toast names the farmer as "1001 - Budi Santoso"; 9999 is
        // unknown and gives the farmer_not_found string.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("1001 - Budi Santoso"));

        type(form, R.id.etFarmerId, "9999");
        form.findViewById(R.id.btnCheckFarmerId).performClick();
        idle();
        assertEquals(form.getString(R.string.farmer_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedFarmerIdFillsTheField() {
        CustomerAddActivity form = open("add", null);
        shadowOf(form).clickMenuItem(R.id.action_scan_qr);
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(BarcodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan is started with setUser set to false; the default of true makes a missing extra
        // fail this check.
        assertFalse(scan.intent.getBooleanExtra("setUser", true));

        BarcodeActivity scanner = Robolectric.buildActivity(BarcodeActivity.class, scan.intent).setup().get();
        scanner.findViewById(R.id.btnUseCode).performClick();
        // Tapping Use with an empty code leaves the scanner open.
        assertFalse("an empty code is not returned", scanner.isFinishing());
        type(scanner, R.id.etBarcode, "4711");
        scanner.findViewById(R.id.btnUseCode).performClick();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // The scanner's result intent is handed to the form by hand, and the form copies the code
        // into the farmer-id field.
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("4711", ((EditText) form.findViewById(R.id.etFarmerId)).getText().toString());
    }

    @Test
    public void detailShowsTheCustomerItsFarmerAndItsSales() {
        user.dm.addCustomer(Customer.builder().uid("c-1").customerName("Ani Lestari").farmerId(0L).status("Active")
                .action("TO_POST").storedBy(SignedInRule.USER).build(), null);
        // Two sales are added, but only S-1 belongs to c-1, so the sales tab shows a single row.
        for (String[] sale : new String[][]{{"S-1", "c-1"}, {"S-2", "c-2"}}) {
            ContentValues v = new ContentValues();
            v.put("kode_transaksi", sale[0]);
            v.put("customer_uid", sale[1]);
            v.put("tipe", "SELL");
            v.put("total_bayar", 5000);
            v.put("status", "Active");
            v.put("created_at", "2024-03-01 10:00:00");
            v.put("stored_by", SignedInRule.USER);
            user.dm.getDatabaseHelper().getBriteDb().insert("sale", v);
        }
        Intent intent = CustomerDetailActivity.getStartIntent(RuntimeEnvironment.getApplication())
                .putExtra("customerUid", "c-1").putExtra("farmerId", "1001");
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        ((ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(2);
        idle();

        assertEquals("Ani Lestari", text(tab(detail, CustomerInfoFragment.class), R.id.etCustomerName));
        assertEquals("Budi Santoso", text(tab(detail, CustomerFarmerFragment.class), R.id.txt_basic_data_farmer_name));
        View sales = tab(detail, CustomerTransactionFragment.class);
        assertEquals(1, rows(sales.findViewById(R.id.rvTraining)).size());
    }
}
