/*
 * Lists the latest prices in a RecyclerView backed by a PriceInfoNewAdapter. onCreate attaches the
 * presenter and calls getPriceInfo. The presenter answers with successGetListPriceInfo, which
 * replaces the adapter's list, or failedMessage, which shows a toast. The presenter is detached in
 * onDestroy.
 */
package com.quatalia.farmxtension.ui.priceinfonew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.priceinfo.PriceInfo;
import com.quatalia.farmxtension.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The latest prices collected in the districts.
 */
public class PriceInfoNewActivity extends BaseActivity implements PriceInfoNewMvpView {

    @Inject
    PriceInfoNewPresenter presenter;

    private PriceInfoNewAdapter mAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PriceInfoNewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before any data arrives, so the list is blank until the presenter
        // answers.
        mAdapter = new PriceInfoNewAdapter();
        list.setAdapter(mAdapter);
        setContentView(list);
        setToolbarTitle(getString(R.string.dashboard_btn_price_info));
        // The view is attached before getPriceInfo so the presenter has somewhere to deliver the
        // result.
        presenter.attachView(this);
        presenter.getPriceInfo();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void successGetListPriceInfo(List<PriceInfo> priceInfoList) {
        mAdapter.setList(priceInfoList);
        // setList only swaps the data, so the adapter must be told to redraw.
        mAdapter.notifyDataSetChanged();
        // An empty result still clears the list, and a toast tells the user there is no data.
        if (priceInfoList.isEmpty()) Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void failedMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
