/*
 * Base for single-choice pickers: subclasses supply the shown name, the id compared for the check
 * mark, and what a pick reports. Rows use the platform's single-choice layout. The choice lives in
 * mSelected, which subclasses may also set directly, and a tap rebinds every row so that only rows
 * whose id equals the new choice stay checked.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Single-choice list of the pickers: a row per item, checked when its id is the selected item's.
 * A tap selects the row and reports it.
 */
public abstract class SingleChoiceAdapter<T> extends RecyclerView.Adapter<SingleChoiceAdapter.MyViewHolder> {

    private List<T> mItems = new ArrayList<>();
    protected T mSelected;

    protected void setItems(List<T> items) {
        // Null becomes an empty list, so getItemCount and onBindViewHolder never see null.
        mItems = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    protected String selectedName() {
        return mSelected == null ? "" : nameOf(mSelected);
    }

    protected abstract String nameOf(T item);

    protected abstract Object idOf(T item);

    protected abstract void onPicked(T item);

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        T item = mItems.get(position);
        holder.text.setText(nameOf(item));
        // Rows are matched by id, not by object, so a selected item from an earlier list still
        // checks its row; two null ids count as equal.
        holder.text.setChecked(mSelected != null && Objects.equals(idOf(mSelected), idOf(item)));
        holder.itemView.setOnClickListener(v -> {
            // The selection changes before onPicked runs, so a listener that reads the selection
            // sees the new item.
            mSelected = item;
            notifyDataSetChanged();
            onPicked(item);
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        MyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
