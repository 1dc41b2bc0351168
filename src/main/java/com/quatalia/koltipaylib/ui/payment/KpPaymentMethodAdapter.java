/*
 * Shows a flat list of KpListItem rows in a RecyclerView, and each item's getType() picks its row.
 * Header items show a title; every other item shows a payment method with an icon chosen by its
 * ID. A tap on a method row passes the row's current adapter position and its PaymentMethodTrace
 * to the listener set through setClickListener.
 */
package com.quatalia.koltipaylib.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;
import com.quatalia.koltipaylib.ui.payment.model.KpEventItem;
import com.quatalia.koltipaylib.ui.payment.model.KpHeaderItem;
import com.quatalia.koltipaylib.ui.payment.model.KpListItem;

import java.util.List;

/**
 * Payment methods of a single payment, under their group headers. A tap on a method reports it.
 * For a split payment the caller hands in the list already filtered.
 */
public class KpPaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The list is held as given, not copied, so the caller's later changes show after a notify
     * call.
     */
    private final List<KpListItem> items;
    /**
     * Optional; taps are ignored while it is null.
     */
    private onButtonClickListener listener;

    public KpPaymentMethodAdapter(Context context, List<KpListItem> items, boolean isSplitPay) {
        this.context = context;
        this.items = items;
    }

    public interface onButtonClickListener {
        void onClick(int position, PaymentMethodTrace payMethod);
    }

    public void setClickListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type decides both which layout onCreateViewHolder inflates and how
        // onBindViewHolder casts the item.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == KpListItem.TYPE_HEADER) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclasses; the row
            // views are then looked up by id on every bind.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.kp_row_pick_payment_header, parent, false)) {};
        }
        // Any type other than TYPE_HEADER gets the method row layout.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.kp_row_pick_payment_bulky, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == KpListItem.TYPE_HEADER) {
            ((TextView) view.findViewById(R.id.txt_header)).setText(((KpHeaderItem) items.get(position)).getTitle());
            return;
        }
        // Non-header items must be KpEventItem, or this cast throws ClassCastException.
        PaymentMethodTrace method = ((KpEventItem) items.get(position)).getEvent();
        // Method IDs 2, 3 and 4 get their own drawables; any other ID falls back to the cash icon.
        int icon = R.drawable.kp_ic_cash;
        if (method.getPaymentMethodID() == 2) icon = R.drawable.kp_ic_bri;
        else if (method.getPaymentMethodID() == 3) icon = R.drawable.kp_ic_bersama;
        else if (method.getPaymentMethodID() == 4) icon = R.drawable.logo_koltipay;
        ((ImageView) view.findViewById(R.id.img_payment)).setImageDrawable(ContextCompat.getDrawable(context, icon));
        ((TextView) view.findViewById(R.id.tv_name_payment)).setText(method.getPaymentMethod());
        // The balance field of the row layout is always hidden in this list.
        view.findViewById(R.id.tv_saldo).setVisibility(View.GONE);
        view.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, so it stays correct
            // after rows move.
            if (listener != null) listener.onClick(holder.getAdapterPosition(), method);
        });
    }
}
