/*
 * Builds the dashboard menu buttons in code, without a layout file: each row is a vertical
 * LinearLayout with a 48 dp icon above a centred label. The user type given at construction is
 * used only for each button's minimum width. Binding sets the icon, label and view id from the
 * DashMenu at that position, and a tap passes that menu's id to the listener set with
 * setClickListener.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.util.ViewUtil;

import java.util.List;

/**
 * The dashboard's menu buttons: an icon over a label each. A farmer's menu shows three buttons a
 * row, any other user's four.
 */
public class DashMenuAdapter extends RecyclerView.Adapter<DashMenuAdapter.MenuHolder> {

    public interface onButtonClickListener {
        void onClick(int menuId);

        void onClick(String sourceType);
    }

    /**
     * The list is used as passed in and may be null, which getItemCount treats as empty.
     */
    private final List<DashMenu> mMenus;
    private final String mType;
    private onButtonClickListener mListener;

    public DashMenuAdapter(List<DashMenu> menus, String type) {
        mMenus = menus;
        mType = type;
    }

    public void setClickListener(onButtonClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ViewUtil.dpToPx(8);
        layout.setPadding(padding, padding, padding, padding);
        // The type match ignores case, so "Farmer" also gets three columns.
        int columns = "farmer".equalsIgnoreCase(mType) ? 3 : 4;
        // A parent 1080 px wide gives each button at least 360 px for a farmer and 270 px for any
        // other type; before layout the width is 0, so a fixed 100 dp is used instead of dividing.
        layout.setMinimumWidth(parent.getWidth() > 0 ? parent.getWidth() / columns : ViewUtil.dpToPx(100));
        ImageView icon = new ImageView(parent.getContext());
        layout.addView(icon, new LinearLayout.LayoutParams(ViewUtil.dpToPx(48), ViewUtil.dpToPx(48)));
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        layout.addView(label);
        return new MenuHolder(layout, icon, label);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        final DashMenu menu = mMenus.get(position);
        holder.icon.setImageResource(menu.icon());
        holder.label.setText(menu.name());
        // The row view takes the menu's id as its view id, the same value the tap reports.
        holder.itemView.setId(menu.id());
        holder.itemView.setOnClickListener(v -> {
            // Taps do nothing until a listener is set.
            if (mListener != null) mListener.onClick(menu.id());
        });
    }

    @Override
    public int getItemCount() {
        return mMenus == null ? 0 : mMenus.size();
    }

    /**
     * Keeps the icon and label created in onCreateViewHolder, so binding needs no view lookups.
     */
    static class MenuHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;

        MenuHolder(View itemView, ImageView icon, TextView label) {
            super(itemView);
            this.icon = icon;
            this.label = label;
        }
    }
}
