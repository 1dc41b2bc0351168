/*
 * Shows one monitoring question of a paged quiz hosted by AoQuizActivity and saves the user's
 * answer through AoQuestionPresenter. onViewCreated reads the question, index and total from the
 * arguments. onResume then records them in the shared AoHelper and requests any stored answer,
 * which arrives in onGetAnswerSuccess or onGetAnswerError and fills the form. Radio buttons write
 * letter codes into the two result fields, which FormValidator watches to enable Next and Save.
 * Next saves, and the activity advances only in onSaveAnswerSuccess; Save, on the last question,
 * saves with the finish flag and asks the activity to save the whole AO.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.AoDetail;
import com.quatalia.farmxtension.data.model.AoFailReason;
import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.expense.ExpenseCategoryDialog;
import com.quatalia.farmxtension.util.FormValidator;
import com.quatalia.farmxtension.util.LocaleHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class QuestionFragment extends Fragment implements QuestionMvpView, FailReasonMvpView {

    public static String TAG = QuestionFragment.class.getSimpleName();
    @Inject
    AoQuestionPresenter questionPresenter;
    @Inject
    FailReasonPresenter failReasonPresenter;
    @BindView(R.id.tvQuizNo)
    TextView tvQuizNo;
    @BindView(R.id.tvCategoryName)
    TextView tvCategoryName;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.etFix)
    EditText etFix;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.rbMonGood)
    RadioButton rbMonGood;
    @BindView(R.id.rbMonMedium)
    RadioButton rbMonMedium;
    @BindView(R.id.rbMonBad)
    RadioButton rbMonBad;
    @BindView(R.id.rbCompGood)
    RadioButton rbCompGood;
    @BindView(R.id.rbCompBad)
    RadioButton rbCompBad;
    @BindView(R.id.ibClear1)
    ImageButton ibClear1;
    @BindView(R.id.btnSave)
    ImageButton btnSave;
    @BindView(R.id.btnNext)
    ImageButton btnNext;
    @BindView(R.id.btnPrev)
    ImageButton btnPrev;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.etMonitorResult)
    EditText etMonitorResult;
    @BindView(R.id.etCompetenceResult)
    EditText etCompetenceResult;
    /**
     * Starts as "add" and becomes "edit" once a loaded answer has an id or any save succeeds;
     * within this class it is only read by the log line in onGetAnswerSuccess.
     */
    private String mMode = "add";
    private AoHelper aoHelper;
    /**
     * Comes from the "question" argument; while it is null, onResume requests no stored answer.
     */
    private AoQuiz mQuestion;
    /**
     * Stored answer for this question; it stays null until onResume or a presenter callback sets
     * it, and saveAoDetail does nothing while it is null.
     */
    private AoDetail mAoDetail;
    private Unbinder mUnbinder;
    /**
     * Position of this question and the question count, both read from the arguments with a
     * default of 1; mIndex >= mTotal marks the last question.
     */
    private int mIndex;
    private int mTotal;
    /**
     * Options for the reason dialog, filled by the fail reason presenter callbacks; it becomes an
     * empty list when the presenter reports none.
     */
    private List<AoFailReason> mReasonList;
    /**
     * Currently chosen fail reason, set from a stored answer, from the dialog or by clearReason.
     */
    private AoFailReason mFailReason;

    private FormValidator formValidator;

    /**
     * Sends the current form to the presenter, reusing the stored answer's id and the AO uid from
     * AoHelper, so mAoDetail must already be set; the result comes back in onSaveAnswerSuccess or
     * onSaveAnswerError.
     */
    private void saveAoDetail(boolean isFinish) {
        if (mAoDetail == null) return;
        Integer id = null;
        // A reason without an id, such as the placeholder built in onGetAnswerSuccess, sends null
        // as the reason id.
        if (mFailReason != null && mFailReason.id() != null) id = mFailReason.id();
        questionPresenter.saveAoDetail(mAoDetail.id(), aoHelper.getAo().uid(), mQuestion.id(),
                etMonitorResult.getText().toString(), etCompetenceResult.getText().toString(), id,
                etComment.getText().toString(), isFinish);
    }

    /**
     * Runs on every validator source update and from onResume; Next needs only a valid form, while
     * Save also needs the last question, e.g. index 12 of total 12.
     */
    private void updateButton() {
        if (formValidator != null) {
            btnNext.setEnabled(formValidator.isFormValid());
            btnSave.setEnabled(formValidator.isFormValid() && mIndex >= mTotal);
        }
    }

    private void updateFooter() {
        // Casting before the division keeps the fraction: index 3 of total 12 gives 0.25 × 100 =
        // 25, shown as "25".
        Double percentage = (double) mIndex / mTotal * 100.0;
        tvProgress.setText(String.format(Locale.getDefault(), "%.0f", percentage));
        // On the last question Save takes the place of Next.
        if (mIndex >= mTotal) {
            btnNext.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ibClear1)
    void clearReason() {
        // Replaces the reason object as well as both texts, so the next save uses the emptied
        // reason rather than the old reason's id.
        mFailReason = AoFailReason.empty();
        etReason.setText("");
        etFix.setText("");
    }

    @OnClick(R.id.btnNext)
    void nextClick() {
        // Only saves here; the move to the next page happens in onSaveAnswerSuccess, so a failed
        // save keeps the user on this page and shows a toast.
        saveAoDetail(false);
    }

    @OnClick(R.id.btnPrev)
    void prevClick() {
        // The host must be an AoQuizActivity, or the cast fails.
        if (getActivity() != null) {
            ((AoQuizActivity) getActivity()).goToPrevious();
        }
    }

    @OnCheckedChanged({R.id.rbMonGood, R.id.rbMonMedium, R.id.rbMonBad, R.id.rbCompGood, R.id.rbCompBad})
    void radioMonitorChecked(CompoundButton btn, boolean checked) {
        // All five buttons share this handler. Unchecking events are ignored, so each result field
        // holds the code of its group's checked button: G, M or B for monitoring and G or B for
        // competence, the same codes onGetAnswerSuccess reads back.
        switch (btn.getId()) {
            case R.id.rbMonGood:
                if (checked)
                    etMonitorResult.setText("G");
                break;
            case R.id.rbMonMedium:
                if (checked)
                    etMonitorResult.setText("M");
                break;
            case R.id.rbMonBad:
                if (checked)
                    etMonitorResult.setText("B");
                break;
            case R.id.rbCompGood:
                if (checked)
                    etCompetenceResult.setText("G");
                break;
            case R.id.rbCompBad:
                if (checked)
                    etCompetenceResult.setText("B");
                break;
        }
    }

    @OnClick(R.id.etReason)
    void reasonClick(View view) {
        // Hands the loaded reason list and the current choice to the dialog; the cast requires
        // mReasonList to be an ArrayList.
        FailReasonDialog dialog = new FailReasonDialog();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putParcelableArrayList("reasons", (ArrayList<? extends Parcelable>) mReasonList);
        args.putParcelable("reason", mFailReason);
        dialog.setArguments(args);
        // The chosen reason is written back into mFailReason and both text fields, so the next
        // save sends its id.
        dialog.setListener((reason, name, fix) -> {
            this.mFailReason = reason;
            etReason.setText(name);
            etFix.setText(fix);
        });
        dialog.show(fm, ExpenseCategoryDialog.TAG);
    }

    @OnClick(R.id.btnSave)
    void saveClick() {
        // The activity's saveAo is requested straight after this call returns, without waiting for
        // onSaveAnswerSuccess.
        saveAoDetail(true);
        if (getActivity() != null) {
            ((AoQuizActivity) getActivity()).saveAo();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ao_quiz, container, false);

        // Views are bound before injection and before attaching the presenters, so the fields
        // exist before any callback can run.
        mUnbinder = ButterKnife.bind(this, v);
        ((BaseActivity) getActivity()).activityComponent().inject(this);

        questionPresenter.attachView(this);
        failReasonPresenter.attachView(this);

        formValidator = new FormValidator();
        // Each source update re-evaluates both buttons; the sources themselves are only added in
        // onResume.
        formValidator.setSourceUpdateCallback(value -> updateButton());
        aoHelper = AoHelper.getInstance();

        // Next and Save start disabled until the validator reports a valid form.
        btnNext.setEnabled(false);
        btnPrev.setEnabled(true);
        btnSave.setEnabled(false);

        // The reason list is requested once each time the view is created.
        failReasonPresenter.getFailReasonList();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are detached before unbind sets the bound view fields to null.
        questionPresenter.detachView();
        failReasonPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onFailReasonEmpty() {
        // Keeps the dialog argument a real, empty list when there are no reasons.
        mReasonList = new ArrayList<>();
    }

    @Override
    public void onFailReasonError(String t) {

    }

    @Override
    public void onFailReasonSuccess(List<AoFailReason> failReasons) {
        mReasonList = failReasons;
    }

    @Override
    public void onGetAnswerError(String t) {
        // With no stored answer, an empty detail lets saveAoDetail go ahead instead of returning
        // early.
        mAoDetail = AoDetail.empty();
    }

    @Override
    public void onGetAnswerSuccess(AoDetail aoDetail) {
        Log.e(TAG, "onGetAnswerSuccess " + mMode + " res: " + aoDetail);
        mAoDetail = aoDetail;
        // A stored id means this answer already exists, and saveAoDetail reuses that id.
        if (mAoDetail.id() != null) {
            mMode = "edit";
        }

        // The reason is rebuilt only when both its id and name are stored; otherwise a placeholder
        // with a null id and empty texts is used.
        if (mAoDetail.failReasonId() != null && mAoDetail.failReasonName() != null) {
            mFailReason = AoFailReason.create(mAoDetail.failReasonId(), "", mAoDetail.failReasonName(), mAoDetail.possibleFix(), "", mAoDetail.failReasonNameId(), mAoDetail.possibleFixId());
        } else {
            mFailReason = AoFailReason.create(null, "", "", "", "", "", "");
        }

        // English uses the base fields; every other language uses the fields ending in Id.
        if ("en".equalsIgnoreCase(LocaleHelper.getLanguage(getActivity()))) {
            etReason.setText(mFailReason.failReasonName());
            etFix.setText(mFailReason.possibleFix());
        } else {
            etReason.setText(mFailReason.failReasonNameId());
            etFix.setText(mFailReason.possibleFixId());
        }
        etComment.setText(mAoDetail.notes());
        etCompetenceResult.setText(mAoDetail.competence());
        etMonitorResult.setText(mAoDetail.monitoring());

        // Checking a button fires radioMonitorChecked, which writes the same code back into the
        // field; an unknown or null code leaves the group unchanged.
        if ("G".equalsIgnoreCase(mAoDetail.monitoring())) {
            radioGroup1.check(R.id.rbMonGood);
        } else if ("M".equalsIgnoreCase(mAoDetail.monitoring())) {
            radioGroup1.check(R.id.rbMonMedium);
        } else if ("B".equalsIgnoreCase(mAoDetail.monitoring())) {
            radioGroup1.check(R.id.rbMonBad);
        }

        if ("G".equalsIgnoreCase(mAoDetail.competence())) {
            radioGroup2.check(R.id.rbCompGood);
        } else if ("B".equalsIgnoreCase(mAoDetail.competence())) {
            radioGroup2.check(R.id.rbCompBad);
        }
    }

    @Override
    public void onPause() {
        // The validator is stopped on pause, and onResume adds its sources again each time the
        // page is shown.
        formValidator.stop();
        super.onPause();

    }

    @Override
    public void onResume() {
        // AoHelper is a shared singleton, so the page being resumed records its index and question
        // id there for the rest of the quiz.
        aoHelper.setIndex(mIndex);
        if (mQuestion != null && mQuestion.id() != null) {
            aoHelper.setQuestionId(mQuestion.id());
            // Before the start page saves the AO it has no uid, and so no stored answer.
            if (aoHelper.getAo().uid() == null) mAoDetail = AoDetail.empty();
            else questionPresenter.getAoDetail(aoHelper.getAo().uid(), mQuestion.id());
        }

        // updateButton runs right after the sources are added, so the buttons reflect the current
        // fields without waiting for a change.
        formValidator.addSource(etCompetenceResult, R.id.etCompetenceResult);
        formValidator.addSource(etMonitorResult, R.id.etMonitorResult);
        updateButton();
        super.onResume();

    }

    @Override
    public void onSaveAnswerError(String t) {
        // The toast is skipped when the fragment has no context.
        if (getContext() != null) Toast.makeText(getContext(), t, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveAnswerSuccess(AoDetail aoDetail) {
        // The saved answer now carries its id, so a later save from this page reuses it.
        mMode = "edit";
        mAoDetail = aoDetail;
        if (getActivity() != null) {
            ((AoQuizActivity) getActivity()).goToNext();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the header stays empty and the footer is not updated.
        if (getArguments() != null) {
            mQuestion = getArguments().getParcelable("question");
            mIndex = getArguments().getInt("index", 1);
            mTotal = getArguments().getInt("total", 1);
            progressBar.setMax(mTotal);
            progressBar.setProgress(mIndex);
            if (mQuestion != null) {
                if ("en".equalsIgnoreCase(LocaleHelper.getLanguage(getActivity()))) {
                    // The number shown is the question's id padded to two digits, e.g. id 3 with a
                    // total of 12 gives "03 of 12".
                    tvQuizNo.setText(String.format(Locale.getDefault(), "%02d of %02d", mQuestion.id(), mTotal));
                    tvCategoryName.setText(mQuestion.categoryName());
                    tvQuestion.setText(mQuestion.question());
                } else {
                    tvQuizNo.setText(String.format(Locale.getDefault(), "%02d dari %02d", mQuestion.id(), mTotal));
                    tvCategoryName.setText(mQuestion.categoryNameId());
                    tvQuestion.setText(mQuestion.questionId());
                }

                // Questions with two or fewer choices hide the medium option, leaving only good
                // and bad.
                if (mQuestion.choices() <= 2) {
                    rbMonMedium.setVisibility(View.GONE);
                } else {
                    rbMonMedium.setVisibility(View.VISIBLE);
                }
            }
            updateFooter();
        }
    }
}
