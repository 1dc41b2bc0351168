/*
 * Settings screen that binds its option rows with ButterKnife and forwards most row clicks to one
 * outside listener set through setOnClickListener, while handling sync-all itself. Sync-all runs
 * on a background thread. It collects unsynced completed events, then money_in rows, then
 * agri_calendar rows, and queues each for upload in that order with short pauses. It updates a
 * bottom progress dialog as it goes and shows a toast at the end. Bindings made in onCreateView
 * are released in onDestroyView.
 */
package com.quatalia.farmxtension.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.KtvSyncEvent;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.data.remote.worker.UploadDataWorker;
import com.quatalia.farmxtension.util.DialogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingFragment extends Fragment implements View.OnClickListener {

    /**
     * Receives clicks from the rows registered in onCreateView; until setOnClickListener is called
     * it is null and those clicks are ignored.
     */
    private View.OnClickListener mClickListener;
    @BindView(R.id.btn_account_setting)
    LinearLayout mSettingView;
    @BindView(R.id.btn_init_metadata)
    LinearLayout mInitMeta;
    @BindView(R.id.btn_gps_accuracy)
    LinearLayout mGpsAccuracy;
    @BindView(R.id.btn_gps_mode)
    LinearLayout mGpsMode;
    @BindView(R.id.btn_account_export_db)
    LinearLayout mExportDb;
    @BindView(R.id.btn_printer_setting)
    LinearLayout mPrinterSetting;
    @BindView(R.id.btn_sync_all_data_fbs)
    LinearLayout mSyncAll;
    @BindView(R.id.btn_restore_db)
    LinearLayout mRestoreDb;
    @BindView(R.id.btn_send_log_report)
    LinearLayout mSendLog;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_account_import_db)
    LinearLayout btn_account_import_db;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting,
                container, false);
        // Binding must happen before any bound field is touched; the returned Unbinder is kept for
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        mToolbar.setTitle(getResources().getString(R.string.navi_lbl_setting));
        mSettingView.setOnClickListener(this);
        mInitMeta.setOnClickListener(this);
        mExportDb.setOnClickListener(this);
        mGpsMode.setOnClickListener(this);
        mGpsAccuracy.setOnClickListener(this);
        mPrinterSetting.setOnClickListener(this);
        btn_account_import_db.setOnClickListener(this);

        {
            // The log report and restore rows are hidden and get no listener. The sync-all row is
            // shown and handled here, not through mClickListener.
            mSendLog.setVisibility(View.GONE);
            mRestoreDb.setVisibility(View.GONE);
            mSyncAll.setVisibility(View.VISIBLE);
            mSyncAll.setOnClickListener(view1 -> syncAllData());
        }

        return view;
    }

    /**
     * Posts the toast to the UI thread because it is called from the sync thread; it does nothing
     * once the fragment has no activity.
     */
    private void showAllSynced() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), R.string.all_data_already_sync, Toast.LENGTH_SHORT).show());
    }

    /**
     * Starts the sync on a new thread so the database reads and sleeps do not block the UI. The
     * caller does not wait, and any exception inside the thread is printed and ends the run.
     */
    private void syncAllData() {

        try {


            new Thread() {
                public void run() {

                    try {

                        // DataManager comes from the application component because this fragment
                        // has no injected one.
                        DataManager dm = BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().dataManager();

                        // fase 1 sync event;

                        String sql = "select EventFlow.uid, EventFlow.status, stateflow.`action` from EventFlow\n" +
                                "left join StateFlow on StateFlow.eventUid = EventFlow.uid\n" +
                                "where EventFlow.status = 'COMPLETED' and stateflow.`action` NOT IN ('SYNCED' , 'IN_PROCESS')";

                        // The left join plus the action filter keeps only completed events whose
                        // state row exists and is neither SYNCED nor IN_PROCESS. A missing state
                        // row gives a null action, which NOT IN does not match.
                        List<HashMap> events = KtvDbHelper.getInstance().execSql2(sql);

                        String sqlMoney = "SELECT * FROM money_in WHERE `action` <> 'SYNCED'";
                        List<HashMap> moneyIn = KtvDbHelper.getInstance().execSql2(sqlMoney);

                        String sqlAgri = "SELECT * FROM agri_calendar WHERE `action` <> 'SYNCED'";
                        List<HashMap> agriCalendar = KtvDbHelper.getInstance().execSql2(sqlAgri);


                        Log.e("SYNCALL", "Event To Sync: " + events.size());
                        Log.e("SYNCALL", "Money To Sync: " + moneyIn.size());
                        Log.e("SYNCALL", "Agri To Sync: " + agriCalendar.size());

                        // Total used for progress; for example, 2 events, 3 money rows and 1
                        // calendar row give 6, shown as steps 1 to 6.
                        int totalJob = events.size() + moneyIn.size() + agriCalendar.size();
                        int counter = 0;

                        // Collects the uids listed in each handled event's payload, so a later
                        // event already listed in an earlier payload is not synced again.
                        ArrayList<String> queueUid = new ArrayList<>();

                        if (events.size() > 0) {
                            for (int i = 0; i < events.size(); i++) {
                                String uid = (String) events.get(i).get("uId");
                                if (uid != null) {

                                    // Lists the uids contained in this event's payload; they are
                                    // added to queueUid only after this event is handled.
                                    ArrayList<String> payloadPartUid = UploadDataWorker.parseEventFromPayloadString(KtvSyncEvent.getInstance().getPayload(uid));

                                    // The first event is always synced because the queue is still
                                    // empty. Later events are skipped when an earlier payload
                                    // already listed them. Each sync is followed by a 2 second
                                    // pause.
                                    if (i <= 0) {
                                        Log.e("SYNCALL", "Event: " + uid + " will be queued.");
                                        updateProgress(counter, totalJob);
                                        KtvSyncEvent.getInstance().sync(uid);
                                        Thread.sleep(2000);
                                    } else {
                                        if (queueUid.contains(uid)) {
                                            Log.e("SYNCALL", "Event: " + uid + " already in queue at: xx");
                                            updateProgress(counter, totalJob);
                                        } else {
                                            updateProgress(counter, totalJob);
                                            KtvSyncEvent.getInstance().sync(uid);
                                            Thread.sleep(2000);
                                        }
                                    }
                                    queueUid.addAll(payloadPartUid);

                                }

                                // The counter advances even for rows without a uid, so progress
                                // stays aligned with totalJob.
                                counter += 1;
                            }

                        }

                        if (moneyIn.size() > 0) {
                            for (int i = 0; i < moneyIn.size(); i++) {

                                // Each money row is reloaded in full by uid and handed to
                                // DataManager's sync work, one second apart.
                                MoneyIn in = dm.getMoneyDetail((String) moneyIn.get(i).get("uid"));
                                dm.addWorkSyncMoney(in);
                                updateProgress(counter, totalJob);
                                Thread.sleep(1000);
                                counter += 1;
                            }

                        }

                        if (agriCalendar.size() > 0) {
                            for (int i = 0; i < agriCalendar.size(); i++) {

                                // Calendar rows follow the same pattern: reload by uid, hand to
                                // the sync work, then pause one second.
                                AgriCalendar agri = dm.getAgriCalendarDetail((String) agriCalendar.get(i).get("uid"));

                                dm.addWorkSyncAgri(agri);
                                updateProgress(counter, totalJob);
                                Thread.sleep(1000);
                                counter += 1;
                            }

                        }

                        // Reached only when nothing above threw; the toast then reports all data
                        // as synced.
                        showAllSynced();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows step counter + 1 of totalJob, turning the zero-based counter into a one-based step.
     * Exceptions, such as getString failing once the fragment is detached, are printed and
     * ignored.
     */
    private void updateProgress(int counter, int totalJob) {

        try {

            DialogFactory.showBottomProgress(getActivity(),counter + 1, totalJob, getString(R.string.synchcronizing_all_data), getString(R.string.synchronizing_data_in_progress), true);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        // Delegates the click of every registered row to the outside listener.
        if (mClickListener != null) mClickListener.onClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment no longer holds them after its view is
        // destroyed.
        mUnbinder.unbind();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }
}
