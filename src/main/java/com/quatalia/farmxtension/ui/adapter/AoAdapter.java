/*
 * setAoList swaps in the whole record list and redraws. Each bind writes the formatted monitor
 * date, name and id, monitor and count into views looked up once per holder and hides the time
 * field. It then picks the sync icon, label and enabled state from whether action is SYNCED. The
 * row click and the popup's menu clicks both reach the one listener, which tells them apart by the
 * id passed.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * One row per AO monitoring record, in the coaching row layout: monitor date, "farmer name -
 * farmer id", the monitor, the number of questions answered and the sync state. A tap on the row
 * or a choice in its popup menu goes to the listener with the row's record.
 */
public class AoAdapter extends RecyclerView.Adapter<AoAdapter.MyViewHolder> {

    private List<Ao> mAoList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder; binding needs it for drawables and strings, so
     * it must be set before any bind.
     */
    private Context mContext;
    private onPopUpClickListener listener;

    @Inject
    public AoAdapter() {}

    @Override
    public int getItemCount() {
        // A null list passed to setAoList counts as zero rows.
        return mAoList != null ? mAoList.size() : 0;
    }

    public void setClickListener(onPopUpClickListener listener) {
        this.listener = listener;
    }

    public void setAoList(List<Ao> data) {
        mAoList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Ao ao = mAoList.get(position);

        holder.tvTanggal.setText(DateUtils.utcTimeMillisToLocalTimeZone(ao.monitorDate(), 7));
        holder.tvCoachName.setText(ao.monitoredBy());
        // Locale.US keeps the pattern fixed as name, " - ", id; a null name or id prints as the
        // text null.
        holder.tvFarmerName.setText(String.format(Locale.US, "%s - %s", ao.farmerName(), ao.farmerId()));
        // The default locale decides which digits the count is written with.
        holder.tvAoCount.setText(String.format(Locale.getDefault(), "%d", ao.count()));
        // The shared row_coaching layout has a time field that these records leave hidden.
        holder.tvJam.setVisibility(View.GONE);

        // Only an action equal to SYNCED in any letter case counts; unlike AgriCalendarAdapter, a
        // null action shows as not synced.
        boolean synced = "SYNCED".equalsIgnoreCase(ao.action());
        // The icon is sized to 14 dp in pixels and its bounds are set by hand, because
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without bounds.
        int drawableSize = ViewUtil.dpToPx(14);
        Drawable drawable = ContextCompat.getDrawable(mContext,
                synced ? R.drawable.ic_sync_on_white_14dp : R.drawable.ic_sync_disabled_white_14dp);
        drawable.setBounds(0, 0, drawableSize, drawableSize);
        holder.tvStatusSync.setCompoundDrawables(drawable, null, null, null);
        holder.tvStatusSync.setText(mContext.getString(synced ? R.string.status_synced : R.string.status_not_synced));
        holder.tvStatusSync.setEnabled(synced);

        holder.layHistory.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(v.getId(), ao);
        });

        holder.btnMore.setOnClickListener(view -> {
            ContextThemeWrapper ctw = new ContextThemeWrapper(mContext, R.style.MyPopupTheme);
            PopupMenu popup = new PopupMenu(ctw, view);
            popup.inflate(R.menu.menu_popup_expense);
            popup.setOnMenuItemClickListener(item -> {
                if (listener != null) {
                    listener.onClick(item.getItemId(), ao);
                }
                return true;
            });

            // The menu is shown through MenuPopupHelper instead of popup.show() so that its icons
            // are drawn.
            MenuPopupHelper menuHelper = new MenuPopupHelper(ctw, (MenuBuilder) popup.getMenu(), view);
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_coaching, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTanggal;
        TextView tvFarmerName;
        TextView tvCoachName;
        TextView tvStatusSync;
        TextView tvAoCount;
        TextView tvJam;
        RelativeLayout layHistory;
        ImageButton btnMore;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, not on each bind.
            tvTanggal = itemView.findViewById(R.id.tvTanggal);
            tvFarmerName = itemView.findViewById(R.id.tvFarmerName);
            tvCoachName = itemView.findViewById(R.id.tvCoachName);
            tvStatusSync = itemView.findViewById(R.id.tvStatusSync);
            tvAoCount = itemView.findViewById(R.id.tvAoCount);
            tvJam = itemView.findViewById(R.id.tvJam);
            layHistory = itemView.findViewById(R.id.layHistory);
            btnMore = itemView.findViewById(R.id.ib_product_more);
        }
    }

    /**
     * The id is either the row view's id or a menu item id.
     */
    public interface onPopUpClickListener {
        /**
         * view is the row layout's id for a row tap, or the chosen menu item's id for a popup
         * choice.
         */
        void onClick(int view, Ao data);
    }
}
