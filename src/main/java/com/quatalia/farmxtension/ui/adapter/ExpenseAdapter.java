/*
 * Binds expense records to row_expense rows and sends both row taps and popup-menu picks to one
 * listener, told apart by the view or menu item id. setExpenses replaces the whole list and
 * redraws everything. The Context captured when a holder is created is used during binding for the
 * app language and the popup theme. RecyclerView always creates a holder before binding it, so
 * that Context is set by the time it is needed.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.LocaleHelper;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Expense rows: category and notes, date, amount and sync state. A tap on the row reports
 * R.id.layExpense; the more button opens the edit/delete popup, whose item id is reported.
 */
public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.MyViewHolder> {

    private onButtonClickListener listener;
    /**
     * Set in onCreateViewHolder and read during binding and in the popup click.
     */
    private Context mContext;
    private List<Expense> mExpenses = new ArrayList<>();

    @Inject
    public ExpenseAdapter() {
    }

    public void setClickListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    public void setExpenses(List<Expense> expenses) {
        // Takes the caller's list as is; null shows as an empty list.
        this.mExpenses = expenses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mExpenses != null ? mExpenses.size() : 0;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_expense, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Expense expense = mExpenses.get(position);
        // Checked on every bind, so a language change shows once rows are rebound. "en" in any
        // case picks categoryName; every other language picks categoryNameIn.
        String category = "en".equalsIgnoreCase(LocaleHelper.getLanguage(mContext))
                ? expense.categoryName() : expense.categoryNameIn();
        // Null parts become empty and the result is trimmed. A category "Feed" with null notes
        // gives "Feed"; both null gives an empty line.
        holder.tvDescription.setText(String.format(Locale.getDefault(), "%s %s",
                category == null ? "" : category, expense.Notes() == null ? "" : expense.Notes()).trim());
        holder.tvTanggal.setText(DateUtils.convertDateFormat(expense.TransactionDate(), 1, 3));
        // A null amount shows "-" instead of a formatted zero.
        holder.tvTotal.setText(expense.ExpenseAmount() == null ? "-"
                : StringUtils.formatCurrency(expense.ExpenseAmount(), true));

        // No action counts as synced, like "SYNCED" in any letter case.
        holder.ivSyncStatus.setEnabled(expense.action() == null || "SYNCED".equalsIgnoreCase(expense.action()));

        holder.layExpense.setOnClickListener(v -> {
            // Reports the id of the layExpense view, which callers compare against
            // R.id.layExpense.
            if (listener != null) listener.onClick(v.getId(), expense);
        });

        holder.btnMore.setOnClickListener(v -> {
            // A new popup is built on every tap, styled with MyPopupTheme over the captured
            // Context and anchored to the more button.
            PopupMenu popup = new PopupMenu(new ContextThemeWrapper(mContext, R.style.MyPopupTheme), v);
            popup.inflate(R.menu.menu_popup_expense);
            popup.setOnMenuItemClickListener(item -> {
                // Reports the picked menu_popup_expense item id with the same expense; returning
                // true marks the click as handled.
                if (listener != null) listener.onClick(item.getItemId(), expense);
                return true;
            });
            popup.show();
        });
    }

    /**
     * Single callback for the row and its menu; the id tells which action was chosen.
     */
    public interface onButtonClickListener {
        void onClick(int id, Expense expense);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout layExpense;
        final TextView tvDescription;
        final TextView tvTanggal;
        final TextView tvTotal;
        final ImageView ivSyncStatus;
        final ImageButton btnMore;

        MyViewHolder(View itemView) {
            super(itemView);
            layExpense = itemView.findViewById(R.id.layExpense);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvTanggal = itemView.findViewById(R.id.tvTanggal);
            tvTotal = itemView.findViewById(R.id.tvTotal);
            ivSyncStatus = itemView.findViewById(R.id.ivSyncStatus);
            // The more button is found under the id ib_product_more.
            btnMore = itemView.findViewById(R.id.ib_product_more);
        }
    }
}
