/*
 * Lists customers in a RecyclerView for picking one farmer, with search, a trailing loading row
 * and a single radio selection. mCustomer holds every added customer and is locked whenever it is
 * read or changed, because the Filter copies it off the main thread. mCustomerFiltered holds the
 * rows on screen and backs every count, view type and bind. The chosen farmer is kept as
 * customerId, and its row position is cached in lastSelectedIndex, which taps, binds and filter
 * results refresh so the check follows the farmer when rows shift.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.util.ObjectUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PickFarmerAdapter extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {
    /**
     * getItemViewType returns only these two values, which onCreateViewHolder maps to the footer
     * layout and the customer layout.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    private onButtonClickListener listener;
    private Context mContext;

    private boolean isLoaderVisible = false;

    private int lastSelectedIndex = -1;
    /**
     * 0 stands for no farmer chosen; tapping a customer whose farmerId is null also stores 0.
     */
    private Long customerId = 0L;
    /**
     * Holds the last state passed to setScrollState; row numbers are visible only while it equals
     * SCROLL_STATE_DRAGGING.
     */
    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;

    private ArrayList<CustomerFdp> mCustomer = new ArrayList<>();
    private ArrayList<CustomerFdp> mCustomerFiltered = new ArrayList<>();

    @Inject
    public PickFarmerAdapter() {
    }

    private CustomerFdp getItem(int position) {
        return mCustomerFiltered.get(position);
    }

    /**
     * Takes the item out of the shown list only and leaves mCustomer as it was. When equal items
     * are present, indexOf picks the first one.
     */
    private void remove(CustomerFdp item) {
        int position = mCustomerFiltered.indexOf(item);
        if (position > -1) {
            mCustomerFiltered.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Appends to both lists, so a new item is visible at once and is also found by later searches.
     * The inserted position is the last index of the shown list.
     */
    public void add(CustomerFdp item) {
        mCustomerFiltered.add(item);
        synchronized (mCustomer) {
            mCustomer.add(item);
        }
        notifyItemInserted(mCustomerFiltered.size() - 1);
    }

    public void addAll(List<CustomerFdp> items) {
        for (CustomerFdp item : items) {
            add(item);
        }
    }

    /**
     * The placeholder is later recognized only by its farmerId counting as null or zero for
     * ObjectUtils. getItemViewType draws it as a footer only while isLoaderVisible is true.
     */
    public void addLoading() {
        isLoaderVisible = true;
        add(CustomerFdp.empty());
    }

    /**
     * Removes shown rows one at a time from position 0 and sends a removal notice for each.
     * mCustomer keeps its items, so a later filter can show them again.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public Long getFarmerId() {
        return customerId;
    }

    /**
     * Scans the shown list for customerId and returns -1 when the farmer is filtered out or
     * absent.
     */
    public int getFarmerIndex() {
        int result = -1;
        for (int i = 0; i < mCustomerFiltered.size(); i++) {
            CustomerFdp farmer = mCustomerFiltered.get(i);
            if (customerId.equals(farmer.farmerId())) {
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<CustomerFdp>  filteredList;
                ArrayList<CustomerFdp> customers;
                // The full list is copied under its lock, so add, removeLoading or swapData cannot
                // change it while the worker-thread scan reads it.
                synchronized (mCustomer) {
                    customers = new ArrayList<>(mCustomer);
                }
                // Even an empty query yields a copy, so mCustomerFiltered never becomes the same
                // object as mCustomer.
                if (charString.isEmpty()) {
                    filteredList = customers;
                } else {
                    filteredList = new ArrayList<>();
                    for (CustomerFdp customer : customers) {
                        // Customers with a null name or farmerId are dropped from any non-empty
                        // search. Matching ignores case on both fields: the query "an" keeps a
                        // name containing "An", and the query "12" keeps farmerId 312.
                        if (customer.customerName() != null && customer.farmerId() != null) {
                            if (customer.customerName()
                                    .toLowerCase()
                                    .contains(charString.toLowerCase()) ||
                                    customer.farmerId().toString().toLowerCase().contains(charString.toLowerCase())) {

                                filteredList.add(customer);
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
                mCustomerFiltered = (ArrayList<CustomerFdp>) results.values;
                // Positions change after filtering, so the selected farmer's row is looked up
                // again; the result is -1 if that farmer is no longer shown.
                lastSelectedIndex = getFarmerIndex();
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return mCustomerFiltered != null ? mCustomerFiltered.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 customers plus the placeholder at index 10, position 10 gets VIEW_TYPE_LOADING
        // and positions 0 to 9 get VIEW_TYPE_NORMAL.
        if (isLoaderVisible) {
            return (position == mCustomerFiltered.size() - 1
                    && ObjectUtils.isNullorZero(getItem(position).farmerId())) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    public int getLastSelectedIndex() {
        if (lastSelectedIndex > -1) {
            return lastSelectedIndex;
        } else {
            return getFarmerIndex();
        }
    }

    public void removeLoading() {
        isLoaderVisible = false;
        synchronized (mCustomer) {
            int last = mCustomer.size() - 1;
            // Only a trailing entry whose farmerId counts as null or zero is taken out of the full
            // list; an empty list is left unchanged.
            if (last >= 0 && ObjectUtils.isNullorZero(mCustomer.get(last).farmerId())) {
                mCustomer.remove(last);
            }
        }
        if (mCustomerFiltered.size() <= 0) {
            return;
        }

        int position = mCustomerFiltered.size() - 1;
        CustomerFdp item = getItem(position);

        // Removes the last item only when its farmerId counts as null or zero for ObjectUtils,
        // which is what the placeholder has. The full list drops the placeholder itself, as its
        // index differs while a search filter is active.
        if (item != null && ObjectUtils.isNullorZero(item.farmerId())) {
            try {
                mCustomerFiltered.remove(position);
                notifyItemRemoved(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    public void setClickListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    public void setFarmerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Rebinds every row so the row-number labels show or hide at once for the new state.
     */
    public void setScrollState(int newScrollState) {
        mScrollState = newScrollState;
        notifyDataSetChanged();
    }

    /**
     * Both lists are refilled in place, so the existing list objects are kept, including
     * mCustomer, which is also the lock object.
     */
    public void swapData(List<CustomerFdp> data) {
        synchronized (mCustomer) {
            mCustomer.clear();
            mCustomer.addAll(data);
        }
        mCustomerFiltered.clear();

        mCustomerFiltered.addAll(data);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                return new FooterHolder(LayoutInflater.from(mContext).inflate(R.layout.row_item_loading, parent, false));
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_pick_customer, parent, false));
            // This branch is not reached for this adapter's own rows, because getItemViewType
            // returns only 0 or 1.
            default:
                return null;
        }
    }

    public interface onButtonClickListener {
        void onClick(int id, CustomerFdp obj);
    }

    public class FooterHolder extends BaseViewHolder {
        @BindView(R.id.progressBar) ProgressBar mProgressBar;

        FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onReset() {
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivCustomerPhoto) ImageView ivPhoto;
        @BindView(R.id.tvCustomerName) TextView tvCustomerName;
        @BindView(R.id.tvCustomerAddress) TextView tvAddress;
        @BindView(R.id.tvCustomerPhone) TextView tvPhone;
        @BindView(R.id.radioButton) RadioButton radioButton;
        @BindView(R.id.lay_customer) LinearLayout layCustomer;
        @BindView(R.id.tvCustomerType) TextView tvCertified;
        @BindView(R.id.tvRowNumber) TextView tvRowNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(final int position) {
            super.onBind(position);
            final CustomerFdp customer = mCustomerFiltered.get(position);

            // Binding the selected farmer's row refreshes the cached index, so the radio check
            // follows that farmer.
            if (customerId.equals(customer.farmerId())) {
                lastSelectedIndex = position;
            }

            // A customer with farmerId 42 shows "42 - " followed by the name; a null part prints
            // as "null".
            tvCustomerName.setText(String.format("%s - %s",
                    customer.farmerId(), customer.customerName()));

            tvAddress.setText(customer.address() == null ? "-" : customer.address());
            tvPhone.setText(customer.phone() == null ? "-" : customer.phone());
            tvCertified.setText(customer.typeFarmer() != null ? customer.typeFarmer() : "-");

            // Without a picture name, or when the file is missing from the folder under external
            // storage, the fa_no_photo drawable is loaded, so a recycled row shows no old photo.
            if (customer.picture() != null) {
                File file = new File(Environment.getExternalStorageDirectory() + "/FarmRetail", customer.picture());
                if (file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    Glide.with(mContext)
                            .load(uri)
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivPhoto);
                } else {
                    Glide.with(mContext)
                            .load(Integer.valueOf(R.drawable.fa_no_photo))
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivPhoto);
                }
            } else {
                Glide.with(mContext)
                        .load(Integer.valueOf(R.drawable.fa_no_photo))
                        .apply(RequestOptions.circleCropTransform())
                        .into(ivPhoto);
            }

            // row number
            tvRowNumber.setText(String.valueOf(getAdapterPosition() + 1));
            // Numbers are 1-based, so the first row reads "1", and they are visible only while the
            // list is being dragged.
            if (mScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                tvRowNumber.setVisibility(View.VISIBLE);
            } else {
                tvRowNumber.setVisibility(View.INVISIBLE);
            }

            // selection
            radioButton.setChecked(lastSelectedIndex == position);

            layCustomer.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onClick(View view) {

                    // The position captured at bind time becomes the selection and customerId
                    // follows the tapped customer. A full refresh then unchecks the radio button
                    // on the previously selected row before the listener hears of the tap.
                    lastSelectedIndex = position;
                    customerId = customer.farmerId() != null ? customer.farmerId() : 0L;
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onClick(view.getId(), customer);
                    }
                }
            });
        }

        @Override
        protected void onReset() {

        }
    }
}
