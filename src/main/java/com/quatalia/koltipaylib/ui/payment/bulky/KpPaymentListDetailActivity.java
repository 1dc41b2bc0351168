/*
 * Shows the details of one stored payment, chosen by the "uid" string extra of the starting
 * intent. onCreate injects the presenter, attaches this activity to it and asks it for the payment
 * rows matching that uid. The screen is filled only when showSuccessPaymentList receives those
 * rows. It sets the header fields and sync and status buttons from the first row, then loads that
 * payment's label/value info rows into ll_content_info. The submit button opens the confirmation
 * screen for a full, non-partial payment.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.R2;
import com.quatalia.koltipaylib.ui.base.KpBaseActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentBulky;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentInfo;
import com.quatalia.koltipaylib.util.KpUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
public class KpPaymentListDetailActivity extends KpBaseActivity implements KpPaymentBulkyMvpView {

    /**
     * Filled by activityComponent().inject in onCreate, which runs before presenter.attachView, so
     * the field is never null when it is used there.
     */
    @Inject
    KpPaymentBulkyPresenter presenter;

    /**
     * Annotations take R2 ids because annotation values must be constants, and R ids in a library
     * module are not; the binding class assigns these fields using the matching R ids during
     * ButterKnife.bind.
     */
    @BindView(R2.id.img_farmer)
    ImageView img_farmer;

    @BindView(R2.id.tv_farmer_name)
    TextView tv_farmer_name;

    @BindView(R2.id.tv_farmer_id)
    TextView tv_farmer_id;

    @BindView(R2.id.btn_sync)
    Button btn_sync;

    @BindView(R2.id.btn_status_pay)
    Button btn_status_pay;

    @BindView(R2.id.tv_val_trans_date)
    TextView tv_val_trans_date;

    @BindView(R2.id.tv_val_trans_number)
    TextView tv_val_trans_number;

    @BindView(R2.id.tv_val_total_amount)
    TextView tv_val_total_amount;

    @BindView(R2.id.ll_content_info)
    LinearLayout ll_content_info;

    @BindView(R2.id.btn_submit)
    Button btn_submit;

    /**
     * Shared by every click on the submit button, so it holds only the most recently built intent.
     */
    private Intent mIntent;

    /**
     * Adds no extras, so the caller must put the "uid" extra that onCreate reads to choose the
     * payment.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, KpPaymentListDetailActivity.class);
    }

    /**
     * Replaces the info rows with one inflated kp_row_field per KpEPaymentInfo whose uidParent
     * matches. A null uid, or an exception while loading, leaves the rows as they were.
     */
    private void setDynamicFieldPaymentInfo(String uidParentInfo){
        if(uidParentInfo == null){
            return;
        }

        try {
            // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so
            // ab'c becomes 'ab''c' and stays one SQL literal.
            List<KpEPaymentInfo> paymentInfo = KpEPaymentInfo.getPaymentInfo(" where uidParent=" + DatabaseUtils.sqlEscapeString(uidParentInfo) + ";");
            // When no rows match, the existing views are kept rather than cleared.
            if(paymentInfo.size() > 0){
                ll_content_info.removeAllViews();
                for (KpEPaymentInfo info : paymentInfo){
                    // Inflating with attachToRoot false gives the row layout params from
                    // ll_content_info without adding it; addView then adds it once.
                    View view = getLayoutInflater().inflate(R.layout.kp_row_field, ll_content_info, false);

                    TextView tv_key = view.findViewById(R.id.tv_key);
                    TextView tv_value = view.findViewById(R.id.tv_value);

                    tv_key.setText(info.Label());
                    tv_value.setText(info.Value());

                    ll_content_info.addView(view);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setStatusPaymentInfo(KpEPayment ePayment){
        btn_status_pay.setText(ePayment.PaymentStatusName());
    }

    /**
     * The button is enabled only for a synced payment; each state gets its own label string and
     * text color.
     */
    private void setSyncInfo(boolean isSync){
        btn_sync.setEnabled(isSync);

        if(isSync){
            btn_sync.setText(getString(R.string.kp_payment_lbl_synced));
            btn_sync.setTextColor(Color.parseColor("#358f45"));
        } else {
            btn_sync.setText(getString(R.string.kp_payment_lbl_not_synced));
            btn_sync.setTextColor(Color.parseColor("#d02630"));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, and ButterKnife.bind must run after
        // setContentView so that the bound views exist.
        activityComponent().inject(this);
        setContentView(R.layout.activity_kp_payment_list_detail);
        presenter.attachView(this);
        ButterKnife.bind(this);

        setupToolbar(getResources().getString(R.string.kp_payment_detail));

        // When the extra is missing, String.valueOf below turns null into the text "null", so the
        // query matches a uid of 'null' instead of failing.
        String paymentUid = getIntent().getStringExtra("uid");
        btn_submit.setOnClickListener(v -> {
            mIntent = KpPaymentConfirmationActivity.getStartIntent(this);
            mIntent.putExtra("isPartial", false);
            startActivity(mIntent);
        });

        presenter.getPaymentList(" where x1.uid = "+DatabaseUtils.sqlEscapeString(String.valueOf(paymentUid))+";");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSuccessPaymentSubmit(List<KpEPaymentBulky> data) {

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
        try {
            // An empty or null list throws here and is caught, so no field on the screen changes.
            KpEPayment ePayment = data.get(0);

            // TotalPaid is parsed as a BigDecimal, so "150000" is shown as "Rp. " plus its
            // localized form. A non-numeric value throws before any other field is set.
            tv_val_total_amount.setText(String.format("Rp. %s", KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(ePayment.TotalPaid()))));
            tv_farmer_name.setText(ePayment.SupplierName());
            tv_farmer_id.setText(ePayment.SupplierID());
            tv_val_trans_date.setText(ePayment.DateTransaction());
            tv_val_trans_number.setText(ePayment.TransNumber());

            // Objects.equals treats a null sync value as not synced, and only the exact text
            // "true" counts as synced.
            setSyncInfo(Objects.equals(ePayment.sync(), "true"));
            setStatusPaymentInfo(ePayment);
            setDynamicFieldPaymentInfo(ePayment.uid());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorPaymentList(String msg) {

    }

    @Override
    public void showConnectionError(String msg, int lenghtInt) {

    }
}
