/*
 * Exercises the money in/out book screen and its add form against the SignedInRule's store.
 * Entries are either entered through MoneyInAddActivity or written straight into money_in by add.
 * The form's intent is taken from the book, and its result is played back with receiveResult.
 * Checks read the book's list rows, its day and month sum labels formatted with
 * StringUtils.formatCurrency, and the money_in table directly.
 */
package com.quatalia.farmxtension.ui.money;

import static com.quatalia.farmxtension.ui.SignedInRule.confirm;
import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.pick;
import static com.quatalia.farmxtension.ui.SignedInRule.popup;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.util.SimpleDialogPicker;
import com.quatalia.farmxtension.util.StringUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.TimeZone;

/**
 * The money in/out day book: its day list, monthly card, adding, editing and deleting entries, and
 * downloading them from the server again.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * Gives each test a signed-in user and the data manager dm used to write and query money_in.
     */
    @Rule
    public final SignedInRule user = new SignedInRule();

    private MoneyActivity openBook() {
        return Robolectric.buildActivity(MoneyActivity.class,
                MoneyActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** A money-out entry of today, stored as the app stores it (an hour before the time shown). */
    private String addToday(String uid, double price) {
        // Uses the current UTC time so the entry lands in today's day list.
        return add(uid, DateTime.now(DateTimeZone.UTC), price);
    }

    private String add(String uid, DateTime shown, double price) {
        // A shown 09:30:00 is stored as 08:30:00 in yyyy-MM-dd HH:mm:ss form; a shown time before
        // 01:00 is stored on the previous day. The same string becomes the entry, created and
        // modified dates and is returned for comparison.
        String stored = shown.minusHours(1).toString("yyyy-MM-dd HH:mm:ss");
        // Each entry is money-out with action TO_POST, quantity 1 and price equal to the unit
        // price, so every sum grows by price.
        user.dm.addMoneyIn(MoneyIn.builder().uid(uid).inDate(stored).notes("bus to market")
                .moneyType(MoneyIn.MONEY_OUT).createdBy(SignedInRule.USER).modifiedBy(SignedInRule.USER)
                .dateCreated(stored).dateModified(stored).statusCode("Active").categoryId(3).unitId(4)
                .quantity("1").farmNumber(0).commodityOrTypeId(4).id(null).action("TO_POST")
                .numberOfDays(1).pricePerUnit(price).price(price).build());
        return stored;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void moneyInAddedFromTheBookIsSavedAndCountedInDayAndMonth() {
        MoneyActivity book = openBook();
        book.findViewById(R.id.menu_add_money_in).performClick();
        // The book starts the form for a result. Keeping the IntentForResult lets that result be
        // played back to the book after saving.
        ShadowActivity.IntentForResult add = shadowOf(book).getNextStartedActivityForResult();
        MoneyInAddActivity form = Robolectric.buildActivity(MoneyInAddActivity.class, add.intent).setup().get();
        form.findViewById(R.id.etCategoryName).performClick();
        // Picks item 0 of the SimpleDialogPicker, first for the category and then for the
        // commodity.
        pick(form, SimpleDialogPicker.TAG, 0);
        form.findViewById(R.id.etCommodityName).performClick();
        pick(form, SimpleDialogPicker.TAG, 0);
        ((EditText) form.findViewById(R.id.etQty)).setText("10");
        ((EditText) form.findViewById(R.id.etPricePerUnit)).setText("2500");
        idle();
        // an in-farm entry needs its farm
        assertFalse(form.findViewById(R.id.btnSave).isEnabled());
        ((Spinner) form.findViewById(R.id.spLocation)).setSelection(2);
        // After spinner position 2 is chosen, save becomes enabled, and the saved row is expected
        // to hold farm_number 2.
        idle();
        assertTrue(form.findViewById(R.id.btnSave).isEnabled());
        form.findViewById(R.id.btnSave).performClick();
        assertTrue(form.isFinishing());

        // Playing RESULT_OK back makes the book reload. The sum is 10 × 2500 = 25000, shown as
        // both the day and the month money-in total.
        shadowOf(book).receiveResult(add.intent, Activity.RESULT_OK, null);
        List<String> shown = rows(book.findViewById(R.id.rvTransaction));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("Coffee 10 kg"));
        assertEquals(StringUtils.formatCurrency(25000, true), text(book, R.id.tvMoneyInSum));
        assertEquals(StringUtils.formatCurrency(25000, true), text(book, R.id.tvMoneyInSumMonthly));
        // The row read back must hold farm number 2, the 25000 total and the money-in type.
        try (Cursor c = user.dm.getDatabaseHelper().getBriteDb().query("SELECT farm_number, price, money_type FROM money_in")) {
            assertTrue(c.moveToFirst());
            assertEquals(2, c.getInt(0));
            assertEquals(25000.0, c.getDouble(1), 0.001);
            assertEquals(MoneyIn.MONEY_IN, c.getInt(2));
        }
    }

    @Test
    public void pickerOpenWhenTheFormIsRecreatedClosesAndOpensWholeAgain() {
        MoneyActivity book = openBook();
        book.findViewById(R.id.menu_add_money_in).performClick();
        ActivityController<MoneyInAddActivity> controller = Robolectric.buildActivity(MoneyInAddActivity.class,
                shadowOf(book).getNextStartedActivityForResult().intent).setup();
        controller.get().findViewById(R.id.etCategoryName).performClick();
        // Recreating while the picker is open must drop it: no fragment with its tag survives.
        // Tapping the field again opens a new picker that works.
        MoneyInAddActivity form = controller.recreate().get();
        idle();
        assertNull(form.getSupportFragmentManager().findFragmentByTag(SimpleDialogPicker.TAG));

        form.findViewById(R.id.etCategoryName).performClick();
        pick(form, SimpleDialogPicker.TAG, 0);
        assertFalse(text(form, R.id.etCategoryName).isEmpty());
    }

    @Test
    public void editedEntryKeepsItsDate() {
        String stored = addToday("m-edit", 15000);
        MoneyActivity book = openBook();
        RecyclerView list = book.findViewById(R.id.rvTransaction);
        assertEquals(1, rows(list).size());
        // Tapping the entry opens the form for editing; only the notes are changed.
        list.getChildAt(0).findViewById(R.id.layMoney).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(book).getNextStartedActivityForResult();
        MoneyInAddActivity form = Robolectric.buildActivity(MoneyInAddActivity.class, edit.intent).setup().get();
        ((EditText) form.findViewById(R.id.etNotes)).setText("bus and ferry");
        form.findViewById(R.id.btnSave).performClick();

        try (Cursor c = user.dm.getDatabaseHelper().getBriteDb().query(
                "SELECT in_out_date, notes FROM money_in WHERE uid = 'm-edit'")) {
            assertTrue(c.moveToFirst());
            // in_out_date must still equal the stored string, so saving has not moved the date.
            assertEquals(stored, c.getString(0));
            assertEquals("bus and ferry", c.getString(1));
        }
    }

    @Test
    public void deletedEntryLeavesTheDayAndTheMonth() {
        addToday("m-del", 15000);
        DateTime today = DateTime.now(DateTimeZone.UTC);
        // The second entry is put on another day of this month at noon: day 2 when today is the
        // 1st, otherwise day 1. Only today's entry is in the day list, and the month sum is 15000
        // + 10000 = 25000.
        add("m-other", today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1).withHourOfDay(12), 10000);
        MoneyActivity book = openBook();
        RecyclerView list = book.findViewById(R.id.rvTransaction);
        assertEquals(StringUtils.formatCurrency(25000, true), text(book, R.id.tvMoneyOutSumMonthly));

        // The first row's more button opens a popup; choosing delete and confirming the prompt
        // should remove the row from the day list.
        list.getChildAt(0).findViewById(R.id.ib_product_more).performClick();
        popup(book.getString(R.string.product_menu_delete));
        confirm();

        assertTrue(rows(list).isEmpty());
        // The month sum falls to the other day's 10000. The deleted row stays in the table with
        // status_code Nullified instead of being removed.
        assertEquals(StringUtils.formatCurrency(10000, true), text(book, R.id.tvMoneyOutSumMonthly));
        try (Cursor c = user.dm.getDatabaseHelper().getBriteDb().query("SELECT status_code FROM money_in WHERE uid = 'm-del'")) {
            assertTrue(c.moveToFirst());
            assertEquals("Nullified", c.getString(0));
        }
    }

    @Test
    public void lastDayOfTheMonthCountsInTheMonthEastOfUtc() {
        // Both the JVM and Joda default zones are set to Asia/Jakarta, seven hours ahead of UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Jakarta"));
        // Noon local on the month's last day is 05:00 UTC and is stored as 04:00 UTC the same day.
        // It must still count in the month's money-out sum.
        DateTime lastDay = DateTime.now().dayOfMonth().withMaximumValue().withTime(12, 0, 0, 0);
        add("m-last", lastDay.withZone(DateTimeZone.UTC), 10000);

        assertEquals(StringUtils.formatCurrency(10000, true), text(openBook(), R.id.tvMoneyOutSumMonthly));
    }

    @Test
    public void downloadBringsBackTheEntriesTheServerHolds() {
        addToday("m-server", 15000);
        // Every local money_in row is deleted, so the book opens empty and only the download can
        // bring the entry back.
        user.dm.getDatabaseHelper().getBriteDb().delete("money_in", null);
        MoneyActivity book = openBook();
        assertTrue(rows(book.findViewById(R.id.rvTransaction)).isEmpty());

        shadowOf(book).clickMenuItem(R.id.action_money_download);
        // confirm() accepts the download prompt. After that, the latest dialog must be closed, the
        // one entry must be back in the list, and its 15000 must be in the month's money-out sum.
        confirm();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, rows(book.findViewById(R.id.rvTransaction)).size());
        assertEquals(StringUtils.formatCurrency(15000, true), text(book, R.id.tvMoneyOutSumMonthly));
    }
}
