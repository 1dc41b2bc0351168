/*
 * Bottom sheet that lists the payments whose PurchaseSelect flag is '1' and shows their totals.
 * onCreateView inflates the layout, binds the views, fills the list adapter and then calls
 * setFieldContent. setFieldContent reads a summary map from KpEPayment.purchaseSelectSummary with
 * the keys countId, TotalPaid and TotalPaidCash. From it, it writes a count header, a non-cash
 * total and three key/value rows. Exceptions are printed and swallowed, so a failure part-way
 * leaves the later views unfilled rather than closing the sheet.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.ui.payment.bulky.adapter.KpPaymentDetailListAdapter;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.util.KpUtils;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class KpPaymentDetailBottomSheet extends BottomSheetDialogFragment {

    /**
     * The views are bound by numeric id in onCreateView through ButterKnife.bind and stay null
     * before that call.
     */
    @BindView(3653) ImageView img_close;
    @BindView(4077) RecyclerView rvPayment;
    @BindView(4391) TextView tv_count_payment;
    @BindView(4479) TextView tv_val_total_payment;
    @BindView(3755) LinearLayout ll_content;

    public static KpPaymentDetailBottomSheet newInstance() {
        return new KpPaymentDetailBottomSheet();
    }

    /**
     * Must run after the views are bound, because it writes straight into tv_count_payment,
     * tv_val_total_payment and ll_content.
     */
    private void setFieldContent(){
        try {
            HashMap sum = KpEPayment.purchaseSelectSummary();
            // The count is wrapped before formatting, for example countId 3 becomes " (3) " inside
            // the string resource; a null map shows 0.
            tv_count_payment.setText(String.format(getString(R.string.kp_payment_detail_count),
                    " ("+((sum!=null)? sum.get("countId") : 0)+") "));
            String totalPaid = Objects.requireNonNull((sum != null)? sum.get("TotalPaid") :0).toString();
            String totalPaidCash = Objects.requireNonNull(sum.get("TotalPaidCash")).toString();
            try {
                // Non-cash amount is TotalPaid minus TotalPaidCash, for example 150000 − 50000 =
                // 100000, shown as "Rp. " plus the localized value.
                BigDecimal total = new BigDecimal(Objects.requireNonNull(sum.get("TotalPaid")).toString());
                BigDecimal cash = new BigDecimal(Objects.requireNonNull(sum.get("TotalPaidCash")).toString());
                BigDecimal nonCash=  total.subtract(cash);
                String nominaltotalAmount = KpUtils.kpGetLocalizedBigDecimalValue(nonCash);
                tv_val_total_payment.setText(String.format("Rp. %s", nominaltotalAmount));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A value that BigDecimal cannot parse throws here and the outer catch skips building
            // all three rows.
            String nominaltotalAmount = KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(totalPaid));
            String totalcashamount = KpUtils.kpGetLocalizedBigDecimalValue(new BigDecimal(totalPaidCash));

            // Clearing first keeps repeated calls from stacking duplicate rows.
            ll_content.removeAllViews();
            for (int i=0;i<3;i++) {
                // Inflated with attachToRoot false so the parent's layout params apply, then added
                // explicitly at the end of each pass.
                View rowRootView = getLayoutInflater().inflate(R.layout.kp_row_field, ll_content, false);
                TextView tv_key = rowRootView.findViewById(R.id.tv_key);
                TextView tv_value = rowRootView.findViewById(R.id.tv_value);
                if (i == 0) {
                    tv_key.setText(getString(R.string.kp_payment_totalamount));
                    tv_value.setText(String.format("Rp. %s", nominaltotalAmount));
                } else if (i == 1) {
                    tv_key.setText(getString(R.string.kp_payment_total_service_charge));
                    // The service charge row always shows "-"; no amount is read for it.
                    tv_value.setText("-");
                }else if(i ==2){
                    tv_key.setText(getString(R.string.kp_payment_total_cash_paid));
                    tv_value.setText(String.format("Rp. %s", totalcashamount));
                }
                ll_content.addView(rowRootView);
            }

        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kp_dialog_payment_detail, container, false);
        ButterKnife.bind(this, view);
        // The close icon dismisses the sheet.
        img_close.setOnClickListener(v -> dismiss());

        try {
            // Only payments flagged with PurchaseSelect '1' are loaded into the list.
            List<KpEPayment> mKpEPaymentList = KpEPayment.getPaymentList(" where PurchaseSelect ='1'");
                rvPayment.setLayoutManager(new LinearLayoutManager(view.getContext()));
                KpPaymentDetailListAdapter adapter;
                // The adapter is attached before data is added, so addAll feeds a list that is
                // already on screen.
                rvPayment.setAdapter((adapter = new KpPaymentDetailListAdapter(requireContext())));
                adapter.addAll(mKpEPaymentList);
                // Runs after the list is filled, inside the same try, so a failure loading the
                // list also skips the summary.
                setFieldContent();
        }catch (Exception e){e.printStackTrace();}
        return view;
    }

}
