/*
 * Shows a list of Coaching records in a RecyclerView, one row_coaching row each, with date, coach,
 * farmer, sync state, session duration and a count. onCreateViewHolder records the parent's
 * Context, which onBindViewHolder later needs for drawables, strings and popup menus, so binding
 * relies on RecyclerView creating a holder before binding one. Taps on the row and picks from its
 * popup menu both go to one onPopUpClickListener, which tells them apart by the id it receives.
 * setCoachingList replaces the list wholesale and redraws every row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CoachingAdapter extends RecyclerView.Adapter<CoachingAdapter.MyViewHolder> {

    /**
     * Backing list. setCoachingList stores the caller's list itself, not a copy, and may set it to
     * null, which getItemCount treats as empty.
     */
    private List<Coaching> mExpenseFiltered = new ArrayList<>();
    /**
     * Sync-state icons, loaded once on the first bind and reused for every later row.
     */
    private Drawable mDrawableSync, mDrawableNotSync;
    /**
     * Set in onCreateViewHolder from the parent; null until the first holder is created.
     */
    private Context mContext;
    /**
     * Receives row and menu clicks; when null, clicks are ignored.
     */
    private onPopUpClickListener listener;

    @Inject
    public CoachingAdapter() {}

    @Override
    public int getItemCount() {
        return mExpenseFiltered != null ? mExpenseFiltered.size() : 0;
    }

    public void setClickListener(onPopUpClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to it show up on the
     * next bind, and redraws all rows through notifyDataSetChanged.
     */
    public void setCoachingList(List<Coaching> data) {
        mExpenseFiltered = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Bounds must be set explicitly because setCompoundDrawables draws a drawable at its own
        // bounds; a 14 dp square keeps both icons the same size.
        int drawableSize = ViewUtil.dpToPx(14);
        if (mDrawableSync == null) {
            mDrawableSync = ContextCompat.getDrawable(mContext, R.drawable.ic_sync_on_white_14dp);
            mDrawableSync.setBounds(0, 0, drawableSize, drawableSize);
        }

        if (mDrawableNotSync == null) {
            mDrawableNotSync = ContextCompat.getDrawable(mContext, R.drawable.ic_sync_disabled_white_14dp);
            mDrawableNotSync.setBounds(0, 0, drawableSize, drawableSize);
        }


        final Coaching expense = mExpenseFiltered.get(position);

        holder.tvTanggal.setText(DateUtils.utcTimeMillisToLocalTimeZone(expense.coachingDate(), 7));
        holder.tvCoachName.setText(expense.coachingBy());
        // Locale.US keeps the joining fixed, giving the farmer name and id as "name - id".
        holder.tvFarmerName.setText(String.format(Locale.US, "%s - %s", expense.farmerName(),expense.farmerId()));

        // status sync
        if ("SYNCED".equalsIgnoreCase(expense.action())) {
            // Comparing from the literal side makes a null action fall into the not-synced branch
            // rather than throw.
            holder.tvStatusSync.setText(mContext.getString(R.string.status_synced));
            holder.tvStatusSync.setCompoundDrawables(mDrawableSync, null, null, null);
            holder.tvStatusSync.setEnabled(true);
        } else {
            holder.tvStatusSync.setText(mContext.getString(R.string.status_not_synced));
            holder.tvStatusSync.setCompoundDrawables(mDrawableNotSync, null, null, null);
            holder.tvStatusSync.setEnabled(false);
        }

        // HH:mm parses each time as a time of day on the same base date, so subtracting the two
        // Date values gives the gap in milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The duration is set only when both times are present. A parse failure is printed and the
        // text is left empty.
        holder.tvJam.setText("");
        // Clearing the text first keeps a recycled row from showing the previous record's
        // duration.
        if(expense.timeStart() != null && expense.timeStop() != null) {
            try {
                Date startTime = format.parse(expense.timeStart());
                Date endTime = format.parse(expense.timeStop());
                long timeDiff = endTime.getTime() - startTime.getTime();
                // Whole hours first, then the minutes left over: 08:15 to 10:45 gives 9,000,000
                // ms, so jam = 2 and menit = 150 % 60 = 30.
                int jam   = (int) (timeDiff / (1000 * 60 * 60));
                int menit = (int) (timeDiff / (1000 * 60)) % 60;
                holder.tvJam.setText(mContext.getString(R.string.coaching_hours, jam, menit));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Formatted with the default locale, so the digits follow the device's locale.
        holder.tvAoCount.setText(String.format(Locale.getDefault(),"%d", expense.count()));

        // The row passes its own view id, R.id.layHistory, so the listener can tell a row tap from
        // a menu pick.
        holder.layHistory.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(v.getId(), expense);
        });

        // A new popup is built on each tap, themed through MyPopupTheme, with the items from
        // menu_popup_expense.
        holder.btnMore.setOnClickListener(view -> {
            ContextThemeWrapper ctw = new ContextThemeWrapper(mContext, R.style.MyPopupTheme);
            PopupMenu popup = new PopupMenu(ctw, view);

            popup.inflate(R.menu.menu_popup_expense);
            popup.setOnMenuItemClickListener(item -> {

                if (listener != null) {
                    listener.onClick(item.getItemId(), expense);
                }
                // Returning true marks every item as handled, even when no listener is set.
                return true;
            });

            // The menu is displayed through MenuPopupHelper instead of popup.show() so its icons
            // can be forced visible; the helper shows the popup's own menu, so the item listener
            // set above still fires.
            MenuPopupHelper menuHelper = new MenuPopupHelper(ctw, (MenuBuilder) popup.getMenu(), view);
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder has no other Context; each new holder overwrites it
        // with its parent's context.
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_coaching, parent, false));
    }

    /**
     * Holds the views of one row; ButterKnife.bind fills the annotated fields from itemView
     * through the binding class for this holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTanggal) TextView tvTanggal;
        @BindView(R.id.tvFarmerName) TextView tvFarmerName;
        @BindView(R.id.tvCoachName) TextView tvCoachName;
        @BindView(R.id.tvStatusSync) TextView tvStatusSync;
        @BindView(R.id.tvAoCount) TextView tvAoCount;
        @BindView(R.id.tvJam) TextView tvJam;
        @BindView(R.id.layHistory) RelativeLayout layHistory;
        @BindView(R.id.ib_product_more) ImageButton btnMore;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single callback for both row taps and menu picks: the int is the clicked view's id or the
     * chosen menu item's id, and data is that row's record.
     */
    public interface onPopUpClickListener {
        void onClick(int view, Coaching data);
    }
}
