/*
 * Tests the sales report by seeding two products and two sales dated now in UTC, then reading the
 * chart and detail tabs of ReportActivity. The insert helper writes rows straight into the
 * database from column-and-value pairs. The tests check the month's totals, that a product picked
 * on the chart tab also filters the detail tab's lines and totals, and that after the activity is
 * recreated the product picker is closed and still filters when opened again.
 */
package com.quatalia.farmxtension.ui.report;

import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static com.quatalia.farmxtension.ui.SignedInRule.tab;
import static com.quatalia.farmxtension.ui.SignedInRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The sales report: the month's chart totals and its sale lines, filtered by product. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    private void insert(String table, Object... columnsAndValues) {
        ContentValues v = new ContentValues();
        // Values are read in column-and-value pairs and stored as strings through String.valueOf,
        // so an odd number of arguments throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < columnsAndValues.length; i += 2) v.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        user.dm.getDatabaseHelper().getBriteDb().insert(table, v);
    }

    @Before
    public void twoSalesToday() {
        // The sales are dated with the current UTC time in "yyyy-MM-dd HH:mm:ss" form, so that
        // they fall within the report's current month.
        String today = DateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss");
        insert("product", "uid", "P-1", "product_name", "Fertilizer", "status", "Active", "sale_price", 25000, "stored_by", SignedInRule.USER);
        insert("product", "uid", "P-2", "product_name", "Shears", "status", "Active", "sale_price", 30000, "stored_by", SignedInRule.USER);
        // Each sale is linked to its line by kode_transaksi: S-1 sells 2 of P-1 at 25000 for
        // 50000, and S-2 sells 1 of P-2 at 30000.
        insert("sale", "kode_transaksi", "S-1", "tipe", "SELL", "total_bayar", 50000, "status", "Active", "created_at", today, "stored_by", SignedInRule.USER);
        insert("sale_detail", "kode_transaksi", "S-1", "product_uid", "P-1", "jumlah", 2, "harga", 25000, "total", 50000);
        insert("sale", "kode_transaksi", "S-2", "tipe", "SELL", "total_bayar", 30000, "status", "Active", "created_at", today, "stored_by", SignedInRule.USER);
        insert("sale_detail", "kode_transaksi", "S-2", "product_uid", "P-2", "jumlah", 1, "harga", 30000, "total", 30000);
    }

    private ReportActivity open() {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)).setup().get();
        idle();
        return report;
    }

    @Test
    public void chartTotalsTheSalesOfTheMonth() {
        View chart = tab(open(), ReportChartFragment.class);

        // 50000 + 30000 = 80000 is shown as "80K", and the "2" matches the two sales rather than
        // the 3 units sold.
        assertEquals("80K", text(chart, R.id.tvTotalPrice));
        assertEquals("2", text(chart, R.id.tvTotalItems));
    }

    @Test
    public void productPickedOnTheChartFiltersTheSaleLinesToo() {
        ReportActivity report = open();
        View detail = tab(report, ReportDetailFragment.class);
        assertEquals(2, rows(detail.findViewById(R.id.rvDetail)).size());
        assertEquals("80K", text(detail, R.id.tvTotalTotal));

        View chart = tab(report, ReportChartFragment.class);
        chart.findViewById(R.id.tvProduct).performClick();
        // Picking item 1 of the product list selects Fertilizer, as the assertions below show,
        // leaving only S-1's 50000.
        SignedInRule.pick(report, "PICK_PRODUCT_TAG", 1);

        assertEquals("50K", text(chart, R.id.tvTotalPrice));
        // The detail tab reacts to a pick made on the chart tab, so its product label, lines and
        // total all follow the chart's choice.
        assertEquals("Fertilizer", text(detail, R.id.tvProduct));
        List<String> lines = rows(detail.findViewById(R.id.rvDetail));
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("Fertilizer"));
        assertEquals("50K", text(detail, R.id.tvTotalTotal));
    }

    @Test
    public void productPickedAfterTheScreenIsRecreatedFiltersTheShownLines() {
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)).setup();
        idle();
        // the product list open when the screen is recreated closes, and opens whole again
        tab(controller.get(), ReportChartFragment.class).findViewById(R.id.tvProduct).performClick();
        ReportActivity report = controller.recreate().get();
        idle();
        // No fragment may remain under PICK_PRODUCT_TAG after recreate, which is why the list is
        // opened again before picking.
        assertNull(report.getSupportFragmentManager().findFragmentByTag("PICK_PRODUCT_TAG"));
        tab(report, ReportChartFragment.class).findViewById(R.id.tvProduct).performClick();
        SignedInRule.pick(report, "PICK_PRODUCT_TAG", 1);

        // The pick made after recreation must still reach the detail tab, whose total drops from
        // 80K to Fertilizer's 50K.
        assertEquals("50K", text(tab(report, ReportDetailFragment.class), R.id.tvTotalTotal));
    }
}
