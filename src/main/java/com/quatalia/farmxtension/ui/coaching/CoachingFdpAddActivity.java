/*
 * Builds or edits one farm development plan row and hands it to CoachingDetailPresenter to save.
 * onCreate wires the views, attaches both presenters and, in edit mode, fills the form from the
 * passed row; AoQuizPresenter then loads the questions into mQuestions, which the question picker
 * reads, so a picker opened before they arrive lists nothing. FormValidator watches the question
 * and recommendation fields from onResume to onPause and enables Save only while the form is
 * valid. A save success with an id of zero or more closes the screen.
 */
package com.quatalia.farmxtension.ui.coaching;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizMvpView;
import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizPresenter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.CodeGenerator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.FormValidator;
import com.quatalia.farmxtension.util.LocaleHelper;
import com.quatalia.farmxtension.util.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Form for one farm development plan row of a coaching visit: the quiz question it follows, the
 * activity type (1 practice, 2 suggestion), the recommendation, the follow-up status (1 fixed,
 * 2 delayed, 3 rejected) with its deadline, and an explanation. "mode" "add" needs "coaching_uid";
 * "edit" also takes the row under "coaching_detail". A saved row ends the screen with RESULT_OK.
 */
public class CoachingFdpAddActivity extends BaseActivity implements CoachingDetailMvpView, AoQuizMvpView {

    @Inject CoachingDetailPresenter presenter;
    @Inject AoQuizPresenter quizPresenter;

    EditText etQuestion;
    EditText etRecommendation;
    EditText etDeadline;
    EditText etExplanation;
    RadioGroup rgActivityType;
    RadioGroup rgFollowUp;
    Button btnSave;

    private String mMode = "add";
    private String mCoachingUid;
    /**
     * Starts as an empty row so that add mode has an object; edit mode replaces it with the row
     * from the intent.
     */
    private CoachingDetail mDetail = CoachingDetail.empty();
    /**
     * Stays null in add mode until a question is picked, and saveDetail passes it on as it stands.
     */
    private Integer mQuestionId;
    /**
     * A single Calendar holds the deadline: the date picker and showDetail change it in place, and
     * saveDetail reads its millis.
     */
    private Calendar mDeadline;
    private List<AoQuiz> mQuestions = new ArrayList<>();
    private FormValidator formValidator;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CoachingFdpAddActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_coaching_fdp_add);

        etQuestion = findViewById(R.id.etQuestion);
        etRecommendation = findViewById(R.id.etRecommendation);
        etDeadline = findViewById(R.id.etDeadline);
        etExplanation = findViewById(R.id.etExplanation);
        rgActivityType = findViewById(R.id.rgActivityType);
        rgFollowUp = findViewById(R.id.rgFollowUp);
        btnSave = findViewById(R.id.btnSave);

        presenter.attachView(this);
        quizPresenter.attachView(this);

        mDeadline = Calendar.getInstance();
        // A new form starts with the current time as its deadline.
        etDeadline.setText(DateUtils.utcTimeMillisToLocalTimeZone(mDeadline.getTimeInMillis(), 6));

        formValidator = new FormValidator();
        // Each change in a watched field rechecks the whole form and sets Save's enabled state
        // from the result.
        formValidator.setSourceUpdateCallback(id -> btnSave.setEnabled(formValidator.isFormValid()));

        // Any mode other than edit, case ignored, is treated as add, and that includes a missing
        // extra.
        mMode = getIntent().getStringExtra("mode");
        mCoachingUid = getIntent().getStringExtra("coaching_uid");
        if ("edit".equalsIgnoreCase(mMode)) {
            setToolbarTitle(getString(R.string.coaching_fdp_edit_activity_title));
            mDetail = getIntent().getParcelableExtra("coaching_detail");
            showDetail();
        } else {
            setToolbarTitle(getString(R.string.coaching_fdp_add_activity_title));
        }

        etQuestion.setOnClickListener(v -> showQuestionPicker());
        etDeadline.setOnClickListener(v -> showDatePicker());
        btnSave.setOnClickListener(v -> saveDetail());

        // The answer arrives through onQuestionListSuccess, onQuestionListEmpty or
        // onQuestionListError.
        quizPresenter.getQuestionList();
    }

    private String questionLabel(AoQuiz question) {
        // English shows question() and every other language shows questionId(). The id is padded
        // to two digits, so id 3 with text T gives "03 - T".
        if ("en".equalsIgnoreCase(LocaleHelper.getLanguage(this))) {
            return String.format(Locale.US, "%02d - %s", question.id(), question.question());
        }
        return String.format(Locale.US, "%02d - %s", question.id(), question.questionId());
    }

    private void showDetail() {
        mQuestionId = mDetail.questionId();
        AoQuiz question = presenter.getQuestionDetail(String.valueOf(mQuestionId));
        // A question without an id shows the unknown question label, while mQuestionId keeps the
        // stored id, so a save keeps it.
        etQuestion.setText(question.id() != null ? questionLabel(question) : getString(R.string.unknown_fdp_question));
        // Any activity type other than 2 shows as practice.
        rgActivityType.check(mDetail.activityType() == 2 ? R.id.rbSuggestion : R.id.rbPractice);
        etRecommendation.setText(mDetail.recommendation());
        Integer status = mDetail.followupStatus();
        if (status != null) {
            // Only 1 and 2 have their own buttons, so any other stored status shows as rejected; a
            // null status leaves the group as it was.
            rgFollowUp.check(status == 1 ? R.id.rbFixed : status == 2 ? R.id.rbDelayed : R.id.rbRejected);
        }
        mDeadline.setTimeInMillis(mDetail.deadline());
        etDeadline.setText(DateUtils.utcTimeMillisToLocalTimeZone(mDeadline.getTimeInMillis(), 6));
        etExplanation.setText(mDetail.explanation());
    }

    private void showQuestionPicker() {
        // Labels are built from the list held at tap time, so which indexes both labels and
        // mQuestions.
        final String[] labels = new String[mQuestions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = questionLabel(mQuestions.get(i));
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.coaching_fdp_question)
                .setItems(labels, (dialog, which) -> {
                    // saveDetail stores the id, not the label.
                    mQuestionId = mQuestions.get(which).id();
                    etQuestion.setText(labels[which]);
                })
                .show();
    }

    private void showDatePicker() {
        new DatePickerDialog(this, (datePicker, year, month, day) -> {
            // Only the date fields change; the time of day stays as it was.
            mDeadline.set(year, month, day);
            etDeadline.setText(DateUtils.utcTimeMillisToLocalTimeZone(mDeadline.getTimeInMillis(), 6));
        }, mDeadline.get(Calendar.YEAR), mDeadline.get(Calendar.MONTH),
                mDeadline.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A new row gets a new uid and TO_POST. An edited row keeps id, uid and creation, and a row
     * already synced turns into TO_UPDATE.
     */
    private void saveDetail() {
        ViewUtil.hideKeyboard(this);
        long now = System.currentTimeMillis();
        // When no follow-up button is checked, as well as for rbRejected, followupStatus becomes
        // 3.
        int followUp = rgFollowUp.getCheckedRadioButtonId();
        CoachingDetail.Builder builder = CoachingDetail.builder()
                .coachingUid(mCoachingUid)
                .questionId(mQuestionId)
                .activityType(rgActivityType.getCheckedRadioButtonId() == R.id.rbSuggestion ? 2 : 1)
                .recommendation(etRecommendation.getText().toString())
                .followupStatus(followUp == R.id.rbFixed ? 1 : followUp == R.id.rbDelayed ? 2 : 3)
                .deadline(mDeadline.getTimeInMillis())
                .explanation(etExplanation.getText().toString())
                .status("Active");
        // Any action other than SYNCED, case ignored, is carried over unchanged, so a TO_POST row
        // stays TO_POST.
        if ("edit".equalsIgnoreCase(mMode)) {
            builder.id(mDetail.id())
                    .uid(mDetail.uid())
                    .createdAt(mDetail.createdAt())
                    .storedBy(mDetail.storedBy())
                    .updatedAt(now)
                    .updatedBy(presenter.getUserEmail())
                    .action("SYNCED".equalsIgnoreCase(mDetail.action()) ? "TO_UPDATE" : mDetail.action());
        } else {
            // A new row gets no id here; only uid, creation time and storer are set.
            builder.uid(CodeGenerator.generateCode())
                    .createdAt(now)
                    .storedBy(presenter.getUserEmail())
                    .action("TO_POST");
        }
        // The outcome comes back through onSaveCoachingDetailSuccess or onSaveCoachingDetailError.
        presenter.saveCoachingDetail(builder.build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sources are added on every resume, paired with the stop call in onPause.
        formValidator.addSource(etQuestion, R.id.etQuestion);
        formValidator.addSource(etRecommendation, R.id.etRecommendation);
    }

    @Override
    protected void onPause() {
        formValidator.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        quizPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only up, closes the screen without setting a result.
        finish();
        return true;
    }

    @Override
    public void onQuestionListSuccess(List<AoQuiz> questions) {
        mQuestions = questions;
    }

    @Override
    public void onQuestionListEmpty() {
        // An empty answer clears any earlier list, so the picker then shows no questions.
        mQuestions = new ArrayList<>();
    }

    @Override
    public void onQuestionListError(String message) {
        showToast(message);
    }

    @Override
    public void onGetCoachingDetailSuccess(Coaching response) {
    }

    @Override
    public void onGetCoachingDetailError(String message) {
        showToast(message);
    }

    @Override
    public void onSaveCoachingDetailSuccess(Long id) {
        // An id of -1 or lower leaves the screen open with no message.
        if (id > -1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSaveCoachingDetailError(String message) {
        showToast(message);
    }
}
