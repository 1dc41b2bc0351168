/*
 * Shows the CoachingDetail entries in a RecyclerView, one row_fdps row each, with the question's
 * category and text, activity type, follow-up state and sync state. Question text comes from a map
 * keyed by question id, filled through setQuestionList. The language reported by LocaleHelper
 * decides which of each question's two text fields is shown. onCreateViewHolder records the parent
 * Context that binding uses for strings, drawables and popups. Row taps and popup menu picks both
 * reach one onPopUpClickListener, with an id that tells them apart.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.LocaleHelper;
import com.quatalia.farmxtension.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CoachingDetailAdapter extends RecyclerView.Adapter<CoachingDetailAdapter.MyViewHolder> {

    /**
     * Owned by the adapter: setCoachingDetails copies into it, so the caller's list can change
     * afterwards without affecting the rows.
     */
    private List<CoachingDetail> mDetails = new ArrayList<>();
    /**
     * Questions by id; a detail with no entry here shows the unknown-question text instead.
     */
    private HashMap<Integer, AoQuiz> questionList = new HashMap<>();
    /**
     * Set in onCreateViewHolder; binding relies on a holder having been created first.
     */
    private Context mContext;
    private onPopUpClickListener listener;

    @Inject
    public CoachingDetailAdapter() {}

    @Override
    public int getItemCount() {
        return mDetails != null ? mDetails.size() : 0;
    }

    public void setClickListener(onPopUpClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents in place and redraws every row; data must not be null, since
     * ArrayList.addAll throws on null.
     */
    public void setCoachingDetails(List<CoachingDetail> data) {
        mDetails.clear();
        mDetails.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Stores the map by reference and does not notify the adapter, so new questions appear only on
     * rows bound after this call. The map must not be null because onBindViewHolder reads it
     * directly.
     */
    public void setQuestionList(HashMap<Integer, AoQuiz> questionList) {
        this.questionList = questionList;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final CoachingDetail detail = mDetails.get(position);
        AoQuiz question = questionList.get(detail.questionId());
        if(question != null) {
            // Only the language code en picks categoryName and question; any other language uses
            // categoryNameId and questionId.
            if("en".equalsIgnoreCase(LocaleHelper.getLanguage(mContext))) {
                holder.tvCategory.setText(question.categoryName());
                // Ids are padded to two digits, so id 5 shows as "05 - text" while id 123 stays
                // "123 - text".
                holder.tvQuestion.setText(String.format(Locale.US,"%02d - %s", question.id(), question.question()));
            } else {
                holder.tvCategory.setText(question.categoryNameId());
                holder.tvQuestion.setText(String.format(Locale.US,"%02d - %s", question.id(), question.questionId()));
            }
        } else {
            // With no matching question, both lines show the same unknown-question text.
            holder.tvCategory.setText(R.string.unknown_fdp_question);
            holder.tvQuestion.setText(R.string.unknown_fdp_question);
        }

        if(detail.activityType() == 1) {
            holder.tvAcType.setText(R.string.coaching_practice);
        } else if(detail.activityType() == 2) {
            holder.tvAcType.setText(R.string.coaching_suggestion);
        }

        // A null status clears the follow-up line. Status 1 shows fixed. Status 2 shows
        // delayed, and any other value shows rejected, both with the deadline.
        Integer status = detail.followupStatus();
        if(status != null) {
            // An 18 dp square bounds each follow-up icon, since setCompoundDrawables draws at the
            // drawable's own bounds.
            int drawableSize = ViewUtil.dpToPx(18);
            if(status == 1) {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_check_circle_green_18dp);
                drawable.setBounds(0, 0, drawableSize, drawableSize);
                holder.tvFollowUp.setCompoundDrawables(drawable, null, null, null);
                holder.tvFollowUp.setText(R.string.fdp_followup_fixed);
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_event_grey_18dp);
                drawable.setBounds(0, 0, drawableSize, drawableSize);
                holder.tvFollowUp.setCompoundDrawables(drawable, null, null, null);

                // The deadline is formatted only for statuses other than 1, because only those
                // lines show it.
                String deadline = DateUtils.utcTimeMillisToLocalTimeZone(detail.deadline(), 6);
                if(status == 2) {
                    // The text reads as the delayed label, a comma, the deadline label, a colon
                    // and the formatted date.
                    holder.tvFollowUp.setText(String.format(Locale.US, "%s, %s: %s", mContext.getString(R.string.fdp_followup_delayed), mContext.getString(R.string.fdp_followup_deadline), deadline));
                } else {
                    holder.tvFollowUp.setText(String.format(Locale.US, "%s, %s: %s", mContext.getString(R.string.fdp_followup_rejected), mContext.getString(R.string.fdp_followup_deadline), deadline));
                }
            }
        } else {
            // Both text and icon are cleared so that a recycled row keeps no earlier entry's
            // follow-up.
            holder.tvFollowUp.setText(null);
            holder.tvFollowUp.setCompoundDrawables(null, null, null, null);
        }

        // Unlike CoachingAdapter, these sync icons are loaded and sized on every bind rather than
        // cached. A null action falls into the not-synced branch because the comparison starts
        // from the literal.
        int drawableSize = ViewUtil.dpToPx(14);
        if ("SYNCED".equalsIgnoreCase(detail.action())) {
            holder.tvStatusSync.setText(mContext.getString(R.string.status_synced));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_sync_on_white_14dp);
            drawable.setBounds(0, 0, drawableSize, drawableSize);
            holder.tvStatusSync.setCompoundDrawables(drawable, null, null, null);
            holder.tvStatusSync.setEnabled(true);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_sync_disabled_white_14dp);
            drawable.setBounds(0, 0, drawableSize, drawableSize);
            holder.tvStatusSync.setCompoundDrawables(drawable, null, null, null);
            holder.tvStatusSync.setText(mContext.getString(R.string.status_not_synced));
            holder.tvStatusSync.setEnabled(false);
        }

        // A row tap reports R.id.layHistory as its id together with this row's detail.
        holder.layHistory.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(v.getId(), detail);
        });

        // Each tap builds a fresh popup themed through MyPopupTheme from menu_popup_expense; picks
        // report the menu item id with this row's detail.
        holder.btnMore.setOnClickListener(view -> {
            ContextThemeWrapper ctw = new ContextThemeWrapper(mContext, R.style.MyPopupTheme);
            PopupMenu popup = new PopupMenu(ctw, view);

            popup.inflate(R.menu.menu_popup_expense);
            popup.setOnMenuItemClickListener(item -> {

                if (listener != null) {
                    listener.onClick(item.getItemId(), detail);
                }
                return true;
            });

            // Shown through MenuPopupHelper so icons can be forced visible; the helper displays
            // the popup's own menu, so the item listener above still handles picks.
            MenuPopupHelper menuHelper = new MenuPopupHelper(ctw, (MenuBuilder) popup.getMenu(), view);
            menuHelper.setForceShowIcon(true);
            menuHelper.show();
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder, which has no Context parameter of its own.
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_fdps, parent, false));
    }

    /**
     * View holder for one row_fdps row; ButterKnife.bind fills its annotated fields from itemView.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCategory) TextView tvCategory;
        @BindView(R.id.tvQuestion) TextView tvQuestion;
        @BindView(R.id.tvAcType) TextView tvAcType;
        @BindView(R.id.tvFollowUp) TextView tvFollowUp;
        @BindView(R.id.tvStatusSync) TextView tvStatusSync;

        @BindView(R.id.layFollowUp) LinearLayout layFollowUp;
        @BindView(R.id.layHistory) RelativeLayout layHistory;
        @BindView(R.id.ib_product_more) ImageButton btnMore;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared callback for row taps and menu picks; the int is the tapped view's id or the chosen
     * menu item's id.
     */
    public interface onPopUpClickListener {
        void onClick(int view, CoachingDetail data);
    }
}
