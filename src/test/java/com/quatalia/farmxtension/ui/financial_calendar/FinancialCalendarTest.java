/*
 * Seeds money-in and money-out entries through the data manager, all at 09:00 in the current year,
 * then opens the financial calendar and follows each of its flows. The tests cover the yearly
 * balance and the net of each month, filtering by farm number, switching to a year with no
 * entries, a month's detail with its chart, and the year's report. Amounts are compared through
 * the same currency formatting the screens use, so the checks do not depend on the symbols or
 * separators.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.popup;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.util.StringUtils;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** The financial calendar: the year's balance and months, a month's detail and chart, the report. */
@RunWith(RobolectricTestRunner.class)
public class FinancialCalendarTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    /**
     * Read when the test instance is created, so every seeded date falls in the year the calendar
     * opens on.
     */
    private final int year = DateTime.now().getYear();

    /**
     * Seeds the entry for farm 1.
     */
    private void money(String uid, int type, int month, int day, double price, String notes) {
        money(uid, type, month, day, price, notes, 1);
    }

    private void money(String uid, int type, int month, int day, double price, String notes, int farm) {
        // For example, month 3 and day 10 give "<year>-03-10 09:00:00".
        String date = String.format("%d-%02d-%02d 09:00:00", year, month, day);
        // Quantity "1" and one day, with price equal to the unit price, make the entry's amount
        // the given price. The commodity or type id is 1 for money in and 4 for money out.
        user.dm.addMoneyIn(MoneyIn.builder().uid(uid).inDate(date).notes(notes).moneyType(type)
                .createdBy(SignedInRule.USER).modifiedBy(SignedInRule.USER).dateCreated(date).dateModified(date)
                .statusCode("Active").categoryId(3).unitId(4).quantity("1").farmNumber(farm)
                .commodityOrTypeId(type == MoneyIn.MONEY_IN ? 1 : 4).id(null).action("TO_POST")
                .numberOfDays(1).pricePerUnit(price).price(price).build());
    }

    private FinancialCalendarActivity openCalendar() {
        return Robolectric.buildActivity(FinancialCalendarActivity.class,
                FinancialCalendarActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String money(double value) {
        return StringUtils.formatCurrency(value, true);
    }

    @Test
    public void yearShowsItsBalanceAndTheNetOfEachMonthForAllFarmsOrOne() {
        money("m-in", MoneyIn.MONEY_IN, 3, 10, 300000, "cherries");
        money("m-out", MoneyIn.MONEY_OUT, 3, 12, 120000, "fertilizer");
        money("m-in2", MoneyIn.MONEY_IN, 5, 2, 50000, "pepper", 2);
        FinancialCalendarActivity calendar = openCalendar();

        // Both farms together: 300000 - 120000 + 50000 = 230000.
        assertEquals(money(230000), text(calendar, R.id.tvBalance));
        List<String> months = rows(calendar.findViewById(R.id.rvFinancial));
        assertEquals(12, months.size());
        // Index 2 is March: 300000 in minus 120000 out gives a net of 180000.
        assertTrue(months.get(2), months.get(2).contains(money(180000)));
        // April has no entries, so its net is zero.
        assertTrue(months.get(3), months.get(3).contains(money(0)));

        RecyclerView farms = calendar.findViewById(R.id.rvFarmNumber);
        // Scrolling makes position 2 get laid out, so it has a view holder to click.
        farms.scrollToPosition(2);
        rows(farms);
        farms.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnFarmNr).performClick();
        // Only farm 2's entry remains, 50000, and March drops to zero because its entries belong
        // to farm 1.
        assertEquals(money(50000), text(calendar, R.id.tvBalance));
        assertTrue(rows(calendar.findViewById(R.id.rvFinancial)).get(2).contains(money(0)));
    }

    @Test
    public void yearWithoutMoneyShowsNoBalance() {
        money("m-in", MoneyIn.MONEY_IN, 3, 10, 300000, "cherries");
        FinancialCalendarActivity calendar = openCalendar();
        assertEquals(money(300000), text(calendar, R.id.tvBalance));

        calendar.findViewById(R.id.tvSelectYear).performClick();
        // The following year has no entries, so the balance falls to zero.
        popup(String.valueOf(year + 1));

        assertEquals(money(0), text(calendar, R.id.tvBalance));
    }

    @Test
    public void monthOpensItsMoneyInByCommodityAndOutAndTheirChart() {
        money("m-in", MoneyIn.MONEY_IN, 3, 10, 300000, "cherries");
        money("m-out", MoneyIn.MONEY_OUT, 3, 12, 120000, "fertilizer");
        money("m-apr", MoneyIn.MONEY_OUT, 4, 20, 50000, "transport");
        FinancialCalendarActivity calendar = openCalendar();
        RecyclerView months = calendar.findViewById(R.id.rvFinancial);
        rows(months);
        // Row 2 is March.
        months.getChildAt(2).findViewById(R.id.layMoney).performClick();

        Intent toDetail = shadowOf(calendar).getNextStartedActivity();
        // The detail screen is built from the recorded intent, so it receives the extras the
        // calendar sent.
        FinancialCalendarDetailActivity detail = Robolectric.buildActivity(FinancialCalendarDetailActivity.class, toDetail).setup().get();
        List<String> in = rows(detail.findViewById(R.id.rvMoneyIn));
        assertEquals(1, in.size());
        // a sale is named by its commodity
        assertTrue(in.get(0), in.get(0).contains("Coffee cherries"));
        List<String> out = rows(detail.findViewById(R.id.rvMoneyOut));
        // The April expense is left out; only March's single money-out shows.
        assertEquals(out.toString(), 1, out.size());
        assertEquals(money(120000), text(detail, R.id.tvTotal2));
        // March's net: 300000 - 120000 = 180000.
        assertEquals(money(180000), text(detail, R.id.tvBalance));

        detail.findViewById(R.id.tvViewChart2).performClick();
        Intent toChart = shadowOf(detail).getNextStartedActivity();
        FinancialCalendarChartActivity chart = Robolectric.buildActivity(FinancialCalendarChartActivity.class, toChart).setup().get();
        ViewGroup legend = chart.findViewById(R.id.layLegend);
        // One legend entry for the single money-out, carrying its amount.
        assertEquals(1, legend.getChildCount());
        assertEquals(money(120000), ((TextView) legend.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
    }

    @Test
    public void reportOfTheYearIsDownloadedAndOpened() throws Exception {
        money("m-in", MoneyIn.MONEY_IN, 3, 10, 300000, "cherries");
        FinancialCalendarActivity calendar = openCalendar();
        shadowOf(calendar).clickMenuItem(R.id.action_download_report);
        idle();
        DownloadReportDialog dialog = (DownloadReportDialog) calendar.getSupportFragmentManager()
                .findFragmentByTag(com.quatalia.farmxtension.ui.main.ShareRankDialog.TAG);
        dialog.getView().findViewById(R.id.btnDownload).performClick();

        Intent open = null;
        // Idles the main looper and checks for a started activity every 20 ms for up to ten
        // seconds. One idle pass is not enough for the opening intent to appear.
        for (long end = System.currentTimeMillis() + 10000; open == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            open = shadowOf(calendar).getNextStartedActivity();
        }
        assertNotNull(open);
        assertEquals("application/vnd.ms-excel", open.getType());
        // The report is looked up in the app's external files directory by the last segment of the
        // intent's URI; a non-empty file shows it was written.
        File file = new File(calendar.getExternalFilesDir(null), open.getData().getLastPathSegment());
        assertTrue(file.getPath(), file.length() > 0);
    }
}
