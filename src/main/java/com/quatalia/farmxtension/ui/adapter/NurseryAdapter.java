/*
 * Shows Nursery records in a RecyclerView and narrows them by nursery number through a Filter.
 * swapData sets both the full list and the shown list, the filter rebuilds the shown list from the
 * full one, and counts and binds read only the shown list. Each row shows the number, width by
 * length, a derived value, a sync indicator and a photo. Taps on the row or its delete icon reach
 * one listener with the view id and the record. onCreateViewHolder saves the parent's Context,
 * which binding then uses for strings and images.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Nursery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class NurseryAdapter extends RecyclerView.Adapter<NurseryAdapter.MyViewHolder> implements Filterable {
  private onButtonClickListener listener;
  private Context mContext;
  private List<Nursery> mDataFiltered = new ArrayList<>();
  private List<Nursery> mData = new ArrayList<>();

  @Inject
  public NurseryAdapter() {
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint.toString();
        List<Nursery> filteredList;
        // An empty query returns mData itself, so after publishResults both fields point at the
        // same list.
        if (charString.isEmpty()) {
          filteredList = mData;
        } else {
          filteredList = new ArrayList<>();
          for (Nursery nursery : mData) {
            // Records with a null nurseryNr can never match a non-empty query. Matching is a
            // substring test on the number's text, so the query "2" keeps numbers 2, 12 and 25.
            if(nursery.nurseryNr()!=null) {
              if (nursery.nurseryNr()
                  .toString()
                  .contains(charString)) {

                filteredList.add(nursery);
              }
            }
          }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredList;
        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        mDataFiltered = (ArrayList<Nursery>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  @Override
  public int getItemCount() {
    return mDataFiltered != null ? mDataFiltered.size() : 0;

  }

  public void setClickListener(onButtonClickListener listener) {
    this.listener = listener;
  }

  /**
   * Both fields get the same list reference, which drops any earlier filter result until the
   * filter runs again.
   */
  public void swapData(List<Nursery> data) {
    this.mData = data;
    this.mDataFiltered = data;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    Nursery nursery = mDataFiltered.get(position);
    // mContext is set in onCreateViewHolder, which RecyclerView runs before a holder is first
    // bound.
    holder.tvNurseryNr.setText(String.format(Locale.US, "%s #%d", mContext.getString(R.string.nursey_title), nursery.nurseryNr()));
    holder.tvLuas.setText(String.format(Locale.US, "%s: %dx%d",
        mContext.getString(R.string.nursery_area_short_label),
        nursery.width(), nursery.length()));

    // The indicator is enabled when no action is recorded or the action equals "SYNCED" ignoring
    // case; any other action string disables it.
    if (nursery.action() == null) {
      holder.ivSyncStatus.setEnabled(true);
    } else {
      holder.ivSyncStatus.setEnabled(nursery.action().equalsIgnoreCase("SYNCED"));
    }

    if (nursery.width() != null && nursery.length() != null) {
      // Width 3 and length 5 give 3 * 5 * 40 = 600. If either is null the text is blanked, so a
      // recycled row keeps no old value.
      Integer kapasitas = nursery.width().intValue() * nursery.length().intValue() * 40;
      holder.tvKapasitas.setText(String.format(Locale.US, "%s: %d",
          mContext.getString(R.string.nursery_capacity_short_label),
          kapasitas));
    } else {
      holder.tvKapasitas.setText("");
    }

    if (!TextUtils.isEmpty(nursery.picture())) {
      File file = new File(Environment.getExternalStorageDirectory() + "/FarmRetail", nursery.picture());
      if (file.exists()) {
        Uri uri = Uri.fromFile(file);
        // Using the file's last-modified time as the cache signature makes Glide load the image
        // again after the file is replaced under the same name.
        Glide.with(mContext)
            .load(uri)
            .apply(RequestOptions.signatureOf(new ObjectKey(file.lastModified())))
            .apply(RequestOptions.circleCropTransform())
            .into(holder.ivNursery);
      } else {
        // Clearing the pending request and the drawable stops a recycled row from showing another
        // nursery's photo when the file is missing.
        Glide.with(mContext).clear(holder.ivNursery);
        holder.ivNursery.setImageDrawable(null);
      }
    } else {
      // With no picture name set, the circle-cropped ic_seeds drawable is shown instead.
      Glide.with(mContext)
          .load(Integer.valueOf(R.drawable.ic_seeds))
          .apply(RequestOptions.circleCropTransform())
          .into(holder.ivNursery);
    }

    // Both click handlers pass the clicked view's id, so the listener tells a row tap from a
    // delete tap by comparing it with R.id.layNursery or R.id.btnDelete.
    holder.layNursery.setOnClickListener(view -> {
      if (listener != null) {
        listener.onClick(view.getId(), nursery);
      }
    });

    holder.btnDelete.setOnClickListener(view -> {
      if (listener != null) {
        listener.onClick(view.getId(), nursery);
      }
    });
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nursery, parent, false);

    return new MyViewHolder(view);
  }

  public interface onButtonClickListener {
    void onClick(int id, Nursery obj);
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivNursery) ImageView ivNursery;
    @BindView(R.id.tvNurseryNr) TextView tvNurseryNr;
    @BindView(R.id.tvPanjang) TextView tvPanjang;
    @BindView(R.id.tvLebar) TextView tvLebar;
    @BindView(R.id.tvLuas) TextView tvLuas;
    @BindView(R.id.tvKapasitas) TextView tvKapasitas;
    @BindView(R.id.layNursery) LinearLayout layNursery;
    @BindView(R.id.cvNursery) CardView cvNursery;
    @BindView(R.id.ivSyncStatus) ImageView ivSyncStatus;
    @BindView(R.id.btnDelete) ImageView btnDelete;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
