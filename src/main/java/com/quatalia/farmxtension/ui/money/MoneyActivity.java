/*
 * Shows a money-in/money-out ledger with three parts: a month calendar with colored dots for
 * entries, the list and totals for the selected day, and in/out/balance totals for the visible
 * month. selectedDate is the shared state. Day clicks and month scrolls set it through
 * updateDateLabel, which reloads that day's list from the presenter, while getMonthlyBalance
 * queries the whole month and sums it on the spot. The MoneyMvpView callbacks onMoneyList* and
 * onMoneyEvents* fill the adapter, the day totals and the calendar dots. Adding and editing open
 * MoneyInAddActivity, deleting asks for confirmation, and a RESULT_OK return reloads the day list,
 * dots and month totals. The presenter is detached before the editor opens and attached again by
 * updateMoneyList.
 */
package com.quatalia.farmxtension.ui.money;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.ui.adapter.MoneyAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.ProgressDialogTask;
import com.quatalia.farmxtension.util.StringUtils;
import com.quatalia.farmxtension.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class MoneyActivity extends BaseActivity implements MoneyMvpView, View.OnClickListener {
    /**
     * Request code for the add/edit screen; onActivityResult refreshes only when this code comes
     * back with RESULT_OK.
     */
    private static final int REQ_ADD_MONEY = 90;

    @Inject
    MoneyPresenter moneyPresenter;
    @Inject
    TrackingPresenter trackingPresenter;
    @Inject
    MoneyAdapter moneyAdapter;
    @BindView(R.id.rvTransaction)
    RecyclerView rvTransaction;
    @BindView(R.id.layEmptyList)
    LinearLayout layEmptyList;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.calendar_view)
    CompactCalendarView calendarView;

    @BindView(R.id.tv_month_label)
    TextView tvMonthLabel;
    @BindView(R.id.tv_clicked_date)
    TextView tvCurrentDate;
    @BindView(R.id.tvMoneyInSum)
    TextView tvMoneyInSum;
    @BindView(R.id.tvMoneyOutSum)
    TextView tvMoneyOutSum;
    @BindView(R.id.tvMoneyBalance)
    TextView tvMoneyBalance;
    @BindView(R.id.btn_prev_month)
    ImageButton btnPrevMonth;
    @BindView(R.id.btn_next_month)
    ImageButton btnNextMonth;
    @BindView(R.id.view_resize)
    LinearLayout viewResize;

    @BindView(R.id.dimmer_view)
    FrameLayout mDimmerView;
    @BindView(R.id.fab_menu)
    FloatingActionMenu famMain;
    @BindView(R.id.menu_add_money_in)
    FloatingActionButton fabAddMoneyIn;
    @BindView(R.id.menu_add_money_out)
    FloatingActionButton fabAddMoneyOut;
    @BindView(R.id.tv_monhtly_balance)
    TextView tvMonthlyBalance;
    @BindView(R.id.tvMoneyInSumMonthly)
    TextView tvMoneyInSumMonthly;
    @BindView(R.id.tvMoneyOutSumMonthly)
    TextView tvMoneyOutSumMonthly;
    @BindView(R.id.tvMoneyBalanceMonthly)
    TextView tvMoneyBalanceMonthly;

    /**
     * Day-label formats built in onCreate: dfDateIn puts the day before the month and dfDateEn the
     * month before the day, and updateDateLabel picks one by the language code.
     */
    private SimpleDateFormat dfDateIn = null;
    private SimpleDateFormat dfDateEn = null;
    private SimpleDateFormat dfMonthYear = null;
    /**
     * True while the calendar area is expanded; each view_resize click flips it and resizes the
     * scroll view to match.
     */
    private boolean calendarVisible = true;
    /**
     * Dot colors resolved once in onCreate: green marks MONEY_IN entries and red marks every other
     * type.
     */
    private int colorRed = 0;
    private int colorGreen = 0;
    /**
     * Epoch milliseconds of the selected day, shared by the day-list query, the monthly-balance
     * query and the date passed to the add screen.
     */
    private Long selectedDate = 0L;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MoneyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the presenters and adapter are touched, and ButterKnife.bind
        // must follow setContentView so that the bound views exist.
        activityComponent().inject(this);
        setContentView(R.layout.activity_money);
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.dashboard_btn_money));

        // The locale is built from the language alone, so month and weekday names follow the
        // language whatever the country.
        Locale locale = new Locale(Locale.getDefault().getLanguage());
        dfMonthYear = new SimpleDateFormat("MMMM yyyy", locale);
        dfDateIn = new SimpleDateFormat("EEE, dd MMM", locale);
        dfDateEn = new SimpleDateFormat("EEE, MMM dd", locale);

        TimeZone timeZone = TimeZone.getDefault();
        calendarView.setLocale(timeZone, locale);
        calendarView.setUseThreeLetterAbbreviation(true);
        calendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        calendarView.displayOtherMonthDays(true);
        calendarView.shouldScrollMonth(true);
        calendarView.shouldDrawIndicatorsBelowSelectedDays(true);
        colorRed = ContextCompat.getColor(this, R.color.colorNegative2);
        colorGreen = ContextCompat.getColor(this, R.color.colorPositive);

        // Both presenters are attached before the first queries below, since getMonthlyBalance and
        // getEventList both go through moneyPresenter.
        moneyPresenter.attachView(this);
        trackingPresenter.attachView(this);
        trackingPresenter.sendTracking("Money In/Out List", null);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvTransaction.setLayoutManager(layoutManager);
        rvTransaction.setAdapter(moneyAdapter);

        // The screen starts on the current day: selectedDate, both month labels, the day list and
        // the month totals all come from this one Date.
        Date nowDate = DateUtils.localDate();
        selectedDate = nowDate.getTime();
        tvMonthLabel.setText(dfMonthYear.format(nowDate));
        tvMonthlyBalance.setText(dfMonthYear.format(nowDate));
        updateDateLabel(nowDate);

        getMonthlyBalance(nowDate);
        moneyPresenter.getEventList();

        // Tapping a row opens the editor in edit mode with the entry and its type; the delete
        // action asks for confirmation first.
        moneyAdapter.setClickListener((viewId, model) -> {
            if (viewId == R.id.layMoney) {
                Intent intent = MoneyInAddActivity.getStartIntent(this);
                Bundle bundle = new Bundle();
                bundle.putString("mode", "edit");
                bundle.putInt("type", model.moneyType());
                bundle.putParcelable("money", model);
                intent.putExtras(bundle);
                // The presenter stays detached while the editor is open; updateMoneyList attaches
                // it again on the next refresh.
                moneyPresenter.detachView();
                startActivityForResult(intent, REQ_ADD_MONEY);
            } else if (viewId == R.id.action_delete) {
                DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
                    moneyPresenter.deleteMoney(model);
                    // Month totals are recomputed for selectedDate's month once the delete has
                    // been requested.
                    getMonthlyBalance(new Date(selectedDate));
                    dialog.dismiss();
                };
                DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();

                // Show deletion confirmation dialog
                new AlertDialog.Builder(this)
                        .setTitle(R.string.product_menu_delete)
                        .setMessage(R.string.delete_confirmation_message)
                        .setPositiveButton(R.string.product_menu_delete, confirmListener)
                        .setNegativeButton(R.string.dialog_action_cancel, cancelListener)
                        .show();
            }
        });

        // A day click only changes the selected day. A month scroll also moves both month labels
        // and the month totals, and selects the first day of the new month.
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                Log.e("TAG", "onDayClick " + dateClicked);
                updateDateLabel(dateClicked);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                Log.e("TAG", "onMonthScroll " + firstDayOfNewMonth);
                tvMonthLabel.setText(dfMonthYear.format(firstDayOfNewMonth));
                tvMonthlyBalance.setText(dfMonthYear.format(firstDayOfNewMonth));
                updateDateLabel(firstDayOfNewMonth);
                getMonthlyBalance(firstDayOfNewMonth);
            }
        });

        // The dim layer fades in when the menu opens and out when it closes, and a touch outside
        // the menu closes it.
        famMain.setOnMenuToggleListener(view -> setBackgroundDimming(view));
        famMain.setClosedOnTouchOutside(true);

        btnPrevMonth.setOnClickListener(this);
        btnNextMonth.setOnClickListener(this);
        fabAddMoneyIn.setOnClickListener(this);
        fabAddMoneyOut.setOnClickListener(this);
        viewResize.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        moneyPresenter.detachView();
        trackingPresenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save from the editor reloads the day list, the calendar dots and the
        // month totals.
        if (requestCode == REQ_ADD_MONEY && resultCode == Activity.RESULT_OK) {
            updateMoneyList();
            moneyPresenter.getEventList();
            getMonthlyBalance(new Date(selectedDate));
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_money_filter) {

        } else if (item.getItemId() == R.id.action_money_download) {
            // Asks before downloading again; the progress dialog shown on confirm is dismissed in
            // downloadCompleted.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.prompt_sync_again_title)
                    .setMessage(R.string.prompt_sync_again_message)
                    .setPositiveButton(R.string.dialog_action_ok, (dialog, id) -> {
                        ProgressDialogTask.showDialog(MoneyActivity.this, getString(R.string.prompt_sync_again_title), "Please wait...");
                        moneyPresenter.downloadMoney();
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.dialog_action_cancel, (dialog, id) -> {
                        // Close the dialog
                        dialog.dismiss();
                    }).show();
        } else {
            // Any other item closes the screen, and the method returns true for every item.
            finish();
        }
        return true;
    }

    @OnClick(R.id.dimmer_view)
    protected void dimmedBackgroundClicked(View dimmer) {
        famMain.close(true);
    }

    @Override
    public void downloadCompleted() {
        ProgressDialogTask.dismisDialog();
        // the downloaded entries count in the month too
        getMonthlyBalance(new Date(selectedDate));
    }

    /**
     * The dimmer is made visible before animating so that a fade-in can be seen. After a fade-out,
     * the end action sets it GONE so it stops taking touches. The fade takes 200 ms and starts
     * from the current alpha.
     */
    private void setBackgroundDimming(boolean visible) {
        float targetAlpha = visible ? 1.0f : 0.0f;
        int targetState = visible ? View.VISIBLE : View.GONE;

        mDimmerView.setVisibility(View.VISIBLE);
        mDimmerView.animate()
                .alpha(targetAlpha)
                .setDuration(200)
                .withEndAction(() -> mDimmerView.setVisibility(targetState))
                .start();
    }

    /**
     * Totals every entry in the month of date and writes the monthly in, out and balance views.
     * The month is bounded in local time and then expressed in UTC: with a zone of UTC+7, local
     * midnight on day 1 becomes 17:00:00 of the previous day in UTC. Setting day 1 before the
     * month and year keeps the day valid for every month.
     */
    private void getMonthlyBalance(Date date) {
        DateTime calDate = new DateTime(date);

        DateTime startMonth = DateTime.now(DateTimeZone.getDefault())
                .withDayOfMonth(1)
                .withMonthOfYear(calDate.getMonthOfYear())
                .withYear(calDate.getYear())
                .withTimeAtStartOfDay()
                .withZone(DateTimeZone.UTC);
        // The end is the last second of the month's last day in local time, in UTC.
        DateTime endMonth = startMonth.withZone(DateTimeZone.getDefault()).plusMonths(1).minusSeconds(1).withZone(DateTimeZone.UTC);
        // Both bounds use the yyyy-MM-dd HH:mm:ss pattern. getMoneyListBlocking returns the list
        // directly, so the sums are computed here rather than in a view callback.
        String sMon = startMonth.toString("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String eMon = endMonth.toString("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        List<MoneyIn> model = moneyPresenter.getMoneyListBlocking(sMon, eMon);
        // An empty month disables the balance view and a non-empty one enables it.
        tvMoneyBalanceMonthly.setEnabled(!model.isEmpty());

        double sumIn = 0;
        double sumOut = 0;
        // MONEY_IN entries add to sumIn and every other type adds to sumOut. For example, in 100
        // and 30 with out 50 gives a balance of 80.
        for (MoneyIn moneyIn : model) {
            if (moneyIn.moneyType() == MoneyIn.MONEY_IN) {
                sumIn += moneyIn.price();
            } else {
                sumOut += moneyIn.price();
            }
        }
        double balance = sumIn - sumOut;
        tvMoneyInSumMonthly.setText(StringUtils.formatCurrency(sumIn, true));
        tvMoneyOutSumMonthly.setText(StringUtils.formatCurrency(sumOut, true));
        tvMoneyBalanceMonthly.setText(StringUtils.formatCurrency(balance, true));
        // A balance of zero or more sets the view as activated; a negative balance clears it.
        if (balance < 0)
            tvMoneyBalanceMonthly.setActivated(false);
        else
            tvMoneyBalanceMonthly.setActivated(true);
    }

    /**
     * Stores the date as the selection, shows or hides the add menu, reloads that day's list and
     * rewrites the day label.
     */
    private void updateDateLabel(Date date) {
        if (selectedDate != date.getTime()) {
            selectedDate = date.getTime();
        }
        Date today = new Date();
        // Dates after the current instant hide the add menu, so its buttons can't be used for
        // those days.
        if (date.after(today)) {
            famMain.hideMenu(true);
        } else {
            famMain.showMenu(true);
        }

        updateMoneyList();
        // The language code "in" selects the day-first pattern; every other language gets the
        // month-first one.
        if ("in".equalsIgnoreCase(Locale.getDefault().getLanguage()))
            tvCurrentDate.setText(dfDateIn.format(date));
        else {
            tvCurrentDate.setText(dfDateEn.format(date));
        }
    }

    /**
     * Queries the selected day as a yyyy-MM-dd string in the default zone, then refreshes the
     * calendar dots.
     */
    private void updateMoneyList() {
        String dateString = new DateTime(selectedDate).toString("yyyy-MM-dd");
        Log.e("MONEY", "DATE: " + dateString);
        // Detaching and attaching again binds this activity as the view, because the add and edit
        // paths detach the presenter before leaving.
        moneyPresenter.detachView();
        moneyPresenter.attachView(this);
        moneyPresenter.getMoneyList(dateString);
        moneyPresenter.getEventList();
    }

    @Override
    public void onMoneyListSuccess(List<MoneyIn> model) {
        moneyAdapter.setMoneyList(model);
        double sumIn = 0;
        double sumOut = 0;
        for (MoneyIn moneyIn : model) {
            if (moneyIn.moneyType() == MoneyIn.MONEY_IN) {
                sumIn += moneyIn.price();
            } else {
                sumOut += moneyIn.price();
            }
        }
        double balance = sumIn - sumOut;
        tvMoneyInSum.setText(StringUtils.formatCurrency(sumIn, true));
        tvMoneyOutSum.setText(StringUtils.formatCurrency(sumOut, true));
        tvMoneyBalance.setText(StringUtils.formatCurrency(balance, true));
        tvMoneyBalance.setEnabled(true);
        if (balance < 0)
            tvMoneyBalance.setActivated(false);
        else
            tvMoneyBalance.setActivated(true);
        // A non-empty result hides the empty placeholder and shows the list; onMoneyListEmpty does
        // the reverse.
        layEmptyList.setVisibility(View.GONE);
        rvTransaction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMoneyListEmpty() {
        // The adapter gets an empty list so that rows from the previous day don't stay. All three
        // day totals read zero and the balance view is disabled.
        moneyAdapter.setMoneyList(new ArrayList<>());
        tvMoneyInSum.setText(StringUtils.formatCurrency(0.0, true));
        tvMoneyOutSum.setText(StringUtils.formatCurrency(0.0, true));
        tvMoneyBalance.setText(StringUtils.formatCurrency(0.0, true));
        tvMoneyBalance.setEnabled(false);
        layEmptyList.setVisibility(View.VISIBLE);
        rvTransaction.setVisibility(View.GONE);
    }

    @Override
    public void onMoneyListError(String errorMessage) {
    }

    @Override
    public void onMoneyEventsSuccess(List<MoneyIn> mItems) {
        Log.e("TAG", "onEventsSuccess " + mItems.size());
        calendarView.removeAllEvents();
        for (MoneyIn moneyIn : mItems) {
            DateTime inDate = DateUtils.stringDateToLocalDate(moneyIn.inDate());
            Log.e("TAG", inDate.toString("yyyy-MM-dd HH:mm:ss") + " vs " + moneyIn.inDate());
            int color = colorRed;
            if (moneyIn.moneyType() == MoneyIn.MONEY_IN) {
                color = colorGreen;
            }
            Event ev = new Event(color, inDate.getMillis());
            calendarView.addEvent(ev);
        }
    }

    @Override
    public void onMoneyEventsError(String message) {
    }

    @Override
    public void onMoneyEventsEmpty() {
        // Clears every dot and sets the monthly in and out labels to zero.
        calendarView.removeAllEvents();
        tvMoneyInSumMonthly.setText(StringUtils.formatCurrency(0.0, true));
        tvMoneyOutSumMonthly.setText(StringUtils.formatCurrency(0.0, true));
    }

    /**
     * The month buttons scroll the calendar, which fires onMonthScroll. The two add buttons close
     * the menu and open the editor in add mode with their type and selectedDate.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next_month) {
            calendarView.scrollRight();
        } else if (view.getId() == R.id.btn_prev_month) {
            calendarView.scrollLeft();
        } else if (view.getId() == R.id.menu_add_money_in) {
            famMain.close(true);
            Intent intent = MoneyInAddActivity.getStartIntent(this);
            Bundle bundle = new Bundle();
            bundle.putString("mode", "add");
            bundle.putInt("type", MoneyIn.MONEY_IN);
            bundle.putLong("date", selectedDate);
            intent.putExtras(bundle);
            moneyPresenter.detachView();
            startActivityForResult(intent, REQ_ADD_MONEY);
        } else if (view.getId() == R.id.menu_add_money_out) {
            famMain.close(true);
            Intent intent = MoneyInAddActivity.getStartIntent(this);
            Bundle bundle = new Bundle();
            bundle.putString("mode", "add");
            bundle.putInt("type", MoneyIn.MONEY_OUT);
            bundle.putLong("date", selectedDate);
            intent.putExtras(bundle);
            moneyPresenter.detachView();
            startActivityForResult(intent, REQ_ADD_MONEY);
        } else if (view.getId() == R.id.view_resize) {
            // Collapsing sets the scroll view's height to 52dp and expanding sets it to 205dp,
            // both converted to pixels.
            int dpres = calendarVisible ? 52 : 205;
            int dp = ViewUtil.dpToPx(dpres);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp);
            scrollView.setLayoutParams(params);
            calendarVisible = !calendarVisible;
        }
    }
}
