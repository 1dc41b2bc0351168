/*
 * setTaskList replaces the whole task list and redraws. Each bind maps the category, commodity and
 * status keys to names through KtvDbHelper, formats the price as currency and sets a sync label.
 * The Context for the popup's theme is captured in onCreateViewHolder, which RecyclerView calls
 * before it binds that holder. The row click and the popup's item clicks both call the single
 * OnClickListener, which tells them apart by the id passed.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.databinding.RowAgriCalBinding;
import com.quatalia.farmxtension.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists agri calendar tasks: task, commodity, status, notes, points, price and sync status, with a
 * delete popup per row. Row taps and menu taps go to one listener as (view or menu item id, task).
 */
public class AgriCalendarAdapter extends RecyclerView.Adapter<AgriCalendarAdapter.MyViewHolder> {

    private OnClickListener listener;
    /**
     * Set from the parent in onCreateViewHolder and used only for the popup, so it holds the
     * context of the last parent that created a row.
     */
    private Context mContext;
    private List<AgriCalendar> mTaskList = new ArrayList<>();

    @Inject
    public AgriCalendarAdapter() {
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mTaskList != null ? mTaskList.size() : 0;
    }

    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setTaskList(List<AgriCalendar> taskList) {
        this.mTaskList = taskList;
        notifyDataSetChanged();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AgriCalendar task = mTaskList.get(position);
        RowAgriCalBinding row = holder.binding;
        row.tvTaskName.setText(KtvDbHelper.getKeyNametoName(task.taskCategoryName()));
        row.tvCommodityName.setText(KtvDbHelper.getKeyNametoName(task.commodityName()));
        row.tvTaskStatus.setText(KtvDbHelper.getKeyNametoName(task.taskStatusName()));
        row.tvDescription.setText(task.notes());
        row.tvPoin.setText(task.poin());
        row.tvTotal.setText(StringUtils.formatCurrency(task.price(), true));
        // A null action counts as synced, as does SYNCED in any letter case; any other value, such
        // as ERROR, shows not synced with the label disabled.
        if ("SYNCED".equalsIgnoreCase(task.action()) || task.action() == null) {
            row.tvSyncStatus.setText(R.string.status_synced);
            row.tvSyncStatus.setEnabled(true);
        } else {
            row.tvSyncStatus.setText(R.string.status_not_synced);
            row.tvSyncStatus.setEnabled(false);
        }

        row.layAgri.setOnClickListener(v -> {
            // Passes the row layout's view id, so the listener can tell a row tap from a menu
            // choice only while that id differs from the menu item ids.
            if (listener != null) listener.onClick(v.getId(), task);
        });

        row.ibProductMore.setOnClickListener(v -> {
            // The popup is themed with MyPopupTheme through a wrapper built on mContext, which
            // onCreateViewHolder set.
            Context wrapper = new ContextThemeWrapper(mContext, R.style.MyPopupTheme);
            PopupMenu popup = new PopupMenu(wrapper, v);
            popup.inflate(R.menu.menu_popup_delete);
            popup.setOnMenuItemClickListener(item -> {
                if (listener != null) listener.onClick(item.getItemId(), task);
                return true;
            });
            // The PopupMenu is never shown itself; MenuPopupHelper shows its menu so that the
            // icons appear, which needs the cast to MenuBuilder and the restricted-API suppression
            // on this method.
            MenuPopupHelper menuHelper = new MenuPopupHelper(wrapper, (MenuBuilder) popup.getMenu(), v);
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        return new MyViewHolder(RowAgriCalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public interface OnClickListener {
        void onClick(int viewId, AgriCalendar task);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        final RowAgriCalBinding binding;

        MyViewHolder(RowAgriCalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
