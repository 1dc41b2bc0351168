package com.quatalia.farmxtension.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Each record family as its screens use DataManager: save (which queues the upload, run here at
 * once against the backend stand-in), list, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private FbsDataManager dm;

    /**
     * Runs after the rule's before(), so the backend and WorkManager are already set up, and the
     * manager holds a user before any record is saved.
     */
    @Before
    public void signIn() {
        dm = backend.dataManager();
        backend.signIn("budi", "kopi123");
    }

    /**
     * Reads one row's sync state straight from the database. For example, action("money_in",
     * "uid", "m-1") gives "SYNCED" once the upload ran, and null when no row matches. Only the key
     * is a bound argument; the table and column names are pasted into the SQL.
     */
    private String action(String table, String keyColumn, String key) {
        try (Cursor c = dm.getDatabaseHelper().getBriteDb().query(
                "SELECT action FROM " + table + " WHERE " + keyColumn + " = ?", key)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static List<String> uids(CommonResponse<CommonListData<JsonObject>> response) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : response.getData().list) out.add(o.get("uid").getAsString());
        return out;
    }

    @Test
    public void moneyBookSavesUploadsListsAndDeletes() {
        MoneyIn money = MoneyIn.builder().uid("m-1").inDate("2024-03-05 09:00:00").notes("harvest")
                .moneyType(MoneyIn.MONEY_IN).createdBy("budi").modifiedBy("budi")
                .dateCreated("2024-03-05 09:00:00").dateModified("2024-03-05 09:00:00").statusCode("Active")
                .categoryId(1).unitId(1).quantity("10").farmNumber(1).commodityOrTypeId(1)
                .id(null).action("TO_POST").numberOfDays(1).pricePerUnit(2500.0).price(25000.0).build();
        dm.addMoneyIn(money);
        backend.runQueuedWork();

        // The date range covers the record's in-date of 2024-03-05.
        List<MoneyIn> listed = dm.getMoneyList("2024-03-01", "2024-03-31").blockingFirst();
        assertEquals(1, listed.size());
        assertEquals("m-1", listed.get(0).uid());
        assertEquals("SYNCED", action("money_in", "uid", "m-1"));
        assertTrue(uids(dm.getCentralService().getMoneyIn(dm.getRequestHeader(), "budi").blockingFirst()).contains("m-1"));

        // After the delete and its queued work, the record must be gone both from the local list
        // and from the server's list.
        dm.deleteMoney(listed.get(0));
        backend.runQueuedWork();
        assertTrue(dm.getMoneyList("2024-03-01", "2024-03-31").blockingFirst().isEmpty());
        assertFalse(uids(dm.getCentralService().getMoneyIn(dm.getRequestHeader(), "budi").blockingFirst()).contains("m-1"));
    }

    @Test
    public void customerSavesWithUploadAndShowsInTheList() {
        Customer customer = Customer.builder().uid("c-1").customerName("Ani").phone("0812").address("Ulubelu")
                .notes("").picture(null).farmerId(0L).email("ani@tani.example").status("Active")
                .createdAt("2024-03-05 09:00:00").fdpStatus(0).action("TO_POST").villageId(0L).storedBy("budi").build();
        // A result above -1 is what the test counts as a stored customer.
        assertTrue(dm.addCustomer(customer, null) > -1);
        backend.runQueuedWork();

        List<Customer> customers = dm.getCustomerList().blockingFirst();
        assertEquals(1, customers.size());
        assertEquals("Ani", customers.get(0).customerName());
        assertEquals("SYNCED", action("customer", "uid", "c-1"));
    }

    @Test
    public void expenseDeleteKeepsTheRowNullifiedAndTellsTheServer() {
        Expense expense = Expense.builder().TransactionCode("EX-1").TransactionDate("2024-03-05 09:00:00")
                .Notes("seeds").StatusCode("Active").ExpenseCategoryID(1).id(null)
                .DateCreated("2024-03-05 09:00:00").DateModified("2024-03-05 09:00:00").action("TO_POST")
                .ExpenseAmount(15000.0).CreatedBy("budi").build();
        dm.addExpense(expense);
        backend.runQueuedWork();
        assertEquals(1, dm.getExpenseList().blockingFirst().size());
        // Expense rows are looked up by kode_transaksi, which holds the TransactionCode "EX-1".
        assertEquals("SYNCED", action("expense", "kode_transaksi", "EX-1"));

        // The record leaves the list, but the row stays; after the queued work its action again
        // reads SYNCED.
        dm.deleteExpense(expense, false);
        backend.runQueuedWork();
        assertTrue(dm.getExpenseList().blockingFirst().isEmpty());
        // kept, nullified and uploaded as such
        assertEquals("SYNCED", action("expense", "kode_transaksi", "EX-1"));
    }

    @Test
    public void nurseryAndMonitoringSaveListAndDelete() {
        Nursery nursery = Nursery.builder().uid("n-1").nurseryNr(1).width(10).length(20).picture(null)
                .traderId("1001").status("active").isCertificated("No").id(null)
                .createdAt("2024-03-05 09:00:00").updatedAt("2024-03-05 09:00:00").action("TO_POST").storedBy("budi").build();
        assertTrue(dm.addNursery(nursery, null) > -1);
        backend.runQueuedWork();
        assertEquals(1, dm.getNurseryList().blockingFirst().size());
        assertEquals("SYNCED", action("nursery", "uid", "n-1"));
        // Same pattern as the expense delete: after the queued work the nursery is no longer
        // listed.
        dm.deleteNursery(nursery, false);
        backend.runQueuedWork();
        assertTrue(dm.getNurseryList().blockingFirst().isEmpty());

        // monitorings are of FDP farmers, stored from a server answer first (unknown members dropped)
        CommonResponse<CommonListData<JsonObject>> answer = new Gson().fromJson(
                "{\"success\":true,\"data\":{\"list\":[{\"farmer_id\":102,\"customer_name\":\"Siti\",\"nama\":\"x\"}]}}",
                new TypeToken<CommonResponse<CommonListData<JsonObject>>>() { }.getType());
        // Farmer 102, named Siti, is stored locally here so that the monitoring below refers to an
        // existing farmer.
        dm.insertCustomerFdpFromApiJson(answer);
        List<CustomerFdp> farmers = dm.getCustomerFDPList(0, 100).blockingFirst();
        assertEquals("Siti", farmers.get(0).customerName());
        // farmerId is the listed farmer's id as a string, which ties the monitoring to Siti.
        Ao ao = Ao.builder().id(null).uid("ao-1").createdAt(System.currentTimeMillis()).status("Draft").action("TO_POST")
                .farmerId(String.valueOf(farmers.get(0).farmerId())).plotNumber(1).gardenNumber(1).monitoredBy("budi").monitorDate(System.currentTimeMillis()).build();
        // The record is saved with status Draft, and the stored copy comes back Active.
        Ao saved = dm.saveAo(ao, true).blockingFirst();
        assertEquals("Active", saved.status());
        assertEquals(1, dm.getAoList().blockingFirst().size());
        // No queued work is run here: the list is already empty when deleteAo returns.
        dm.deleteAo(saved, true);
        assertTrue(dm.getAoList().blockingFirst().isEmpty());
    }
}
