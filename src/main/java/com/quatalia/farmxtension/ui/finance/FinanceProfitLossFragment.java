/*
 * Shows revenue, expense and their difference for a user-chosen date range, which starts as the
 * current month. onCreateView injects FinanceProfitPresenter, builds the two range Calendars and
 * calls setFilter. setFilter widens the range to whole days, updates the date labels and asks the
 * presenter for totals, which come back through onProfitLossSuccess. A range picked here is
 * reported to the host activity through ActivityCommunicator, and a range from elsewhere arrives
 * through passDataToFragment. setFilter needs the Calendars and bound views that onCreateView
 * creates.
 */
package com.quatalia.farmxtension.ui.finance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.ActivityCommunicator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.FragmentCommunicator;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class FinanceProfitLossFragment extends Fragment implements FinanceProfitMvpView, FragmentCommunicator {
    /**
     * Tags ranges sent to the activity; passDataToFragment compares incoming tags
     * case-insensitively and ignores ones equal to this value.
     */
    public static String TAG = FinanceProfitLossFragment.class.getSimpleName();

    @Inject
    FinanceProfitPresenter presenter;

    @BindView(R.id.cvProfitLoss)
    CardView cvProfitLoss;
    @BindView(R.id.layFooter)
    RelativeLayout layFooter;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvRevenue)
    TextView tvRevenue;
    @BindView(R.id.tvExpense)
    TextView tvExpense;
    @BindView(R.id.tvProfitLoss)
    TextView tvProfitLoss;

    private Activity mActivity;

    private DataManager mDataManager;
    private Unbinder mUnbinder;

    /**
     * Range bounds; setFilter resets start to 00:00:00 and end to 23:59:59 of their own days
     * before each query.
     */
    private Calendar mStartDate, mEndDate;

    /**
     * Nothing is sent if the fragment is detached or the host does not implement
     * ActivityCommunicator.
     */
    private void sendDataToActivity(Long startDate, Long endDate) {
        if (getActivity() != null && getActivity() instanceof ActivityCommunicator) {
            ((ActivityCommunicator) getActivity()).passDataToActivity(FinanceProfitLossFragment.TAG, startDate, endDate);
        }
    }

    /**
     * Runs after every range change, so the hour, minute and second reset undoes whatever time of
     * day a picker or incoming timestamp left in the Calendars.
     */
    private void setFilter() {
        mEndDate.set(Calendar.HOUR_OF_DAY, 23);
        mEndDate.set(Calendar.MINUTE, 59);
        mEndDate.set(Calendar.SECOND, 59);

        mStartDate.set(Calendar.HOUR_OF_DAY, 0);
        mStartDate.set(Calendar.MINUTE, 0);
        mStartDate.set(Calendar.SECOND, 0);

        // The labels use DateUtils style 6, while the query strings below use style 2 for the same
        // instants.
        tvStartDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mStartDate.getTimeInMillis()), 6));
        tvEndDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mEndDate.getTimeInMillis()), 6));

        // getTotalRevenueAndExpense calls checkViewAttached first, so the view is attached right
        // before every request.
        presenter.attachView(this);
        presenter.getTotalRevenueAndExpense(
                DateUtils.utcTimeMillisToLocalTimeZone(mStartDate.getTimeInMillis(), 2),
                DateUtils.utcTimeMillisToLocalTimeZone(mEndDate.getTimeInMillis(), 2)
        );
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is always hosted by an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance and its presenter survive configuration changes, but onCreateView
        // still recreates both Calendars, so a rebuilt view starts again at the current month.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finance_profit, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).activityComponent().inject(this);

        // Default start is the 1st of the current month.
        mStartDate = Calendar.getInstance();
        mStartDate.set(Calendar.DATE, 1);
        mStartDate.set(Calendar.DAY_OF_MONTH, 1);

        mEndDate = Calendar.getInstance();
        mEndDate.set(Calendar.DATE, 1);
        mEndDate.set(Calendar.DAY_OF_MONTH, 1);
        // Moves the end to the last day of the current month: for example, in April it becomes the
        // 30th, and in February of a leap year the 29th.
        mEndDate.set(Calendar.DAY_OF_MONTH, mEndDate.getActualMaximum(Calendar.DAY_OF_MONTH));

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
        // Detaching first makes the presenter dispose its pending request before unbind nulls the
        // views that a late result would write to.
        presenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onProfitLossSuccess(Double revenue, Double expense) {
        // All three values go through the same currency formatter.
        tvRevenue.setText(StringUtils.formatCurrency(revenue, true));
        tvExpense.setText(StringUtils.formatCurrency(expense, true));
        // Profit is revenue minus expense; for example, 1200 and 800 show 400.
        tvProfitLoss.setText(StringUtils.formatCurrency(revenue - expense, true));

        // Colour and drawable lookups need a Context, so styling is skipped when the fragment has
        // no activity.
        if (getActivity() != null) {
            // Only a strictly positive result gets the positive styling; revenue 500 and expense
            // 500 give 0, which takes the negative colour and the red footer.
            if (revenue - expense > 0) {
                tvProfitLoss.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPositive));
                layFooter.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_round_bottom_6dp));
            } else {
                tvProfitLoss.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorNegative));
                layFooter.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_round_bottom_red_6dp));
            }
        }

    }

    @Override
    public void onProfitLossError(String error) {

    }

    @Override
    public void passDataToFragment(String tag, Long startDate, Long endDate) {
        // Skips ranges tagged with this fragment's own TAG. Otherwise it replaces both bounds and
        // refetches through setFilter without calling sendDataToActivity, so an incoming range is
        // not reported back.
        if (!FinanceProfitLossFragment.TAG.equalsIgnoreCase(tag)) {
            Log.e(TAG, "received data from act " + tag);

            mStartDate.setTime(new Date(startDate));
            mEndDate.setTime(new Date(endDate));

            setFilter();
        }
    }

    /**
     * The dialog opens on the current start date. Calendar.set(year, month, day) keeps the old
     * time of day, which setFilter then resets. The new range is queried first and then sent to
     * the activity. Because DatePickerDialog months are zero-based like Calendar.MONTH, they pass
     * straight through.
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
     * Mirrors the start picker for the end bound; setFilter moves the chosen day to 23:59:59 so
     * that the whole day is included.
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
