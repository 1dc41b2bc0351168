/*
 * Shows a stored event read from the local database, keyed by the event UID passed in the launch
 * intent. onCreate looks up the event's program, uses the program's name for the title, fills a
 * view pager with one ViewEventFragment and sends a tracking call with the title and program uid.
 * The colour map and the orange and red counts come from auditResult, with an empty map or zero
 * when it is null. syncAuditResult reads the event's status and state-flow action, and starts a
 * sync when the event is COMPLETED but not yet SYNCED.
 */
package com.quatalia.farmxtension.ui.view_event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quatalia.farmxtension.KtvSyncEvent;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.AuditResult;
import com.quatalia.farmxtension.ui.adapter.VpAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ViewEventActivity extends BaseActivity implements ViewEventMvpView {
    /**
     * Filled in onCreate from the eventflow table; used for the title and for tracking.
     */
    private String programUid = "";
    private AuditResult auditResult = null;

    @BindView(R.id.tablayout_viewevent)
    TabLayout tabLayout;

    @BindView(R.id.viewpager_viewevent)
    ViewPager viewPager;

    @Inject
    ViewEventPresenter viewEventPresenter;

    @Inject
    TrackingPresenter trackingPresenter;

    private static final String ARG_EVENT = "arg:eventUID";

    /**
     * Returns null if the activity was started without the ARG_EVENT extra, as startActivity below
     * always supplies it.
     */
    private String getEventUID() {
        return getIntent().getStringExtra(ARG_EVENT);
    }

    public static void startActivity(Context context, String eventUid) {
        Intent intent = new Intent(context.getApplicationContext(), ViewEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARG_EVENT, eventUid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void syncAuditResult(String eventId) {
        try {
            // Escape quotes for the SQL string literal
            String safeEventId = String.valueOf(eventId).replace("'", "''");
            String sqlGetState = "select EventFlow.uid, EventFlow.status, stateflow.`action` from EventFlow \n" +
                    "left join StateFlow on StateFlow.eventUid = EventFlow.uId\n" +
                    "where EventFlow.uId = '" + safeEventId + "'";

            // The left join still returns the event row when it has no StateFlow entry; then
            // "action" is null and the + "" below turns it into the text "null".
            List<HashMap<String, String>> resultValue = KtvDbHelper.getInstance().execSql2(sqlGetState);

            // Only the first row is checked when several state-flow rows match.
            if (resultValue.size() > 0) {
                HashMap<String, String> row = resultValue.get(0);
                String syncStatus = row.get("status") + "";
                String minStatus = row.get("action") + "";

                // The status check is case-sensitive and the action check is not; e.g. status
                // COMPLETED with no state-flow row (action "null") starts a sync and shows the
                // toast.
                if ("COMPLETED".equals(syncStatus) && !"SYNCED".equalsIgnoreCase(minStatus)) {
                    KtvSyncEvent.getInstance().sync(eventId);
                    Toast.makeText(this, R.string.saved_and_inprocess_sync, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            // Any failure is only logged; the screen carries on without syncing.
            ex.printStackTrace();
        }
    }

    private void viewData() {
        String eventUid = getEventUID();

        // Tab titles by position; with one fragment only the first title is used, and the loop
        // stays inside the array because the tab count equals the fragment count.
        int stringValues[] = {R.string.menu_review, R.string.menu_summary};
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(ViewEventFragment.newInstance(eventUid, false));

        final VpAdapter viewPagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        //set tab titles
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).setText(stringValues[i]);
            }
        }

        // With a single page the tab strip is hidden.
        tabLayout.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
    }

    public HashMap<String, String> getColorMap() {
        // A new empty map is returned on each call while no audit result is set.
        return (auditResult != null) ? auditResult.getColorMap() : new HashMap<>();
    }

    public int getOrangeCount() {
        return (auditResult != null) ? auditResult.getOrangeCount() : 0;
    }

    public int getRedCount() {
        return (auditResult != null) ? auditResult.getRedCount() : 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_event);

        ButterKnife.bind(this);

        activityComponent().inject(this);
        viewEventPresenter.attachView(this);

        // Escape quotes for the SQL string literal
        String safeEventUid = String.valueOf(getEventUID()).replace("'", "''");
        // The quote-doubled UID keeps the lookup inside the SQL string literal; the program uid is
        // then mapped to a display name for the title.
        programUid = KtvDbHelper.getInstance().getValue("select program from eventflow where uid = '" + safeEventUid + "'");
        String prgName = KtvDbHelper.getUidtoName(programUid);
        String activityTitle = getString(R.string.view_program, prgName);
        setActivityTitle(activityTitle);

        viewData();

        trackingPresenter.attachView(this);
        trackingPresenter.sendTracking(activityTitle, "programUid: " + programUid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewEventPresenter.detachView();
        trackingPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts like the back button.
        if (item.getItemId()==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
