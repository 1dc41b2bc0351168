/*
 * Shows coffee and pepper prices under two tabs, each tab holding a local list and a national
 * list. The presenter is attached in onResume and requests prices, then calls back
 * showRequestSuccess, showRequestEmpty or showRequestFailed. The success path sorts entries into
 * four lists, and switchTab hands the right pair to the two adapters. Which tab is in view is kept
 * only as the enabled state of tvCoffee and tvPepper, which showRequestSuccess reads back so a
 * refresh keeps the same tab.
 */
package com.quatalia.farmxtension.ui.price_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.PriceInfo;
import com.quatalia.farmxtension.ui.adapter.PriceInfoAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PriceInfoActivity extends BaseActivity implements PriceInfoMvpView, View.OnClickListener {

    @BindView(R.id.btn_arrow_back)
    ImageView mBtnBack;
    @Inject
    PriceInfoPresenter presenter;
    @BindView(R.id.img_farmer_avatar)
    ImageView mImgCommodity;

    @BindView(R.id.lay_coffee_data)
    LinearLayout mTabCoffee;
    @BindView(R.id.lay_pepper_data)
    LinearLayout mTabPepper;

    @BindView(R.id.tv_coffee)
    TextView tvCoffee;
    @BindView(R.id.tv_pepper)
    TextView tvPepper;

    @BindView(R.id.txt_national)
    TextView mtxt_national;
    @BindView(R.id.txt_national_region)
    TextView mtxt_national_region;
    @BindView(R.id.txt_national_date)
    TextView mtxt_national_date;
    @BindView(R.id.txt_national_price)
    TextView mtxt_national_price;

    @Inject
    PriceInfoAdapter nationalAdapter;

    @BindView(R.id.txt_local)
    TextView mtxt_local;

    @Inject
    PriceInfoAdapter localAdapter;

    @BindView(R.id.txt_local_region)
    TextView mtxt_local_region;


    /**
     * Created once in onCreate, then cleared and refilled in place on each response, so the same
     * four list objects are passed to the adapters on every tab switch.
     */
    private List<PriceInfo> coffeePriceLocal;
    private List<PriceInfo> coffeePriceNational;
    private List<PriceInfo> pepperPriceLocal;
    private List<PriceInfo> pepperPriceNational;

    @BindView(R.id.txt_local_price)
    TextView mtxt_local_price;

    @BindView(R.id.txt_local_date)
    TextView mtxt_local_date;


    @BindView(R.id.rv_national)
    RecyclerView rvNational;

    @Inject
    TrackingPresenter trackingPresenter;

    @BindView(R.id.rc_local)
    RecyclerView rvLocal;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, PriceInfoActivity.class);
        return intent;
    }

    // tab 0 shows coffee prices, any other tab shows pepper prices
    private void switchTab(int tab) {
        // Only tab 1 enables tvPepper, so any tab value other than 0 or 1 shows pepper lists with
        // both labels disabled, and a later refresh then falls back to coffee.
        tvCoffee.setEnabled(tab == 0);
        tvPepper.setEnabled(tab == 1);
        if (tab == 0) {
            mImgCommodity.setImageResource(R.drawable.il_coffee);
            mTabCoffee.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_button));
            mTabPepper.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_button_inactive));

            localAdapter.setMoneyList(coffeePriceLocal);
            nationalAdapter.setMoneyList(coffeePriceNational);
        } else {
            mImgCommodity.setImageResource(R.drawable.il_pepper);
            mTabCoffee.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_button_inactive));
            mTabPepper.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_button));

            localAdapter.setMoneyList(pepperPriceLocal);
            nationalAdapter.setMoneyList(pepperPriceNational);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the bound fields; clicks from any other view are
        // ignored.
        if (v == mBtnBack) {
            finish();
        } else if (v == mTabCoffee) {
            switchTab(0);
        } else if (v == mTabPepper) {
            switchTab(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setAdapter below, and ButterKnife.bind before any view
        // access, or those fields are still null.
        activityComponent().inject(this);
        setContentView(R.layout.activity_price_info);
        ButterKnife.bind(this);
        // The lists must exist before switchTab(0), which passes them to the adapters.
        coffeePriceLocal = new ArrayList<>();
        coffeePriceNational = new ArrayList<>();
        pepperPriceLocal = new ArrayList<>();
        pepperPriceNational = new ArrayList<>();
        // Tab labels are looked up through KtvDbHelper by key rather than set as fixed text.
        tvCoffee.setText(KtvDbHelper.getKeyNametoName("Coffee"));
        tvPepper.setText(KtvDbHelper.getKeyNametoName("Pepper"));
        rvNational.setLayoutManager(new LinearLayoutManager(this));
        rvLocal.setLayoutManager(new LinearLayoutManager(this));
        rvNational.setAdapter(nationalAdapter);
        rvLocal.setAdapter(localAdapter);
        // Starts on the coffee tab with empty lists until the first response arrives.
        switchTab(0);
        mBtnBack.setOnClickListener(this);
        mTabCoffee.setOnClickListener(this);
        mTabPepper.setOnClickListener(this);

        // The tracking presenter needs its view attached before sendTracking; it is detached again
        // in onDestroy.
        trackingPresenter.attachView(this);
        trackingPresenter.sendTracking("Price Info List", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trackingPresenter.detachView();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching the presenter starts a price request, so every resume fetches again; the
        // presenter is detached only in onDestroy.
        presenter.attachView(this);
    }

    @Override
    public void showRequestEmpty() {
        // With all four lists emptied, passing the coffee pair blanks both views whichever tab is
        // shown, and the tab state stays as it was.
        coffeePriceLocal.clear();
        coffeePriceNational.clear();
        pepperPriceLocal.clear();
        pepperPriceNational.clear();

        localAdapter.setMoneyList(coffeePriceLocal);
        nationalAdapter.setMoneyList(coffeePriceNational);
    }

    @Override
    public void showRequestFailed(String message) {
        // The dialog shows the error message passed in by the presenter, which may be null.
        DialogFactory.createGenericWarningDialog(this, message, null).show();
    }

    @Override
    public void showRequestSuccess(List<PriceInfo> priceInfoList) {
        coffeePriceLocal.clear();
        coffeePriceNational.clear();
        pepperPriceLocal.clear();
        pepperPriceNational.clear();
        // Any commodity other than "coffee" (ignoring case) goes to pepper, and any source other
        // than "local" goes to national; e.g. commodity "Pepper" with source "export" lands in
        // pepperPriceNational. Calling equalsIgnoreCase on the literal means a null name or source
        // falls into the else branch instead of throwing.
        for(PriceInfo priceInfo : priceInfoList) {
            if("coffee".equalsIgnoreCase(priceInfo.commodity_name())) {
                if("local".equalsIgnoreCase(priceInfo.source())){
                    coffeePriceLocal.add(priceInfo);
                } else {
                    coffeePriceNational.add(priceInfo);
                }
            } else {
                if("local".equalsIgnoreCase(priceInfo.source())){
                    pepperPriceLocal.add(priceInfo);
                } else {
                    pepperPriceNational.add(priceInfo);
                }
            }
        }

        // After a refresh the adapters show the lists of the tab in view.
        switchTab(tvPepper.isEnabled() ? 1 : 0);
    }
}
