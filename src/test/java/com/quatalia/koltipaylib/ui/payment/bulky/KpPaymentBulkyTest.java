/*
 * Runs the payment screens one by one against a fresh BackendServer, which each test starts from
 * stubs/backend/data.json and points "farmx.backend" at. Screens open through start(), which sends
 * the given intent to the named activity class. Most tests seed the local payment table from the
 * same file with KpEPayment.setDbPayment and mark payments as chosen with select(). They then
 * check three places: the views, the local database through KpDbHelper, and the server's
 * /api/payment/list. waitFor() polls for work that finishes later, such as downloads and uploads.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.KpPaymentExample;
import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.core.KpDbHelper;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;
import com.quatalia.koltipaylib.ui.payment.KpPaymentMvpView;
import com.quatalia.koltipaylib.ui.payment.KpPaymentPresenter;
import com.quatalia.koltipaylib.ui.payment.model.KpPayment;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentBulky;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/**
 * The payment part's jobs, each started by intent as Android would, against the backend stand-in;
 * then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class KpPaymentBulkyTest {

    private BackendServer server;
    private KoltipayManager manager;
    private Context context;

    @Before
    public void setUp() {
        // Port 0, as in BackendRule, puts the server on a free port; each test gets its own
        // server, so uploads from one test never reach another.
        server = BackendServer.start(0, Paths.get("stubs/backend/data.json"));
        System.setProperty("farmx.backend", server.url());
        context = RuntimeEnvironment.getApplication();
        // The library's data manager: the key-value store behind "pickPaymentMethodID", and the
        // source for the presenter in J10.
        manager = KoltiPayApp.getComponent().dataManager();
    }

    @After
    public void tearDown() {
        // Cleared so nothing after this test is directed at the URL of a server that is about to
        // stop.
        System.clearProperty("farmx.backend");
        server.stop();
    }

    // J1: pull to refresh fills the list from the server; status chips filter it; a tick selects.
    @Test
    public void paymentListRefreshesFiltersAndSelects() {
        // openedByHost() first runs the example host, which stores the payment reference. The list
        // then starts empty until it is refreshed.
        KpPaymentListActivity list = start(KpPaymentListActivity.class, openedByHost());
        RecyclerView rv = list.findViewById(R.id.rv_pay);
        assertEquals(0, rv.getAdapter().getItemCount());

        list.onRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 3);

        RecyclerView chips = list.findViewById(R.id.rv_filter);
        row(chips, 1).performClick(); // "Paid"
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Joko Susilo", text(row(rv, 0), R.id.tv_farmer_name));
        // A paid row hides its tick box, so it cannot be chosen for payment.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.ll_cb).getVisibility());
        CheckBox all = list.findViewById(R.id.cb_all);
        all.performClick(); // ticks the unpaid ones; the list reloads under the chosen filter
        waitFor(() -> all.getText().toString().endsWith("/ 2"));
        assertTrue(all.getText().toString(), all.getText().toString().endsWith(" 1 / 2"));
        all.performClick();
        waitFor(() -> all.getText().toString().endsWith("/ 0"));
        row(chips, 4).performClick(); // "Failed": none
        waitFor(() -> rv.getAdapter().getItemCount() == 0);

        row(chips, 0).performClick(); // "Unpaid"
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Budi Santoso", text(row(rv, 0), R.id.tv_farmer_name));
        // A tick writes PurchaseSelect "1" on the payment's row at once, and the bottom bar shows
        // PAY-001's total of 3,900,000.
        row(rv, 0).findViewById(R.id.cb).performClick();
        idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_bottom_amount).getVisibility());
        assertEquals("Rp. 3,900,000.00", text(list.findViewById(R.id.rl_bottom_amount), R.id.tv_val_amount));
        assertEquals("1", KpEPayment.findByUid("PAY-001").purchaseSelect());
        list.findViewById(R.id.cb_all).performClick(); // the unpaid ones, not the paid one
        idle();
        assertEquals("2 " + list.getString(R.string.kp_payment_added), text(list.getWindow().getDecorView(), R.id.tv_add));
        // With both unpaid payments ticked, the sum is 3,900,000 + 2,560,000 = 6,460,000.
        assertEquals("Rp. 6,460,000.00", text(list.findViewById(R.id.rl_bottom_amount), R.id.tv_val_amount));

        list.findViewById(R.id.btn_submit).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(KpPaymentConfirmationActivity.class.getName(), next.getComponent().getClassName());
        // Opened from the list, the confirmation gets isPartial true. Opened from a detail, it
        // gets false (J2).
        assertTrue(next.getBooleanExtra("isPartial", false));
    }

    // J2: a payment's detail, with its info rows; "pay" asks to confirm the whole payment.
    @Test
    public void paymentDetailShowsOnePayment() {
        // The detail reads from the local table only, by the "uid" extra, so the payments are
        // seeded without a refresh.
        seedPaymentsOfDataFile();
        KpPaymentListDetailActivity detail = start(KpPaymentListDetailActivity.class,
                new Intent().putExtra("uid", "PAY-001"));

        assertEquals("Budi Santoso", text(detail.getWindow().getDecorView(), R.id.tv_farmer_name));
        assertEquals("1001", text(detail.getWindow().getDecorView(), R.id.tv_farmer_id));
        assertEquals("Rp. 3,900,000.00", text(detail.getWindow().getDecorView(), R.id.tv_val_total_amount));
        LinearLayout info = detail.findViewById(R.id.ll_content_info);
        // PAY-001 has two info rows in the data file, each shown as a key and value pair.
        assertEquals(2, info.getChildCount());
        assertEquals("Grade", text(info.getChildAt(0), R.id.tv_key));
        assertEquals("A", text(info.getChildAt(0), R.id.tv_value));

        detail.findViewById(R.id.btn_submit).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(KpPaymentConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isPartial", true));
    }

    // J3 + J4: the confirmation sums the selected payments, offers pay-all and split, and lists them.
    @Test
    public void confirmationSumsTheSelectedPaymentsAndListsThem() {
        seedPaymentsOfDataFile();
        // Same two payments as in J1, so the expected sum is again 6,460,000.
        select("PAY-001", "PAY-002");
        KpPaymentConfirmationActivity confirm = start(KpPaymentConfirmationActivity.class,
                new Intent().putExtra("isPartial", true));

        assertEquals("Rp. 6,460,000.00", text(confirm.getWindow().getDecorView(), R.id.tv_bottom_amount));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.cd_pay_split).getVisibility());

        // The bottom bar opens a sheet fragment tagged "MAIN" that lists the chosen payments and
        // their total.
        confirm.findViewById(R.id.rl_bottom).performClick();
        idle();
        Fragment sheet = confirm.getSupportFragmentManager().findFragmentByTag("MAIN");
        assertNotNull(sheet);
        View sheetView = sheet.getView();
        RecyclerView payments = sheetView.findViewById(R.id.rvPayment);
        assertEquals(2, payments.getAdapter().getItemCount());
        assertEquals("Rp. 6,460,000.00", text(sheetView, R.id.tv_val_total_payment));

        // getNextStartedActivity() removes the intent it returns, so each check sees only the
        // activity started by the click just before it.
        confirm.findViewById(R.id.cd_pay_split).performClick();
        assertEquals(KpCashPaymentActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        confirm.findViewById(R.id.cd_pay_all).performClick();
        assertEquals(KpPaymentMethodActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    // J5: cash amounts per payment, submit records a bulky payment and uploads it to the server as
    // cash, whatever method was picked before.
    @Test
    public void cashPaymentRecordsABulkyPaymentAndUploadsIt() throws Exception {
        seedPaymentsOfDataFile();
        // A non-cash method is stored first; the assertion on PaymentMethodID below shows that the
        // cash screen uploads method 1 anyway.
        manager.put("pickPaymentMethodID", "2");
        select("PAY-001", "PAY-002");
        KpCashPaymentActivity cash = start(KpCashPaymentActivity.class, new Intent());
        RecyclerView rv = cash.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());

        EditText first = row(rv, 0).findViewById(R.id.et_val_pick_cash);
        // Typed digits are shown grouped with dots, and the remaining amount is 3,900,000 −
        // 1,000,000 = 2,900,000. The local row stores the plain digits "1000000" right away,
        // before any submit.
        first.setText("1000000");
        assertEquals("1.000.000", first.getText().toString());
        assertEquals("Rp. 2,900,000.00", text(row(rv, 0), R.id.tv_val_remaining));
        ((EditText) row(rv, 1).findViewById(R.id.et_val_pick_cash)).setText("2560000");
        assertEquals("1000000", KpEPayment.getPaymentList(" where uid = 'PAY-001'").get(0).TotalPaidCash());

        cash.findViewById(R.id.btn_submit).performClick();
        Intent next = shadowOf(cash).getNextStartedActivity();
        assertEquals(KpPaymentSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cash", next.getStringExtra("action"));
        String uid = next.getStringExtra("uid");
        // execSql2 returns rows in a form that Gson turns into a JsonObject, which
        // KpEPaymentBulky.fromJson then reads.
        KpEPaymentBulky bulky = KpEPaymentBulky.fromJson(new Gson().toJsonTree(
                KpDbHelper.getInstance().execSql2("select * from ktv_lib_payment_bulky where uid = ?", uid).get(0)).getAsJsonObject());
        // SumTotalPaid is the two totals, 3,900,000 + 2,560,000. SumTotalPaidCash is the cash
        // typed in, 1,000,000 + 2,560,000 = 3,560,000.
        assertEquals("6460000", bulky.SumTotalPaid());
        assertEquals("3560000", bulky.SumTotalPaidCash());
        assertEquals(2, KpEPayment.getPaymentList(" where uidBulky = '" + uid + "'").size());

        // The upload finishes after the click, so the server's list is polled until PAY-001
        // carries the bulky uid.
        waitFor(() -> serverPayment("PAY-001").has("uidBulky"));
        assertEquals(uid, serverPayment("PAY-001").get("uidBulky").getAsString());
        assertEquals("1", serverPayment("PAY-001").get("PaymentMethodID").getAsString());
        assertEquals("1000000", serverPayment("PAY-001").get("TotalPaidCash").getAsString());
        assertEquals("2560000", serverPayment("PAY-002").get("TotalPaidCash").getAsString());
        assertEquals("0", serverPayment("PAY-002").get("PaymentStatusID").getAsString()); // paid only when the server says so

        KpPaymentSuccessActivity success = start(KpPaymentSuccessActivity.class, next);
        assertEquals("Rp. 6,460,000.00", text(success.getWindow().getDecorView(), R.id.tv_val_total_amount));
        // The transaction code shown on the success screen is the bulky payment's uid.
        assertEquals(uid, text(success.getWindow().getDecorView(), R.id.tv_val_trans_code));
    }

    // J6 + J7: the methods of the reference the host fetched, under their groups; a pick opens its
    // instructions.
    @Test
    public void methodListPicksAMethodAndShowsItsInstructions() {
        // Only the host's side effect matters here: the stored payment reference, which the method
        // list reads.
        openedByHost();
        KpPaymentMethodActivity methods = start(KpPaymentMethodActivity.class, new Intent());
        RecyclerView rv = methods.findViewById(R.id.rv);
        assertEquals(7, rv.getAdapter().getItemCount()); // 3 groups, 4 methods
        assertEquals("Cash", text(row(rv, 0), R.id.txt_header));
        assertEquals("Briva", text(row(rv, 3), R.id.tv_name_payment));

        row(rv, 3).performClick();
        // The pick is kept under "pickPaymentMethodID", the same key that J5 sets before paying
        // cash.
        assertEquals("2", manager.get("pickPaymentMethodID", ""));
        Intent next = shadowOf(methods).getNextStartedActivity();
        assertEquals(KpPaymentMethodInstructionActivity.class.getName(), next.getComponent().getClassName());

        KpPaymentMethodInstructionActivity instruction = start(KpPaymentMethodInstructionActivity.class, next);
        assertEquals(String.format(instruction.getString(R.string.kp_payment_via), "Briva"),
                text(instruction.getWindow().getDecorView(), R.id.tv_payment_via));
    }

    // J10: a single payment is submitted to the server, which answers its new status.
    @Test
    public void singlePaymentIsSubmittedAndTheServerStatusReported() {
        List<Object> reported = new ArrayList<>();
        KpPaymentPresenter presenter = new KpPaymentPresenter(manager);
        // The proxy stands for every view callback and records the first argument of whichever
        // callback the presenter calls.
        presenter.attachView((KpPaymentMvpView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{KpPaymentMvpView.class}, (proxy, method, args) -> reported.add(args[0])));
        PaymentMethodTrace cash = new Gson().fromJson("{\"PaymentMethodID\":1,\"PaymentMethod\":\"Cash\"}", PaymentMethodTrace.class);
        JsonObject transaction = JsonParser.parseString("{\"uid\":\"PAY-002\",\"TransactionDate\":\"2024-03-14\","
                + "\"TransactionNumber\":\"PO/2024/03/002\",\"SupplierID\":\"1102\"}").getAsJsonObject();

        // The three amounts each equal PAY-002's total of 2,560,000.
        presenter.prepareSubmit(cash, new JsonObject(), new JsonObject(), "2560000", "2560000", "2560000",
                false, false, "", "", transaction);

        waitFor(() -> !reported.isEmpty());
        // The status the server answers, 2, reaches the view and is also what the server now
        // stores.
        assertEquals(Integer.valueOf(2), ((KpPayment) reported.get(0)).getPaymentStatusID()); // waiting
        assertEquals("2", serverPayment("PAY-002").get("PaymentStatusID").getAsString());
    }

    // A bulky payment is one row of the list, showing how many payments it groups.
    @Test
    public void bulkyPaymentIsListedOnceWithItsCount() {
        seedPaymentsOfDataFile();
        JsonObject bulky = new JsonObject();
        bulky.addProperty("uid", "B-1");
        bulky.addProperty("PaymentStatusID", "0");
        bulky.addProperty("SumTotalPaid", "6460000");
        bulky.addProperty("ExpiredDate", "2024-04-01");
        // insertTableData returns SQL text, and the update appended to it links PAY-001 and
        // PAY-002 to "B-1"; execMultiSql runs both statements.
        KpDbHelper.getInstance().execMultiSql(KpEPaymentBulky.insertTableData(bulky)
                + "update ktv_lib_payment set uidBulky = 'B-1' where uid in ('PAY-001','PAY-002');");

        KpPaymentListActivity list = start(KpPaymentListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv_pay);
        assertEquals(3, rv.getAdapter().getItemCount()); // 2 unpaid payments + 1 bulky
        View bulkyRow = row(rv, 2);
        // " (2) " is the number of payments linked to "B-1".
        assertEquals(String.format(list.getString(R.string.kp_payment_lbl_multiPaycount), " (2) "),
                text(bulkyRow, R.id.tv_farmer_name));
        assertEquals(String.format(list.getString(R.string.kp_payment_lbl_pay_before), "2024-04-01"),
                text(bulkyRow, R.id.tv_trans_id));
    }

    // A refresh replaces the synced payments and their info rows; quoted text and ';' survive.
    @Test
    public void refreshReplacesSyncedPaymentsAndTheirInfo() {
        JsonArray payments = paymentsOfDataFile();
        payments.get(1).getAsJsonObject().addProperty("SupplierName", "Tani; O'Neil");
        // Stored twice to check that a refresh replaces rows rather than adding copies. Each call
        // gets its own deep copy, so both calls see identical input.
        KpEPayment.setDbPayment(payments.deepCopy());
        KpEPayment.setDbPayment(payments.deepCopy());

        assertEquals(3, KpEPayment.getPaymentList("").size());
        assertEquals(2, KpEPaymentInfo.getPaymentInfo(" where uidParent = 'PAY-001'").size());
        assertEquals(2, KpEPaymentInfo.getPaymentInfo(" where uidParent = 'PAY-002'").size());
        assertEquals("Tani; O'Neil", KpEPayment.findByUid("PAY-002").SupplierName());
    }

    // Cash above a payment's total is refused and not recorded.
    @Test
    public void cashAboveTheTotalIsRefused() {
        seedPaymentsOfDataFile();
        select("PAY-002");
        KpCashPaymentActivity cash = start(KpCashPaymentActivity.class, new Intent());
        EditText field = row(cash.findViewById(R.id.rv), 0).findViewById(R.id.et_val_pick_cash);
        field.setText("3000000");

        // 3,000,000 exceeds PAY-002's total of 2,560,000, so the field shows an error and the
        // stored cash stays "0".
        assertNotNull(field.getError());
        assertEquals("0", KpEPayment.findByUid("PAY-002").TotalPaidCash());
    }

    private <T extends Activity> T start(Class<T> activity, Intent intent) {
        // The copy keeps the caller's extras and leaves the caller's intent unchanged. setClass
        // then sends it to the requested activity, as in J5 where the captured success intent is
        // reused.
        T started = Robolectric.buildActivity(activity, new Intent(intent).setClass(context, activity)).setup().get();
        idle();
        return started;
    }

    /**
     * Read from the same file the server starts from, so local rows match what the server holds.
     */
    private JsonArray paymentsOfDataFile() {
        try {
            String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
            return JsonParser.parseString(data).getAsJsonObject().getAsJsonArray("payments");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void seedPaymentsOfDataFile() {
        // setDbPayment reports whether the store worked; a false result fails the test here,
        // before any screen opens.
        assertTrue(KpEPayment.setDbPayment(paymentsOfDataFile()));
    }

    private void select(String... uids) {
        for (String uid : uids) {
            // Marks the payment as chosen by setting PurchaseSelect, the column that a tick in J1
            // sets to "1".
            KpDbHelper.getInstance().execSql("update ktv_lib_payment set PurchaseSelect = '1' where uid = '" + uid + "'");
        }
    }

    /** The example's host fetches the payment reference, then opens the payment list. */
    private Intent openedByHost() {
        Activity host = start(KpPaymentExample.Host.class, new Intent());
        // The host finishes once the server's reference has arrived and it has started the list,
        // or when the connection fails.
        waitFor(host::isFinishing);
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(KpPaymentListActivity.class.getName(), list.getComponent().getClassName());
        return list;
    }

    private JsonObject serverPayment(String uid) {
        // Each call reads the server's current list afresh, so it shows the latest upload; an
        // unknown uid fails the test.
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + "/api/payment/list").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data")) {
                if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) return e.getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no payment " + uid);
    }

    private static View row(RecyclerView rv, int position) {
        // A fixed layout of 1080 by 4000 makes the RecyclerView bind its rows; a position with no
        // bound row has no holder and fails the assertion.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each round so posted
     * callbacks run before the condition is checked.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
