/*
 * Binds a list of RestoreFile entries to two-line rows and turns a tap on a row into a popup menu
 * whose choice goes to one listener. swapData replaces the list and redraws every row. The
 * listener field is read only when a menu item is picked, so setItemClickListener may come before
 * or after binding.
 */
package com.quatalia.farmxtension.ui.restore.adapter;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.RestoreFile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Backup files, newest first as given: date and type over the file name. A tap opens the
 * restore/delete popup; the chosen item id is reported with the file.
 */
public class RestoreAdapter extends RecyclerView.Adapter<RestoreAdapter.MyViewHolder> {

    public interface onPopUpClickListener {
        void onClick(int menuId, RestoreFile file);
    }

    private List<RestoreFile> mFiles = new ArrayList<>();
    private onPopUpClickListener mListener;

    @Inject
    public RestoreAdapter() {
    }

    public void swapData(List<RestoreFile> files) {
        // A null list becomes empty, so getItemCount and onBindViewHolder never see null. The
        // caller's list itself becomes the backing list by reference.
        mFiles = files != null ? files : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setItemClickListener(onPopUpClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RestoreFile file = mFiles.get(position);
        // The top line is the date followed by the type in parentheses; the lower line is the file
        // name.
        holder.tvDate.setText(String.format("%s (%s)", file.date(), file.type()));
        holder.tvFileName.setText(file.fileName());
        holder.itemView.setOnClickListener(v -> {
            // The popup is themed through a ContextThemeWrapper around the row's context and is
            // anchored to the tapped row.
            PopupMenu popup = new PopupMenu(new ContextThemeWrapper(v.getContext(), R.style.MyPopupTheme), v);
            popup.inflate(R.menu.menu_popup_restore);
            popup.setOnMenuItemClickListener(item -> {
                // The file captured at bind time is reported with the menu item's id. With no
                // listener the choice is dropped, but the item still counts as handled.
                if (mListener != null) mListener.onClick(item.getItemId(), file);
                return true;
            });
            popup.show();
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final TextView tvFileName;

        MyViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(android.R.id.text1);
            tvFileName = itemView.findViewById(android.R.id.text2);
        }
    }
}
