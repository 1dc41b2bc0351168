/*
 * Shows a line chart of daily sales for a chosen product and date range, with totals above it, and
 * keeps that filter in step with the hosting activity. onCreateView binds the views and injects
 * the presenter, and onViewCreated then runs setupChart, whose final setFilter makes the first
 * data request. Sale chart lists delivered to onSalesChartSuccess are drawn by setData.
 * mStartDate, mEndDate and mProductUid are shared by every path: the date pickers, the product
 * dialog and passDataToFragment each change them and call setFilter, and the pickers and dialog
 * also pass the new filter to the activity.
 */
package com.quatalia.farmxtension.ui.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Product;
import com.quatalia.farmxtension.data.model.SaleChart;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.main.DashMvpView;
import com.quatalia.farmxtension.util.ActivityCommunicator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.DialogPickProduct;
import com.quatalia.farmxtension.util.FragmentCommunicator;
import com.quatalia.farmxtension.util.StringUtils;
import com.quatalia.farmxtension.util.ViewUtil;
import com.quatalia.farmxtension.util.chart.MyValueFormatter;
import com.quatalia.farmxtension.util.chart.StickyDateAxisValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

public class ReportChartFragment extends Fragment implements DashMvpView, FragmentCommunicator, OnChartValueSelectedListener {
    /**
     * Prefix of every message sent to the activity; it is also compared with the sender field of
     * incoming messages, so the fragment skips its own echoes.
     */
    public static String TAG = ReportChartFragment.class.getSimpleName();
    @BindView(R.id.chart1)
    LineChart chart;
    @Inject
    ReportChartPresenter presenter;
    @BindView(R.id.tvSticky)
    TextView tvSticky;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvTotalItems)
    TextView tvTotalItems;
    @BindView(R.id.tvWaterMark)
    TextView tvWaterMark;
    @BindView(R.id.tvDaily)
    TextView tvDaily;
    @BindView(R.id.btnMore)
    ImageButton btnChatMore;
    @BindView(R.id.layChartContainer)
    RelativeLayout layChartContainer;

    @BindView(R.id.tvProduct)
    TextView tvProduct;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.cvChart)
    CardView cvChart;
    private Unbinder mUnbinder;
    private Typeface tfLight;
    private Calendar mStartDate;
    private Calendar mEndDate;
    /**
     * Set by setFilter from the MONTH fields alone; it chooses between a one-month label and a
     * start-to-end label in updateMonthLabel.
     */
    private boolean sameMonth = true;
    /**
     * Totals for the whole range from the last setData, kept so onNothingSelected can restore them
     * after a single day was highlighted.
     */
    private int totalTrans = 0;
    private float totalSales = 0f;
    /**
     * Product filter sent to the presenter; it starts empty, the same uid as the all-products
     * entry added in showDialogPickProduct.
     */
    private String mProductUid = "";
    /**
     * Kept so that a name received before the view exists can be shown once onCreateView binds
     * tvProduct.
     */
    private String mProductName;

    /**
     * Sends the filter as "TAG;uid;name" plus the range in millis; does nothing when there is no
     * activity or it does not implement ActivityCommunicator.
     */
    private void sendDataToActivity(String productUid, String productName, Long from, Long to) {
        if (getActivity() != null && getActivity() instanceof ActivityCommunicator) {
            ((ActivityCommunicator) getActivity()).passDataToActivity(TAG + ";" + productUid + ";" + productName, from, to);
        }
    }

    /**
     * Rebuilds the totals and the chart entries from the list. mStartDate and mEndDate must hold
     * the range the list was fetched for, since the x values and the lookups come from them rather
     * than from the list.
     */
    private void setData(List<SaleChart> saleCharts) {
        int color = ContextCompat.getColor(getActivity(), R.color.primary_dark);

        ArrayList<Entry> values = new ArrayList<>();
        SparseArray<Float> chartValue = new SparseArray<>();
        SparseIntArray trans = new SparseIntArray();
        // Reset before summing, so repeated loads never add onto an older range.
        totalTrans = 0;
        totalSales = 0f;

        for (int z = 0; z < saleCharts.size(); z++) {
            SaleChart data = saleCharts.get(z);
            int day = data.tanggal();
            Float tmpSales = data.sales();
            // Indexed by tanggal; if two items share a value, get returns the last one appended,
            // while the totals still count both.
            chartValue.append(day, tmpSales);
            int dataTrans = data.transaksi();
            trans.append(day, dataTrans);
            totalTrans += dataTrans;
            totalSales += tmpSales;
        }
        tvTotalPrice.setText(StringUtils.roundedMetricFormat((long) totalSales));
        tvTotalItems.setText(StringUtils.roundedMetricFormat(totalTrans));

        // With setFilter's times, 1 Mar 00:00:00 to 31 Mar 23:59:59 spans 30 days 23:59:59, which
        // toDays truncates to 30. The loop below then makes 31 entries with x from 1 to 31.
        long diff = mEndDate.getTimeInMillis() - mStartDate.getTimeInMillis();
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        float startDay = mStartDate.get(DAY_OF_MONTH);

        // one entry per day of the range, with days without sales set to zero
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(mStartDate.getTimeInMillis());
        for (int i = (int) startDay; i < startDay + days + 1; i++) {
            // Lookup key: the format-12 string for this calendar day, parsed as an int. It must
            // equal a tanggal value for that day's sales and count to be found; otherwise 0 is
            // used.
            int ts = Integer.valueOf(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(calendar.getTimeInMillis()), 12));
            Entry entry = new Entry((float) i, chartValue.get(ts, 0f));
            // The day's transaction count rides in the entry so onValueSelected can show it.
            entry.setData(trans.get(ts, 0));
            values.add(entry);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Later loads reuse the existing dataset, keeping its styling and the listener registered
        // on the first load.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, getString(R.string.sales_transaction_label));
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(color);
            set1.setCircleColor(color);
            set1.setLineWidth(1f);
            set1.setCircleRadius(2f);
            set1.setFillAlpha(65);
            set1.setFillColor(color);
            set1.setHighLightColor(Color.RED);
            set1.setDrawCircleHole(true);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setFillColor(ContextCompat.getColor(getActivity(), R.color.accent));
            set1.setFillAlpha(100);

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.textColorLabel));
            data.setValueTextSize(9f);
            data.setDrawValues(false);

            // set data
            chart.setOnChartValueSelectedListener(this);
            chart.setData(data);
        }

        // Replaces the provisional formatter from setupChart with one built from the start date's
        // full time.
        XAxis xAxis = chart.getXAxis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mStartDate.getTimeInMillis());
        cal.set(DAY_OF_MONTH, mStartDate.get(DAY_OF_MONTH));
        xAxis.setValueFormatter(new StickyDateAxisValueFormatter(chart, tvSticky, cal.getTimeInMillis()));
    }

    /**
     * Normalises the range to whole days, refreshes the date labels and sameMonth, then asks the
     * presenter for format-2 dates with the current product. Every filter change passes through
     * here.
     */
    private void setFilter() {
        // End is pushed to 23:59:59 and start to 00:00:00, so both boundary days are included and
        // setData's day count comes out whole.
        mEndDate.set(HOUR_OF_DAY, 23);
        mEndDate.set(MINUTE, 59);
        mEndDate.set(Calendar.SECOND, 59);

        mStartDate.set(HOUR_OF_DAY, 0);
        mStartDate.set(MINUTE, 0);
        mStartDate.set(Calendar.SECOND, 0);

        tvStartDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mStartDate.getTimeInMillis()), 6));
        tvEndDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mEndDate.getTimeInMillis()), 6));
        Log.e("setFilter", mProductUid + " at " + mStartDate.get(Calendar.MONTH) + " vs " + mEndDate.get(Calendar.MONTH));
        sameMonth = mStartDate.get(Calendar.MONTH) == mEndDate.get(Calendar.MONTH);
        presenter.getChartData(DateUtils.utcTimeMillisToLocalTimeZone(mStartDate.getTimeInMillis(), 2),
                DateUtils.utcTimeMillisToLocalTimeZone(mEndDate.getTimeInMillis(), 2), mProductUid, true);
    }

    /**
     * Styles the chart and axes once per view. It reads mStartDate and tfLight, so it must run
     * after onCreateView, and its closing setFilter makes the first data request.
     */
    private void setupChart() {
        chart.getDescription().setEnabled(false);
        // enable touch gestures
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(false);
        chart.setBackgroundColor(Color.WHITE);

        tvSticky.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTypeface(tfLight);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        tvSticky.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
        // Provisional formatter using the current month and year with the start's day of month;
        // setData swaps in one built from the full start date.
        Calendar cal = Calendar.getInstance();
        cal.set(DAY_OF_MONTH, mStartDate.get(DAY_OF_MONTH));
        xAxis.setValueFormatter(new StickyDateAxisValueFormatter(chart, tvSticky, cal.getTimeInMillis()));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
        // Sales plotted here are sums of sales values, so the left axis is pinned to start at 0.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setValueFormatter(new MyValueFormatter(""));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // 4 - y padding bottom in dp
        chart.setExtraBottomOffset(4);

        setFilter();
    }

    /**
     * Captures the chart container as a bitmap, stores it in the media store and offers it through
     * a share chooser; any failure while storing or launching is caught and only printed.
     */
    private void shareChartImage() {
        // The more button is hidden and the watermark shown only while the bitmap is taken, so the
        // image carries the watermark but not the button; both are restored right after.
        btnChatMore.setVisibility(View.INVISIBLE);
        tvWaterMark.setVisibility(View.VISIBLE);
        Bitmap bm = ViewUtil.getBitmapFromView(layChartContainer);
        btnChatMore.setVisibility(View.VISIBLE);
        tvWaterMark.setVisibility(View.INVISIBLE);

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            String bmp = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bm, "Sales Chart", null);
            Uri bmpUri = Uri.parse(bmp);

            intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(intent, getString(R.string.product_menu_share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses sameMonth from the last setFilter: a single format-9 label for the start, or "start -
     * end" when the months differ.
     */
    private void updateMonthLabel() {

        if (sameMonth) {
            tvMonth.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mStartDate.getTimeInMillis()), 9));
        } else {
            String start = DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mStartDate.getTimeInMillis()), 9);
            String end = DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mEndDate.getTimeInMillis()), 9);
            tvMonth.setText(String.format(Locale.getDefault(), "%s - %s", start, end));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Retaining keeps fields such as mProductUid and mProductName across configuration
        // changes, while the view and its bindings are rebuilt.
        super.onCreate(savedInstanceState);
        // retain this fragment
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_chart, container, false);
        // Views are bound first, because tvProduct here and everything below need them.
        mUnbinder = ButterKnife.bind(this, view);
        if (mProductName != null) {
            tvProduct.setText(mProductName);
        }
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        // Each new view resets the range to the current month, from day 1 to its last day (1 to 30
        // in April); times are normalised later by setFilter.
        mStartDate = Calendar.getInstance(Locale.getDefault());
        mStartDate.set(DAY_OF_MONTH, 1);
        mEndDate = Calendar.getInstance(Locale.getDefault());
        mEndDate.set(DAY_OF_MONTH, mEndDate.getActualMaximum(DAY_OF_MONTH));
        tfLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Light.ttf");
        cvChart.setRadius(0f);

        //attach presenter
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter and then unbinds; after this the bound fields are null, which
        // passDataToFragment checks for.
        presenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onSalesChartSuccess(List<SaleChart> saleCharts) {
        setData(saleCharts);
        updateMonthLabel();
    }

    @Override
    public void onNothingSelected() {
        tvTotalItems.setText(StringUtils.roundedMetricFormat(totalTrans));
        tvTotalPrice.setText(StringUtils.roundedMetricFormat((long) totalSales));
        tvDaily.setText(R.string.monthly_sales_label);
        updateMonthLabel();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        tvTotalItems.setText(StringUtils.roundedMetricFormat((Integer) e.getData()));
        tvTotalPrice.setText(StringUtils.roundedMetricFormat((long) e.getY()));
        tvDaily.setText(R.string.daily_sales_label);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mStartDate.getTimeInMillis());
        cal.set(DAY_OF_MONTH, (int) e.getX());
        tvMonth.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(cal.getTimeInMillis()), 3));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupChart();
    }

    // info is "sender;productUid;productName"; messages sent by this fragment are ignored
    @Override
    public void passDataToFragment(String info, Long from, Long to) {
        // split drops trailing empty strings, so a message with an empty name gives fewer than
        // three parts and is ignored, like one whose name contains ';'.
        String[] splitted = info.split(";");
        if (splitted.length == 3 && !TAG.equalsIgnoreCase(splitted[0])) {
            Log.e(TAG, "received data from activity " + info + " > " + from + " " + to);
            mProductUid = splitted[1];
            mProductName = splitted[2];
            if (tvProduct != null) {
                tvProduct.setText(splitted[2]);
            }
            // The calendars may not exist yet if this arrives before onCreateView.
            if (mStartDate == null) {
                mStartDate = Calendar.getInstance(Locale.getDefault());
                mEndDate = Calendar.getInstance(Locale.getDefault());
            }
            mStartDate.setTimeInMillis(from);
            mEndDate.setTimeInMillis(to);
            // Without a bound view the request waits; setupChart calls setFilter once the view is
            // created.
            if (tvStartDate != null) {
                setFilter();
            }
        }
    }

    @OnClick(R.id.btnMore)
    void popupMoreClick(View popupButton) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(popupButton.getContext(), R.style.MyPopupTheme);
        PopupMenu popup = new PopupMenu(ctw, popupButton);
        popup.inflate(R.menu.menu_chart);
        Menu menu = popup.getMenu();
        MenuItem detailItem = menu.findItem(R.id.action_chart_detail);
        detailItem.setVisible(false);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_reload_chart) {
                // Reload reuses the stored dates as they are, without setFilter, so the labels and
                // sameMonth stay untouched.
                String tmpStart = DateUtils.utcTimeMillisToLocalTimeZone(mStartDate.getTimeInMillis(), 2);
                String tmpEnd = DateUtils.utcTimeMillisToLocalTimeZone(mEndDate.getTimeInMillis(), 2);
                presenter.getChartData(tmpStart, tmpEnd, mProductUid, true);
            } else if (item.getItemId() == R.id.action_save_chart) {
                shareChartImage();
            }
            return true;
        });
        popup.show();
    }

    @OnClick(R.id.layProductPicker)
    void showDialogPickProduct() {
        if (getActivity() != null) {
            List<Product> listProseries = presenter.getProductList();
            // Inserted at index 0 of the list returned by getProductList itself, on every open.
            listProseries.add(0, Product.builder().id(0).ProductUid("")
                    .Name(getString(R.string.all_products_label))
                    .Description("")
                    .ProductCategoryID(0).Stock(0).StatusCode("").CreatedBy("").build());
            DialogPickProduct dialogPickProduct = DialogPickProduct.newInstance(listProseries, mProductUid);
            dialogPickProduct.setOnItemSelectedListener(p -> {
                mProductUid = p.ProductUid();
                mProductName = p.Name();
                tvProduct.setText(p.Name());
                setFilter();
                // The name is read back from tvProduct, which was set just above.
                sendDataToActivity(mProductUid, tvProduct.getText().toString(),
                        mStartDate.getTimeInMillis(), mEndDate.getTimeInMillis());
            });
            dialogPickProduct.show(getActivity().getSupportFragmentManager(), "PICK_PRODUCT_TAG");
        }
    }

    @OnClick(R.id.layEndDate)
    void showPickerEndTime() {
        if (getActivity() != null) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                mEndDate.set(year, monthOfYear, dayOfMonth);
                setFilter();
                sendDataToActivity(mProductUid, tvProduct.getText().toString(),
                        mStartDate.getTimeInMillis(), mEndDate.getTimeInMillis());
            }, mEndDate.get(YEAR), mEndDate.get(MONTH), mEndDate.get(DAY_OF_MONTH));
            datePickerDialog.show();
        }
    }

    @OnClick(R.id.layStartDate)
    void showPickerStartTime() {
        if (getActivity() != null) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                mStartDate.set(year, monthOfYear, dayOfMonth);
                setFilter();
                sendDataToActivity(mProductUid, tvProduct.getText().toString(),
                        mStartDate.getTimeInMillis(), mEndDate.getTimeInMillis());
            }, mStartDate.get(YEAR), mStartDate.get(MONTH), mStartDate.get(DAY_OF_MONTH));
            datePickerDialog.show();
        }
    }
}
