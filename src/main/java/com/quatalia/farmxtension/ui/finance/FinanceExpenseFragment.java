/*
 * Shows expenses for a date range in a list, lets the user pick the range with two date pickers,
 * and opens a read-only expense screen when an expense row is tapped. onCreateView binds views,
 * injects the presenter and adapter, and sets the range to the current month. It then calls
 * setFilter, which normalises the times, updates the labels and asks the presenter for the list.
 * Presenter callbacks switch between the list and the empty layout. Range changes made here go to
 * the host activity tagged with TAG, and ranges arriving from other fragments through
 * passDataToFragment re-run setFilter.
 */
package com.quatalia.farmxtension.ui.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.ui.adapter.FinanceAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.expense.ExpenseAddActivity;
import com.quatalia.farmxtension.util.ActivityCommunicator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.FragmentCommunicator;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FinanceExpenseFragment extends Fragment implements FinanceExpenseMvpView, FragmentCommunicator {
    @Inject
    FinanceExpensePresenter expensePresenter;

    @Inject
    FinanceAdapter salesAdapter;

    @BindView(R.id.layEmptyList)
    LinearLayout layEmptyList;

    @BindView(R.id.rvTransaction)
    RecyclerView rvTransaction;

    @BindView(R.id.tvStartDate)
    TextView tvStartDate;

    @BindView(R.id.tvEndDate)
    TextView tvEndDate;

    private Unbinder mUnbinder;
    private Calendar mStartDate, mEndDate;
    /**
     * Identifies this fragment as the sender in range broadcasts; passDataToFragment compares
     * against it to skip its own messages.
     */
    public static String TAG = FinanceExpenseFragment.class.getSimpleName();

    public FinanceExpenseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance and its fields survive configuration changes, while the view is still
        // recreated through onCreateView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finance_transaction, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).activityComponent().inject(this);

        // The view must be attached before setFilter runs, because getExpenseList returns
        // immediately when no view is attached.
        expensePresenter.attachView(this);
        // Start of the range is the first day of the current month; its time of day is zeroed
        // later in setFilter.
        mStartDate = Calendar.getInstance();
        mStartDate.set(Calendar.DAY_OF_MONTH, 1);
        mStartDate.set(Calendar.DAY_OF_MONTH, 1);

        mEndDate = Calendar.getInstance();
        mEndDate.set(Calendar.DAY_OF_MONTH, 1);
        mEndDate.set(Calendar.DAY_OF_MONTH, 1);
        // End of the range is the last day of the current month, e.g. 30 in June or 29 in a
        // leap-year February; setFilter then moves it to 23:59:59.
        mEndDate.set(Calendar.DAY_OF_MONTH, mEndDate.getActualMaximum(Calendar.DAY_OF_MONTH));

        rvTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTransaction.setAdapter(salesAdapter);
        setFilter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        expensePresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.tvStartDate)
    void showPickerStartTime() {
        if (getActivity() != null)
            new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
                mStartDate.set(year, month, dayOfMonth);
                setFilter();
                // The range is pushed to the activity only for changes made here, not for ranges
                // received in passDataToFragment, so broadcasts don't bounce between fragments.
                sendDataToActivity(mStartDate.getTimeInMillis(), mEndDate.getTimeInMillis());
            }, mStartDate.get(Calendar.YEAR), mStartDate.get(Calendar.MONTH), mStartDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.tvEndDate)
    void showPickerEndTime() {
        if (getActivity() != null)
            new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
                mEndDate.set(year, month, dayOfMonth);
                setFilter();
                sendDataToActivity(mStartDate.getTimeInMillis(), mEndDate.getTimeInMillis());
            }, mEndDate.get(Calendar.YEAR), mEndDate.get(Calendar.MONTH), mEndDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void sendDataToActivity(Long timeInMillis, Long timeInMillis1) {
        // Does nothing when the fragment is detached or when the host activity doesn't implement
        // ActivityCommunicator.
        if (getActivity() != null && getActivity() instanceof ActivityCommunicator)
            ((ActivityCommunicator) getActivity()).passDataToActivity(TAG, timeInMillis, timeInMillis1);
    }

    private void setFilter() {
        // Pins the range to whole days: start at 00:00:00 and end at 23:59:59 of the chosen dates,
        // so a single-day range covers that entire day.
        mEndDate.set(Calendar.HOUR_OF_DAY, 23);
        mEndDate.set(Calendar.MINUTE, 59);
        mEndDate.set(Calendar.SECOND, 59);
        mStartDate.set(Calendar.HOUR_OF_DAY, 0);
        mStartDate.set(Calendar.MINUTE, 0);
        mStartDate.set(Calendar.SECOND, 0);
        // Format 6 is used for the on-screen labels and format 2 for the query strings, both
        // through DateUtils.utcTimeMillisToLocalTimeZone.
        tvStartDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mStartDate.getTimeInMillis()), 6));
        tvEndDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mEndDate.getTimeInMillis()), 6));
        expensePresenter.attachView(this);
        expensePresenter.getExpenseList(DateUtils.utcTimeMillisToLocalTimeZone(mStartDate.getTimeInMillis(), 2),
                                        DateUtils.utcTimeMillisToLocalTimeZone(mEndDate.getTimeInMillis(), 2));

        // The click listener is replaced on every filter change. Only EXPENSE rows lead to a
        // request, which fetches the detail by kodeTransaksi; the result arrives in
        // onExpenseDetailSuccess.
        salesAdapter.setClickListener(new FinanceAdapter.onPopUpclickListener() {
            @Override
            public void onClick(int position, Sale sale) {
                Log.e(FinanceExpenseFragment.TAG, "onClick " + sale);
                if ("BUY".equalsIgnoreCase(sale.type()) || "SELL_RETUR".equalsIgnoreCase(sale.type())) {
                    Bundle bundle = new Bundle();
                } else if ("EXPENSE".equalsIgnoreCase(sale.type())) {
                    // getDetail
                    expensePresenter.getExpenseDetail(sale.kodeTransaksi());
                }
            }
        });
    }

    @Override
    public void onExpenseListEmpty() {
        Log.e("TAG", "onExpenseListEmpty");
        // Clearing the adapter keeps rows from an earlier range from lingering behind the
        // empty-state layout.
        salesAdapter.setSales(Collections.emptyList());
        layEmptyList.setVisibility(View.VISIBLE);
        rvTransaction.setVisibility(View.GONE);
    }

    @Override
    public void onExpenseListSuccess(List<Sale> sales) {
        Log.e("TAG", "onExpenseListSuccess " + sales.size());
        salesAdapter.setSales(sales);
        layEmptyList.setVisibility(View.GONE);
        rvTransaction.setVisibility(View.VISIBLE);
    }

    /**
     * Errors are logged and the adapter is cleared, so rows from a previous range don't stay under
     * the new range labels.
     */
    @Override
    public void onExpenseListError(String message) {
        Log.e("TAG", "onExpenseListError " + message);
        salesAdapter.setSales(Collections.emptyList());
        layEmptyList.setVisibility(View.VISIBLE);
        rvTransaction.setVisibility(View.GONE);
    }

    @Override
    public void onExpenseDetailSuccess(Expense expense) {
        // Opens the expense screen in edit mode with readOnly set, passing the fetched expense as
        // a parcelable under the key expense.
        Intent intent = ExpenseAddActivity.getStartIntent(getActivity());
        Bundle b = new Bundle();
        b.putString("mode", "edit");
        b.putParcelable("expense", expense);
        b.putBoolean("readOnly", true);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void onExpenseDetailError(String message) {
        Log.e("TAG", "onExpenseDetailError " + message);
    }

    @Override
    public void passDataToFragment(String sender, Long stra, Long end) {
        // Messages this fragment sent come back through the activity's broadcast and are dropped
        // here; any other sender overwrites both dates and reloads without broadcasting again.
        if (!TAG.equalsIgnoreCase(sender)) {
            Log.e(TAG, "received data from act " + sender);
            // Times arrive as epoch milliseconds; setFilter re-normalises them to whole days.
            mStartDate.setTime(new Date(stra));
            mEndDate.setTime(new Date(end));
            setFilter();
        }
    }
}
