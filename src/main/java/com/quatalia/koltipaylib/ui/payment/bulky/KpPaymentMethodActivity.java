/*
 * Lists the available payment methods and leads to the instruction screen. onCreate reads the
 * method list from KpEPaymentReference and converts it through the data manager's
 * getDataPayMethod. It shows the result in a RecyclerView, and a tap on any row opens
 * KpPaymentMethodInstructionActivity. Tapping the bottom amount bar opens a
 * KpPaymentDetailBottomSheet. The presenter is attached, but every view callback here has an empty
 * body.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.R2;
import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;
import com.quatalia.koltipaylib.ui.base.KpBaseActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.adapter.KpPaymentMethodBulkyAdapter;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentBulky;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentReference;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
public class KpPaymentMethodActivity extends KpBaseActivity implements KpPaymentBulkyMvpView {

    @Inject
    KpPaymentBulkyPresenter presenter;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.rl_bottom_amount)
    RelativeLayout rl_bottom_amount;
    
    private Intent mIntent;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, KpPaymentMethodActivity.class);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_kp_payment_method);
        // Here binding comes before attachView. Both follow setContentView, which the bound views
        // need.
        ButterKnife.bind(this);
        presenter.attachView(this);

        setupToolbar(getResources().getString(R.string.kp_payment_method_lbl));
        KoltipayManager koltipayManager = KoltiPayApp.getComponent().dataManager();

        rv.setLayoutManager(new LinearLayoutManager(KpPaymentMethodActivity.this));
        List<PaymentMethodTrace> dataPaymentMethods = KpEPaymentReference.findListPaymentMethod();
        KpPaymentMethodBulkyAdapter adapter = null;
        // When no method list is found, the adapter stays null. The RecyclerView then shows no
        // rows and no click listener is set.
        if (dataPaymentMethods != null) {
            adapter = new KpPaymentMethodBulkyAdapter(KpPaymentMethodActivity.this, koltipayManager.getDataPayMethod(dataPaymentMethods));
        }
        rv.setAdapter(adapter);
        if (adapter != null) {
            // Ignores the tapped position and trace and passes no extras. The instruction screen
            // reads the chosen method from the data manager's stored "pickPaymentMethodID"
            // instead.
            adapter.setClickListener((position, trace) -> {
                mIntent = KpPaymentMethodInstructionActivity.getStartIntent(KpPaymentMethodActivity.this);
                startActivity(mIntent);
            });
        }

        // Each tap creates and shows a new bottom sheet instance under the tag "MAIN".
        rl_bottom_amount.setOnClickListener(v ->
                KpPaymentDetailBottomSheet.newInstance().show(getSupportFragmentManager(), "MAIN")
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showErrorPaymentSubmit(String msg) {

    }

    @Override
    public void showPurchaseSumTotalPaid(HashMap totalPaid) {

    }

    @Override
    public void showSuccessBindPaymentBulky(KpEPaymentBulky data) {

    }

    @Override
    public void showSuccessPaymentList(List<KpEPayment> data) {

    }

    @Override
    public void showErrorPaymentList(String msg) {

    }

    @Override
    public void showConnectionError(String msg, int lenghtInt) {

    }

    @Override
    public void showSuccessPaymentSubmit(List<KpEPaymentBulky> data) {

    }
}
