/*
 * Shows a year of farm money-in, money-out and agri calendar figures as a line chart, a
 * month-by-month list and a yearly balance. Choosing a year or a farm sets currentYear or
 * currentFarm and calls getData, which asks the presenter for that year's range. The presenter
 * answers through onListSuccess, onListEmpty or onListError. setData folds the three series into
 * twelve month slots and either rebuilds the chart or reuses its three data sets in place. Tapping
 * a month opens the detail screen with that month's Finance and the current farm.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.DashboardButton;
import com.quatalia.farmxtension.data.model.Finance;
import com.quatalia.farmxtension.data.model.MoneyAndAgriCal;
import com.quatalia.farmxtension.data.model.SaleChart;
import com.quatalia.farmxtension.ui.adapter.ChartMarkerView;
import com.quatalia.farmxtension.ui.adapter.FarmNumberAdapter;
import com.quatalia.farmxtension.ui.adapter.FinanceCalendarAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.main.ShareRankDialog;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.StringUtils;
import com.quatalia.farmxtension.util.chart.MonthAxisValueFormatter;
import com.quatalia.farmxtension.util.chart.MyValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class FinancialCalendarActivity extends BaseActivity implements FinancialMvpView{
    public static String TAG = FinancialCalendarActivity.class.getSimpleName();

    @Inject
    FinancialPresenter presenter;
    @Inject TrackingPresenter trackPresenter;

    @BindView(R.id.rvFinancial)
    RecyclerView rvFinancial;

    @BindView(R.id.rvFarmNumber)
    RecyclerView rvFarmNumber;

    @BindView(R.id.chart1)
    LineChart chart;

    private Typeface tfLight;

    @Inject
    FinanceCalendarAdapter financeAdapter;
    @Inject
    FarmNumberAdapter farmAdapter;
    @BindView(R.id.tvSelectYear)
    TextView tvSelectYear;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    /**
     * Placeholder only: onCreate replaces it with the device's current calendar year before the
     * first getData call.
     */
    private int currentYear = 2020;
    /**
     * Farm id sent with every request and detail launch; starts at 0 to match the farm adapter's
     * initial selection of item 0.
     */
    private int currentFarm = 0;

    /**
     * Builds the request range from currentYear and currentFarm, so callers must update those
     * fields first. The presenter's reply arrives later through one of the FinancialMvpView
     * callbacks.
     */
    private void getData() {
        DateTime today = DateTime.now(DateTimeZone.getDefault());
        // Local midnight on January 1 is shifted into UTC, so in a zone ahead of UTC the formatted
        // start falls on the previous day's evening in UTC.
        DateTime startDate = today.withYear(currentYear)
                .withMonthOfYear(1)
                .withDayOfMonth(1)
                .withTimeAtStartOfDay()
                .withZone(DateTimeZone.UTC);
        // startDate is already in UTC here, so this yields midnight UTC at the start of December
        // 31 of currentYear.
        DateTime endDate = startDate.withYear(currentYear)
                .withMonthOfYear(12)
                .withDayOfMonth(31)
                .withTimeAtStartOfDay()
                .withZone(DateTimeZone.UTC);
        String strStart = startDate.toString("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String strEnd = endDate.toString("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        presenter.getChartData(strStart, strEnd, currentFarm);
    }

    public static Intent getStartIntent(Context context) {
        Intent starter = new Intent(context, FinancialCalendarActivity.class);
        return starter;
    }

    /**
     * Assumes each SaleChart's tanggal is a month number 1 to 12; keys outside that range still
     * add to the sums but never reach the chart or list.
     */
    private void setData(MoneyAndAgriCal financial) {
        int colorPrimaryDark = ContextCompat.getColor(this, R.color.primary_dark);
        int colorGreen = ContextCompat.getColor(this, R.color.colorPositive);
        int colorRed = ContextCompat.getColor(this, R.color.colorNegative);
        int colorBlue = ContextCompat.getColor(this, R.color.cmtp_blue);

        ArrayList<Entry> moneyInValues = new ArrayList<>();
        ArrayList<Entry> moneyOutValues = new ArrayList<>();
        ArrayList<Entry> agriValues = new ArrayList<>();
        ArrayList<Finance> moneyList = new ArrayList<>();

        SparseArray<Float> valueInByMonth = new SparseArray<>();
        SparseArray<Float> valueOutByMonth = new SparseArray<>();
        SparseArray<Float> valueAgri = new SparseArray<>();

        // Money-in total for the balance. A repeated month key adds to the sum, but
        // SparseArray.put keeps only the last value for the chart.
        double sumMoneyIn = 0;
        for (int i = 0; i<financial.moneyListIn.size(); i++) {
            SaleChart item = financial.moneyListIn.get(i);
            int tanggal = item.tanggal();
            float sales = item.sales();
            sumMoneyIn += sales;
            valueInByMonth.put(tanggal, sales);
        }

        double sumMoneyOut = 0;
        for (int i = 0; i<financial.moneyListOut.size(); i++) {
            SaleChart item = financial.moneyListOut.get(i);
            int tanggal = item.tanggal();
            float sales = item.sales();
            sumMoneyOut += sales;
            valueOutByMonth.put(tanggal, sales);
        }

        // Agri values are charted and listed but never enter the balance.
        for (int i = 0; i<financial.agriList.size(); i++) {
            SaleChart item = financial.agriList.get(i);
            int tanggal = item.tanggal();
            float sales = item.sales();
            valueAgri.put(tanggal, sales);
        }

        // Every month gets an entry, with 0 where the server sent nothing, so each series always
        // has exactly twelve points at x 0 to 11. For example, month 3 with in 300 and out 120
        // becomes Entry(2, 300) and Entry(2, 120).
        for (int i = 1; i <= 12; i++) {
            float money_in = valueInByMonth.get(i, 0F);
            float money_out = valueOutByMonth.get(i, 0F);
            float agri = valueAgri.get(i, 0F);
            moneyInValues.add(new Entry(i - 1, money_in));
            moneyOutValues.add(new Entry(i - 1, money_out));
            agriValues.add(new Entry(i - 1, agri));
            moneyList.add(Finance.create(i - 1, currentYear, money_in, money_out, agri));
        }
        // Balance covers only money in minus money out, for example 300 in and 120 out gives 180.
        double totalBalance = sumMoneyIn-sumMoneyOut;
        tvBalance.setText(StringUtils.formatCurrency(totalBalance, true));
        financeAdapter.setMoneyList(moneyList);

        // Reuse path: relies on data sets 0, 1 and 2 being money-in, money-out and agri, the order
        // the else branch creates them in. onListEmpty clears the chart data, so the next load
        // takes the else branch and rebuilds.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((LineDataSet)chart.getData().getDataSetByIndex(0)).setValues(moneyInValues);
            ((LineDataSet)chart.getData().getDataSetByIndex(1)).setValues(moneyOutValues);
            ((LineDataSet)chart.getData().getDataSetByIndex(2)).setValues(agriValues);
            // Both notifications are needed: the first recomputes data bounds, the second makes
            // the chart re-read them before redrawing.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet setMoneyIn = new LineDataSet(moneyInValues, "Money In");
            setMoneyIn.setAxisDependency(YAxis.AxisDependency.LEFT);
            setMoneyIn.setColor(colorGreen);
            setMoneyIn.setCircleColor(colorGreen);
            setMoneyIn.setLineWidth(2f);
            setMoneyIn.setCircleRadius(1f);
            setMoneyIn.setFillColor(colorGreen);
            setMoneyIn.setHighLightColor(colorGreen);
            setMoneyIn.setDrawCircleHole(false);
            setMoneyIn.setMode(LineDataSet.Mode.LINEAR);
            setMoneyIn.setDrawFilled(true);
            Drawable drawable;
            drawable = ContextCompat.getDrawable(this, R.drawable.bg_line_faded_green);
            setMoneyIn.setFillDrawable(drawable);
            setMoneyIn.setFillAlpha(45);

            LineDataSet setMoneyOut = new LineDataSet(moneyOutValues, "MoneyOut");
            setMoneyOut.setAxisDependency(YAxis.AxisDependency.LEFT);
            setMoneyOut.setColor(colorRed);
            setMoneyOut.setCircleColor(colorRed);
            setMoneyOut.setLineWidth(2f);
            setMoneyOut.setCircleRadius(1f);
            setMoneyOut.setFillColor(colorRed);
            setMoneyOut.setHighLightColor(colorRed);
            setMoneyOut.setDrawCircleHole(false);
            setMoneyOut.setMode(LineDataSet.Mode.LINEAR);
            setMoneyOut.setDrawFilled(true);
            drawable = ContextCompat.getDrawable(this, R.drawable.bg_line_faded_red);
            setMoneyOut.setFillDrawable(drawable);
            setMoneyOut.setFillAlpha(45);

            LineDataSet setAgri = new LineDataSet(agriValues, "Agri Calendar");
            setAgri.setAxisDependency(YAxis.AxisDependency.LEFT);
            setAgri.setColor(colorBlue);
            setAgri.setCircleColor(colorBlue);
            setAgri.setLineWidth(2f);
            setAgri.setCircleRadius(1f);
            setAgri.setFillColor(colorBlue);
            setAgri.setHighLightColor(colorBlue);
            setAgri.setDrawCircleHole(false);
            setAgri.setMode(LineDataSet.Mode.LINEAR);
            setAgri.setDrawFilled(true);
            setAgri.setFillAlpha(35);

            // create a data object with the data sets
            LineData data = new LineData(setMoneyIn, setMoneyOut, setAgri);
            data.setValueTextColor(ContextCompat.getColor(this, R.color.textColorLabel));
            data.setValueTextSize(10f);
            // Point labels stay hidden; values are shown through the marker view set up in
            // setupChart.
            data.setDrawValues(false);

            // set data
            chart.setData(data);
        }

        // animateX runs on both paths, so every reload replays the horizontal animation.
        chart.animateX(500);
        chart.invalidate();
    }

    /**
     * Uses tfLight, so it must run after onCreate loads the typeface. X values 0 to 11 are turned
     * into month labels by MonthAxisValueFormatter, and the left axis starts at 0.
     */
    private void setupChart() {
        chart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setBackgroundColor(Color.WHITE);
        final XAxis xAxis = chart.getXAxis();
        xAxis.setTypeface(tfLight);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.primary_text));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1F);
        xAxis.setLabelCount(7);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        MonthAxisValueFormatter xvalueFormatter = new MonthAxisValueFormatter(chart);
        xAxis.setValueFormatter(xvalueFormatter);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.primary_text));
        // Fixed floor at 0 because all three series hold amounts that are plotted as given.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        MyValueFormatter formatter = new MyValueFormatter("");
        leftAxis.setValueFormatter(formatter);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        chart.setExtraBottomOffset(4f);
        ChartMarkerView mv = new ChartMarkerView(this, R.layout.marker_view);
        chart.setMarker(mv);
        chart.setTouchEnabled(true);
        chart.setNoDataText(getString(R.string.no_chart_data_available));
    }

    private void showDownloadReportDialog() {
        // Passes the current year and farm, so the report matches what the screen shows.
        DialogFragment dialog = DownloadReportDialog.newInstance(currentYear, 0, currentFarm);
        dialog.show(getSupportFragmentManager(), ShareRankDialog.TAG);
        if (dialog.getDialog() != null) {
            dialog.getDialog().setOnDismissListener(dialogInterface -> {
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before presenter.attachView, and setContentView must come before
        // ButterKnife.bind, or the fields would still be null.
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_finance_calendar);
        ButterKnife.bind(this);
        presenter.attachView(this);
        trackPresenter.attachView(this);
        setupToolbar(getString(R.string.dashboard_btn_fin_calendar));

        tfLight = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Light.ttf");

        // Overrides the 2020 field default before the label and the first request use it.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        tvSelectYear.setText(getString(R.string.finance_year_label, currentYear));

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvFinancial.setLayoutManager(llm);
        rvFinancial.setAdapter(financeAdapter);

        List<DashboardButton> categories = new ArrayList<>();
        DashboardButton button;
        // Eleven placeholder farm buttons with ids 0 to 10; a button's viewId becomes the farm id
        // sent to the server.
        for (int i = 0; i<11; i++) {
            button = DashboardButton.create(i, "DUMMY", 0);
            categories.add(button);
        }
        farmAdapter.setCategories(categories);
        farmAdapter.setSelectedCategory(0);
        LinearLayoutManager llmHoriontal = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvFarmNumber.setLayoutManager(llmHoriontal);
        rvFarmNumber.setAdapter(farmAdapter);

        // Opens the detail screen in view mode, carrying the tapped Finance and the farm id
        // current at tap time.
        financeAdapter.setClickListener((position, money) -> {
            trackPresenter.sendTracking("Financial Calendar Detail", money.year()+"-"+money.month());
            Intent starter = FinancialCalendarDetailActivity.getStartIntent(this);
            Bundle extras = new Bundle();
            extras.putString("mode", "view");
            extras.putInt("farm", currentFarm);
            extras.putParcelable("money", money);
            starter.putExtras(extras);
            startActivity(starter);
        });

        // Switching farm keeps the selected year and reloads only that farm's data.
        farmAdapter.setOnItemClickListener((category, name) -> {
            currentFarm = category.viewId();
            getData();
        });

        setupChart();

        // First load, after the chart is configured so the data set styling and axis formatters
        // are already in place.
        getData();

        trackPresenter.sendTracking("Financial Calendar List", null);
    }

    /**
     * MenuBuilder is library-internal API, so the lint warning is suppressed for the cast.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu instanceof MenuBuilder){
            MenuBuilder m = (MenuBuilder) menu;
            // show icons next to the overflow menu items
            m.setOptionalIconsVisible(true);
        }
        getMenuInflater().inflate(R.menu.menu_fin_cal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Detaching stops both presenters from calling back into the destroyed activity.
        super.onDestroy();
        presenter.detachView();
        trackPresenter.detachView();
    }

    /**
     * Clearing the chart data also forces setData to rebuild the data sets on the next successful
     * load.
     */
    @Override
    public void onListEmpty() {
        chart.setData(null);
        chart.invalidate();
        financeAdapter.setMoneyList(new ArrayList<>());
        tvBalance.setText(StringUtils.formatCurrency(0, true));
        rvFinancial.setVisibility(View.GONE);
    }

    @Override
    public void onListError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onListSuccess(MoneyAndAgriCal moneyList) {
        // Makes the list visible again in case an earlier empty result hid it.
        rvFinancial.setVisibility(View.VISIBLE);
        setData(moneyList);
    }

    @Override
    public void downloadCompleted() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item other than download report, including the toolbar home button, closes the
        // screen.
        if (item.getItemId() == R.id.action_download_report) {
            showDownloadReportDialog();
        } else {
            finish();
        }
        return true;
    }

    @OnClick(R.id.tvSelectYear)
    void selectYear() {
        DialogFactory.MyPopupDialogListener listener = new DialogFactory.MyPopupDialogListener() {
            @Override
            public void onSelectionListener(String year) {
                // A non-numeric selection throws inside Integer.valueOf before the assignment, so
                // currentYear, the label and the data stay unchanged.
                try {
                    currentYear = Integer.valueOf(year);
                    tvSelectYear.setText(getString(R.string.finance_year_label, currentYear));
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Seven choices centred on this year: for year Y the list is Y-3, Y-2, Y-1, Y, Y+1, Y+2,
        // Y+3.
        String[] list = new String[7];
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 3; i++) {
            list[i] = String.valueOf(year -3 + i);
        }
        list[3] = String.valueOf(year);
        for (int i = 4; i < 7; i++) {
            list[i] = String.valueOf(year -3 + i);
        }
        DialogFactory.showPopupDialog(tvSelectYear, R.drawable.bg_select_year_dialog, list, listener);
    }
}
