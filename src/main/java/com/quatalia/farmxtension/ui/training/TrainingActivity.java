/*
 * Shows the user's trainings: onCreate injects two presenters, binds the views, asks
 * TrainingPresenter for the list and records a tracking event. Results come back through the
 * TrainingMvpView callbacks. onTrainingSuccess and showRequestSuccess each inflate one card per
 * training into mListTraining, with a spacer after it, and fill the participated-count and
 * total-days summaries. onTrainingError and onTrainingEmpty show the empty layout instead. Of the
 * two success callbacks, only onTrainingSuccess switches to the data layout.
 */
package com.quatalia.farmxtension.ui.training;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.CoffeeTraining;
import com.quatalia.farmxtension.data.model.Training;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.DialogFactory;

import java.util.List;

import javax.inject.Inject;

public class TrainingActivity extends BaseActivity implements TrainingMvpView, View.OnClickListener{
    @Inject
    TrainingPresenter trainingPresenter;
    @Inject
    TrackingPresenter trackingPresenter;

    @BindView(R.id.main_container)
    LinearLayout mContainer;
    @BindView(R.id.layData)
    LinearLayout layData;
    @BindView(R.id.layEmpty)
    LinearLayout layEmpty;
    @BindView(R.id.list_training)
    LinearLayout mListTraining;
    @BindView(R.id.txt_training_participated)
    TextView mTxtTrainingParticipated;
    @BindView(R.id.txt_training_days)
    TextView mTxtTrainingDays;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, TrainingActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityComponent().inject(this);
        setContentView(R.layout.activity_training);
        ButterKnife.bind(this);
        // Both presenters are attached before getTraining and sendTracking run, so their callbacks
        // reach this view.
        trainingPresenter.attachView(this);
        trackingPresenter.attachView(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        setToolbarTitle(getString(R.string.dashboard_btn_trainings));

        trainingPresenter.getTraining();
        trackingPresenter.sendTracking("Training List", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trainingPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item, including the home-as-up arrow, closes the screen.
        finish();

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showRequestFailed(String message) {
        // The warning dialog is shown only when the factory returns one.
        Dialog dialog = DialogFactory.createGenericWarningDialog(
                this,
                message,
                null
        );
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onTrainingError(String message) {
        layData.setVisibility(View.GONE);
        layEmpty.setVisibility(View.VISIBLE);

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTrainingSuccess(List<CoffeeTraining> trainingList) {
        // Sums numberOfDay over all trainings, skipping values that don't parse as an int. For
        // example, "3", "x" and "2" give 5 days, while the participated count is still 3.
        int days = 0;
        for (CoffeeTraining training : trainingList) {
            CardView row = (CardView) LayoutInflater.from(this).inflate(R.layout.row_training, null);

            TextView num = row.findViewById(R.id.txt_days);
            num.setText(training.numberOfDay());

            if (!TextUtils.isEmpty(training.trainingStartDate())) {
                TextView start = row.findViewById(R.id.txt_start);
                // Keeps the first ten characters, so a non-empty date string must be at least that
                // long.
                start.setText(training.trainingStartDate().substring(0, 10));
            }

            if (!TextUtils.isEmpty(training.trainingEndDate())) {
                TextView end = row.findViewById(R.id.txt_end);
                end.setText(training.trainingEndDate().substring(0, 10));
            }

            TextView name = row.findViewById(R.id.txt_type);
            name.setText(training.trainingTopic());

            TextView location = row.findViewById(R.id.txt_place);
            // Written as "province, district".
            location.setText(String.format("%s, %s", training.provinceName(), training.districtName()));

            try {
                days += Integer.parseInt(training.numberOfDay());
            } catch (Exception e) {
                e.printStackTrace();
            }

            mListTraining.addView(row);

            // Empty TextView capped at 15 pixels high, added after each card as a gap.
            TextView line = new TextView(this);
            line.setMaxHeight(15);
            mListTraining.addView(line);
        }

        // The count is the list size, so trainings whose day value failed to parse are still
        // counted.
        mTxtTrainingParticipated.setText(""+trainingList.size());
        mTxtTrainingDays.setText("" + days);

        layData.setVisibility(View.VISIBLE);
        layEmpty.setVisibility(View.GONE);
    }

    /**
     * Fills more fields than onTrainingSuccess from the Training model and sums days() the same
     * way, but leaves the layData and layEmpty visibility as it is.
     */
    @Override public void showRequestSuccess(List<Training> trainingList) {
        int days = 0;
        for (Training training : trainingList) {
            CardView row = (CardView) LayoutInflater.from(this).inflate(R.layout.row_training, null);

            TextView start = row.findViewById(R.id.txt_start);
            start.setText(training.start());

            TextView num = row.findViewById(R.id.txt_days);
            num.setText(training.days());

            TextView end = row.findViewById(R.id.txt_end);
            end.setText(training.end());

            TextView type = row.findViewById(R.id.txt_transaction_date);
            type.setText(training.trainingType());

            TextView name = row.findViewById(R.id.txt_type);
            name.setText(training.name());

            TextView group = row.findViewById(R.id.txt_attendance);
            group.setText(training.groupName());

            TextView location = row.findViewById(R.id.txt_place);
            location.setText(training.districtLocation());

            try {
                days += Integer.parseInt(training.days());
            } catch (Exception e) {
                e.printStackTrace();
            }

            mListTraining.addView(row);

            TextView line = new TextView(this);
            line.setMaxHeight(15);
            mListTraining.addView(line);
        }

        mTxtTrainingParticipated.setText(""+trainingList.size());
        mTxtTrainingDays.setText("" + days);
    }

    @Override
    public void onTrainingEmpty() {
        layData.setVisibility(View.GONE);
        layEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

    }
}
