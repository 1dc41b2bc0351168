/*
 * Hosts three finance tabs (profit/loss, transactions and expenses) in a ViewPager kept in step
 * with a TabLayout, and relays date ranges between them. onCreate injects dependencies, sets the
 * layout and toolbar, and binds views through ButterKnife. Only then does it build the tabs, since
 * initFragments uses the bound tabLayout and vp. A fragment that changes its date range calls
 * passDataToActivity, which forwards the sender tag and range to every attached fragment
 * implementing FragmentCommunicator. The expense fragment ignores messages carrying its own tag.
 */
package com.quatalia.farmxtension.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.adapter.VpAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.ActivityCommunicator;
import com.quatalia.farmxtension.util.FragmentCommunicator;

import java.util.ArrayList;
import java.util.List;

public class FinanceActivity extends BaseActivity implements ActivityCommunicator {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.vp)
    ViewPager vp;

    private VpAdapter adapter;
    private List<Fragment> fragments;

    /**
     * Builds an explicit intent for starting this screen from the given context.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, FinanceActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initFragments() {
        // The fragments must stay in the same order as the tabs added below, because onTabSelected
        // uses the tab position directly as the pager page index.
        fragments = new ArrayList<>(3);
        fragments.add(new FinanceProfitLossFragment());
        fragments.add(new FinanceTransactionFragment());
        fragments.add(new FinanceExpenseFragment());
        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.finance_tab_profit_loss)));
        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.finance_tab_transaction)));
        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.finance_tab_expenses)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the page count (3) keeps all three fragments alive off screen, so each
        // stays in the fragment manager and receives passDataToActivity broadcasts even when not
        // visible.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(adapter);
        // Page swipes update the selected tab; the listener below handles the other direction,
        // where tab taps move the pager.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, including the toolbar's home/up button, closes the activity without
        // checking the item id.
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activityComponent().inject(this);
        setContentView(R.layout.activity_customer_detail);
        setupToolbar(getString(R.string.dashboard_btn_finance));
        // Binding must come before initFragments, which dereferences tabLayout and vp.
        ButterKnife.bind(this);
        initFragments();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void passDataToActivity(String sender, Long stra, Long end) {
        Log.e("FinanceActivity", "received data from " + sender);
        // Broadcasts to every fragment the manager currently holds, including the sender itself;
        // receivers filter by the sender tag.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentCommunicator)
                ((FragmentCommunicator) fragment).passDataToFragment(sender, stra, end);
        }
    }
}
