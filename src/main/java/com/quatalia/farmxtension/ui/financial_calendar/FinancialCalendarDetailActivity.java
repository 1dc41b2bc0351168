/*
 * Lists one month's money-in and money-out records for a farm, shows each total and the balance
 * between them, and opens the pie chart screen for either list. onCreate reads a Finance record
 * and a farm id from the Intent; if the Finance record is missing, the screen ends with a toast.
 * getData turns the year and month into UTC start and end strings and fetches both lists from
 * MoneyPresenter with blocking calls. It then fills the adapters, sums the totals and calls
 * hitungTotal. onClick passes both lists and the chosen total to the chart screen.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Finance;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.ui.adapter.MoneyDetailAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.money.MoneyMvpView;
import com.quatalia.farmxtension.ui.money.MoneyPresenter;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class FinancialCalendarDetailActivity extends BaseActivity implements MoneyMvpView, View.OnClickListener {

    public static String TAG = FinancialCalendarDetailActivity.class.getSimpleName();

    @BindView(R.id.rvMoneyIn) RecyclerView rvMoneyIn;
    @BindView(R.id.rvMoneyOut) RecyclerView rvMoneyOut;
    @BindView(R.id.tvViewChart1) TextView tvViewChart1;
    @BindView(R.id.tvViewChart2) TextView tvViewChart2;
    @BindView(R.id.tvTotal1) TextView tvTotal1;
    @BindView(R.id.tvTotal2) TextView tvTotal2;
    @BindView(R.id.ivBalance) ImageView ivBalance;
    @BindView(R.id.layBalance) LinearLayout layBalance;
    @BindView(R.id.tvBalance) TextView tvBalance;
    @BindView(R.id.tvMonthName) TextView tvMonthName;
    @Inject MoneyDetailAdapter moneyInAdapter;
    @Inject MoneyDetailAdapter moneyOutAdapter;
    @Inject MoneyPresenter moneyPresenter;
    @Inject TrackingPresenter trackingPresenter;

    /**
     * Running sums that getData only ever adds to, so they hold one month's totals while getData
     * runs once per instance.
     */
    private double mTotalIn = 0;
    private double mTotalOut = 0;
    private double mBalance = 0;
    private List<MoneyIn> mMoneyInList = new ArrayList<>();
    private List<MoneyIn> mMoneyOutList = new ArrayList<>();

    /**
     * Runs on the calling thread, since both presenter calls block until their lists return.
     */
    private void getData(int year, int month, int farmId){
        // Day 1 is set before month and year, so changing the month never meets a day the target
        // month lacks. The result is local midnight on the first of the month, expressed in UTC.
        // For month 2 in zone UTC+7, the start string is the 31st of January at 17:00:00.
        DateTime date = DateTime.now(DateTimeZone.getDefault())
                .withDayOfMonth(1)
                .withMonthOfYear(month)
                .withYear(year)
                .withTimeAtStartOfDay()
                .withZone(DateTimeZone.UTC);
        // Switching back to the device zone before adding a month keeps the step on the local
        // calendar.
        DateTime nextMonth = date.withZone(DateTimeZone.getDefault()).plusMonths(1);
        // The last second before the next month, in the device zone. For March: nextMonth is 1 April, so
        // lastDate is 31 March at 23:59:59 local time, in UTC.
        DateTime lastDate = nextMonth.minusSeconds(1).withZone(DateTimeZone.UTC);
        // Both strings are formatted in UTC. With UTC+7 and month 2, the end string is the last
        // day of February at 16:59:59.
        String startDocumentEndDateString = date.toString("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String endDocumentEndDateString = lastDate.toString("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        mMoneyInList = moneyPresenter.getMoneyInListBlocking(startDocumentEndDateString, endDocumentEndDateString, farmId);
        moneyInAdapter.setMoneyList(mMoneyInList);
        mMoneyOutList = moneyPresenter.getMoneyOutListBlocking(startDocumentEndDateString, endDocumentEndDateString, farmId);
        moneyOutAdapter.setMoneyList(mMoneyOutList);

        // INVISIBLE keeps the link's space in the layout while hiding it, so a chart cannot be
        // opened for an empty list.
        if(mMoneyInList.isEmpty()){
            tvViewChart1.setVisibility(View.INVISIBLE);
        }else{
            tvViewChart1.setVisibility(View.VISIBLE);
        }

        if(mMoneyOutList.isEmpty()){
            tvViewChart2.setVisibility(View.INVISIBLE);
        }else{
            tvViewChart2.setVisibility(View.VISIBLE);
        }

        // Every record adds its full price. Money-out amounts are summed as positive values, not
        // negated.
        for(MoneyIn moneyIn : mMoneyInList){
            mTotalIn += moneyIn.price();
        }

        for(MoneyIn moneyIn : mMoneyOutList){
            mTotalOut += moneyIn.price();
        }

        tvTotal1.setText(StringUtils.formatCurrency(mTotalIn, true));
        tvTotal2.setText(StringUtils.formatCurrency(mTotalOut, true));
        hitungTotal();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FinancialCalendarDetailActivity.class);
    }

    /**
     * The balance is money in minus money out. Enabled marks a nonzero balance and activated marks
     * a positive one. That gives three states: zero (disabled), surplus (enabled and activated)
     * and deficit (enabled only). For example, in 500 and out 800 gives -300, which is enabled but
     * not activated.
     */
    private void hitungTotal(){
        mBalance = mTotalIn - mTotalOut;
        tvBalance.setText(StringUtils.formatCurrency(mBalance, true));
        tvBalance.setEnabled(mBalance != 0);
        ivBalance.setEnabled(mBalance != 0);
        layBalance.setEnabled(mBalance != 0);

        tvBalance.setActivated(mBalance > 0);
        ivBalance.setActivated(mBalance > 0);
        layBalance.setActivated(mBalance > 0);
    }

    @Override
    public void onMoneyListSuccess(List<MoneyIn> moneyList) {

    }

    @Override
    public void onMoneyListEmpty() {

    }

    @Override
    public void onMoneyListError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);

        setContentView(R.layout.activity_finance_calendar_detail);
        ButterKnife.bind(this);

        moneyPresenter.attachView(this);
        trackingPresenter.attachView(this);

        setToolbarTitle(getString(R.string.fin_calendar_detail_title));

        // Each list gets its own divided vertical RecyclerView and adapter, and getData fills them
        // later.
        rvMoneyIn.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMoneyIn.setLayoutManager(new LinearLayoutManager(this));
        rvMoneyIn.setAdapter(moneyInAdapter);

        rvMoneyOut.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMoneyOut.setLayoutManager(new LinearLayoutManager(this));
        rvMoneyOut.setAdapter(moneyOutAdapter);

        Finance finance = getIntent().getParcelableExtra("money");
        int farmID = getIntent().getIntExtra("farm", 0);
        if(finance != null) {
            tvMonthName.setText(StringUtils.getMonthLongNameForInt(finance.month()));
            // Joda months run from 1 to 12, so finance.month() is taken as zero-based: it names
            // the month here and is passed to getData plus one.
            getData(finance.year(), finance.month() + 1, farmID);
        }else{
            // finish only schedules the close, so the rest of onCreate still runs in this call.
            Toast.makeText(this, "Month or Year is not valid", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Any exception while building or sending the event is caught and printed, including one
        // from a null finance, so it cannot abort onCreate.
        try{
            trackingPresenter.sendTracking(
                    "Financial Calendar Detail",
                    "Month: " + (finance.month() + 1) + ", Farm: " + farmID);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Both links share onClick, which tells them apart by view id.
        tvViewChart1.setOnClickListener(this);
        tvViewChart2.setOnClickListener(this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        moneyPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including up, finishes the screen.
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Sends the month name as displayed, both lists whichever link was tapped, and the chosen
        // list's total as "balance".
        Intent intent = FinancialCalendarChartActivity.getStartIntent(this);
        Bundle bundle = new Bundle();
        bundle.putString("month", tvMonthName.getText().toString());
        bundle.putParcelableArrayList("moneyIn", (ArrayList<? extends Parcelable>) mMoneyInList);
        bundle.putParcelableArrayList("moneyOut", (ArrayList<? extends Parcelable>) mMoneyOutList);
        // tvViewChart1 opens the money-in chart; any other view opens the money-out chart.
        if (v.getId() == R.id.tvViewChart1){
            bundle.putInt("for", MoneyIn.MONEY_IN);
            bundle.putDouble("balance", mTotalIn);
        }else{
            bundle.putInt("for", MoneyIn.MONEY_OUT);
            bundle.putDouble("balance", mTotalOut);
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onMoneyEventsSuccess(List<MoneyIn> moneyList) {

    }

    @Override
    public void onMoneyEventsEmpty() {

    }

    @Override
    public void onMoneyEventsError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadCompleted() {

    }
}
