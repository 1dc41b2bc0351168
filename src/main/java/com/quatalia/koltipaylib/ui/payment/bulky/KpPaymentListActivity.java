/*
 * Lists payments and lets the user filter them by payment status, tick single payments or all of
 * them, and go on to confirmation. onCreate injects the presenter, attaches this view to it, binds
 * views, wires listeners, then builds the status filter bar and the list. The presenter answers
 * through the KpPaymentBulkyMvpView callbacks below. When it reports the selection summary, the
 * bottom amount bar is updated and the list reloads with the condition kept in mPaymentListWhere.
 * totalItems and totalPickItems feed the select-all label. Pull-to-refresh asks the presenter for
 * the list from the API, and row taps are ignored while it runs.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.ui.base.KpBaseActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.adapter.KpPaymentFilterAdapter;
import com.quatalia.koltipaylib.ui.payment.bulky.adapter.KpPaymentListAdapter;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentBulky;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentReference;
import com.quatalia.koltipaylib.ui.payment.model.reference.KpPaymentStatusItem;
import com.quatalia.koltipaylib.util.KpUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
public class KpPaymentListActivity extends KpBaseActivity implements KpPaymentBulkyMvpView,
        SwipeRefreshLayout.OnRefreshListener {

	@Inject KpPaymentBulkyPresenter bulkyPresenter;

	@BindView(3355)	Button btn_submit;
	@BindView(3371) CheckBox cb_all;

	@BindView(4083)	RecyclerView rv_pay;
	@BindView(4079) RecyclerView rv_filter;
	private KpPaymentFilterAdapter mAdapterFilter;
	private KpPaymentListAdapter mAdapter;

	@BindView(4203) SwipeRefreshLayout swipeLayout;

	@BindView(4048) RelativeLayout rl_bottom_amount;
	@BindView(4379) TextView tv_add;
	@BindView(4406) TextView tv_lbl_amount;
	@BindView(4465) TextView tv_val_amount;

	private Intent mIntent;
	/**
	 * totalItems is the size of the last loaded list; totalPickItems is the count of selected
	 * payments.
	 */
	private int totalItems, totalPickItems;
	/** Condition of the most recent list load, reused when the list reloads. */
	private String mPaymentListWhere = " WHERE x1.PaymentStatusID = '0';";

	@SuppressLint("DefaultLocale")
	private void setCbPick(){
		// With 10 loaded items and 3 picked the suffix is " 10 / 3", appended after the select-all
		// label.
		String _pick = String.format(" %d / %d", totalItems, totalPickItems);
		cb_all.setText(String.format("%s %s", getString(R.string.kp_payment_lbl_select_all), _pick));
	}

	private void setLayoutIsKoltipAyment() {
		try {
			List<KpPaymentStatusItem> mKpEPaymentReferenceList;
			// The filter bar is set up only when a status list is returned; otherwise rv_filter
			// stays without an adapter.
			if ((mKpEPaymentReferenceList = KpEPaymentReference.findListPaymentStatus()) != null) {
				LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
				rv_filter.setLayoutManager(llm);
				rv_filter.setAdapter((mAdapterFilter = new KpPaymentFilterAdapter()));
				mAdapterFilter.swapData(mKpEPaymentReferenceList);
				mAdapterFilter.isSetAll(true);

				// Picking a status clears the "all" mark, stores the condition so later reloads
				// keep the filter, and reloads; status ID 2 gives " WHERE x1.PaymentStatusID =
				// '2'".
				mAdapterFilter.setClickListener((position1, selectableItem) -> {
					mAdapterFilter.isSetAll(false);
					mPaymentListWhere = " WHERE x1.PaymentStatusID = '"+selectableItem.getPaymentStatusID()+"'";
					bulkyPresenter.getPaymentList(mPaymentListWhere);
				});
			}
		}catch (Exception e){e.printStackTrace();}
	}

	private void setRecycleView() {
		// Counters restart at zero before the first load.
		totalItems = 0; totalPickItems = 0;
		LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		mAdapter = new KpPaymentListAdapter(this);
		rv_pay.setLayoutManager(llm);
		rv_pay.setAdapter(mAdapter);
		mAdapter.setCheckBoxListener((position, payment, isCheck) -> {
			// While refreshing, ticks neither change the counter nor write the selection flag.
			if (!swipeLayout.isRefreshing()) {
				if (isCheck) {
					totalPickItems = totalPickItems + 1;
					// The counter moves by one locally and the presenter stores flag 1 or 0 for
					// this payment's uid.
					bulkyPresenter.purchaseSelect(payment.uid(), 1);
				} else {
					totalPickItems = totalPickItems - 1;
					bulkyPresenter.purchaseSelect(payment.uid(), 0);
				}
			}
		});
		mAdapter.setClickListener((position, payment) -> {
			if (!swipeLayout.isRefreshing()) {
				// The tapped payment's uid goes to the detail screen as the "uid" extra.
				mIntent = KpPaymentListDetailActivity.getStartIntent(this);
				mIntent.putExtra("uid", payment.uid());
				startActivity(mIntent);
			}
		});

		// First load shows status '0' payments, the same condition mPaymentListWhere starts with.
		bulkyPresenter.getPaymentList(" WHERE x1.PaymentStatusID = '0';");
	}

	@Override
	public void onBackPressed() {
		// The refresh spinner is stopped after the default back handling, then the activity
		// finishes.
		super.onBackPressed();
		try {
			if (swipeLayout.isRefreshing()) {
				swipeLayout.setRefreshing(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	@SuppressLint("NotifyDataSetChanged")
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityComponent().inject(this);
		setContentView(R.layout.activity_kp_payment_list);
		// The view is attached to the presenter before views are bound and before any load is
		// requested.
		bulkyPresenter.attachView(this);
		ButterKnife.bind(this);
		setupToolbar(getResources().getString(R.string.kp_payment_lbl_toolbar));
		swipeLayout.setOnRefreshListener(this);

		btn_submit.setOnClickListener(v -> {
			mIntent = KpPaymentConfirmationActivity.getStartIntent(this);
			// The confirmation screen receives "isPartial" set to true.
			mIntent.putExtra("isPartial", true);
			startActivity(mIntent);
		});

		// Select-all writes 1 or 0 for every unpaid record through the presenter.
		cb_all.setOnCheckedChangeListener((compoundButton, b) -> {
			if(b){
				bulkyPresenter.purchaseSelectAll(1);
			}else{
				bulkyPresenter.purchaseSelectAll(0);
			}
		});

		// The filter bar is built before the list, whose setup starts the first load.
		setLayoutIsKoltipAyment();
		setRecycleView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home button follows the same path as the back key.
		if(item.getItemId() == android.R.id.home){
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override public void onRefresh() {
		// The spinner is stopped in whichever list or connection callback the presenter calls
		// next.
		bulkyPresenter.getApiPaymentList();
	}

	@Override
	public void showConnectionError(String message, int errorCode) {
		if(swipeLayout.isRefreshing()){swipeLayout.setRefreshing(false);}
	}

	@Override
	public void showErrorPaymentList(String message) {
		if(swipeLayout.isRefreshing()){swipeLayout.setRefreshing(false);}
		// On a load error the label is rewritten with the counters as they stand.
		setCbPick();
	}

	@SuppressLint("NotifyDataSetChanged")
    @Override public void showSuccessPaymentList(List<KpEPayment> mKpEPaymentList) {
		try {
			// If the list is null the exception is printed, yet the spinner still stops and the
			// label updates.
			totalItems = mKpEPaymentList.size();
			mAdapter.clear();
			mAdapter.addAll(mKpEPaymentList);
			mAdapter.notifyDataSetChanged();
		}catch (Exception e){e.printStackTrace();}

		if(swipeLayout.isRefreshing()){swipeLayout.setRefreshing(false);}
		setCbPick();
	}

	/**
	 * The submit and bulky callbacks take no action on this screen.
	 */
	@Override
	public void showErrorPaymentSubmit(String message) {

	}

	@Override
	public void showSuccessPaymentSubmit(List<KpEPaymentBulky> eBulkyList) {

	}

	@Override
	public void showSuccessBindPaymentBulky(KpEPaymentBulky mPaymentBulky) {

	}

	@SuppressLint("DefaultLocale")
	@Override
	public void showPurchaseSumTotalPaid(HashMap summary) {
		// Both keys must be present; a missing one throws NullPointerException, which this method
		// does not catch.
		String totalPaid = Objects.requireNonNull(summary.get("TotalPaid")).toString();
		String selectedCount = Objects.requireNonNull(summary.get("countId")).toString();
		// The bar is hidden first and shown only for a positive count; for countId "2" and
		// TotalPaid "75000" it shows "2" plus the added text and "Rp. " plus 75000 localized.
		rl_bottom_amount.setVisibility(View.GONE);
		if(Integer.parseInt(selectedCount) > 0) {
			rl_bottom_amount.setVisibility(View.VISIBLE);
			String _total = String.format("%s %s", selectedCount, getString(R.string.kp_payment_added));
			tv_add.setText(_total);
			String _amount = String.format("Rp. %s", KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(KpUtils.kpEmptyStringNolIfNull(totalPaid))));
			tv_val_amount.setText(_amount);
		}
		// The picked counter takes the summary's count in place of the locally counted value.
		totalPickItems = Integer.parseInt(selectedCount);
		// Reloads with the last stored condition, so an active status filter is kept.
		bulkyPresenter.getPaymentList(mPaymentListWhere);
	}
}
