/*
 * Shows a list of Training records in a RecyclerView, one row_training row per record. Callers
 * hand in the list with swapData. onCreateViewHolder inflates a row, and MyViewHolder binds its
 * views through ButterKnife. onBindViewHolder then copies text from the record at that position
 * into those views. The list is held by reference, so later changes made by the caller show
 * through. swapData only replaces that reference, so a redraw needs a separate notify call.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.Training;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TrainingAdapter extends RecyclerView.Adapter<TrainingAdapter.MyViewHolder> {

    private List<Training> mData = new ArrayList<>();
    private onButtonClickListener listener;
    private Context mContext;

    @Inject
    public TrainingAdapter() {

    }

    @Override
    public int getItemCount() {
        // A null list passed to swapData yields zero rows here rather than an exception.
        return mData != null ? mData.size() : 0;
    }

    public interface onButtonClickListener {
        void onClick(int pos, Customer contact);
    }

    public void setClickListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    public void swapData(List<Training> data) {
        mData = data;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position must lie within the current list. trainingType is shown in
        // txt_transaction_date, name in txt_type, groupName in txt_attendance and districtLocation
        // in txt_place.
        Training item = mData.get(position);
        holder.txt_start.setText(item.start());
        holder.txt_days.setText(item.days());
        holder.txt_end.setText(item.end());
        holder.txt_transaction_date.setText(item.trainingType());
        holder.txt_type.setText(item.name());
        holder.txt_attendance.setText(item.groupName());
        holder.txt_place.setText(item.districtLocation());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_training, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_type)
        ImageView ivPhoto;
        @BindView(R.id.txt_type)
        TextView txt_type;
        @BindView(R.id.txt_transaction_date)
        TextView txt_transaction_date;
        @BindView(R.id.txt_place)
        TextView txt_place;
        @BindView(R.id.txt_attendance)
        TextView txt_attendance;
        @BindView(R.id.txt_days)
        TextView txt_days;
        @BindView(R.id.txt_start)
        TextView txt_start;
        @BindView(R.id.txt_end)
        TextView txt_end;

        public MyViewHolder(View view) {
            super(view);
            // Binding here fills the annotated fields once per inflated row, so every later
            // onBindViewHolder on this holder reuses them.
            ButterKnife.bind(this, view);
        }
    }
}
