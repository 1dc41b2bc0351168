/*
 * Shows the events of one program, whose uid comes from the launching intent, as a swipeable list.
 * Every full reload goes through the presenter with the current filter and sort order. The
 * presenter's results come back through onSuccess, onSuccessAppend, onEmpty or onError. A pull
 * from the top gathers completed but unsynced event uids into a shared queue and sends them to a
 * WorkManager worker in batches of up to 20, observing each batch to start the next. The flags
 * isRefreshing and isStatusChecking and the last batch time gate further pulls. Row taps open
 * forms or sub-event screens. When launched with a "from" extra, a selected row is returned as the
 * activity result.
 */
package com.quatalia.farmxtension.ui.main_events;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.remote.worker.DownloadDataWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncKtvDownloadEventWorker;
import com.quatalia.farmxtension.data.remote.worker.SyncKtvDownloadStatusEventWorker;
import com.quatalia.farmxtension.ui.adapter.MainEventAdapterNewUI;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.geotrace.GeoMapsActivity;
import com.quatalia.farmxtension.ui.questioner.DialogConfirmQuesioner;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.ui.questioner.SearchEventsActivity;
import com.quatalia.farmxtension.ui.review_events.ReviewEventsActivity;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity;
import com.quatalia.farmxtension.ui.synchronize.SyncActivity;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.NetworkUtil;
import com.quatalia.farmxtension.util.ViewUtil;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.hisp.dhis.client.sdk.ui.models.Picker;
import org.hisp.dhis.client.sdk.ui.models.ReportEntity;

import rx.subscriptions.CompositeSubscription;

/**
 * Listens for both pull directions, receives presenter results as MainEventsMvpView and gets
 * filter choices back from EventFilterDialogNewUI.
 */
public class MainEventsActivityNewUI extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener, MainEventsMvpView, EventFilterDialogNewUI.OnFilterAppliedListener {

    /**
     * Intent extra key written by getStartIntent and read on every call to getArgProgramUid.
     */
    private static final String ARG_PROGRAM_UID = "arg:programUid";
    /**
     * Bundle key for the pull spinner state, saved in onSaveInstanceState and applied again in
     * onCreate.
     */
    private static final String STATE_IS_REFRESHING = "state:isRefreshing";
    /**
     * Bundle key under which onSaveInstanceState stores the RecyclerView layout manager state.
     */
    public static final String LAYOUT_MANAGER_KEY = "LAYOUT_MANAGER_KEY";
    final String simpleClassName = MainEventsActivityNewUI.class.getSimpleName();


    /**
     * Attached in onCreate and detached in onDestroy; each getEvent call returns a subscription
     * that is added to subscription.
     */
    @Inject MainEventsPresenter mainEventsPresenter;
    @Inject TrackingPresenter trackingPresenter;
    @BindView(R.id.rvList) RecyclerView rvList;
    @BindView(R.id.layEmpty) LinearLayout layEmpty;
    @BindView(R.id.layLoader) RelativeLayout layLoader;


    @Inject MainEventAdapterNewUI mainEventAdapter;

    @BindView(R.id.tvFilter) TextView tvFilter;
    @BindView(R.id.tvSort) TextView tvSort;
    @BindView(R.id.ly_filter_sort) LinearLayout lyFilterSort;
    @BindView(R.id.swipe_layout) SwipyRefreshLayout swipLayout;
    /**
     * Holds the pending presenter loads. onResume cancels them and replaces this object, and
     * onDestroy unsubscribes it.
     */
    private CompositeSubscription subscription;
    @BindView(R.id.ivFiltered) ImageView ivFiltered;
    /**
     * Created on first use and then kept, so the same dialog instance is shown again on later
     * filter clicks.
     */
    EventFilterDialogNewUI filterDialog;
    /**
     * SQL where fragment built by onFilterApplied and passed to every getEvent call; an empty
     * string means no filter.
     */
    private String filter = "";
    /**
     * Either "DESC" or "ASC", set by sortProduct and passed to every getEvent call.
     */
    private String orderDirection = "DESC";


    /**
     * The sort option chosen last, "0" or "1", used to preselect the entry in the sort popup.
     */
    private String currentFilter = "0";
    @BindView(R.id.fab_add_quesioner) ExtendedFloatingActionButton fab_add_quesioner;
    @BindView(R.id.lbl_add_quesioner) TextView lbl_add_quesioner;
    /**
     * Set from the program name in onCreate; when true the add button is hidden.
     */
    private boolean isNoAdd = false;
    /**
     * Set when the program name contains "_DLC"; it makes the force-download menu item visible.
     */
    private boolean isDLC = false;
    /**
     * True from the start of a status batch chain until the chain ends or the network is found
     * missing; top pulls are refused while it is set.
     */
    private boolean isRefreshing = false;
    /**
     * Start time of the last status batch. Top pulls within 30000 ms of it are refused. It starts
     * at 0, so the first pull always passes the time check.
     */
    private long lastCheckStatusDataTime;
    /**
     * Passed unchanged as the last argument of every getEvent call.
     */
    private boolean isPickEvent = false;

    /**
     * Queue of row maps returned by execSql2, each read through its "uId" key. onRefresh appends
     * to it and checkStatusEvent removes items from the front.
     */
    private ArrayList mEventUidsToCheck = new ArrayList();
    /**
     * Prevents onRefresh from starting a second batch chain while one is running; cleared when the
     * queue is drained or the network is missing.
     */
    Boolean isStatusChecking = false;

    /**
     * Sends one batch of queued event uids to the status download worker. It marks the screen as
     * refreshing and stamps the time for the 30 s throttle. It then resolves the program uid list,
     * takes up to 20 uids off the front of the queue and builds the request URL. syncWorker then
     * observes the worker and calls this method again while uids remain. The parameter is the same
     * list as the field.
     */
    private void checkStatusEvent(ArrayList mEventUidsToCheck) {
        isStatusChecking = true;
        isRefreshing = true;

        lastCheckStatusDataTime = System.currentTimeMillis();


        String programUids = "";


        // Collects this program's uid plus the uids of its child programs whose name ends in
        // "HIDE". group_concat joins them with ';', giving for example "P1;C1". union drops
        // duplicates.
        String childProgramsSql = "select group_concat(programuid, ';') from (\n" +
                "\tselect '" + getArgProgramUid() + "' programuid \n" +
                "\tunion\n" +
                "\tselect pf.uid programuid from ktv_programs kp \n" +
                "\tleft join ProgramFlow pf on pf.uid = kp.programuid \n" +
                "\twhere kp.parent_uid = '" + getArgProgramUid() + "' and pf.name like '%HIDE' " +
                ")";
        programUids = KtvDbHelper.getInstance().getValue(childProgramsSql);

        StringBuffer sb = new StringBuffer();
        // Runs 20 times but removes an item only while the queue is non-empty. For example, 45
        // queued uids are sent as batches of 20, 20 and 5. Each uid is followed by ';', so the
        // list ends with a separator.
        for(int i=0;i<20;i++){
            if(mEventUidsToCheck.size()>0) {
                sb.append(((HashMap) mEventUidsToCheck.remove(0)).get("uId"));
                sb.append(";");
            }
        }


        // The stored setting is followed directly by "ProgramUid=", so it must already end at a
        // point where a query parameter can begin.
        String url = KtvDbHelper.getKtvSetting("sync_download_event_url")+"ProgramUid="+programUids+"&ExtUid="+sb+"&UserName="+ AppHelper.getCurrUser();
        syncWorker(DownloadDataWorker.request(url,SyncKtvDownloadStatusEventWorker.class), sb);


        NetworkUtil.isNetworkConnected(this);
    }

    /**
     * Opens the new-event form for this program and tracks it as "Add". It is reached from both
     * branches of the add button's metadata check. A null intent shows a toast instead.
     */
    private void continueWithOutUpdateMetadata() {
        Intent intent = FormSectionActivity.getNewMainEventIntent(this, getArgProgramUid());
        if (intent != null) {
            sendTracking(intent, "Add");
            startActivity(intent);
        } else {

            Toast.makeText(this, "Cannot start activity.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forces a full download for this program: DateTimeFilter=0 is sent together with the program
     * uid and user name. An info dialog stays up until the worker finishes. On success the list is
     * reloaded through onResume. On failure the worker's "error" output is shown in a new dialog.
     * The observer is bound to this activity's lifecycle.
     */
    private void downloadProgramDLC() {
        final Dialog progressDialog = DialogFactory.createGenericInfoDialog(this, getString(R.string.downloading_data));
        progressDialog.show();

        UUID uuid = DownloadDataWorker.request(KtvDbHelper.getKtvSetting("sync_download_event_url")+"ProgramUid="+getArgProgramUid()+"&DateTimeFilter=0&UserName="+AppHelper.getCurrUser(),SyncKtvDownloadEventWorker.class);

        WorkManager.getInstance(BoilerplateApplication.mContext).getWorkInfoByIdLiveData(uuid)
                .observe(this, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {

                        WorkInfo.State stat = workInfo.getState();
                        if (workInfo.getState().isFinished()) {
                            Data o = workInfo.getOutputData();
                            if (stat == WorkInfo.State.SUCCEEDED) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                // Calling onResume directly cancels pending loads and reloads the
                                // list with the current filter and order.
                                onResume();
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                Dialog dialog = DialogFactory.createGenericInfoDialog(MainEventsActivityNewUI.this, o.getString("error"));
                                dialog.show();
                            }
                        }
                    }
                });
    }

    /**
     * Puts only the program uid into the intent. A caller that wants pick mode adds the "from"
     * extra itself, which getIsFrom reads.
     */
    public static Intent getStartIntent(Context context, String programId) {
        Intent intent = new Intent(context, MainEventsActivityNewUI.class);
        intent.putExtra(ARG_PROGRAM_UID, programId);

        return intent;
    }

    private void hideKeyboard() {
        // Run 100 ms later on a new Handler instead of immediately; called from every onResume.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ViewUtil.hideKeyboard(MainEventsActivityNewUI.this);
            }
        }, 100);
    }

    /**
     * The empty view and the swipe list are shown one at a time: an empty list shows layEmpty,
     * otherwise the list is shown.
     */
    private void hideLoader(boolean isListEmpty) {
        layLoader.setVisibility(View.GONE);
        layEmpty.setVisibility(isListEmpty ? View.VISIBLE : View.GONE);
        swipLayout.setVisibility(!isListEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Also called with a null view from the filter menu item. The listener is set again each time
     * because the dialog instance is reused.
     */
    @OnClick(R.id.tvFilter)
    void filterClick(View view) {

        if (filterDialog == null) {
            filterDialog = new EventFilterDialogNewUI(getArgProgramUid());
        }
        filterDialog.setFilterListener(this);
        FragmentManager fm = getSupportFragmentManager();

        Bundle bundle = new Bundle();

        filterDialog.show(fm, EventFilterDialogNewUI.TAG);
    }

    /**
     * Read from the intent on each call; the value is placed directly into SQL text and download
     * URLs.
     */
    public String getArgProgramUid() {
        return getIntent().getStringExtra(ARG_PROGRAM_UID);
    }
    /**
     * Returns null when the launching intent carried no "from" extra.
     */
    public String getIsFrom() {
        return getIntent().getStringExtra("from");
    }

    /**
     * Reads the event and main-event uids from the extras of the target intent. The type decides
     * isNewEvent, which is true only for "add" in any case. For example, "Edit" gives "isNewEvent:
     * false".
     */
    private void sendTracking(Intent intent, String type) {
        String programUid = getArgProgramUid();
        String eventUid = intent.getStringExtra("arg:eventUid");
        String mainEventUid = intent.getStringExtra("arg:mainEventUid");
        trackingPresenter.sendTracking("Questionnaire Form " + type + " " + KtvDbHelper.getUidtoName(programUid) + " : " + eventUid,
                "isNewEvent: " + ("add".equalsIgnoreCase(type) ? "true" : "false") + ", mainEventUid: " + mainEventUid + ", eventUid: " + eventUid + ", programUid: " + programUid);
    }

    /**
     * Vertical list backed by the injected adapter.
     */
    private void setupRecyclerProduk() {
        rvList.setLayoutManager(new LinearLayoutManager(this));

        rvList.setAdapter(mainEventAdapter);
    }

    /**
     * Shows only the loader, hiding both the empty view and the list, until hideLoader is called
     * from a presenter callback.
     */
    private void showLoader() {
        layLoader.setVisibility(View.VISIBLE);
        layEmpty.setVisibility(View.GONE);
        swipLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the toolbar title and the add label from the program name, then searches the program
     * tree two levels deep for this program. The top-level children are checked first, then each
     * child's children. When found, the label gets an icon named after the picker hint: it is
     * lowercased and ".png" is stripped, so "Farm.png" becomes "farm". An unknown name gives
     * identifier 0 and falls back to ic_all_program. isFinished stops the outer loop and break
     * stops the inner one.
     */
    private void updateButtonAndToolbar() {
        // set title activity


        setToolbarTitle(KtvDbHelper.getUidtoName(getArgProgramUid()));
        // The filter and sort bar is hidden; both actions stay reachable through the options menu.
        lyFilterSort.setVisibility(View.GONE);


        //fab_add_quesioner
        lbl_add_quesioner.setText(getString(R.string.create)+" "+KtvDbHelper.getUidtoName(getArgProgramUid()));
        Picker programTree = KtvDbHelper.getInstance().getKtvProgram();
        boolean isFinished = false;
        for(int i = 0; (i<programTree.getChildren().size() && !isFinished);i++){
            Picker selected = programTree.getChildren().get(i);
            if(selected.getId().equals(getArgProgramUid())){
                isFinished = true;
                int identifier = getResources().getIdentifier(selected.getHint().toLowerCase().replace(".png",""), "drawable", getPackageName());

                Drawable top = getResources().getDrawable((identifier!=0)?identifier:R.drawable.ic_all_program);
                // setCompoundDrawables draws the drawable only within its own bounds, so they are
                // set to its intrinsic size first.
                top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                lbl_add_quesioner.setCompoundDrawables(top, null, null, null);

            }else{
                //check in childrens
                for(int i2 = 0;i2<selected.getChildren().size();i2++){
                    Picker selected2 = selected.getChildren().get(i2);
                    if(selected2.getId().equals(getArgProgramUid())){
                        isFinished = true;
                        int identifier = getResources().getIdentifier(selected2.getHint().toLowerCase().replace(".png",""), "drawable", getPackageName());

                        Drawable top = getResources().getDrawable((identifier!=0)?identifier:R.drawable.ic_all_program);
                        top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                        lbl_add_quesioner.setCompoundDrawables(top, null, null, null);
                        break;
                    }
                }
            }

        }


    }

    /**
     * Injection runs before ButterKnife.bind, and setContentView must come before bind so the
     * views exist. subscription is created before any load is added to it. No list load starts
     * here; the first one comes from onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_main_events_new_ui);
        ButterKnife.bind(this);

        subscription = new CompositeSubscription();

        updateButtonAndToolbar();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status bar set to a mostly transparent color on API 21 and later, where
            // setStatusBarColor exists.
            getWindow().setStatusBarColor(Color.parseColor("#0C121314"));
        }

        tvFilter.setText(getString(R.string.product_lbl_filter));
        tvSort.setText(getString(R.string.product_lbl_sort));

        swipLayout.setOnRefreshListener(this);
        // BOTH enables both pulls: TOP starts the sync status check and BOTTOM reloads, as handled
        // in onRefresh.
        swipLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);

        fab_add_quesioner.setVisibility(View.VISIBLE);

        //special case for check _NOADD or _DLC
        String programName = KtvDbHelper.getInstance().getValue("select name from programflow where uid = '" + getArgProgramUid() + "'");
        if(programName!=null){
            isNoAdd = programName.contains("_NOADD");
            isDLC = programName.contains("_DLC");
            if(isNoAdd){

                // Spaces are removed and the name is lowercased; then the text after
                // "_partner_id=" (12 characters) is wrapped in commas. The button then stays
                // hidden only when the configured partner id is a whole entry. For example,
                // "X_NOADD_PARTNER_ID=12,34" gives ",12,34,": partner "34" keeps it hidden and
                // partner "5" shows it. An empty partner id, a marker at index 0 or an exception
                // leaves isNoAdd true.
                if(programName.contains("_PARTNER_ID")){
                    String partnerId = KtvDbHelper.getKtvSetting("partner_id");
                    programName = programName.replaceAll(" ","").toLowerCase();
                    int findPartner = programName.indexOf("_partner_id=");
                    try {

                        if (findPartner > 0) {
                            programName = "," + programName.substring(findPartner + 12, programName.length()) + ",";
                            if(partnerId.length()>0) {
                                isNoAdd = programName.contains("," + partnerId + ",");
                            }
                        }
                    }catch (Exception e){
                        System.out.println(e);
                    }
                }
            }


        }
        if(isNoAdd){
            fab_add_quesioner.setVisibility(View.GONE);
        }

        fab_add_quesioner.setText(KtvDbHelper.getUidtoName(getArgProgramUid()));
        fab_add_quesioner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both versions are read from ktv_setting. When checkMetadata rejects them, a
                // warning offers to open SyncActivity or to continue anyway, with "-" shown for an
                // empty version. Otherwise the form opens straight away.
                String metaVersion = KtvDbHelper.getInstance().getValue("SELECT setting_value FROM ktv_setting WHERE setting_key = 'local_metadata_version'");
                String metaVersionOnline = KtvDbHelper.getInstance().getValue("SELECT setting_value FROM ktv_setting WHERE setting_key = 'online_metadata_version'");
                if (!KtvDbHelper.checkMetadata(metaVersion, metaVersionOnline)) {

                    Dialog dialog = DialogFactory.createSimpleWarningWithListener(MainEventsActivityNewUI.this,
                            getString(R.string.metadata_outdated
                                    , TextUtils.isEmpty(metaVersion) ? "-" : metaVersion
                                    , TextUtils.isEmpty(metaVersionOnline) ? "-" : metaVersionOnline)
                            , getString(R.string.update_metadata)
                            , getString(R.string.btn_continue)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent syncActivity = SyncActivity.getStartIntent(MainEventsActivityNewUI.this);
                                    startActivity(syncActivity);
                                }
                            }
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    continueWithOutUpdateMetadata();
                                }
                            });
                    dialog.show();
                } else {
                    continueWithOutUpdateMetadata();
                }

            }
        });
        // action -1 means the row itself was tapped; any other value is the id of a popup menu
        // item.
        mainEventAdapter.setClickListener(new MainEventAdapterNewUI.onPopUpclickListener() {
            @Override
            public void onClick(int action, ReportEntity rptEntity) {
                // Row taps are routed by program. A name containing "_READONLY" opens the form.
                // Otherwise, a program with more than one child in the tree opens the main event
                // menu. With exactly one child, the child's name is checked. If it is not found in
                // the tree, the form opens directly.
                if(action==-1){
                    Picker programTree = KtvDbHelper.getInstance().getKtvProgram();
                    String programId = rptEntity.getProgramUid();

                    String programName = KtvDbHelper.getInstance().getValue("select name from programflow where uid = '" + programId + "'");


                    Picker pkrChain = programTree.getPicker(programId);
                    if(programName.toUpperCase().indexOf("_READONLY")>=0) {

                        Intent intent;

                        // The last argument of getOpenEventIntent is true only when the event's
                        // StateFlow action is "SYNCED", in any case.
                        String state = KtvDbHelper.getInstance().getValue("select action from StateFlow where eventUid = '" + rptEntity.getEventUid() + "'");
                        if(state.equalsIgnoreCase("SYNCED"))
                            intent =  FormSectionActivity.getOpenEventIntent(MainEventsActivityNewUI.this,null, rptEntity.getEventUid(),true);
                        else
                            intent =  FormSectionActivity.getOpenEventIntent(MainEventsActivityNewUI.this,null, rptEntity.getEventUid(),false);
                        sendTracking(intent,"Edit");
                        startActivity(intent);
                    }else if(pkrChain!=null && pkrChain.getChildren().size()>1) {
                        Intent intent = MainEventMenuActivityNewUI.getStartIntent(MainEventsActivityNewUI.this, rptEntity.getEventUid());
                        startActivity(intent);
                    }else if(pkrChain!=null && pkrChain.getChildren().size()==1) {
                        //check this sub hide or not.
                        pkrChain = pkrChain.getChildren().get(0);
                        programName = KtvDbHelper.getInstance().getValue("select name from programflow where uid = '" + pkrChain.getId() + "'");
                        // indexOf > 0 means the "_HIDE" marker is present and not at the start. A
                        // hidden child opens the event's form directly; otherwise the child's
                        // sub-event list opens.
                        if(programName.indexOf("_HIDE")>0){
                            Intent intent = FormSectionActivity.getOpenEventIntent(MainEventsActivityNewUI.this, rptEntity.getEventUid());
                            sendTracking(intent,"Edit");
                            startActivity(intent);
                        }else {
                            Intent intent = SubEventsActivity.getStartIntent(MainEventsActivityNewUI.this, rptEntity.getEventUid(), pkrChain.getId());
                            startActivity(intent);
                        }
                    }else {
                        Intent intent = FormSectionActivity.getOpenEventIntent(MainEventsActivityNewUI.this, rptEntity.getEventUid());
                        sendTracking(intent,"Edit");
                        startActivity(intent);
                    }
                }else if (action == R.id.action_edit_event) {
                    Intent intent = FormSectionActivity.getOpenEventIntent(MainEventsActivityNewUI.this, rptEntity.getEventUid());
                    sendTracking(intent,"Edit");
                    startActivity(intent);
                } else if (action == R.id.action_review_event) {
                    Intent rievewIntent = ReviewEventsActivity.getStartIntent(MainEventsActivityNewUI.this, rptEntity.getEventUid());
                    startActivity(rievewIntent);
                } else if (action == R.id.action_coaching_event) {
                    // Opens the sub-event list of this event under the fixed program uid given
                    // here.
                    String listOfCoaching = "bS3dvUaGP65";
                    Intent intent = SubEventsActivity.getStartIntent(MainEventsActivityNewUI.this, rptEntity.getEventUid(),listOfCoaching);
                    startActivity(intent);
                } else if (action == R.id.action_participant) {
                    // Opens the search screen under a fixed program uid with empty data element,
                    // exclusions and filter, read-only, and request code 1212.
                    Intent intent = new Intent(MainEventsActivityNewUI.this, SearchEventsActivity.class);
                    intent.putExtra("arg:programUid", "RNAaFLosjvC");
                    intent.putExtra("arg:dataelement", "");
                    intent.putExtra("arg:excludeUids", "");
                    intent.putExtra("arg:filter", "");
                    intent.putExtra("arg:readonly", "true");
                    startActivityForResult(intent, 1212);
                } else if (action == R.id.action_assessment_summary) {
                    // Fills a read-only summary dialog. Answered is the number of non-empty values
                    // of this event, leaving out the five data elements that the dialog shows in
                    // their own fields. The question count covers the program's stage data
                    // elements whose form name does not contain "header". For example, 30
                    // questions with 22 answered gives 8 unanswered. If either count fails to
                    // parse, unanswered stays 0 while the raw answered text is still shown.
                    String eventUId = rptEntity.getEventUid();
                    String programUid = rptEntity.getProgramUid();

                    DialogConfirmQuesioner dialogConfirmQuesioner = DialogConfirmQuesioner.showDialog(MainEventsActivityNewUI.this);
                    try {


                        dialogConfirmQuesioner.setReadonly();
                        int answered = 0;
                        int unanswered = 0;
                        int totalData = 0;

                        String sql = "select count(*) from TrackedEntityDataValueFlow \nleft join DataElementFlow def on def.uid = TrackedEntityDataValueFlow.dataElement \nwhere event = '" + eventUId + "' and TrackedEntityDataValueFlow.value != \"\" and def.name is not null and def.uid not in ('FiZb9j3wLmg', 'PhvIZoAGgPr', 'YPyRAK21nkE', 'crx1340fed2', 'rdvYpIsGc7W' )";
                        String answeredCount = KtvDbHelper.getInstance().getValue(sql);
                        sql = "select count(*) from ProgramStageDataElementFlow psdef \nleft join DataElementFlow def on def.uid = psdef.dataElement \nleft join ProgramStageFlow psf on psdef.programStage = psf.uId \nwhere psf.program = '" + programUid + "' and displayFormName not like '%header%'";
                        String questionCount = KtvDbHelper.getInstance().getValue(sql);

                        try {
                            totalData = Integer.parseInt(questionCount);
                            answered = Integer.parseInt(answeredCount);

                            unanswered = totalData - answered;
                        } catch (Exception e) {

                        }
                        dialogConfirmQuesioner.settxanswered(answeredCount);
                        dialogConfirmQuesioner.settxunanswered("" + unanswered);
                        dialogConfirmQuesioner.setedInterviewee(eventUId, KtvDbHelper.getInstance().getValue("select value from TrackedEntityDataValueFlow where dataelement='rdvYpIsGc7W' and event='" + eventUId + "'"));
                        dialogConfirmQuesioner.setedEmail(KtvDbHelper.getInstance().getValue("select value from TrackedEntityDataValueFlow where dataelement='crx1340fed2' and event='" + eventUId + "'"));
                        dialogConfirmQuesioner.setedCorrectiveAction(KtvDbHelper.getInstance().getValue("select value from TrackedEntityDataValueFlow where dataelement='FiZb9j3wLmg' and event='" + eventUId + "'"));
                        dialogConfirmQuesioner.setedComment(KtvDbHelper.getInstance().getValue("select value from TrackedEntityDataValueFlow where dataelement='PhvIZoAGgPr' and event='" + eventUId + "'"));

                    } catch (Exception e) {
                        System.out.println(e);
                    }


                    // isSave is called when the summary dialog is dismissed.
                    dialogConfirmQuesioner.setOnDismissListener(dialog -> dialogConfirmQuesioner.isSave());
                } else if (action == R.id.action_delete_event) {

                    // After confirmation, the event is deleted from the database and its entity is
                    // removed from the adapter's list without a reload. The deletion is then
                    // tracked.
                    String message = getString(R.string.delete_warning_prompt);

                    new AlertDialog.Builder(MainEventsActivityNewUI.this)
                            .setTitle(R.string.dlg_lbl_warning)
                            .setIcon(R.drawable.ic_warning_yellow_24dp)
                            .setMessage(message)
                            .setPositiveButton(R.string.delete, (dialog, which) -> {
                                KtvDbHelper.getInstance().deleteEvent(rptEntity.getEventUid());
                                mainEventAdapter.getProducts().remove(rptEntity);
                                mainEventAdapter.notifyDataSetChanged();
                                trackingPresenter.sendTracking("Delete " + KtvDbHelper.getUidtoName(rptEntity.getProgramUid()) + " : " + rptEntity.getEventUid(), "programUid: " + rptEntity.getProgramUid());
                                dialog.dismiss();
                            })
                            .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> {
                                dialog.dismiss();
                            }).show();
                }
            }

            // Pick mode returns the event uid and finishes. The result code is 1005 for "trans",
            // 1007 for "collection" and 1006 for any other origin, with the origin compared in any
            // case.
            @Override
            public void onClickSelected(int id, ReportEntity rptEntity) {
                if(getIsFrom().equalsIgnoreCase("trans")){
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("eventUid" , rptEntity.getEventUid());
                    setResult(1005, resultIntent);
                    finish();
                }else if(getIsFrom().equalsIgnoreCase("collection")) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("eventUid", rptEntity.getEventUid());
                    setResult(1007, resultIntent);
                    finish();
                }else{
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("eventUid" , rptEntity.getEventUid());
                    setResult(1006, resultIntent);
                    finish();
                }

            }
        });

        setupRecyclerProduk();


        mainEventsPresenter.attachView(this);

        String programUid = getArgProgramUid();

        trackingPresenter.attachView(this);
        trackingPresenter.sendTracking(KtvDbHelper.getUidtoName(programUid)+ " List", "programUid: " + programUid);

        if (savedInstanceState != null) {
            // Posted to the view so the spinner state is applied after the layout is ready.
            swipLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipLayout.setRefreshing(savedInstanceState.getBoolean(STATE_IS_REFRESHING, false));
                }
            });
        }
        // The adapter is told the origin only when the "from" extra is non-empty.
        if(getIsFrom()!=null && !getIsFrom().isEmpty()){
            mainEventAdapter.setIsFrom(getIsFrom());
        }
    }

    /**
     * setOptionalIconsVisible is a restricted MenuBuilder API that makes icons appear next to
     * overflow items. The force-download item is set visible here only for "_DLC" programs.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            //flag as an icon
            m.setOptionalIconsVisible(true);
        }

        getMenuInflater().inflate(R.menu.menu_main_event_new_ui, menu);

        if(isDLC){
            //action_force_download
            MenuItem item = menu.findItem(R.id.action_force_download);
            if(item!=null){
                item.setVisible(true);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Presenters are detached before the pending loads are cancelled.
        mainEventsPresenter.detachView();
        trackingPresenter.detachView();

        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onEmpty() {
        // Clears the adapter so no stale rows are left behind the empty view.
        mainEventAdapter.setProducts(new ArrayList<>());
        mainEventAdapter.notifyDataSetChanged();

        layEmpty.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
        hideLoader(true);
    }

    /**
     * Rows that are already loaded stay visible; the empty view is shown only when the adapter has
     * no items.
     */
    @Override
    public void onError(String message) {
        Log.e("TAG", "onProductError: " + message);
        hideLoader(mainEventAdapter.getItemCount() == 0);
    }

    /**
     * Builds one LIKE pattern from the key and value pairs, in list order. For example, keys
     * [k1,k2] with values [v1,v2] give " where data LIKE '%k1|%v1%k2|%v2%'", so the pairs must
     * appear in that order in the data column. Keys are indexed by the value list, so keys needs
     * at least as many entries. A null or empty value list clears the filter. The list is then
     * reloaded with the full-reload flag.
     */
    @Override
    public void onFilterApplied(List<String> key, List<String> value) {
        filter = "";
        if (value != null && value.size() > 0) {
            filter += " where data LIKE '%";
            for (int i = 0; i < value.size(); i++) {
                filter += quoteLiteralContent(key.get(i)) + "|%" + quoteLiteralContent(value.get(i)) + "%";
            }
            filter += "'";
        }

        showLoader();

        subscription.add(mainEventsPresenter.getEvent(getArgProgramUid(), orderDirection, filter, getApplicationContext(), true, isPickEvent));
    }

    /**
     * Doubles single quotes so the text stays inside the SQL literal; for example, O'Neil becomes
     * O''Neil. A null input returns null.
     */
    private static String quoteLiteralContent(String text) {
        return text == null ? null : text.replace("'", "''");
    }

    /**
     * Any item id not matched here, including the toolbar's up button, finishes the activity. The
     * method always reports the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_new_product) {
            Intent intent = FormSectionActivity.getNewMainEventIntent(this, getArgProgramUid());
            if (intent != null) {
                sendTracking(intent, "Add");
                startActivity(intent);
            } else {

                Toast.makeText(this, "Cannot start activity.", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.action_map) {


            Intent intent = new Intent(this, GeoMapsActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_filter) {
            filterClick(null);
        } else if (item.getItemId() == R.id.action_sort) {
            sortProduct();
        } else if (itemId == R.id.action_force_download) {
            downloadProgramDLC();
        } else {
            this.finish();
        }

        return true;
    }

    /**
     * A top pull starts the status check and a bottom pull reloads the list.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // A top pull is refused while a batch chain runs; the spinner is stopped and a toast
            // is shown.
            if(isRefreshing){
                System.out.println("MAIN already refreshing... returning");
                swipLayout.setRefreshing(false);
                Toast.makeText(this, R.string.request_pull_is_running, Toast.LENGTH_SHORT).show();
                return;
            }
            // Throttles top pulls to one per 30000 ms after the last batch. For example, a batch
            // 12500 ms ago leaves 17500 ms, which is 0 minutes and 17 seconds, with the seconds
            // truncated for the toast.
            if (System.currentTimeMillis() - lastCheckStatusDataTime < 30000) {

                long milliseconds = 30000 - (System.currentTimeMillis() - lastCheckStatusDataTime);
                swipLayout.setRefreshing(false);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - minutes*60;

                Toast.makeText(this, getString(R.string.please_wait_for_x_second, seconds+" "+getString(R.string.seconds)), Toast.LENGTH_SHORT).show();
                return;
            }
            System.out.println("top");

            //ambil event uid yang sudah selesai tapi blom syncronize
            try {
                // Selects completed events of this program and its "HIDE" children whose state is
                // neither SYNCED nor TO_DELETE. The where clause compares stateflow columns, so
                // events without a StateFlow row do not match.
                String sql = "select EventFlow.uid from EventFlow\n" +
                        "left join StateFlow on StateFlow.eventUid = eventflow.uid\n" +
                        "left join ProgramFlow on EventFlow.program = programflow.uId\n" +
                        "where stateflow.\"action\" <> \"SYNCED\"  and stateflow.`action` <> 'TO_DELETE' and EventFlow.status = 'COMPLETED' \n" +
                        "and programflow.uid in (\n" +
                        "\tselect '" + getArgProgramUid() + "' programuid \n" +
                        "\tunion\n" +
                        "\tselect pf.uid programuid from ktv_programs kp \n" +
                        "\tleft join ProgramFlow pf on pf.uid = kp.programuid \n" +
                        "\twhere kp.parent_uid = '" + getArgProgramUid() + "' and pf.name like '%HIDE'\n" +
                        ")";
                ArrayList selectData = KtvDbHelper.getInstance().execSql2(sql);
                // New uids are appended after any still queued. A failed query is ignored and
                // leaves the queue as it was.
                mEventUidsToCheck.addAll(selectData);

            }catch (Exception e){

            }




            // A non-empty queue starts a batch chain unless one is running. An empty queue clears
            // the refresh state, reports that everything is synced and reloads the list.
            if(mEventUidsToCheck.size()>0) {
                if (!isStatusChecking ) {
                    checkStatusEvent(mEventUidsToCheck);
                }
            }else{

                isRefreshing = false;
                swipLayout.setRefreshing(false);

                Toast.makeText(this, R.string.all_data_already_sync, Toast.LENGTH_SHORT).show();
                onResume();
                return;
            }
        } else {

            // The bottom pull reloads with false as the fifth argument, where every other reload
            // passes true. The spinner is stopped at once rather than when the data arrives.
            showLoader();

            subscription.add(mainEventsPresenter.getEvent(getArgProgramUid(), orderDirection, filter, getApplicationContext(), false, isPickEvent));

            System.out.println("bottom");
            swipLayout.setRefreshing(false);
        }


        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
    }

    /**
     * Also called directly as a reload by the worker observers. A CompositeSubscription that has
     * been unsubscribed unsubscribes anything added to it later, so a new one is created before
     * the next load is added. The load uses the current filter and order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();

            subscription = new CompositeSubscription();
        }


        showLoader();
        subscription.add(mainEventsPresenter.getEvent(getArgProgramUid(), orderDirection, filter, getApplicationContext(), true, isPickEvent));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Saves the spinner and list positions before the superclass saves its own state.
        outState.putBoolean(STATE_IS_REFRESHING, swipLayout.isRefreshing());

        outState.putParcelable(LAYOUT_MANAGER_KEY, rvList.getLayoutManager().onSaveInstanceState());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(List<ReportEntity> data) {
        // Replaces all rows, while onSuccessAppend adds to the ones already shown.
        mainEventAdapter.setProducts(data);
        mainEventAdapter.notifyDataSetChanged();
        rvList.setVisibility(View.VISIBLE);
        hideLoader(data.isEmpty());
    }

    @Override
    public void onSuccessAppend(List<ReportEntity> data) {
        mainEventAdapter.addProducts(data);
        mainEventAdapter.notifyDataSetChanged();

        layEmpty.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        hideLoader(false);
    }

    /**
     * Option "0" sorts descending and any other value ascending; the labels come from sort_options
     * in the same order as the values. The choice is remembered in currentFilter, and the list is
     * then reloaded with the current filter.
     */
    @OnClick(R.id.tvSort)
    void sortProduct() {
        List<String> valuesFilter = new ArrayList<>();
        valuesFilter.add("0");
        valuesFilter.add("1");
        List<String> optionNames = Arrays.asList(getResources().getStringArray(R.array.sort_options));


        DialogFactory.showPopupDialog(this, getString(R.string.product_lbl_sort), valuesFilter, optionNames, currentFilter, new DialogFactory.MyPopupDialogListener() {
                    @Override
                    public void onSelectionListener(String result) {
                        currentFilter = result;
                        if (result.equals("0")) {
                            orderDirection = "DESC";
                        } else {
                            orderDirection = "ASC";
                        }

                        showLoader();

                        subscription.add(mainEventsPresenter.getEvent(getArgProgramUid(), orderDirection, filter, getApplicationContext(), true, isPickEvent));
                    }
                }
        );
    }

    /**
     * Observes one status batch worker, bound to this activity's lifecycle. When it finishes and
     * uids are still queued, the list is reloaded and the next batch is sent, whether the batch
     * succeeded or failed. With an empty queue, all refresh flags are cleared; success reloads the
     * list and failure shows the worker's "error" output.
     */
    public void syncWorker(UUID uuidWorker, StringBuffer eventUids) {


        WorkManager.getInstance(BoilerplateApplication.mContext).getWorkInfoByIdLiveData(uuidWorker)
                .observe(this, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {

                        WorkInfo.State stat = workInfo.getState();
                        if (workInfo.getState().isFinished()) {
                            if (mEventUidsToCheck.size() > 0) {
                                onResume();
                                checkStatusEvent(mEventUidsToCheck);
                            } else {
                                swipLayout.setRefreshing(false);
                                isRefreshing = false;
                                isStatusChecking = false;
                                if (stat == WorkInfo.State.SUCCEEDED) {
                                    Data o = workInfo.getOutputData();
                                    onResume();
                                } else {
                                    Data o = workInfo.getOutputData();
                                    String err = o.getString("error");
                                    Toast.makeText(MainEventsActivityNewUI.this, TextUtils.isEmpty(err) ? "Unknown Error" : err, Toast.LENGTH_SHORT).show();

                                }


                            }


                        } else {
                            // While the work is unfinished the screen stays marked as refreshing.
                            isRefreshing = true;
                            if (stat == WorkInfo.State.ENQUEUED) {
                                // no connection: put the first event back to be re-synced
                                if(!NetworkUtil.isNetworkConnected(BoilerplateApplication.mContext)){
                                    isStatusChecking = false;
                                    isRefreshing = false;
                                    swipLayout.setRefreshing(false);

                                    try {
                                        KtvDbHelper.getInstance().execSql2("update stateflow set `action` = 'TO_UPDATE' where eventUid = '"+eventUids.toString().split(";")[0]+"'");
                                    } catch (Exception ex){
                                        ex.printStackTrace();
                                    }

                                    Toast.makeText(MainEventsActivityNewUI.this, "Tidak ada sinyal, mohon ulangi lagi..", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    }
                });

    }
}
