/*
 * Shows one action plan event's recorded values and the list of interaction events tied to it, and
 * lets the user add, edit, delete or drill into those events. onCreate injects and binds, attaches
 * the activity as view to three presenters and wires the adapter, and each onResume reloads both
 * the detail values and the event list. Results come back through the view callbacks: a list of
 * data-value maps fills the labelled text fields, a list of report entities fills the recycler,
 * and onEmpty swaps the list for an empty image. The presenters are detached and the subscription
 * container released in onDestroy.
 */
package com.quatalia.farmxtension.ui.detail_action_plan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.adapter.MainEventAdapterNewUI;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsMvpView;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsPresenter;
import com.quatalia.farmxtension.ui.sub_events.SubEventsMvpView;
import com.quatalia.farmxtension.ui.sub_events.SubEventsPresenter;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.LogUtil;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;

import rx.subscriptions.CompositeSubscription;

public class DetailActionPlanActivity extends BaseActivity implements ReviewEventsMvpView, SubEventsMvpView {

    /**
     * Intent extra keys: getStartIntent writes all three and the getters below read them back from
     * this activity's own intent, so the strings must match on both sides.
     */
    private static final String ARG_PROGRAM_UID = "arg:programUid";
    private static final String ARG_MAIN_EVENT_UID = "arg:mainEventUid";
    private static final String ARG_EVENT_UID = "arg:eventUid";
    /**
     * Program uid used in three places: as the key for the FAB label lookup, as the program of the
     * new-event form, and as the program filter when the event list is loaded in onResume.
     */
    private static final String PROGRAM_UID_INTERACTION = "vFknbQDcJYh";

    @Inject
    MainEventAdapterNewUI mainEventAdapter;

    @Inject
    ReviewEventsPresenter reviewEventsPresenter;

    @Inject
    TrackingPresenter trackingPresenter;

    @Inject
    SubEventsPresenter subEventsPresenter;

    /**
     * Holds the review presenter's subscription; it is replaced in onResume and unsubscribed in
     * onDestroy.
     */
    private CompositeSubscription subscription;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.swipe_layout)
    SwipyRefreshLayout swipLayout;

    @BindView(R.id.iv_empty_interaction)
    ImageView ivEmpty;

    @BindView(R.id.fab_add_quesioner)
    ExtendedFloatingActionButton fab_add_quesioner;

    @BindView(R.id.tv_topic_value)
    TextView tv_topic_value;

    @BindView(R.id.tv_priority_value)
    TextView tv_priority_value;

    @BindView(R.id.tv_status_value)
    TextView tv_status_value;

    @BindView(R.id.tv_participant_value)
    TextView tv_participant_value;

    @BindView(R.id.tv_agronomist_value)
    TextView tv_agronomist_value;

    @BindView(R.id.tv_date_value)
    TextView tv_date;

    @BindView(R.id.tv_comment_value)
    TextView tv_comment_value;


    @BindView(R.id.tv_action_value)
    TextView tv_action_value;

    /**
     * Opens a blank form for the interaction program, with this screen's event uid (the actionPlan
     * argument of getStartIntent) as the parent. getNewEventIntent can return null, and then a
     * warning dialog is shown instead of starting anything.
     */
    private void continueWithoutUpdateMeta() {
        String mainEventUid = getArgEventUid();

        Intent addEventIntent = FormSectionActivity.getNewEventIntent(
                getApplicationContext(), mainEventUid, PROGRAM_UID_INTERACTION);


        if(addEventIntent!=null){
            startActivity(addEventIntent);
        }else{
            String warningMessage = getString(R.string.default_survey_empty);
            Dialog dialog = DialogFactory.createGenericWarningDialog(
                    this, warningMessage, null);
            dialog.show();
        }
    }


    private String getArgMainEventUid() {
        return getIntent().getStringExtra(ARG_MAIN_EVENT_UID);
    }

    /**
     * mainEventUid is the parent used to list interaction events, while actionPlan becomes the
     * event whose values fill the detail fields; the review action below reuses this to open a
     * nested detail for a selected row.
     */
    public static Intent getStartIntent(Context context, String mainEventUid, String programUid, String actionPlan) {
        Intent intent = new Intent(context, DetailActionPlanActivity.class);
        intent.putExtra(ARG_PROGRAM_UID, programUid);
        intent.putExtra(ARG_MAIN_EVENT_UID, mainEventUid);
        intent.putExtra(ARG_EVENT_UID, actionPlan);

        return intent;
    }


    /**
     * The event and main-event uids are read from the given intent using this class's extra keys,
     * so if that intent stores them under other keys both come out null and appear as the text
     * 'null'. Only an addEdit of 'add' (any case) gives isNewEvent: true; the edit path passes
     * 'Edit', which gives isNewEvent: false and a screen name ending in ' Edit : ' plus the event
     * uid.
     */
    private void sendTracking(Intent addEventIntent, String addEdit) {

        String programUid = getArgProgramUid();
        String eventUid = addEventIntent.getStringExtra(ARG_EVENT_UID);
        String mainEventUid = addEventIntent.getStringExtra(ARG_MAIN_EVENT_UID);

        String screenName = "Questionnaire Form "+ KtvDbHelper.getUidtoName(programUid)+  " "+addEdit+" : " + eventUid;

        String dimension = "isNewEvent: " + ("add".equalsIgnoreCase(addEdit)  ? "true" : "false");
        dimension += ", mainEventUid: " + mainEventUid;
        dimension += ", eventUid: " + eventUid;
        dimension += ", programUid: " + programUid;

        trackingPresenter.sendTracking(
                screenName, dimension);
    }

    /**
     * Runs after ButterKnife.bind, so the FAB is already set; its label is the display name looked
     * up for the interaction program uid.
     */
    private void setUpComponentUI() {

        this.fab_add_quesioner =(ExtendedFloatingActionButton) this.findViewById(R.id.fab_add_quesioner);

        this.setToolbarTitle("Detail Action Plan");
        fab_add_quesioner.setText(KtvDbHelper.getUidtoName(PROGRAM_UID_INTERACTION));

        fab_add_quesioner.setOnClickListener(v ->
                continueWithoutUpdateMeta());
    }

    /**
     * Routes the adapter's pop-up menu actions by menu item id; other ids are ignored, and the
     * selection callback does nothing.
     */
    private void setUpMainEventAdapter() {
        mainEventAdapter.setClickListener(new MainEventAdapterNewUI.onPopUpclickListener() {
            @Override
            public void onClick(int action, ReportEntity reportEntity) {
                if (action == R.id.action_edit_event) {

                    // Edit opens the existing event in the form under the main event uid and logs
                    // the visit as 'Edit' before starting it.
                    Intent intent = FormSectionActivity.getOpenEventIntent(
                            DetailActionPlanActivity.this, getArgMainEventUid(), reportEntity.getEventUid());
                    sendTracking(intent, "Edit");
                    startActivity(intent);
                } else if (action == R.id.action_delete_event) {
                    String msgToDelete = getString(R.string.delete_warning_prompt);

                    new AlertDialog.Builder(DetailActionPlanActivity.this)
                            .setTitle(R.string.dlg_lbl_warning)
                            .setIcon(R.drawable.ic_warning_yellow_24dp)
                            .setMessage(msgToDelete)
                            .setPositiveButton(R.string.delete, (dialog, which) -> {
                                // The local record is deleted before the row is removed from the
                                // adapter's list, then the whole list is redrawn; the dialog
                                // closes only after both steps.
                                LogUtil.info(AppHelper.getCurrUser() + " # " + reportEntity.getEventUid() + " # user " + "delete event on mobile");
                                KtvDbHelper.getInstance().deleteEvent(reportEntity.getEventUid());
                                mainEventAdapter.getProducts().remove(reportEntity);
                                mainEventAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            })
                            // do nothing and dismiss the dialog when cancel
                            .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.dismiss())
                            .show();
                }else if (action == R.id.action_review_event) {
                    String mainEventUid = getArgMainEventUid();
                    // quotes are doubled so the uid stays inside the SQL literal
                    KtvDbHelper.getInstance().getValue("select value from TrackedEntityDataValueFlow where event = '"+String.valueOf(mainEventUid).replace("'", "''")+"' and dataElement = 'kDDIfIIUNIj'");

                        // Review opens another instance of this screen for the chosen row, keeping
                        // the same main event and program uids and making the row's event the one
                        // whose details are shown.
                        Intent intent = DetailActionPlanActivity.getStartIntent(
                        DetailActionPlanActivity.this, mainEventUid, getArgProgramUid(), reportEntity.getEventUid());

                        startActivity(intent);
                }
            }

            @Override
            public void onClickSelected(int action, ReportEntity reportEntity) {
            }
        });
    }



    /**
     * setUpMainEventAdapter runs before this in onCreate, so the click listener is in place before
     * any row can be shown.
     */
    private void setupRecyclerProduct() {
        this.rvList.setLayoutManager(new LinearLayoutManager(this));
        this.rvList.setAdapter(this.mainEventAdapter);
    }

    public String getArgProgramUid() {
        return getIntent().getStringExtra(ARG_PROGRAM_UID);
    }
    /**
     * The uid of the event shown in detail, stored by getStartIntent from its actionPlan argument.
     */
    public String getArgEventUid() {
        return getIntent().getStringExtra(ARG_EVENT_UID);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and binding come first because every later step here uses the injected
        // presenters or the bound views.
        this.activityComponent().inject(this);
        this.setContentView(R.layout.activity_detail_action_plan);
        ButterKnife.bind(this);
        this.setUpComponentUI();

        // Created here so that onResume can test it and replace it; the presenters are attached
        // before onResume so that their first results reach this view.
        this.subscription = new CompositeSubscription();
        this.reviewEventsPresenter.attachView(this);
        this.trackingPresenter.attachView(this);
        this.subEventsPresenter.attachView(this);
        this.setUpMainEventAdapter();
        this.setupRecyclerProduct();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.reviewEventsPresenter.detachView();
        this.trackingPresenter.detachView();
        this.subEventsPresenter.detachView();
        if (!this.subscription.isUnsubscribed()) this.subscription.unsubscribe();

    }

    //region review
    @Override
    public void onEmpty() {
        // Replaces the adapter data with a new empty list rather than clearing the current one,
        // then hides the list and its refresh layout behind the empty image.
        this.mainEventAdapter.setProducts(new ArrayList<>());
        this.mainEventAdapter.notifyDataSetChanged();
        this.ivEmpty.setVisibility(View.VISIBLE);
        this.rvList.setVisibility(View.GONE);
        this.swipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An RxJava CompositeSubscription that has been unsubscribed unsubscribes anything added
        // to it later, so the old one is released and a new one made before the reload is added;
        // this also drops a load still running from an earlier resume.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = new CompositeSubscription();
        }
        // Loads the detail values for this screen's event; the event list is loaded for the main
        // event uid, filtered by the interaction program, and that call's subscription is not held
        // here.
        subscription.add(reviewEventsPresenter.getEvent(getArgEventUid()));
        subEventsPresenter.getEvent(getArgMainEventUid(), PROGRAM_UID_INTERACTION);

    }

    @Override
    public void onSuccess(List<ReportEntity> list) {
        // Shows the row count and makes the list visible, but hides the empty image only when rows
        // exist; for an empty list the image keeps the visibility it had.
        Toast.makeText(this, "Success Report Entity " + list.size(), Toast.LENGTH_LONG).show();
        this.mainEventAdapter.setProducts(list);
        this.mainEventAdapter.notifyDataSetChanged();
        if (list.size() > 0) this.ivEmpty.setVisibility(View.GONE);
        this.rvList.setVisibility(View.VISIBLE);
        this.swipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(ArrayList<HashMap> parsing_Datareview) {
        for(int i = 0; i < parsing_Datareview.size(); i++) {
            HashMap<String, String> hashMap = parsing_Datareview.get(i);
            Log.d("Onsuccess",hashMap.toString());
            String dataelement =   hashMap.get("dataelement").toString();
            String value = "-";
            if(hashMap.get("value")!=null) {
                value = hashMap.get("value").toString();
            }
            switch (dataelement) {
                case "Topic":
                    this.tv_topic_value.setText(TextUtils.isEmpty(value) ? "-" : value);
                    break;
                case "Priority Action Plan":
                    this.tv_priority_value.setText(TextUtils.isEmpty(value) ? "-" : value);
                    break;
                case "Priority Status":
                    this.tv_status_value.setText(TextUtils.isEmpty(value) ? "-" : value);
                    break;
                case "Participant":
                    this.tv_participant_value.setText(TextUtils.isEmpty(value) ? "-" : value);
                    break;
                case "Agronomist":
                    this.tv_agronomist_value.setText(TextUtils.isEmpty(value) ? "-" : value);
                    break;
                case "Date":
                    this.tv_date.setText(TextUtils.isEmpty(value) ? "-" : value);
                    break;
                case "Comment":
                    this.tv_comment_value.setText(TextUtils.isEmpty(value) ? "-" : value);
                    break;
            }
        }
    }
    //endregion

}
