/*
 * onCreate does all the work in one pass. It sets the title from the action extra, runs a
 * parameterised query through KpDbHelper, and fills the text fields from the first matching row.
 * The submit button and the up arrow both finish the screen.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.core.KpDbHelper;
import com.quatalia.koltipaylib.ui.base.KpBaseActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentBulky;
import com.quatalia.koltipaylib.util.KpUtils;

import java.math.BigDecimal;

/**
 * Shown after a payment was recorded: the bulky record named by the "uid" extra as the local table
 * holds it (method, total, cash part, status, code). "action" tells which flow recorded it.
 */
public class KpPaymentSuccessActivity extends KpBaseActivity {

    /**
     * The intent carries no extras; the caller must add "uid" and, for the cash title, "action"
     * set to "cash".
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, KpPaymentSuccessActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kp_payment_success);
        // Calling equals on the literal means a missing action extra picks the general toolbar
        // label instead of throwing.
        setupToolbar(getString("cash".equals(getIntent().getStringExtra("action"))
                ? R.string.kp_payment_lbl_cash : R.string.kp_payment_lbl_toolbar));

        // The uid is bound as a query argument, and a missing extra becomes the text "null"
        // through String.valueOf. The result is turned into a Gson tree and read as a JSON array.
        JsonArray rows = new Gson().toJsonTree(KpDbHelper.getInstance().execSql2(
                "select * from " + KpEPaymentBulky.TABLE_NAME + " where uid = ?",
                String.valueOf(getIntent().getStringExtra("uid")))).getAsJsonArray();
        // With no matching row the fields keep their layout text and only the button is wired.
        if (rows.size() > 0) {
            // Only the first row is read. Both amounts pass through kpEmptyStringNolIfNull before
            // BigDecimal parsing and are shown localized after an "Rp. " prefix.
            KpEPaymentBulky bulky = KpEPaymentBulky.fromJson(rows.get(0).getAsJsonObject());
            ((TextView) findViewById(R.id.tv_payment_via)).setText(
                    String.format(getString(R.string.kp_payment_via), bulky.PaymentMethodName()));
            ((TextView) findViewById(R.id.tv_val_total_amount)).setText(String.format("Rp. %s",
                    KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(KpUtils.kpEmptyStringNolIfNull(bulky.SumTotalPaid())))));
            ((TextView) findViewById(R.id.tv_val_amount_cash)).setText(String.format("Rp. %s",
                    KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(KpUtils.kpEmptyStringNolIfNull(bulky.SumTotalPaidCash())))));
            ((TextView) findViewById(R.id.btn_status_pay)).setText(bulky.PaymentStatusName());
            ((TextView) findViewById(R.id.tv_val_trans_code)).setText(bulky.uid());
        }
        ((Button) findViewById(R.id.btn_submit)).setOnClickListener(v -> finish());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by setupToolbar closes the screen; the super call still runs.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
