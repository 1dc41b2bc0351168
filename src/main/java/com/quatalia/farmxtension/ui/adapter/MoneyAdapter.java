/*
 * Shows money entries as rows, each with a formatted total, a description, a sync label and an
 * icon marked by direction. setMoneyList swaps in a whole list and redraws. onCreateViewHolder
 * inflates a row and records the parent's context, which the overflow popup needs later.
 * onBindViewHolder fills a row and wires its clicks. Row taps and popup menu choices both go to
 * the one OnClickListener, which tells them apart only by the id passed with the entry.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.MyViewHolder> {

    private OnClickListener listener;
    private Context mContext;
    /**
     * The list starts empty, so getItemCount returns 0 before any list is set. setMoneyList may
     * replace it with null, which getItemCount also counts as 0.
     */
    private List<MoneyIn> mMoneyList = new ArrayList<>();

    @Inject
    public MoneyAdapter() {
    }

    @Override
    public int getItemCount() {
        return mMoneyList != null ? mMoneyList.size() : 0;
    }

    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setMoneyList(List<MoneyIn> moneyList) {
        this.mMoneyList = moneyList;
        notifyDataSetChanged();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final MoneyIn money = mMoneyList.get(position);
        holder.tvTotal.setText(StringUtils.formatCurrency(money.price().doubleValue(), true));
        // Because && binds tighter than ||, this reads as MONEY_IN, or MONEY_OUT with category
        // CATEGORY_IN_FARM. Those rows show a name, the quantity and the unit. The name is the
        // commodity for money in and the type otherwise, so quantity 5 gives the looked-up name, 5
        // and the unit name, separated by spaces. All other rows show the type and the notes.
        if (money.moneyType() == MoneyIn.MONEY_IN || money.moneyType() == MoneyIn.MONEY_OUT && money.categoryId() == MoneyIn.CATEGORY_IN_FARM)
            holder.tvDescription.setText(String.format(Locale.getDefault(), "%s %s %s",
                    money.moneyType() == MoneyIn.MONEY_IN ? KtvDbHelper.getKeyNametoName(money.commodityName()) : KtvDbHelper.getKeyNametoName(money.typeName()), money.quantity(), KtvDbHelper.getKeyNametoName(money.unitName())));
        else
            holder.tvDescription.setText(String.format(Locale.getDefault(), "%s %s", KtvDbHelper.getKeyNametoName(money.typeName()),money.notes()));
        // equalsIgnoreCase is called on the literal, so a null action does not throw. A null
        // action or SYNCED in any letter case counts as synced. Every other action counts as not
        // synced, and the label is then disabled.
        if ("SYNCED".equalsIgnoreCase(money.action()) ||  money.action() == null){
            holder.tvSyncStatus.setText(R.string.status_synced);
            holder.tvSyncStatus.setEnabled(true);
        }
        else {
            holder.tvSyncStatus.setText(R.string.status_not_synced);
            holder.tvSyncStatus.setEnabled(false);
        }

        // Holders are reused across positions, so the activated state is reset before it is set
        // for money in. Without the reset, a recycled row could keep the money-in look.
        holder.ivMoneyIcon.setActivated(false);
        holder.tvTotal.setActivated(false);
        if (money.moneyType() == MoneyIn.MONEY_IN) {
            holder.ivMoneyIcon.setActivated(true);
            holder.tvTotal.setActivated(true);
        }

        // money is captured at each bind, so a tap reports the entry bound at that moment,
        // together with the clicked view's id.
        holder.layMoney.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v.getId(), money);
        });

        holder.btnMore.setOnClickListener(v -> {

            // Uses the context saved in onCreateViewHolder, themed with MyPopupTheme. The helper
            // below displays the menu that the popup built, with its icons forced visible.
            Context wrapper = new ContextThemeWrapper(mContext, R.style.MyPopupTheme);
            PopupMenu popup = new PopupMenu(wrapper, v);
            popup.inflate(R.menu.menu_popup_delete);

            popup.setOnMenuItemClickListener(item -> {

                // Menu item ids are passed through unchanged, so the listener must tell them apart
                // from the row's layout id.
                if (listener != null)
                    listener.onClick(item.getItemId(), money);

                return true;
            });

            MenuPopupHelper menuHelper;
            menuHelper = new MenuPopupHelper(wrapper, (MenuBuilder) popup.getMenu(), v);
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_money, parent, false));
    }

    public interface OnClickListener {
        void onClick(int viewId, MoneyIn money);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSyncStatus) TextView tvSyncStatus;
        @BindView(R.id.tvDescription) TextView tvDescription;
        @BindView(R.id.tvTotal) TextView tvTotal;
        @BindView(R.id.layMoney) RelativeLayout layMoney;
        @BindView(R.id.ib_product_more) ImageButton btnMore;
        @BindView(R.id.ivSyncStatus) ImageView ivSyncStatus;
        @BindView(R.id.ivMoneyIcon) ImageView ivMoneyIcon;
        @BindView(R.id.viewSeparator) View viewSeparator;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
