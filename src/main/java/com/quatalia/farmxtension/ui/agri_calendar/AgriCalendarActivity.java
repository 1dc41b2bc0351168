/*
 * Runs the agricultural calendar screen, where the user picks a date and sees that period's tasks,
 * the days that carry events, and a progress card of recommended activities. The field
 * selectedDate is the shared state: day clicks, month scrolls, the month strip, the arrow buttons
 * and the view-mode menu all rewrite it and then call updateDateLabel. That method always ends in
 * updateMoneyList, which re-attaches the presenter and asks it for tasks, events and the
 * recommendation. Results come back through the overridden AgriCalMvpView callbacks, which fill
 * the adapters and the calendar view. Add and edit open AgriCalendarAddActivity for a result, and
 * every return reloads the lists.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.AgriCalendarRecommendation;
import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.ui.adapter.ActivityRecommendationDetailAdapter;
import com.quatalia.farmxtension.ui.adapter.AgriCalendarAdapter;
import com.quatalia.farmxtension.ui.adapter.MonthSelectorAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.DialogFactory;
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
import org.joda.time.base.BaseDateTime;

public class AgriCalendarActivity extends BaseActivity implements AgriCalMvpView, View.OnClickListener {

    /**
     * Request code shared by the add and edit launches, so onActivityResult treats a return from
     * either the same way.
     */
    private static final int REQ_ADD_MONEY = 90;
    /**
     * Monthly mode shows the swipeable calendar. Yearly mode hides it and shows the horizontal
     * month strip instead.
     */
    private static final int VIEW_MONTHLY = 0;
    private static final int VIEW_YEARLY = 1;

    @Inject
    AgriCalPresenter agriCalPresenter;

    @Inject
    TrackingPresenter trackingPresenter;

    @Inject
    AgriCalendarAdapter agriCalendarAdapter;

    @Inject
    MonthSelectorAdapter monthSelectorAdapter;

    @Inject
    ActivityRecommendationDetailAdapter activityRecommendationDetailAdapter;

    @BindView(R.id.btn_prev_month)
    ImageButton btnPrevMonth;

    @BindView(R.id.btn_next_month)
    ImageButton btnNextMonth;

    @BindView(R.id.tv_month_label)
    TextView tvMonthLabel;

    @BindView(R.id.tv_clicked_date)
    TextView tvCurrentDate;

    @BindView(R.id.calendar_view)
    CompactCalendarView calendarView;

    @BindView(R.id.btnAdd)
    Button btnAdd;

    @BindView(R.id.rvTransaction)
    RecyclerView rvTransaction;

    @BindView(R.id.layRecomendation)
    View layRecomendation;

    @BindView(R.id.layEmptyList)
    LinearLayout layEmptyList;

    @BindView(R.id.rvMonth)
    RecyclerView rvMonth;

    @BindView(R.id.rvRecommendation)
    RecyclerView rvRecommendation;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.view_resize)
    LinearLayout viewResize;

    @BindView(R.id.cvDate)
    CardView cvDate;

    @BindView(R.id.dimmer_view)
    FrameLayout mDimmerView;

    @BindView(R.id.progressBarRecommendProgress)
    ProgressBar progressBarRecommendProgress;

    @BindView(R.id.tvRecommendRainfall)
    TextView tvRecommendRainfall;

    @BindView(R.id.tvRecommendPlantPhase)
    TextView tvRecommendPlantPhase;

    @BindView(R.id.tvRecommendProgress)
    TextView tvRecommendProgress;

    @BindView(R.id.tv_recomm_count)
    TextView tvRecommCount;

    private SimpleDateFormat dfDateIn = null;
    private SimpleDateFormat dfDateEn = null;
    private SimpleDateFormat dfMonthYear = null;
    private SimpleDateFormat dfMonthOnly = null;
    private SimpleDateFormat dfYearOnly = null;
    /**
     * True while the calendar scroll view is at its taller size. Each view_resize click sets 52 dp
     * when true and 205 dp when false, then flips the flag.
     */
    private boolean calendarVisible = true;

    /**
     * Decides both the label formats in updateDateLabel and the second bound that updateMoneyList
     * sends for tasks.
     */
    private int viewMode = VIEW_MONTHLY;

    /**
     * Event dot color, read from colorPrimary in onCreate. It must be set before any event list
     * arrives, or the dots are drawn with color 0.
     */
    private int colorGreen = 0;

    /**
     * Epoch milliseconds of the current selection. onCreate replaces this initial value with
     * DateUtils.localDate() before the first load.
     */
    private Long selectedDate = System.currentTimeMillis();

    private Long endOfMonth = 0L;

    /**
     * Makes the recommendation info dialog appear only on the first successful result in this
     * activity's lifetime, not on every reload.
     */
    private boolean isFirstLoad = true;
    /**
     * Joda's getMonthOfYear is 1-based, so a selection in March sends "3" together with the
     * four-digit year as strings.
     */
    private void getAgriCalendarRecomendation() {

        DateTime dt = new DateTime(selectedDate);
        agriCalPresenter.getAgriCalendarRecomendation(String.valueOf(dt.getMonthOfYear()), String.valueOf(dt.getYear()));

    }

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, AgriCalendarActivity.class);
        return intent;
    }

    /**
     * In monthly mode the second label shows weekday and day, with the day before the month when
     * the device language is "in" and after it otherwise. In yearly mode it shows only the month
     * name under the year. Either way, every label change also reloads the data.
     */
    private void updateDateLabel() {

        if (viewMode == VIEW_MONTHLY) {
            tvMonthLabel.setText(dfMonthYear.format(selectedDate));

            if("in".equalsIgnoreCase(Locale.getDefault().getLanguage()))
                tvCurrentDate.setText(dfDateIn.format(selectedDate));
            else
                tvCurrentDate.setText(dfDateEn.format(selectedDate));
        } else {
            tvMonthLabel.setText(dfYearOnly.format(selectedDate));
            tvCurrentDate.setText(dfMonthOnly.format(selectedDate));
        }

        updateMoneyList();
    }

    /**
     * Refreshes everything shown for selectedDate and moves the month strip highlight to match it.
     */
    private void updateMoneyList() {
        // The range starts at the selection converted to UTC and ends a month later less one day,
        // counted in the device zone, at the same time of day. For example, March 1 gives an end
        // on March 31.
        DateTime d0 = new DateTime(selectedDate).withZone(DateTimeZone.UTC);
        DateTime dPlus1Month = new DateTime(selectedDate).plusMonths(1);
        DateTime d1 = dPlus1Month.minusDays(1).withZone(DateTimeZone.UTC);
        String utcDateFrom = d0.toString("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String utcDateEnd = d1.toString("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DateTime nowDate = new DateTime(selectedDate);
        // The month strip is indexed from 0 (ids 0–11 built in onCreate), so Joda's 1-based month
        // is reduced by one: March, which is 3, highlights index 2.
        int getMonth = nowDate.getMonthOfYear();
        monthSelectorAdapter.setActiveMonth(getMonth - 1);
        String strDate = "";
        // Monthly mode sends the start string as both bounds. Yearly mode sends the month-later
        // end as the second bound, so the request covers the whole selected month.
        if (viewMode == VIEW_MONTHLY) {
            strDate = utcDateFrom;
        } else {
            strDate = utcDateEnd;
        }
        // Detaching before attaching lets the activity come back after the add/edit launch, which
        // detached it. It also means that every reload starts from a fresh attachment.
        agriCalPresenter.detachView();
        agriCalPresenter.attachView(this);
        agriCalPresenter.getTaskList(utcDateFrom, strDate);
        agriCalPresenter.getEventList();
        getAgriCalendarRecomendation();
    }

    /**
     * Closes the progress dialog opened by the download confirmation in the options menu.
     */
    @Override
    public void downloadCompleted() {
        ProgressDialogTask.dismisDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return also asks for the event list again on top of the reload, because the
        // added or edited task can change which days carry dots.
        if (requestCode == REQ_ADD_MONEY && resultCode == RESULT_OK) {
            updateMoneyList();
            agriCalPresenter.getEventList();
        } else if (requestCode == REQ_ADD_MONEY) {
            // detachView disposed the list and event streams, so they are subscribed again too.
            updateMoneyList();
        }
    }

    /**
     * Fills the recommendation card. Forecast and plant phase keys go through
     * KtvDbHelper.getKeyNametoName, and the count label uses the size of the inner recommendation
     * list.
     */
    @Override
    public void onAgriCalendarRecommendationSuccess(AgriCalendarRecommendation agriCalendarRecommendation) {

        AgriCalendarRecommendation.ActivityRecommendation mRecomendation = agriCalendarRecommendation.getActivityRecommendation();
        layRecomendation.setVisibility(View.VISIBLE);
        tvRecommendRainfall.setText(KtvDbHelper.getKeyNametoName(mRecomendation.getForecast()));
        tvRecommendPlantPhase.setText(KtvDbHelper.getKeyNametoName(mRecomendation.getPlantPhase()));
        tvRecommCount.setText(getString(R.string.tasks_recommend_count, agriCalendarRecommendation.getActivityRecommendation().getActivityRecommendation().size()));

        // A missing percentage falls back to "0". Integer.parseInt throws NumberFormatException on
        // a non-integer string such as "40.5".
        int progress = Integer.parseInt(StringUtils.getValueOrDefault(mRecomendation.getTotalPercentage(), "0"));
        tvRecommendProgress.setText(progress + "%");
        progressBarRecommendProgress.setProgress(progress);

        activityRecommendationDetailAdapter.setRecommendedList(agriCalendarRecommendation.getActivityRecommendation().getActivityRecommendation());

        // Only the first result shows a dialog. At 100 or more it is the success message;
        // otherwise it shows done and remaining, so 40 gives "40" and "60".
        if (isFirstLoad) {
            if (progress >= 100) {
                DialogFactory.createGenericInfoDialog(this, getString(R.string.agri_calendar_recommendation_progress_success)).show();
            } else {
                DialogFactory.createGenericInfoDialog(this,
                        getString(R.string.agri_calendar_recommendation_on_progress, String.valueOf(progress), String.valueOf(100 - progress))).show();
            }
            isFirstLoad = false;

        }
    }

    @Override
    public void onAgriEventsEmpty() {
        Log.e("TAG", "onEventsEmpty");
        // Without this, dots from a previous load would stay when the new result has no events.
        calendarView.removeAllEvents();
    }

    /**
     * Clears the calendar first because the event list is requested from several places, and
     * adding without clearing would stack duplicate dots. Each item becomes one colored event at
     * its parsed start time.
     */
    @Override
    public void onAgriEventsSuccess(List<AgriCalendar> eventList) {
        Log.e("TAG", "onEventsSuccess " + eventList.size());
        calendarView.removeAllEvents();
        for (AgriCalendar eventMoney : eventList) {
            BaseDateTime date = DateUtils.stringDateToLocalDate(eventMoney.startDate());
            Event ev = new Event(colorGreen, date.getMillis());
            calendarView.addEvent(ev);
        }
    }

    @Override
    public void onAgriEventsError(String message) {

    }

    @Override
    public void onAgriListEmpty() {
        // The adapter is emptied as well as hidden, so stale rows don't show if the list becomes
        // visible again.
        agriCalendarAdapter.setTaskList(new ArrayList<>());
        layEmptyList.setVisibility(View.VISIBLE);
        rvTransaction.setVisibility(View.GONE);
    }

    @Override
    public void onAgriListSuccess(List<AgriCalendar> agriCalendarList) {
        agriCalendarAdapter.setTaskList(agriCalendarList);
        layEmptyList.setVisibility(View.GONE);
        rvTransaction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAgriListError(String message) {

    }

    /**
     * Arrows, the resize handle and the add button all share this handler, which branches on the
     * view id.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next_month) {
            if (viewMode == VIEW_MONTHLY) {
                // In monthly mode the calendar view moves the month itself. selectedDate changes
                // only through the onMonthScroll listener set in onCreate.
                calendarView.scrollRight();
            } else {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(selectedDate);
                int year = cal.get(Calendar.YEAR) + 1;
                // The day is set to 1 before the year changes, so a leap-day selection can't roll
                // into March of a non-leap year. The result is day 1 of the same month in the next
                // year.
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                selectedDate = cal.getTimeInMillis();
                calendarView.setCurrentDate(cal.getTime());
                updateDateLabel();
            }
        } else if (view.getId() == R.id.btn_prev_month) {
            if (viewMode == VIEW_MONTHLY) {
                calendarView.scrollLeft();
            } else {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(selectedDate);
                int year = cal.get(Calendar.YEAR) - 1;
                // Same rule going back a year: day 1 first, then the year, so the month is kept.
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                selectedDate = cal.getTimeInMillis();
                calendarView.setCurrentDate(cal.getTime());
                updateDateLabel();
            }
        } else if (view.getId() == R.id.btnAdd) {
            Intent intent = AgriCalendarAddActivity.getStartIntent(this);
            Bundle extras = new Bundle();
            extras.putString("mode", "add");
            extras.putLong("date", selectedDate);
            intent.putExtras(extras);
            // destroy current presenter view
            agriCalPresenter.detachView();
            startActivityForResult(intent, REQ_ADD_MONEY);
        } else if (view.getId() == R.id.view_resize) {
            // Toggles the scroll view height between 52 dp and 205 dp, converted to pixels. The
            // flag is flipped after the new size is applied.
            int dpWidth = ViewUtil.dpToPx(calendarVisible ? 52 : 205);

            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    dpWidth);

            scrollView.setLayoutParams(rlParams);
            calendarVisible = !calendarVisible;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before any use of the presenters and adapters, and
        // ButterKnife.bind after setContentView so the bound views exist.
        activityComponent().inject(this);
        setContentView(R.layout.activity_agri_cal);
        ButterKnife.bind(this);

        String title = getString(R.string.agri_cal_title);
        setToolbarTitle(title);

        // The locale is built from the language alone, with the country dropped. These formats
        // must exist before updateDateLabel runs further down.
        Locale localeIn = new Locale(Locale.getDefault().getLanguage());
        dfMonthYear = new SimpleDateFormat("MMMM yyyy", localeIn);
        dfMonthOnly = new SimpleDateFormat("MMMM", localeIn);
        dfYearOnly = new SimpleDateFormat("yyyy", localeIn);

        dfDateIn = new SimpleDateFormat("EEE, dd MMM", localeIn);
        dfDateEn = new SimpleDateFormat("EEE, MMM dd", localeIn);

        TimeZone tz = TimeZone.getDefault();

        // Uses the device zone so the calendar's days line up with the SimpleDateFormat labels,
        // which also use the default zone.
        calendarView.setLocale(tz, localeIn);
        calendarView.setUseThreeLetterAbbreviation(true);
        calendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        calendarView.displayOtherMonthDays(true);
        calendarView.shouldScrollMonth(true);
        calendarView.shouldDrawIndicatorsBelowSelectedDays(true);

        colorGreen = ContextCompat.getColor(this, R.color.colorPrimary);

        // The presenter is attached here so the first updateDateLabel can load data.
        // updateMoneyList then re-attaches it on every reload.
        agriCalPresenter.attachView(this);
        trackingPresenter.attachView(this);


        // setup rv transaction list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTransaction.setLayoutManager(linearLayoutManager);
        rvTransaction.setAdapter(agriCalendarAdapter);

        // setup rv month item
        LinearLayoutManager linearLayoutManagerMonth = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvMonth.setLayoutManager(linearLayoutManagerMonth);
        rvMonth.setAdapter(monthSelectorAdapter);

        // setup rv recomendation
        LinearLayoutManager linearLayoutManagerRecommend = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvRecommendation.setLayoutManager(linearLayoutManagerRecommend);
        rvRecommendation.setAdapter(activityRecommendationDetailAdapter);

        // Twelve entries with ids 0–11, matching Calendar.MONTH values, because the strip's click
        // handler writes item.id() straight into Calendar.MONTH.
        ArrayList<DashMenu> monthList = new ArrayList<>();
        for (int i = 0; i <= 11; i++) {
            monthList.add(DashMenu.create(i, 0, StringUtils.getMonthForInt(i)));
        }
        monthSelectorAdapter.setMonthList(monthList);

        // set init local date
        selectedDate = DateUtils.localDate().getTime();
        updateDateLabel();
        agriCalPresenter.getEventList();

        // Tapping a row opens the edit screen with the task as a Parcelable and mode "edit". The
        // delete action asks for confirmation before calling deleteAgri.
        agriCalendarAdapter.setClickListener((viewId, item) -> {
            if (viewId == R.id.layAgri) {
                Intent intent = AgriCalendarAddActivity.getStartIntent(AgriCalendarActivity.this);
                Bundle extras = new Bundle();
                extras.putString("mode", "edit");

                extras.putParcelable("task", item);
                intent.putExtras(extras);
                // destroy current presenter view
                agriCalPresenter.detachView();
                startActivityForResult(intent, REQ_ADD_MONEY);
            } else if (viewId == R.id.action_delete) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.product_menu_delete)
                        .setMessage(R.string.delete_confirmation_message)
                        .setPositiveButton(R.string.product_menu_delete, (dialog1, which) -> {
                            agriCalPresenter.deleteAgri(item);
                            dialog1.dismiss();
                        })
                        .setNegativeButton(R.string.dialog_action_cancel, (dialog12, which) -> dialog12.dismiss())
                        .show();
            }
        });

        // Add event listener
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                Log.e("TAG", "onDayClick " + dateClicked);
                // A clicked day keeps its exact millis, unlike the other navigation paths, which
                // snap to day 1.
                selectedDate = dateClicked.getTime();

                updateDateLabel();
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                Log.e("TAG", "onMonthScroll " + firstDayOfNewMonth);
                // Month scrolls land on the first day of the new month, which updateDateLabel then
                // shows and loads.
                selectedDate = firstDayOfNewMonth.getTime();
                updateDateLabel();
            }

        });

        // Add item click listener
        monthSelectorAdapter.setOnItemClickListener((item, itemLabel) -> {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(selectedDate);
            cal.set(Calendar.MONTH, item.id());
            cal.set(Calendar.DATE, 1);
            selectedDate = cal.getTimeInMillis();
            // The hidden calendar view is kept in step, so switching back to monthly mode starts
            // on the chosen month.
            calendarView.setCurrentDate(cal.getTime());
            updateDateLabel();
        });

        btnPrevMonth.setOnClickListener(this);
        btnNextMonth.setOnClickListener(this);
        viewResize.setOnClickListener(this);
        btnAdd.setOnClickListener(this);

        trackingPresenter.sendTracking("Agricultural Calendar List", null);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // MenuBuilder is restricted API, needed to show optional icons in the overflow menu
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        getMenuInflater().inflate(R.menu.menu_agri, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both presenters' references to this activity once it is destroyed.
        agriCalPresenter.detachView();
        trackingPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_agri_month_year:
                break;
            // Switches to yearly mode: the month strip shows, the calendar and resize handle hide,
            // and the card loses its elevation. The selection then snaps to day 1 of its month.
            case R.id.action_view_year:
                // show tab year
                viewMode = VIEW_YEARLY;
                rvMonth.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                viewResize.setVisibility(View.GONE);
                cvDate.setCardElevation(0f);
                menuItem.setChecked(true);

                // reset current date to the first day of the month
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(selectedDate);
                cal.set(Calendar.DATE, 1);
                selectedDate = cal.getTimeInMillis();
                calendarView.setCurrentDate(cal.getTime());

                updateDateLabel();
                break;
            // Reverses the yearly layout and restores a 2 dp card elevation. The selection snaps
            // to day 1 the same way.
            case R.id.action_view_month:
                // show tab month
                viewMode = VIEW_MONTHLY;
                rvMonth.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                viewResize.setVisibility(View.VISIBLE);
                cvDate.setCardElevation(ViewUtil.dpToPx(2));
                menuItem.setChecked(true);

                // reset current date to the first day of the month
                Calendar cal2 = Calendar.getInstance();
                cal2.setTimeInMillis(selectedDate);
                cal2.set(Calendar.DATE, 1);
                selectedDate = cal2.getTimeInMillis();
                calendarView.setCurrentDate(cal2.getTime());

                updateDateLabel();
                break;
            // After confirmation, shows a progress dialog and starts the download.
            case R.id.action_agri_download:

                new AlertDialog.Builder(this)
                        .setTitle(R.string.prompt_sync_again_title)
                        .setMessage(R.string.prompt_sync_again_message)
                        .setPositiveButton(R.string.dialog_action_ok, (dialog1, which) -> {
                            // The progress dialog stays until the download calls downloadCompleted.
                            ProgressDialogTask.showDialog(this, getString(R.string.prompt_sync_again_title), "Please wait...");
                            agriCalPresenter.downloadAgri();
                            dialog1.dismiss();
                        })
                        .setNegativeButton(R.string.dialog_action_cancel, (dialog12, which) -> dialog12.dismiss())
                        .show();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
