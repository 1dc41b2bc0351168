/*
 * Checks the finance tabs against rows inserted straight into the "sale" and "expense" tables, so
 * the column names in the helpers must match the schema. Each test seeds rows dated now in UTC,
 * opens FinanceActivity and reads one tab's view through SignedInRule.tab. The tests cover the
 * profit and loss figures, a start date picked on one tab that the sales tab then uses, and an
 * expense that opens the expense screen read-only only once.
 */
package com.quatalia.farmxtension.ui.finance;

import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static com.quatalia.farmxtension.ui.SignedInRule.tab;
import static com.quatalia.farmxtension.ui.SignedInRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.expense.ExpenseAddActivity;
import com.quatalia.farmxtension.util.StringUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The finance tabs: profit and loss, sales and expenses of a date range that the tabs share. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    /**
     * A 24-hour Joda pattern, so a time of half past two in the afternoon is stored as 14:30:00.
     */
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * total_bayar equals total_harga, so each sale is fully paid. In the profit test, type SELL
     * counts as revenue and BUY counts with the expenses.
     */
    private void sale(String code, String type, double total, DateTime at) {
        ContentValues v = new ContentValues();
        v.put("kode_transaksi", code);
        v.put("tipe", type);
        v.put("total_harga", total);
        v.put("total_bayar", total);
        v.put("status", "Active");
        v.put("action", "SYNCED");
        v.put("created_at", at.toString(DATE));
        v.put("stored_by", SignedInRule.USER);
        user.dm.getDatabaseHelper().getBriteDb().insert("sale", v);
    }

    /**
     * Both the transaction date and the created/updated stamps are set to the same instant, so
     * whichever column the tabs filter on falls in today's range.
     */
    private void expense(String code, double total, DateTime at) {
        ContentValues v = new ContentValues();
        v.put("kode_transaksi", code);
        v.put("tanggal_transaksi", at.toString(DATE));
        v.put("created_at", at.toString(DATE));
        v.put("updated_at", at.toString(DATE));
        v.put("keterangan", "electricity bill");
        v.put("status", "Active");
        v.put("expense_category_id", 1);
        v.put("total", total);
        v.put("action", "TO_POST");
        v.put("stored_by", SignedInRule.USER);
        user.dm.getDatabaseHelper().getBriteDb().insert("expense", v);
    }

    private FinanceActivity openTabs() {
        Intent intent = FinanceActivity.getStartIntent(RuntimeEnvironment.getApplication());
        FinanceActivity tabs = Robolectric.buildActivity(FinanceActivity.class, intent).setup().get();
        // Lets each tab load its rows before the caller reads them.
        idle();
        return tabs;
    }

    @Test
    public void profitAndLossSetsSalesAgainstPurchasesAndExpenses() {
        DateTime today = DateTime.now(DateTimeZone.UTC);
        sale("S-1", "SELL", 50000, today);
        sale("B-1", "BUY", 20000, today);
        expense("E-1", 5000, today);

        View profit = tab(openTabs(), FinanceProfitLossFragment.class);
        assertEquals(StringUtils.formatCurrency(50000, true), text(profit, R.id.tvRevenue));
        // The expense side is the BUY purchase plus the expense: 20000 + 5000 = 25000.
        assertEquals(StringUtils.formatCurrency(25000, true), text(profit, R.id.tvExpense));
        // 50000 revenue minus 25000 spent leaves a profit of 25000.
        assertEquals(StringUtils.formatCurrency(25000, true), text(profit, R.id.tvProfitLoss));
    }

    @Test
    public void rangePickedOnOneTabIsTakenByTheOthers() {
        DateTime today = DateTime.now(DateTimeZone.UTC);
        // Day 5 of last month, which lies outside the opening range; the single row asserted next
        // shows that only today's sale is listed at first.
        DateTime earlier = today.minusMonths(1).withDayOfMonth(5);
        sale("S-now", "SELL", 50000, today);
        sale("S-old", "SELL", 70000, earlier);
        FinanceActivity tabs = openTabs();
        View sales = tab(tabs, FinanceTransactionFragment.class);
        assertEquals(1, rows(sales.findViewById(R.id.rvTransaction)).size());

        View profit = tab(tabs, FinanceProfitLossFragment.class);
        profit.findViewById(R.id.tvStartDate).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero while Joda's count from one, hence the -1. Day 1
        // falls before day 5, so S-old moves inside the range.
        picker.updateDate(earlier.getYear(), earlier.getMonthOfYear() - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Both sales now count: 50000 + 70000 = 120000.
        assertEquals(StringUtils.formatCurrency(120000, true), text(profit, R.id.tvRevenue));
        // The sales tab shows the same start date without being touched, so the range is shared
        // across tabs.
        assertEquals(text(profit, R.id.tvStartDate), text(sales, R.id.tvStartDate));
        assertEquals(2, rows(sales.findViewById(R.id.rvTransaction)).size());
    }

    @Test
    public void expenseOpensOnceReadOnly() {
        DateTime today = DateTime.now(DateTimeZone.UTC);
        sale("B-1", "BUY", 20000, today);
        expense("E-1", 5000, today);
        FinanceActivity tabs = openTabs();
        RecyclerView list = tab(tabs, FinanceExpenseFragment.class).findViewById(R.id.rvTransaction);
        List<String> shown = rows(list);
        // The expenses tab lists the BUY sale as well as the expense.
        assertEquals(2, shown.size());

        // The two rows come in no fixed order, so the row index is chosen by looking for E-1.
        int row = shown.get(0).contains("E-1") ? 0 : 1;
        list.getChildAt(row).findViewById(R.id.layFinance).performClick();
        Intent detail = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ExpenseAddActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("readOnly", false));
        assertEquals("edit", detail.getStringExtra("mode"));

        // a later change of the expense (here: its upload) opens nothing more
        ContentValues synced = new ContentValues();
        synced.put("action", "SYNCED");
        user.dm.getDatabaseHelper().getBriteDb().update("expense", synced, "kode_transaksi = ?", "E-1");
        idle();
        // Null means the update did not start the detail screen again.
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }
}
