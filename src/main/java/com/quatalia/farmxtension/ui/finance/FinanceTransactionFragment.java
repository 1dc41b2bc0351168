/*
 * Lists sales for a user-chosen date range, which starts as the current month, using an injected
 * FinancePresenter and FinanceAdapter. setFilter widens the range to whole days, updates the date
 * labels and requests the list. The presenter answers through onTransactionListSuccess or
 * onTransactionListEmpty, which switch between the RecyclerView and the empty-state layout. A
 * range picked here is sent to the host activity with this fragment's TAG, and ranges from the
 * activity with any other tag replace the current one and refetch.
 */
package com.quatalia.farmxtension.ui.finance;

import android.app.DatePickerDialog;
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
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.ui.adapter.FinanceAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.ActivityCommunicator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.FragmentCommunicator;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FinanceTransactionFragment extends Fragment implements FinanceMvpView, FragmentCommunicator {
    /**
     * Tags outgoing ranges; passDataToFragment ignores incoming ranges whose tag equals this
     * value, ignoring case.
     */
    public static String TAG = FinanceTransactionFragment.class.getSimpleName();

    @Inject
    FinancePresenter presenter;

    @Inject
    FinanceAdapter adapter;

    @BindView(R.id.rvTransaction)
    RecyclerView rvTransaction;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.layEmptyList)
    LinearLayout layEmptyList;

    private Unbinder mUnbinder;

    /**
     * Range bounds; setFilter resets start to 00:00:00 and end to 23:59:59 before each request.
     */
    private Calendar mStartDate, mEndDate;

    /**
     * No-op when the fragment is detached or the host does not implement ActivityCommunicator.
     */
    private void sendDataToActivity(Long startDate, Long endDate) {
        if (getActivity() != null && getActivity() instanceof ActivityCommunicator) {
            ((ActivityCommunicator) getActivity()).passDataToActivity(FinanceTransactionFragment.TAG, startDate, endDate);
        }
    }

    /**
     * Called after every range change, so any time of day carried in by a picker or by
     * passDataToFragment is reset here.
     */
    private void setFilter() {
        mEndDate.set(Calendar.HOUR_OF_DAY, 23);
        mEndDate.set(Calendar.MINUTE, 59);
        mEndDate.set(Calendar.SECOND, 59);

        mStartDate.set(Calendar.HOUR_OF_DAY, 0);
        mStartDate.set(Calendar.MINUTE, 0);
        mStartDate.set(Calendar.SECOND, 0);

        // The labels use DateUtils style 6, while the request strings use style 2.
        tvStartDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mStartDate.getTimeInMillis()), 6));
        tvEndDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mEndDate.getTimeInMillis()), 6));

        // setFilter attaches the view itself before requesting, so it also works when called from
        // passDataToFragment or a picker.
        presenter.attachView(this);
        presenter.getTransactionList(
                DateUtils.utcTimeMillisToLocalTimeZone(mStartDate.getTimeInMillis(), 2),
                DateUtils.utcTimeMillisToLocalTimeZone(mEndDate.getTimeInMillis(), 2),
                ""
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance and its injected objects are kept across configuration changes,
        // but onCreateView rebuilds the Calendars, so a recreated view starts again at the current
        // month.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finance_transaction, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).activityComponent().inject(this);

        presenter.attachView(this);

        // Default start is the 1st of the current month.
        mStartDate = Calendar.getInstance();
        mStartDate.set(Calendar.DATE, 1);
        mStartDate.set(Calendar.DAY_OF_MONTH, 1);

        mEndDate = Calendar.getInstance();
        mEndDate.set(Calendar.DATE, 1);
        mEndDate.set(Calendar.DAY_OF_MONTH, 1);
        // Moves the end to the month's last day; for example, June gives the 30th and a non-leap
        // February gives the 28th.
        mEndDate.set(Calendar.DAY_OF_MONTH, mEndDate.getActualMaximum(Calendar.DAY_OF_MONTH));

        rvTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must be attached before setFilter runs, because results are pushed into it.
        rvTransaction.setAdapter(adapter);
        adapter.setClickListener(new FinanceAdapter.onPopUpclickListener() {
            @Override
            public void onClick(int position, Sale sale) {
            }
        });

        setFilter();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach disposes any pending request before unbind nulls the views that the callbacks
        // update.
        presenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onTransactionListSuccess(List<Sale> saleList) {
        // The adapter receives the new list, and the RecyclerView is shown in place of the empty
        // layout.
        adapter.setSales(saleList);
        layEmptyList.setVisibility(View.GONE);
        rvTransaction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTransactionListError(String error) {
    }

    @Override
    public void onTransactionListEmpty() {
        // Clearing the adapter stops the previous range's sales from remaining behind the
        // empty-state layout.
        adapter.setSales(Collections.emptyList());
        layEmptyList.setVisibility(View.VISIBLE);
        rvTransaction.setVisibility(View.GONE);
    }

    @Override
    public void passDataToFragment(String tag, Long startDate, Long endDate) {
        // Replaces both bounds with the activity's timestamps and refetches. sendDataToActivity is
        // not called here, so the range is not echoed back.
        if (!FinanceTransactionFragment.TAG.equalsIgnoreCase(tag)) {
            Log.e(TAG, "received data from act " + tag);

            mStartDate.setTime(new Date(startDate));
            mEndDate.setTime(new Date(endDate));

            setFilter();
        }
    }

    /**
     * The dialog opens on the current start date. The chosen day keeps the old time of day until
     * setFilter resets it. The list is refetched before the range is reported to the activity.
     */
    @OnClick(R.id.tvStartDate)
    void showPickerStartTime() {
        if (getActivity() != null) {
            new DatePickerDialog(
                    getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        mStartDate.set(year, monthOfYear, dayOfMonth);
                        setFilter();
                        sendDataToActivity(mStartDate.getTimeInMillis(), mEndDate.getTimeInMillis());
                    },
                    mStartDate.get(Calendar.YEAR),
                    mStartDate.get(Calendar.MONTH),
                    mStartDate.get(Calendar.DAY_OF_MONTH)
            ).show();
        }
    }

    /**
     * Same flow as the start picker; setFilter moves the chosen end day to 23:59:59, so sales on
     * that day are included.
     */
    @OnClick(R.id.tvEndDate)
    void showPickerEndTime() {
        if (getActivity() != null) {
            new DatePickerDialog(
                    getActivity(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        mEndDate.set(year, monthOfYear, dayOfMonth);
                        setFilter();
                        sendDataToActivity(mStartDate.getTimeInMillis(), mEndDate.getTimeInMillis());
                    },
                    mEndDate.get(Calendar.YEAR),
                    mEndDate.get(Calendar.MONTH),
                    mEndDate.get(Calendar.DAY_OF_MONTH)
            ).show();
        }
    }

}
