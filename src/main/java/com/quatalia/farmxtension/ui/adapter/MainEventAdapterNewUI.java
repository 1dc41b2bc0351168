/*
 * Shows ReportEntity events in RowMainEventMenuBinding rows. The first data value is the title and
 * every later value is a "label: value" line, with option codes shown as their names. The isFrom
 * string set with setIsFrom switches rows into picking mode, which changes where a row tap goes
 * and hides the menu button. Neither setProducts nor addProducts asks for a redraw, so the caller
 * must notify after changing the list.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.databinding.RowMainEventMenuBinding;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One row per event: its first data value as the title and the other values as "label: value"
 * lines. A tap on the row goes to onClick with -1, or to onClickSelected when the list is shown
 * for picking an event (setIsFrom). The row's menu (menu_popup_event) goes to onClick with the
 * item id.
 */
public class MainEventAdapterNewUI extends RecyclerView.Adapter<MainEventAdapterNewUI.MyViewHolder> {

    /**
     * getProducts hands out this list itself, so changes made through it change what the adapter
     * shows.
     */
    private List<ReportEntity> mProducts = new ArrayList<>();
    private onPopUpclickListener listener;
    private String isFrom = "";

    @Inject
    public MainEventAdapterNewUI() {
    }

    public interface onPopUpclickListener {
        void onClick(int action, ReportEntity reportEntity);

        void onClickSelected(int action, ReportEntity reportEntity);
    }

    public void setClickListener(onPopUpclickListener listener) {
        this.listener = listener;
    }

    public List<ReportEntity> getProducts() {
        return mProducts;
    }

    public void setProducts(List<ReportEntity> products) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        mProducts = new ArrayList<>(products);
    }

    public void addProducts(List<ReportEntity> products) {
        mProducts.addAll(products);
    }

    public void setIsFrom(String isFrom) {
        this.isFrom = isFrom;
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ReportEntity entity = mProducts.get(position);
        RowMainEventMenuBinding row = holder.binding;

        // With no data values, the event uid stands in as the title.
        row.textviewLineOneLabel.setText(entity.getDataSize() > 0 ? shownValue(entity, 0) : entity.getEventUid());
        StringBuilder lines = new StringBuilder();
        // Starts at index 1 because index 0 is already the title. Values [name, "", "5"] give the
        // lines "label1: -" and "label2: 5".
        for (int i = 1; i < entity.getDataSize(); i++) {
            if (lines.length() > 0) lines.append("\n");
            lines.append(entity.getDataLabel(i)).append(": ")
                    .append(TextUtils.isEmpty(entity.getDataValue(i)) ? "-" : shownValue(entity, i));
        }
        row.textviewLineOne.setText(lines.toString());
        // Sync status and warning are hidden on every row, including reused ones.
        row.textviewLineStatusSync.setVisibility(View.GONE);
        row.warningButton.setVisibility(View.GONE);

        // Read at bind time, so a setIsFrom call takes effect only once rows are rebound.
        final boolean picking = !TextUtils.isEmpty(isFrom);
        row.row.setOnClickListener(v -> {
            if (listener == null) return;
            if (picking) listener.onClickSelected(-1, entity);
            else listener.onClick(-1, entity);
        });

        // The menu button is hidden while picking, so only row taps reach the listener then.
        row.actionButton.setVisibility(picking ? View.GONE : View.VISIBLE);
        row.actionButton.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            popup.inflate(R.menu.menu_popup_event);
            popup.setOnMenuItemClickListener(item -> {
                // Passes the menu_popup_event item id; row taps instead pass -1, so that value
                // marks a row tap.
                if (listener != null) listener.onClick(item.getItemId(), entity);
                return true;
            });
            popup.show();
        });
    }

    /** An option code as its option's name, as the review header shows it; other values as stored. */
    private static String shownValue(ReportEntity entity, int i) {
        String name = KtvDbHelper.getOptCodetoDesc(entity.getDataelementUid(i), entity.getDataValue(i));
        // An empty lookup result falls back to the stored value.
        return name.isEmpty() ? entity.getDataValue(i) : name;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(RowMainEventMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        final RowMainEventMenuBinding binding;

        MyViewHolder(RowMainEventMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
