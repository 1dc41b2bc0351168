package com.quatalia.farmxtension.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the paged lists: onBind resets what the previous row left behind before the
 * subclass fills it in.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void onReset();

    public void onBind(int position) {
        onReset();
    }
}
