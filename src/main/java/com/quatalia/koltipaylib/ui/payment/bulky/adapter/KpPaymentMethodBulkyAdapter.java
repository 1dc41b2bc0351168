/*
 * Shows a mixed list of header rows and payment-method rows in a RecyclerView. getItemViewType
 * reads each item's type, which picks the layout in onCreateViewHolder and the cast in
 * onBindViewHolder. Tapping a payment row stores its id in the shared KoltipayManager, passes the
 * method to the optional listener, then rebinds the whole list. The manager is also read during
 * binding, for the balance shown on the method with id 4.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.R2;
import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;
import com.quatalia.koltipaylib.ui.payment.model.KpEventItem;
import com.quatalia.koltipaylib.ui.payment.model.KpHeaderItem;
import com.quatalia.koltipaylib.ui.payment.model.KpListItem;

import java.text.DecimalFormat;
import java.util.List;

public class KpPaymentMethodBulkyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final List<KpListItem> items;
    private final Context context;
    private final KoltipayManager manager;
    /**
     * Optional; while null, a tap still stores the picked id and refreshes the list.
     */
    private onButtonClickListener listener;

    public KpPaymentMethodBulkyAdapter(Context context, @NonNull List<KpListItem> items) {
        this.items = items;
        this.context = context;
        this.manager = KoltiPayApp.getComponent().dataManager();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only TYPE_HEADER and TYPE_EVENT are handled; any other value makes create and bind
        // throw.
        KpListItem item = items.get(position);
        return item.getType();
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The casts below rely on onCreateViewHolder having built the matching holder class for
        // the same type.
        switch (getItemViewType(position)) {
            case KpListItem.TYPE_HEADER:
                KpHeaderItem headerItem = (KpHeaderItem) items.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.txt_header.setText(headerItem.getTitle());
                break;
            case KpListItem.TYPE_EVENT:
                KpEventItem eventItem = (KpEventItem) items.get(position);
                EventViewHolder eventViewHolder = (EventViewHolder) holder;
                // Cash icon is the fallback, so ids other than 2, 3 and 4 keep it.
                Drawable drawableIc = context.getResources().getDrawable(R.drawable.kp_ic_cash);

                // Hidden first on every bind because holders are recycled; only id 4 shows it
                // again.
                eventViewHolder.tv_saldo.setVisibility(View.GONE);

                // Groups thousands with the default locale's separator, e.g. 1500000 becomes
                // 1,500,000 in an English locale.
                DecimalFormat formatter = new DecimalFormat("#,###");

                if (eventItem.getEvent().getPaymentMethodID() == 1){
                    drawableIc = context.getResources().getDrawable(R.drawable.kp_ic_cash);
                }
                else if (eventItem.getEvent().getPaymentMethodID() == 2){
                    drawableIc = context.getResources().getDrawable(R.drawable.kp_ic_bri);
                }
                else if (eventItem.getEvent().getPaymentMethodID() == 3){
                    drawableIc = context.getResources().getDrawable(R.drawable.kp_ic_bersama);
                } else if (eventItem.getEvent().getPaymentMethodID() == 4){
                    drawableIc = context.getResources().getDrawable(R.drawable.logo_koltipay);
                    eventViewHolder.tv_saldo.setVisibility(View.VISIBLE);
                    // The balance text is set only when the stored value for "token_Member"
                    // differs from that string, ignoring case; otherwise the view stays visible
                    // with its current text.
                    if (!(manager.getKoltipayToken("token_Member").equalsIgnoreCase("token_Member"))) {
                        // The stored balance must parse as an int, or Integer.valueOf throws
                        // NumberFormatException; with balance 250000 and currency C the text
                        // becomes "C 250,000".
                        String saldo_formatted = formatter.format(Integer.valueOf(manager.getSaldoKoltipay()));
                        eventViewHolder.tv_saldo.setText(String.format("%s %s", manager.getKpCurrency(), saldo_formatted));
                    }
                }
                else if (eventItem.getEvent().getPaymentMethodID() == 99){
                    drawableIc = context.getResources().getDrawable(R.drawable.kp_ic_cash);
                }

                eventViewHolder.img_payment.setImageDrawable(drawableIc);

                eventViewHolder.tv_name_payment.setText(String.valueOf(eventItem.getEvent().getPaymentMethod()));

                // A new listener replaces the old one on each bind, so the lambda always captures
                // the item currently at this row.
                eventViewHolder.itemView.setOnClickListener(view -> {
                    // Stored before the callback, so the listener can already read the picked id
                    // from the manager.
                    manager.put("pickPaymentMethodID", String.valueOf(eventItem.getEvent().getPaymentMethodID()));

                    if(listener != null){
                        listener.onClick(view.getId(), eventItem.getEvent());
                    }
                    // Rebinds every row, not just the tapped one.
                    notifyDataSetChanged();
                });
                break;
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Headers and payment rows use separate layouts, matched to the holder classes that bind
        // their views.
        switch (viewType) {
            case KpListItem.TYPE_HEADER:
                view = inflater.inflate(R.layout.kp_row_pick_payment_header, parent, false);
                return new HeaderViewHolder(view);
            case KpListItem.TYPE_EVENT:
                view = inflater.inflate(R.layout.kp_row_pick_payment_bulky, parent, false);
                return new EventViewHolder(view);
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    public void setClickListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked view's id and the PaymentMethodTrace behind the row.
     */
    public interface onButtonClickListener {
        void onClick(int id, PaymentMethodTrace item);
    }

    @SuppressLint("NonConstantResourceId")
    static class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name_payment)
        TextView tv_name_payment;

        @BindView(R2.id.tv_saldo)
        TextView tv_saldo;

        @BindView(R2.id.img_payment)
        ImageView img_payment;

        EventViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching _ViewBinding class, which throws if
            // any of the three views is absent from the layout.
            ButterKnife.bind(this, view);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.txt_header)
        TextView txt_header;

        HeaderViewHolder(View view) {
            super(view);
            // Requires txt_header in the header layout, or binding fails here.
            ButterKnife.bind(this, view);
        }
    }
}
