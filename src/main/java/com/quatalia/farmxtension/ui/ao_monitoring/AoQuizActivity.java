/*
 * Hosts the AO questionnaire as a pager of fragments. onCreate injects and attaches
 * AoQuizPresenter, requests the question list and reads the add or edit mode plus farmer data from
 * the launching intent. The list result arrives through the main-thread scheduler after onCreate
 * returns, so onQuestionListSuccess sees those fields when it copies them into fragment arguments.
 * The pager then holds a farmer selector, a start page and one QuestionFragment per question.
 * Swiping is disabled, so fragments drive navigation through goToNext and goToPrevious, and the
 * back key steps back one page at a time.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.ui.adapter.VpAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.customer.FarmerSelectorFragment;
import com.quatalia.farmxtension.util.ActivityCommunicator;
import com.quatalia.farmxtension.util.SwipeAbleViewPager;
import com.quatalia.farmxtension.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AoQuizActivity extends BaseActivity implements AoQuizMvpView, ActivityCommunicator {

    @Inject
    AoQuizPresenter quizPresenter;

    @BindView(R.id.vp) SwipeAbleViewPager vp;
    @BindView(R.id.tab_layout) TabLayout tabLayout;

    public static int MAX_PAGE = 15;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AoQuizActivity.class);
    }

    private String mMode = "add";
    private Ao mCurrentAo;
    private VpAdapter adapter;
    private List<Fragment> fragments;

    /**
     * Add mode keeps these defaults; edit mode overwrites them from the "farmerId", "farmerName"
     * and "gardenCount" extras.
     */
    private Long mFarmerId = 0L;
    private String mFarmerName = "";
    private int mGardenCount = 0;

    public void goToNext() {
        ViewUtil.hideKeyboard(this);
        vp.setCurrentItem(vp.getCurrentItem()+1);
    }

    public void goToPrevious() {
        ViewUtil.hideKeyboard(this);
        // Routes through onBackPressed, so going back from the first page closes the activity
        // exactly as the back key does.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -- Inject dependencies
        activityComponent().inject(this);

        // -- Set View
        setContentView(R.layout.activity_ao_quiz);

        // -- Binding
        ButterKnife.bind(this);

        // -- HINT: attach the view to presenter
        quizPresenter.attachView(this);

        // -- Get Question List
        quizPresenter.getQuestionList();

        // A missing "mode" extra yields null, which fails the "add" test and falls into the edit
        // branch.
        mMode = getIntent().getStringExtra("mode");
        // -- Set Toolbar
        if ("add".equalsIgnoreCase(mMode)) {
            setToolbarTitle(getString(R.string.ao_monitoring_add_activity_title));
            // Add mode starts from Ao.empty(), and its uid is what every question page receives.
            mCurrentAo = Ao.empty();
        } else{
            setToolbarTitle(getString(R.string.ao_monitoring_edit_activity_title));
            mCurrentAo = getIntent().getParcelableExtra("ao");
            mFarmerId = getIntent().getLongExtra("farmerId", 0L);
            mFarmerName = getIntent().getStringExtra("farmerName");
            mGardenCount = getIntent().getIntExtra("gardenCount", 0);
        }

        Log.e("TAG", "farmerId "+ mFarmerId);
        // hide tab layout
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // -- HINT: detach view from presenter to avoid leaks
        quizPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the toolbar home button included, simply closes the activity.
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onQuestionListSuccess(List<AoQuiz> questions) {
        // Sized for the question pages plus the farmer selector and the start page, so 10
        // questions give 12 pages.
        fragments = new ArrayList<>(questions.size() + 2);
        Fragment startFragment;
        startFragment = new QuizStartFragment();

        Bundle bundle = new Bundle();
        bundle.putString("mode", mMode);
        bundle.putLong("farmerId", mFarmerId);
        bundle.putString("farmerName", mFarmerName);
        bundle.putInt("gardenCount", mGardenCount);
        bundle.putInt("index", 0);
        bundle.putInt("total", questions.size());
        bundle.putParcelable("ao", mCurrentAo);

        // The start page and the farmer selector share this one Bundle, so both see index 0 and
        // total equal to the question count.
        startFragment.setArguments(bundle);

        Fragment farmerFragment = new FarmerSelectorFragment();
        farmerFragment.setArguments(bundle);

        // Insertion order fixes the page positions: farmer selector at 0, start page at 1, and
        // question i at position i + 2.
        fragments.add(farmerFragment);
        fragments.add(startFragment);

        for (int i = 0; i < questions.size(); ++ i) {
            Bundle args = new Bundle();
            args.putString("uid", mCurrentAo.uid());
            args.putLong("farmerId", mFarmerId);
            // The index is 1-based, so with 10 questions the pages carry index 1 to 10 with total
            // 10.
            args.putInt("index", i+1);
            args.putInt("total", questions.size());
            args.putParcelable("question", questions.get(i));

            Fragment quizFragment;
            quizFragment = new QuestionFragment();

            quizFragment.setArguments(args);
            fragments.add(quizFragment);
        }

        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        // Because swiping is off, only goToNext, goToPrevious and the back key change the current
        // page.
        vp.setSwipeable(false);
        vp.setAdapter(adapter);
    }

    @Override
    public void onQuestionListEmpty() {

    }

    @Override
    public void onQuestionListError(String message) {
        // A load failure shows the message and leaves the questionnaire.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Only finishes the activity; no data call happens here.
     */
    public void saveAo() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // On page 0, the farmer selector, back performs the default action; on any later page it
        // moves one page back.
        if (vp.getCurrentItem() == 0){
            super.onBackPressed();
        } else {
            vp.setCurrentItem(vp.getCurrentItem() - 1);
        }
    }

    @Override
    public void passDataToActivity(String mode, Long farmerId, Long gardenCount) {

    }
}
