/*
 * Shows a pie chart of one month's money records passed in the launching Intent, with one slice
 * per record, a custom legend row per slice, and the passed total in a balance label. onCreate
 * reads the extras and uses the "for" extra to choose the money-in or money-out list. It styles
 * the balance label and sends a tracking event, then calls hitungTotal, setupChart and setData in
 * that order. setData builds entries from the chosen list and hands the finished PieData to
 * createCustomLegend, which rebuilds layLegend from the same entries and colors.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.ui.adapter.MoneyDetailAdapter;
import com.quatalia.farmxtension.ui.adapter.PieChartMarkerView;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.base.MvpView;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FinancialCalendarChartActivity extends BaseActivity implements MvpView {

    public static String TAG = FinancialCalendarChartActivity.class.getSimpleName();
    @Inject TrackingPresenter trackingPresenter;
    @BindView(R.id.chart1) PieChart chart;
    @BindView(R.id.tvBalance) TextView tvBalance;
    @BindView(R.id.tvMonthName) TextView tvMonthName;
    @BindView(R.id.layLegend) LinearLayout layLegend;
    /**
     * MoneyIn.MONEY_IN charts mMoneyInList; any other value charts mMoneyOutList.
     */
    private int mChartFor = MoneyIn.MONEY_IN;
    private String mMonth = "";
    /**
     * Set from the caller's "balance" extra rather than summed here, so nothing checks it against
     * the slices.
     */
    private double mBalance = 0;
    private List<MoneyIn> mMoneyInList;
    private List<MoneyIn> mMoneyOutList;
    private String mTitle = "";
    private Typeface tfLight;
    private Typeface tfBold;
    @Inject MoneyDetailAdapter moneyInAdapter;
    @Inject MoneyDetailAdapter moneyOutAdapter;

    /**
     * Stands in for the chart's built-in legend, which setupChart turns off. It inflates one
     * row_legend row per entry, holding a tinted dot, the entry label and the entry value as
     * currency.
     */
    private void createCustomLegend(Context context, View v, PieData chartData, Legend legend){
        LayoutInflater inflater;
        LinearLayout layout;
        layout = (LinearLayout)v;
        // Clearing first means a repeated call rebuilds the rows instead of appending to them.
        layout.removeAllViews();
        inflater = (LayoutInflater)context.getSystemService(LAYOUT_INFLATER_SERVICE);
        int[] colors = chartData.getColors();
        int j = 0;
        for (int i = 0; i < chartData.getDataSet().getEntryCount(); i++) {
            View lgt = inflater.inflate(R.layout.row_legend, null);
            ImageView ivDot = lgt.findViewById(R.id.ivIcon);
            TextView tvLabel = lgt.findViewById(R.id.tvDescription);
            TextView tvPrice = lgt.findViewById(R.id.tvPrice);
            // Colors wrap the same way the data set cycles them. With N colors, entry N takes
            // colors[0] and entry N+1 takes colors[1], so each dot matches its slice.
            if(j >= colors.length)
                j = 0;
            ImageViewCompat.setImageTintList(ivDot,
                    ColorStateList.valueOf(colors[j]));
            tvLabel.setText(chartData.getDataSet().getEntryForIndex(i).getLabel());
            // Shows the entry's raw value, not a percentage, because setUsePercentValues only
            // affects the chart's own value text, which setData hides.
            tvPrice.setText(StringUtils.formatCurrency(chartData.getDataSet().getEntryForIndex(i).getValue(), true));
            j++;
            layout.addView(lgt);
        }
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FinancialCalendarChartActivity.class);
    }

    /**
     * Only displays the caller's balance. tvBalance is disabled when the balance is exactly zero.
     */
    private void hitungTotal(){
        tvBalance.setText(StringUtils.formatCurrency(mBalance, true));
        tvBalance.setEnabled(mBalance != 0);
    }

    /**
     * One slice per record of the list chosen by mChartFor. The label is the name resolved by
     * KtvDbHelper (the commodity for money in, else the type) followed by the notes.
     */
    private void setData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (mChartFor == MoneyIn.MONEY_IN) {
            for (int i = 0; i < mMoneyInList.size(); i++) {
                MoneyIn moneyIn = mMoneyInList.get(i);
                String lbl;
                // Money-in records use the commodity name. In-farm money-out records and all
                // others use the type name. For example, name "Rice" with notes "harvest" gives
                // "Rice harvest".
                if(moneyIn.moneyType() == MoneyIn.MONEY_IN || (moneyIn.moneyType() == MoneyIn.MONEY_OUT && moneyIn.categoryId() == MoneyIn.CATEGORY_IN_FARM)){
                    lbl = String.format(Locale.getDefault(), "%s %s", KtvDbHelper.getKeyNametoName(moneyIn.moneyType() == MoneyIn.MONEY_IN ? moneyIn.commodityName() : moneyIn.typeName()), moneyIn.notes());
                }else {
                    lbl = String.format(Locale.getDefault(), "%s %s", KtvDbHelper.getKeyNametoName(moneyIn.typeName()), moneyIn.notes());
                }
                // The price is narrowed to float. The legend reads this float back, so it shows
                // the narrowed amount rather than the original double.
                entries.add(new PieEntry(moneyIn.price().floatValue(), lbl));
            }
        } else {
            // Here both branches build the label from the type name.
            for (int i = 0; i < mMoneyOutList.size(); i++) {
                MoneyIn moneyIn = mMoneyOutList.get(i);
                String lbl;
                if(moneyIn.moneyType() == MoneyIn.MONEY_IN || (moneyIn.moneyType() == MoneyIn.MONEY_OUT && moneyIn.categoryId() == MoneyIn.CATEGORY_IN_FARM)){
                    lbl = String.format(Locale.getDefault(), "%s %s", KtvDbHelper.getKeyNametoName(moneyIn.typeName()), moneyIn.notes());
                }else {
                    lbl = String.format(Locale.getDefault(), "%s %s", KtvDbHelper.getKeyNametoName(moneyIn.typeName()), moneyIn.notes());
                }
                entries.add(new PieEntry(moneyIn.price().floatValue(), lbl));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, mTitle);
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        // A tapped slice moves outward by 13 dp.
        dataSet.setSelectionShift(13f);

        // Six fixed colors come first, followed by the library palettes. Slices beyond the end of
        // the list reuse colors from its start.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#f74b4b"));
        colors.add(Color.parseColor("#4a90e2"));
        colors.add(Color.parseColor("#358f45"));
        colors.add(Color.parseColor("#61557a"));
        colors.add(Color.parseColor("#f8e71c"));
        colors.add(Color.parseColor("#ffb1b1"));

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Slice values are hidden, so amounts appear only in the custom legend rows.
        data.setDrawValues(false);
        chart.setData(data);
        createCustomLegend(this, layLegend, data, chart.getLegend());
        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * Only styles the chart. It must run before setData so the hole, marker and no-data text are
     * in place when data arrives.
     */
    private void setupChart(){
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);

        chart.setUsePercentValues(true);
        Description description = chart.getDescription();
        description.setEnabled(false);

        chart.setDragDecelerationFrictionCoef(0.95f);
        // Turned off because createCustomLegend draws its own legend in layLegend.
        chart.getLegend().setEnabled(false);

        chart.setDrawCenterText(false);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(75f);
        chart.setTransparentCircleRadius(5f);

        chart.setRotationAngle(0);
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        chart.animateY(1000, Easing.EaseInOutQuad);
        chart.setDrawEntryLabels(false);
        chart.setDrawMarkers(true);
        // A tap highlights a slice and shows this marker, inflated from marker_view_with_icon.
        MarkerView mv = new PieChartMarkerView(this, R.layout.marker_view_with_icon);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.setTouchEnabled(true);
        chart.setNoDataText(getString(R.string.no_chart_data_available));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView and the adapter calls below, which use injected
        // fields. ButterKnife.bind must follow setContentView so the views exist.
        activityComponent().inject(this);

        setContentView(R.layout.activity_finance_calendar_chart);
        ButterKnife.bind(this);
        trackingPresenter.attachView(this);

        tfLight = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Light.ttf");
        tfLight = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Condensed.ttf");

        // These keys are written by the detail screen's onClick: "for" picks the list, "balance"
        // is that list's total, and both lists are always sent.
        mChartFor = getIntent().getIntExtra("for", MoneyIn.MONEY_IN);
        mMonth = getIntent().getStringExtra("month");
        mBalance = getIntent().getDoubleExtra("balance", 0);
        mMoneyInList = getIntent().getParcelableArrayListExtra("moneyIn");
        mMoneyOutList = getIntent().getParcelableArrayListExtra("moneyOut");

        // Only the chosen list goes to its adapter, and the balance label takes the matching
        // money-in or money-out colors.
        if(mChartFor == MoneyIn.MONEY_IN){
            mTitle = "Money In";
            moneyInAdapter.setMoneyList(mMoneyInList);
            tvBalance.setBackground(getResources().getDrawable(R.drawable.bg_rounded_money_in_12dp));
            tvBalance.setTextColor(getResources().getColor(R.color.colorPositive));
        }else{
            mTitle = "Money Out";
            moneyOutAdapter.setMoneyList(mMoneyOutList);
            tvBalance.setBackground(getResources().getDrawable(R.drawable.bg_rounded_money_out_12dp));
            tvBalance.setTextColor(getResources().getColor(R.color.colorNegative2));
        }
        trackingPresenter.sendTracking("Financial Calendar Chart", mTitle);
        setToolbarTitle(mTitle);

        tvMonthName.setText(mMonth);

        // setData needs setupChart's settings and the bound layLegend, so this order matters.
        hitungTotal();
        setupChart();
        setData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trackingPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's up arrow, closes the screen.
        finish();
        return true;
    }
}
