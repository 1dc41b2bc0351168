/*
 * Shows the recorded actions of one demoplot, month by month. onCreate reads the demoplot id from
 * the launch intent (getStartIntent puts it there), shows the progress layout and asks the
 * presenter for the actions. The presenter answers through the DemoplotDetailMvpView callbacks,
 * which hide the progress layout and append one card per action. The previous and next buttons
 * move selectedDate by one month, clear the rows and request that month's actions by two-digit
 * month and four-digit year, then refresh the labels. The presenter is attached in onCreate after
 * the views are bound and detached in onDestroy.
 */
package com.quatalia.farmxtension.ui.demoplot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.DemoplotAction;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DemoplotActionHistoryActivity extends BaseActivity implements DemoplotDetailMvpView {

    @Inject
    DemoplotDetailPresenter presenter;

    /**
     * Read from the "demoplotId" intent extra in onCreate; it is null if the extra is missing and
     * is passed as-is to every presenter request.
     */
    String demoplotId;

    /**
     * These formats are built in onCreate from the default locale's language only, so country
     * variants are dropped. They stay null until then, so updateDateLabel and the month buttons
     * depend on onCreate having run.
     */
    private SimpleDateFormat dfDateIn = null;
    private SimpleDateFormat dfDateEn = null;
    private SimpleDateFormat dfMonthYear = null;
    private SimpleDateFormat dfMonthOnly = null;
    private SimpleDateFormat dfYearOnly = null;
    private SimpleDateFormat dfMonthNumber = null;
    /**
     * Time in millis that drives both labels and the month requests. It starts at the moment the
     * activity is created; after any month step it points at the first day of that month and keeps
     * the time of day.
     */
    private Long selectedDate = System.currentTimeMillis();

    @BindView(R.id.layout_actions_parent)
    LinearLayout mFormActions;

    @BindView(R.id.layEmptyList)
    LinearLayout layEmptyList;

    @BindView(R.id.lyProgress)
    LinearLayout lyProgress;

    @BindView(R.id.sc)
    NestedScrollView sc;

    @BindView(R.id.tv_month_label)
    TextView tvMonthLabel;

    @BindView(R.id.tv_clicked_date)
    TextView tvCurrentDate;

    @BindView(R.id.btn_prev_month)
    ImageButton btnPrevMonth;
    @BindView(R.id.btn_next_month)
    ImageButton btnNextMonth;

    @BindView(R.id.toolbarText)
    TextView toolbarText;
    @BindView(R.id.btn_arrow_back)
    ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before attachView, which needs the presenter field already set.
        activityComponent().inject(this);

        setContentView(R.layout.activity_history_action_demoplot);
        // Binding follows setContentView because the views are looked up in the layout just set.
        ButterKnife.bind(this);
        presenter.attachView(this);

        toolbarText.setText(getResources().getString(R.string.lbl_act_demoplot_1));
        demoplotId =  getIntent().getStringExtra("demoplotId");

        // Rows stay hidden behind the progress layout until a presenter callback arrives;
        // onDetailSuccess swaps them back.
        lyProgress.setVisibility(View.VISIBLE);
        sc.setVisibility(View.GONE);

        // This first request has no month filter, unlike the requests sent by the month buttons.
        presenter.getDemoplotAction(demoplotId);

        Locale current = new Locale(Locale.getDefault().getLanguage());
        dfMonthYear = new SimpleDateFormat("MMMM yyyy", current);
        dfMonthOnly = new SimpleDateFormat("MMMM", current);
        dfMonthNumber = new SimpleDateFormat("MM", current);
        dfYearOnly = new SimpleDateFormat("yyyy", current);
        dfDateIn = new SimpleDateFormat("EEE, dd MMM", current);
        dfDateEn = new SimpleDateFormat("EEE, MMM dd", current);

        // With selectedDate still at the current time, the month label shows the current month and
        // year, and the date label shows today.
        updateDateLabel();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.btn_arrow_back)
    public void btnBack(){
        finish();
    }

    @OnClick(R.id.btn_next_month)
    public void nextMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedDate);
        int month = cal.get(Calendar.MONTH);
        // Day is set to 1 before the month so a long month does not overflow: from 31 January,
        // setting the month to February would give 31 February, which the lenient Calendar turns
        // into early March.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Month index 11 plus 1 is 12, which the lenient Calendar rolls into January of the next
        // year.
        cal.set(Calendar.MONTH, month + 1);
        selectedDate = cal.getTimeInMillis();
        // Old rows are cleared here because onDetailSuccess only appends.
        mFormActions.removeAllViews();

        // "MM" gives a zero-padded month, so index 2 becomes "03".
        String monthValue = dfMonthNumber.format(selectedDate);
        String yearValue = dfYearOnly.format(selectedDate);

        presenter.getDemoplotActionByDate(demoplotId, monthValue, yearValue);

        updateDateLabel();
    }

    @OnClick(R.id.btn_prev_month)
    public void prevMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedDate);
        int month = cal.get(Calendar.MONTH);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Index 0 minus 1 is -1, which the Calendar rolls back to December of the previous year.
        cal.set(Calendar.MONTH, month - 1);
        selectedDate = cal.getTimeInMillis();
        mFormActions.removeAllViews();

        String monthValue = dfMonthNumber.format(selectedDate);
        String yearValue = dfYearOnly.format(selectedDate);

        presenter.getDemoplotActionByDate(demoplotId, monthValue, yearValue);

        updateDateLabel();
    }

    /**
     * Rewrites both labels from selectedDate; after a month step, the date label shows the first
     * of that month.
     */
    private void updateDateLabel(){
        tvMonthLabel.setText(dfMonthYear.format(selectedDate));

        // "in" is the language code Java reports for Indonesian. That locale gets day before month
        // ("EEE, dd MMM"); every other language gets month before day.
        if ("in".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            tvCurrentDate.setText(dfDateIn.format(selectedDate));
        }
        else {
            tvCurrentDate.setText(dfDateEn.format(selectedDate));
        }
    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static Intent getStartIntent(Context context, String demoplotId){
        Intent intent=new Intent(context, DemoplotActionHistoryActivity.class);
        intent.putExtra("demoplotId", demoplotId);
        return intent;
    }

    /**
     * Inflates one card per action, hides its info icon and fixes the treatment column at 100 dp
     * so the columns line up across rows. A null text leaves its view empty.
     */
    private void addActionView(String treatmentType, String actionName, String actionDesc, String actionDate) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with no parent means the card's root layout parameters from XML are not
        // applied; the card gets the container's defaults when added.
        CardView row = (CardView) inflater.inflate(R.layout.row_recommendation, null, false);

        TextView textTreatmentType = (TextView) row.findViewById(R.id.tvTreatmentType);
        TextView textActionName = (TextView) row.findViewById(R.id.tvActionName);
        TextView textActionDesc = (TextView) row.findViewById(R.id.tvActionDesc);
        TextView textActionDate = (TextView) row.findViewById(R.id.tvActionDate);
        ImageView btnAction = (ImageView) row.findViewById(R.id.ivActionInfo);
        btnAction.setVisibility(View.GONE);

        textTreatmentType.setWidth(ViewUtil.dpToPx(100));
        textTreatmentType.setText(treatmentType);
        textActionName.setText(actionName);
        textActionDesc.setText(actionDesc);
        textActionDate.setText(actionDate);

        mFormActions.addView(row);

        // Spacer between action rows
        TextView spaceView = new TextView(this);
        // An empty TextView serves as the gap after each card.
        spaceView.setMinWidth(ViewUtil.dpToPx(10));
        mFormActions.addView(spaceView);
    }

    @Override
    public void onDetailEmpty() {
        // Reuses the success path with an empty list, so the progress view is hidden and the
        // no-data dialog and empty layout are shown.
        onDetailSuccess(new ArrayList<>());
    }

    @Override
    public void onDetailSuccess(List<DemoplotAction> demoplotActions) {
        lyProgress.setVisibility(View.GONE);
        sc.setVisibility(View.VISIBLE);
        // The empty layout is hidden first and shown again below only when no action arrived.
        layEmptyList.setVisibility(View.GONE);

        for (int i=0 ;i < demoplotActions.size(); i++){
            DemoplotAction demoplotAction = demoplotActions.get(i);

            String treatmentType = demoplotAction.treatmentType();
            String actionName = demoplotAction.actionName();
            String actionDesc = demoplotAction.actionDesc();
            String actionDate = demoplotAction.actionDate();

            addActionView(treatmentType, actionName, actionDesc, actionDate);
        }

        // Size is never negative, so this branch only runs for an empty list.
        if (demoplotActions.size() <= 0){
            DialogFactory.createGenericInfoDialog(this, getResources().getString(R.string.no_data_available)).show();
            layEmptyList.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onDetailError(String message) {
        // The error path shows both the no-data dialog from the empty list and a warning dialog
        // with the message.
        onDetailSuccess(new ArrayList<>());
        DialogFactory.createGenericWarningDialog(this, message, null).show();
    }
}
