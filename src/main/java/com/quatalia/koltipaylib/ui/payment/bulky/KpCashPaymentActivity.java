/*
 * Screen where the user enters a cash amount for each selected payment and then groups those
 * payments into one bulky payment. On create it injects and attaches the presenter, binds the
 * views, and asks for the rows with PurchaseSelect '1'. The results come back through
 * showSuccessPaymentList. Each amount typed into the adapter is written straight into
 * ktv_lib_payment. Submit asks the presenter to create a bulky record under a newly generated
 * code. showSuccessBindPaymentBulky then starts the upload and opens the success screen.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.core.KpDbHelper;
import com.quatalia.koltipaylib.ui.base.KpBaseActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.adapter.KpPaymentListCashAdapter;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentBulky;
import com.quatalia.koltipaylib.util.KpCodeGenerator;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
public class KpCashPaymentActivity extends KpBaseActivity implements KpPaymentBulkyMvpView {

    @Inject
    KpPaymentBulkyPresenter paymentBulkyPresenter;

    @BindView(4074)
    RecyclerView rv;

    @BindView(3355)
    Button btn_submit;

    private Intent mIntent;
    private KpPaymentListCashAdapter mAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, KpCashPaymentActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before attachView below, because paymentBulkyPresenter stays null
        // until then.
        activityComponent().inject(this);
        setContentView(R.layout.activity_kp_cash_payment);
        paymentBulkyPresenter.attachView(this);
        // This fills rv and btn_submit, and setRecycleView uses both, so that call must stay after
        // this one.
        ButterKnife.bind(this);
        setupToolbar(getResources().getString(R.string.kp_payment_lbl_cash));
        setRecycleView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new KpPaymentListCashAdapter(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);
        // The listener gets the row position, the row's payment, the typed cash text and a total;
        // the position is not used here. The update also marks the row as partially paid.
        mAdapter.setEditTextListener((position, data, value, total) -> {
            try {
                // new BigDecimal(value) throws NumberFormatException on empty or non-numeric text.
                // The catch below absorbs it, so the row keeps its previous stored amounts.
                String sql = " update ktv_lib_payment set TotalPaidCash = '" + new BigDecimal(value) +
                        "', TotalPaidPayment = '" + String.valueOf(total) +
                        "', IsPartiallyPay = '1'  where uid =" + DatabaseUtils.sqlEscapeString(data.uid()) + ";";
                KpDbHelper.getInstance().execMultiSql(sql);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The generated code becomes the uid of the new bulky record, and the presenter stamps it
        // into uidBulky on every selected payment.
        btn_submit.setOnClickListener(view ->
                paymentBulkyPresenter.setPaymentBulky(KpCodeGenerator.kpGenerateCode()));

        // Only rows ticked earlier are listed. Bulky rows always carry PurchaseSelect '0' in the
        // presenter's query, so none of them appear here.
        String filter = " WHERE x1.PurchaseSelect = '1' ";
        paymentBulkyPresenter.getPaymentList(filter);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showSuccessPaymentList(List<KpEPayment> models) {
        try {
            // An empty result leaves the adapter's earlier rows on screen rather than clearing
            // them.
            if (models.size() > 0) {
                mAdapter.clear();
                mAdapter.addAll(models);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorPaymentList(String e) {

    }

    @Override
    public void showConnectionError(String e, int code) {

    }

    @Override
    public void showPurchaseSumTotalPaid(HashMap data) {

    }

    @Override
    public void showSuccessPaymentSubmit(List<KpEPaymentBulky> models) {

    }

    @Override
    public void showErrorPaymentSubmit(String e) {

    }

    @Override
    public void showSuccessBindPaymentBulky(KpEPaymentBulky model) {
        // The upload is started asynchronously, and the screen moves on without waiting for its
        // outcome.
        paymentBulkyPresenter.submitApiPayment(model.uid());

        mIntent = KpPaymentSuccessActivity.getStartIntent(this);
        mIntent.putExtra("uid", model.uid());
        mIntent.putExtra("action", "cash");
        // CLEAR_TOP removes any activities above an existing success screen in the task. Together
        // with finish() below, this keeps the cash screen off the back stack.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        finish();
    }
}
