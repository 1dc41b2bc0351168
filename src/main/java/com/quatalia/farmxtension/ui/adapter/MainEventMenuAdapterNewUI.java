/*
 * Lists string maps in row_form_program_row rows, showing each map's "name" and "count" entries. A
 * tap hands that map back to the listener set with setClickListener.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The menu of a main event: one row per entry (keys name and count), a tap hands the entry on.
 */
public class MainEventMenuAdapterNewUI extends RecyclerView.Adapter<MainEventMenuAdapterNewUI.MyViewHolder> {

    public interface OnMenuClickListener {
        void onClick(HashMap<String, String> item);
    }

    private List<HashMap<String, String>> mItems = new ArrayList<>();
    private OnMenuClickListener listener;

    @Inject
    public MainEventMenuAdapterNewUI() {
    }

    public void setItems(List<HashMap<String, String>> items) {
        // Replaces the list as given and redraws all rows.
        mItems = items;
        notifyDataSetChanged();
    }

    public void setClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap<String, String> item = mItems.get(position);
        // A missing key gives null, which the TextView shows as empty text.
        holder.title.setText(item.get("name"));
        holder.count.setText(item.get("count"));
        holder.itemView.setOnClickListener(v -> {
            // The listener receives the same map object held in the list.
            if (listener != null) listener.onClick(item);
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_form_program_row, parent, false));
    }

    /**
     * Static, as it holds only the two text views found in onCreateViewHolder.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView count;

        MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            count = itemView.findViewById(R.id.count);
        }
    }
}
