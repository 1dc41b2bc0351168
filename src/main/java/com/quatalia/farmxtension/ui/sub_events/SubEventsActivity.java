/*
 * Lists the events of one program that are linked to a main event and lets the user add, review,
 * edit or delete them. Both uids travel in the start intent and are read back from it each time
 * they are used. onCreate sets up the shared main-events layout with filtering and pull-to-refresh
 * off, wires the add button and the adapter's popup actions, then attaches the presenters.
 * onResume reloads the list whenever the screen comes back, and the presenter answers through
 * onEmpty, onError or onSuccess.
 */
package com.quatalia.farmxtension.ui.sub_events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.adapter.MainEventAdapter;
import com.quatalia.farmxtension.ui.adapter.MainEventAdapterNewUI;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;

import rx.Subscription;

/**
 * The events of one child program that belong to a main event (family members of a farmer,
 * coaching sessions of a visit, ...). The button adds one; a row opens its form.
 */
public class SubEventsActivity extends BaseActivity implements SubEventsMvpView {

    /**
     * Intent extra keys; getStartIntent writes them and the two getters read them.
     */
    private static final String ARG_MAIN_EVENT_UID = "arg:mainEventUid";
    private static final String ARG_PROGRAM_UID = "arg:programUid";

    @Inject SubEventsPresenter presenter;
    @Inject TrackingPresenter trackingPresenter;
    @Inject MainEventAdapter adapter;

    private RecyclerView rvList;
    private LinearLayout layEmpty;
    private RelativeLayout layLoader;
    private Subscription subscription;

    public static Intent getStartIntent(Context context, String mainEventUid, String programUid) {
        Intent intent = new Intent(context, SubEventsActivity.class);
        intent.putExtra(ARG_MAIN_EVENT_UID, mainEventUid);
        intent.putExtra(ARG_PROGRAM_UID, programUid);
        return intent;
    }

    private String getArgMainEventUid() {
        return getIntent().getStringExtra(ARG_MAIN_EVENT_UID);
    }

    private String getArgProgramUid() {
        return getIntent().getStringExtra(ARG_PROGRAM_UID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_main_events_new_ui);

        // The program name is used for the toolbar, the add label, the button text and the
        // tracking screen name.
        String programName = KtvDbHelper.getUidtoName(getArgProgramUid());
        setToolbarTitle(programName);
        // The filter and sort row is hidden and swipe refresh is disabled; the list refreshes in
        // onResume instead.
        findViewById(R.id.ly_filter_sort).setVisibility(View.GONE);
        ((SwipyRefreshLayout) findViewById(R.id.swipe_layout)).setEnabled(false);
        rvList = findViewById(R.id.rvList);
        layEmpty = findViewById(R.id.layEmpty);
        layLoader = findViewById(R.id.layLoader);
        ((TextView) findViewById(R.id.lbl_add_quesioner)).setText(getString(R.string.create) + " " + programName);

        ExtendedFloatingActionButton fab = findViewById(R.id.fab_add_quesioner);
        fab.setText(programName);
        fab.setOnClickListener(v -> {
            // A null intent shows the empty-survey toast instead of starting a screen.
            Intent intent = FormSectionActivity.getNewEventIntent(this, getArgMainEventUid(), getArgProgramUid());
            if (intent != null) startActivity(intent);
            else Toast.makeText(this, R.string.default_survey_empty, Toast.LENGTH_SHORT).show();
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setClickListener(new MainEventAdapterNewUI.onPopUpclickListener() {
            @Override
            public void onClick(int action, ReportEntity reportEntity) {
                if (action == R.id.action_review_event) {
                    startActivity(ReviewEventsActivity.getStartIntent(SubEventsActivity.this, reportEntity.getEventUid()));
                } else if (action == R.id.action_delete_event) {
                    new AlertDialog.Builder(SubEventsActivity.this)
                            .setTitle(R.string.dlg_lbl_warning)
                            .setIcon(R.drawable.ic_warning_yellow_24dp)
                            .setMessage(R.string.delete_warning_prompt)
                            .setPositiveButton(R.string.delete, (dialog, which) -> {
                                // The event is deleted from the database first. Then the same
                                // ReportEntity is removed from the adapter's list, so the row
                                // disappears without a reload; after the last deletion the screen
                                // switches to the empty state.
                                KtvDbHelper.getInstance().deleteEvent(reportEntity.getEventUid());
                                adapter.getProducts().remove(reportEntity);
                                adapter.notifyDataSetChanged();
                                if (adapter.getProducts().isEmpty()) onEmpty();
                            })
                            .setNegativeButton(R.string.dialog_action_cancel, null)
                            .show();
                } else if (action == -1 || action == R.id.action_edit_event) {
                    startActivity(FormSectionActivity.getOpenEventIntent(SubEventsActivity.this,
                            getArgMainEventUid(), reportEntity.getEventUid(), false));
                }
            }

            @Override
            public void onClickSelected(int action, ReportEntity reportEntity) {
            }
        });

        presenter.attachView(this);
        trackingPresenter.attachView(this);
        trackingPresenter.sendTracking(programName + " List", "mainEventUid: " + getArgMainEventUid() + ", programUid: " + getArgProgramUid());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any earlier load is cancelled before a new one starts, so returning to the screen
        // quickly cannot leave two loads delivering into the list.
        if (subscription != null) subscription.unsubscribe();
        // The loader stays visible until one of the three view callbacks hides it.
        layLoader.setVisibility(View.VISIBLE);
        subscription = presenter.getEvent(getArgMainEventUid(), getArgProgramUid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending load before the presenters are detached.
        if (subscription != null) subscription.unsubscribe();
        presenter.detachView();
        trackingPresenter.detachView();
    }

    @Override
    public void onEmpty() {
        // An empty list replaces the old rows, so no stale events remain behind the empty message.
        adapter.setProducts(new ArrayList<>());
        adapter.notifyDataSetChanged();
        layLoader.setVisibility(View.GONE);
        layEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        // An error hides the loader but leaves the current rows and the empty message as they
        // were.
        layLoader.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<ReportEntity> list) {
        adapter.setProducts(list);
        adapter.notifyDataSetChanged();
        layLoader.setVisibility(View.GONE);
        layEmpty.setVisibility(View.GONE);
    }
}
