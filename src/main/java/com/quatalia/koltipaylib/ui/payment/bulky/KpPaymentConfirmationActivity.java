/*
 * Confirmation screen that shows the total of the selected payments and offers two choices. Paying
 * it all opens the payment method screen. Paying in parts opens the cash screen and is offered
 * only when the caller passed isPartial true. The total is read from
 * KpEPayment.purchaseSelectSummary when the screen is created. Tapping the bottom bar opens the
 * detail sheet.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.ui.base.KpBaseActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.util.KpUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class KpPaymentConfirmationActivity extends KpBaseActivity {

    @BindView(4382)
    TextView tv_bottom_amount;

    @BindView(4047)
    RelativeLayout rl_bottom;

    @BindView(4262)
    TextView title_pay_all;

    @BindView(4260)
    TextView title_desc_all;

    @BindView(4263)
    TextView title_pay_split;

    @BindView(4261)
    TextView title_desc_split;

    @BindView(3375)
    CardView cd_pay_all;

    @BindView(3378)
    CardView cd_pay_split;

    private boolean isPartial;
    private Intent mIntent;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, KpPaymentConfirmationActivity.class);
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
        setContentView(R.layout.activity_kp_payment_confirmation);
        ButterKnife.bind(this);
        setupToolbar(getResources().getString(R.string.kp_payment_confirm_lbl_toolbar));

        // A missing extra defaults to false, which hides the split card.
        isPartial = getIntent().getBooleanExtra("isPartial", false);
        cd_pay_split.setVisibility(isPartial ? View.VISIBLE : View.GONE);
        // new BigDecimal throws on non-numeric text, so TotalPaid must be a plain number string
        // such as 350 or 350.50.
        String totalAmount = KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(getTotalAmount()));
        tv_bottom_amount.setText(String.format("Rp. %s", totalAmount));
        // The same localized total is placed into the description, wrapped in its own Rp. prefix
        // and parentheses.
        title_desc_all.setText(String.format(getString(R.string.kp_payment_conf_all_desc), " ( Rp." + totalAmount + ") "));
        title_desc_split.setText(getString(R.string.kp_payment_conf_partial_desc));

        cd_pay_all.setOnClickListener(view -> {
            mIntent = KpPaymentMethodActivity.getStartIntent(this);
            startActivity(mIntent);
        });

        cd_pay_split.setOnClickListener(view -> {
            // This check repeats the visibility rule, so the split path stays closed even if the
            // card is shown.
            if (isPartial) {
                mIntent = KpCashPaymentActivity.getStartIntent(this);
                startActivity(mIntent);
            }
        });

        rl_bottom.setOnClickListener(view -> {
            KpPaymentDetailBottomSheet
                    .newInstance()
                    .show(getSupportFragmentManager(), "MAIN");
        });
    }

    private String getTotalAmount() {
        HashMap mapGroup = KpEPayment.purchaseSelectSummary();
        // Fails fast with NullPointerException when the summary has no TotalPaid key, so a missing
        // total is caught here rather than inside the toString call below.
        Objects.requireNonNull(mapGroup.get("TotalPaid"));
        return mapGroup.get("TotalPaid").toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
