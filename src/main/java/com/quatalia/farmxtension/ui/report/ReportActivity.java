/*
 * Shows two report fragments, a chart and a detail list, in a swipeable pager tied to a two-tab
 * strip. passDataToActivity forwards the sender name and a start and end time to every attached
 * fragment that implements FragmentCommunicator.
 */
package com.quatalia.farmxtension.ui.report;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.adapter.VpAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.ActivityCommunicator;
import com.quatalia.farmxtension.util.FragmentCommunicator;
import com.quatalia.farmxtension.util.SwipeAbleViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the sales chart and the sales detail report as two tabs, and relays the product and date
 * range picked in one tab to the other.
 */
public class ReportActivity extends BaseActivity implements ActivityCommunicator {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.vp)
    SwipeAbleViewPager vp;

    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activityComponent().inject(this);
        setContentView(R.layout.activity_ao_quiz);
        setupToolbar(getString(R.string.report_activity_title));
        ButterKnife.bind(this);

        fragments = new ArrayList<>(2);
        fragments.add(new ReportChartFragment());
        fragments.add(new ReportDetailFragment());
        tabLayout.addTab(tabLayout.newTab().setText(R.string.report_tab_chart));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.report_tab_detail));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Keeping both pages alive keeps both fragments in the fragment manager, so
        // passDataToActivity can also reach the page that is not on screen.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments));
        // Two listeners keep the pager and the tabs in step in both directions; the tabs are added
        // by hand, not taken from the adapter.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the screen.
        finish();
        return true;
    }

    @Override
    public void passDataToActivity(String sender, Long start, Long end) {
        Log.e("ReportActivity", "received data from " + sender);
        // The sender is in the same fragment list, so it receives the data as well.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentCommunicator)
                ((FragmentCommunicator) fragment).passDataToFragment(sender, start, end);
        }
    }
}
