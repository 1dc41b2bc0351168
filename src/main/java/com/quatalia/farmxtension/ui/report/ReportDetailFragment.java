/*
 * Shows a sales report list and its totals for a date range and a product, and keeps that filter
 * in step with the hosting activity. Every change of range or product goes through setFilter.
 * setFilter moves the start to 00:00:00 and the end to 23:59:59, updates the labels and asks
 * ReportPresenter for data, which comes back through the ReportMvpView callbacks. Changes made
 * here are sent to the activity as "TAG;uid;name" with start and end millis. passDataToFragment
 * applies such messages in return but skips those carrying this class's own TAG. Injection, view
 * binding and presenter attach happen in onCreateView, before onViewCreated runs the first
 * setFilter.
 */
package com.quatalia.farmxtension.ui.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Product;
import com.quatalia.farmxtension.data.model.SaleReport;
import com.quatalia.farmxtension.ui.adapter.ReportAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.ActivityCommunicator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.DialogPickProduct;
import com.quatalia.farmxtension.util.FragmentCommunicator;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ReportDetailFragment extends Fragment implements ReportMvpView, FragmentCommunicator {

    public static String TAG = ReportDetailFragment.class.getSimpleName();
    @Inject
    ReportPresenter mPresenter;
    @Inject
    ReportAdapter mAdapter;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvProduct)
    TextView tvProduct;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.layEmptyList)
    LinearLayout layEmptyList;
    @BindView(R.id.tvTotalItems)
    TextView tvTotalItems;
    @BindView(R.id.tvTotalTotal)
    TextView tvTotalTotal;
    private boolean sameMonth = true;
    private int totalTrans = 0;
    private float totalSales = 0;
    /**
     * An empty uid means all products, matching the placeholder row that showDialogPickProduct
     * puts at the top of the picker.
     */
    private String mProductUid = "";
    /**
     * Stays null until a product is picked or received. setRetainInstance keeps it across view
     * recreation, so onCreateView can restore the label.
     */
    private String mProductName;
    private Calendar mEndDate;
    private Calendar mStartDate;
    private Unbinder mUnbinder;

    /**
     * The message is "TAG;uid;name". passDataToFragment on the other side accepts exactly three
     * parts, so a name containing ';' splits into more parts and is ignored there.
     */
    private void sendDataToActivity(String prodUid, String prodName, Long start, Long end) {
        if (getActivity() != null && getActivity() instanceof ActivityCommunicator) {
            ((ActivityCommunicator) getActivity()).passDataToActivity(TAG + ";" + prodUid + ";" + prodName, start, end);
        }
    }

    @OnClick(R.id.tvProduct)
    void showDialogPickProduct() {
        if (getActivity() == null) return;
        // The list is changed in place: a placeholder row with an empty uid is put first, so
        // picking it clears the product filter.
        List<Product> mProducs = mPresenter.getProductList();
        Product product = Product.builder()
                .id(0)
                .ProductUid("")
                .Name(getString(R.string.all_products_label))
                .Description("")
                .ProductCategoryID(0)
                .Stock(0)
                .StatusCode("")
                .CreatedBy("")
                .build();
        mProducs.add(0, product);
        DialogPickProduct productDialog = DialogPickProduct.newInstance(mProducs, mProductUid);
        // A selection stores the uid and name, reloads the data, and then tells the activity about
        // the new filter.
        productDialog.setOnItemSelectedListener(item -> {
            mProductUid = item.ProductUid();
            mProductName = item.Name();
            tvProduct.setText(item.Name());
            setFilter();
            sendDataToActivity(mProductUid, item.Name(), mStartDate.getTimeInMillis(), mEndDate.getTimeInMillis());
        });
        productDialog.show(getActivity().getSupportFragmentManager(), "PICK_PRODUCT_TAG");
    }

    @OnClick(R.id.tvStartDate)
    void showPickerStartTime() {
        if (getActivity() == null) return;
        DatePickerDialog mDate = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
            // set(year, month, day) leaves the time of day unchanged and uses the zero-based month
            // that the dialog gives. setFilter then resets the time to midnight.
            mStartDate.set(year, month, day);
            setFilter();
            // The label text is sent instead of mProductName because mProductName may still be
            // null.
            sendDataToActivity(mProductUid, tvProduct.getText().toString(), mStartDate.getTimeInMillis(), mEndDate.getTimeInMillis());
        }, mStartDate.get(Calendar.YEAR), mStartDate.get(Calendar.MONTH), mStartDate.get(Calendar.DAY_OF_MONTH));
        mDate.show();
    }

    @OnClick(R.id.tvEndDate)
    void showPickerEndTime() {
        if (getActivity() == null) return;
        DatePickerDialog mDate = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
            // The picked day keeps its old time until setFilter sets it to 23:59:59.
            mEndDate.set(year, month, day);
            setFilter();
            sendDataToActivity(mProductUid, tvProduct.getText().toString(), mStartDate.getTimeInMillis(), mEndDate.getTimeInMillis());
        }, mEndDate.get(Calendar.YEAR), mEndDate.get(Calendar.MONTH), mEndDate.get(Calendar.DAY_OF_MONTH));
        mDate.show();
    }

    /**
     * Milliseconds are not reset. For example, a start picked at 14:30:12 becomes 00:00:00 on the
     * same day, and the end becomes 23:59:59 on its own day.
     */
    private void setFilter() {
        mEndDate.set(Calendar.HOUR_OF_DAY, 23);
        mEndDate.set(Calendar.MINUTE, 59);
        mEndDate.set(Calendar.SECOND, 59);
        mStartDate.set(Calendar.HOUR_OF_DAY, 0);
        mStartDate.set(Calendar.MINUTE, 0);
        mStartDate.set(Calendar.SECOND, 0);

        // The labels use DateUtils format 6, while the presenter query uses format 2.
        tvStartDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mStartDate.getTimeInMillis()), 6));
        tvEndDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mEndDate.getTimeInMillis()), 6));

        Log.e("setFilter", mProductUid + " at " + mStartDate.get(Calendar.MONTH) + " vs " + mEndDate.get(Calendar.MONTH));
        // Only the month fields are compared, so the same month in two different years also counts
        // as the same month.
        sameMonth = mStartDate.get(Calendar.MONTH) == mEndDate.get(Calendar.MONTH);

        mPresenter.getReportData(DateUtils.utcTimeMillisToLocalTimeZone(mStartDate.getTimeInMillis(), 2), DateUtils.utcTimeMillisToLocalTimeZone(mEndDate.getTimeInMillis(), 2), mProductUid);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps mProductUid and mProductName across configuration changes.
        // The dates do not survive, because onCreateView rebuilds them each time.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_report_detail, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // Restores the product label from the retained name, since the new layout shows its
        // default text.
        if (mProductName != null) tvProduct.setText(mProductName);

        ((BaseActivity) getActivity()).activityComponent().inject(this);

        mPresenter.attachView(this);

        // The default range is the current month, from day 1 to getActualMaximum, which gives 30
        // for a 30-day month. setFilter fixes the times later.
        mStartDate = Calendar.getInstance(Locale.getDefault());
        mStartDate.set(Calendar.DAY_OF_MONTH, 1);
        mEndDate = Calendar.getInstance(Locale.getDefault());
        mEndDate.set(Calendar.DAY_OF_MONTH, mEndDate.getActualMaximum(Calendar.DAY_OF_MONTH));

        LinearLayoutManager mLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvDetail.setLayoutManager(mLayout);
        rvDetail.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first stops presenter callbacks from touching views that unbind is about to
        // null.
        mPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onSaleReportEmpty() {
        // An empty report clears the adapter and shows the empty layout in place of the list.
        mAdapter.setSalesReport(new ArrayList<>());
        layEmptyList.setVisibility(View.VISIBLE);
        rvDetail.setVisibility(View.GONE);
        tvTotalItems.setText("0");
        tvTotalTotal.setText("0");
    }

    @Override
    public void onSaleReportError(String message) {
        // On error the list data and totals are cleared, but the list and empty layout keep their
        // current visibility.
        mAdapter.setSalesReport(new ArrayList<>());
        if (getContext() != null) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        tvTotalItems.setText("0");
        tvTotalTotal.setText("0");
    }

    @Override
    public void onSaleReportSuccess(List<SaleReport> salesReport) {
        layEmptyList.setVisibility(View.GONE);
        rvDetail.setVisibility(View.VISIBLE);
        mAdapter.setSalesReport(salesReport);

        double totalItems = 0;
        double totalTotal = 0;
        // jumlah values are summed as the item count and total values as the amount, both in
        // double.
        for (SaleReport item : salesReport) {
            totalItems += item.jumlah();
            totalTotal += item.total();
        }

        tvTotalItems.setText(StringUtils.formatCurrency(totalItems, false));
        // The cast to long drops the fraction before formatting, so 1234.9 is formatted as 1234.
        tvTotalTotal.setText(StringUtils.roundedMetricFormat((long) totalTotal));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load has to wait until the views are bound, because setFilter writes to the
        // date labels.
        setFilter();
    }

    @Override
    public void passDataToFragment(String text, Long s, Long end) {
        // For example, "Other;abc;Apples" splits into three parts with a foreign tag and is
        // applied. A message carrying this class's own TAG is skipped, and nothing is sent back,
        // so no echo loop forms.
        String[] dt = text.split(";");
        if (dt.length == 3 && !TAG.equalsIgnoreCase(dt[0])) {
            Log.e(TAG, "received data from activity " + text + " > " + s + " " + end);
            mProductUid = dt[1];
            mProductName = dt[2];
            tvProduct.setText(dt[2]);
            mStartDate.setTimeInMillis(s);
            mEndDate.setTimeInMillis(end);
            setFilter();
        }
    }
}
