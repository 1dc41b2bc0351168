/*
 * Shows one customer's details as three swipeable tabs: info, farmers and transactions. onCreate
 * sets the layout and binds views, then initFragments builds the three fragments from the Intent's
 * customerUid and farmerId extras. It places them in a ViewPager and keeps the pager and TabLayout
 * in step in both directions. Any options item closes the screen.
 */
package com.quatalia.farmxtension.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.adapter.VpAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;



    @BindView(R.id.vp)
    ViewPager vp;

    private VpAdapter adapter;
    private List<Fragment> fragments;

    /**
     * The returned Intent carries no extras; callers must add customerUid and farmerId, otherwise
     * the fragments receive null ids.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_customer_detail);
        setToolbarTitle(getString(R.string.customer_detail_activity_title));
        // Binding must follow setContentView because the views are looked up in the window's
        // decor; bound earlier, the required views are absent and binding throws.
        ButterKnife.bind(this);
        initFragments();
    }



    private void initFragments() {
        fragments = new ArrayList<>(3);

        Fragment categoryInfoFragment = new CustomerInfoFragment();
        Fragment categoryFarmerFragment = new CustomerFarmerFragment();
        Fragment categoryTransactionFragment = new CustomerTransactionFragment();

        String customerUid = getIntent().getStringExtra("customerUid");
        String farmerId = getIntent().getStringExtra("farmerId");

        // every tab gets the customer and farmer ids as arguments
        Bundle args = new Bundle();
        // The extra read as customerUid is stored under the argument key customerId, and one
        // Bundle instance is shared by all three fragments.
        args.putString("customerId", customerUid);
        args.putString("farmerId", farmerId);
        categoryInfoFragment.setArguments(args);
        categoryFarmerFragment.setArguments(args);
        categoryTransactionFragment.setArguments(args);

        // List order sets page order and must match the order of the tabs added below, since tab
        // and page are matched by position.
        fragments.add(categoryInfoFragment);
        fragments.add(categoryFarmerFragment);
        fragments.add(categoryTransactionFragment);

        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.customer_detail_tab_info_title)));

        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.customer_detail_tab_farmer_title)));
        tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.customer_detail_tab_transaction_title)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        adapter = new VpAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);

        // Swiping pages moves the tab indicator through this listener, and tapping a tab moves the
        // pager through the listener below; both are needed to keep them in sync.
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
    protected void onDestroy() {
        super.onDestroy();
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item ends the activity and is reported as handled.
        finish();
        return true;
    }
}
