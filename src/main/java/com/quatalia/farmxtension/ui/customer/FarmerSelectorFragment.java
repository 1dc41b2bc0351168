/*
 * Shows a paged, searchable list of farmers as one step of a quiz flow and records the chosen
 * farmer in the shared AoHelper singleton. onCreate seeds AoHelper from the fragment arguments.
 * onCreateView injects the presenter and adapter, wires the list and asks the presenter for the
 * first RECORD_LIMIT records. The presenter answers through the CustomerMvpView callbacks, which
 * append rows, advance loadedCount and clear the loading flag; scrolling asks for more from
 * loadedCount, and pull-to-refresh restarts from zero. Tapping a row writes the farmer into
 * AoHelper and the id field, whose validator enables Next, and Next or Prev ask the hosting
 * AoQuizActivity to move.
 */
package com.quatalia.farmxtension.ui.customer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.data.model.Garden;
import com.quatalia.farmxtension.data.model.Partner;
import com.quatalia.farmxtension.ui.adapter.PaginationScrollListener;
import com.quatalia.farmxtension.ui.adapter.PickFarmerAdapter;
import com.quatalia.farmxtension.ui.ao_monitoring.AoHelper;
import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizActivity;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.FormValidator;
import com.quatalia.farmxtension.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FarmerSelectorFragment extends Fragment
        implements CustomerMvpView, SearchView.OnQueryTextListener,
        SwipeRefreshLayout.OnRefreshListener{

    public static String TAG = FarmerSelectorFragment.class.getSimpleName();
    public static final int PAGE_START = 1;
    public static final int RECORD_LIMIT = 100;

    private Unbinder mUnbinder;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.rv_farmer)
    RecyclerView rvFarmer;

    @BindView(R.id.layEmptyList)
    LinearLayout layEmptyList;

    @BindView(R.id.etFarmerId)
    EditText etFarmerId;

    @BindView(R.id.btnNext)
    ImageButton btnNext;

    @BindView(R.id.btnPrev)
    ImageButton btnPrev;

    @Inject
    CustomerPresenter mPresenter;

    @Inject
    PickFarmerAdapter mAdapter;

    private LinearLayoutManager layoutManager;

    private int currentPage = PAGE_START, totalPage = 10;
    /**
     * The pagination listener reads both flags: isLoading is true while a request is in flight,
     * and isLastPage becomes true once the presenter reports an empty page and is cleared again by
     * onRefresh.
     */
    private boolean isLastPage = false, isLoading = false;

    private FormValidator formValidator;
    /**
     * mIndex comes from the arguments and is pushed into AoHelper on every resume, so the helper
     * knows which step is showing.
     */
    private int mIndex;
    private int mTotal;
    private AoHelper aoHelper;

    // number of records loaded so far, used as the offset for the next page
    int loadedCount = 0;

    public FarmerSelectorFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        aoHelper = AoHelper.getInstance();

        Bundle args = getArguments();
        // Without arguments, mIndex and mTotal stay 0 and AoHelper keeps whatever farmer it
        // already held. Arguments set the farmer once, not each time the pager rebuilds this
        // page's view or the screen is recreated with a farmer picked.
        if (args != null) {
            // A missing key falls back to 1 for both index and total.
            mIndex = args.getInt("index", 1);
            mTotal = args.getInt("total", 1);

            // A null saved state means a fresh creation; a null farmer id means the singleton
            // holds no farmer, so it is seeded even on recreation.
            if (savedInstanceState == null || aoHelper.getFarmerId() == null) {
                aoHelper.setFarmerId(args.getLong("farmerId", 0));
                aoHelper.setFarmerName(args.getString("farmerName", ""));
                aoHelper.setFarmCount(args.getInt("gardenCount", 0));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ao_search_farmer, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search_farmer);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.ao_search_menu_farmer));

        // Both typed and submitted text go to the adapter's filter through the two query callbacks
        // below.
        searchView.setOnQueryTextListener(this);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ao_pick_farmer, container, false);
        // Views must be bound before any of them is touched below.
        mUnbinder = ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).activityComponent().inject(this);
        mPresenter.attachView(this);

        // The adapter gets the current farmer id, and onCustomerFdpListSuccess later asks it for
        // that farmer's index to scroll to.
        if (getArguments() != null) mAdapter.setFarmerId(aoHelper.getFarmerId());

        formValidator = new FormValidator();
        // Every change to a watched field re-evaluates whether Next is enabled.
        formValidator.setSourceUpdateCallback(i -> updateButton());

        layoutManager = new LinearLayoutManager(getActivity());

        rvFarmer.setHasFixedSize(true);
        rvFarmer.setLayoutManager(layoutManager);
        rvFarmer.setAdapter(mAdapter);

        swipeRefresh.setOnRefreshListener(this);

        // The listener is given the page size and consults isLoading and isLastPage through the
        // overrides below.
        rvFarmer.addOnScrollListener(new PaginationScrollListener(layoutManager, RECORD_LIMIT) {
            @Override
            protected void loadNextPage() {
                // Set before the request so the listener does not fire another load. The success,
                // empty and error callbacks clear it.
                isLoading = true;
                currentPage += 1;
                // The offset is loadedCount, not currentPage: after a first page of 100 the
                // request is (100, 100), and if that returns 37 rows the next is (137, 100).
                presenter().getCustomerFDPList(loadedCount, RECORD_LIMIT);
            }

            @Override
            protected void showLoadingFooter() {
                // to add loading footer
                rvFarmer.post(()-> {
                    mAdapter.addLoading();
                });
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        rvFarmer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mAdapter.setScrollState(newState);
            }
        });

        mAdapter.setClickListener((pos, item)->{
            aoHelper.setFarmerId(item.farmerId());
            aoHelper.setFarmerName(item.customerName());

            // A null or zero garden count is stored as 0, so AoHelper never receives null here.
            if (ObjectUtils.isNullorZero(item.gardenCount())) {
                aoHelper.setFarmCount(0);
            } else {
                aoHelper.setFarmCount(item.gardenCount());
            }

            // Setting the text feeds the form validator, which decides whether Next becomes
            // enabled.
            etFarmerId.setText(String.valueOf(item.farmerId()));
        });

        // populate with first loadcount of 100
        mPresenter.getCustomerFDPList(loadedCount, RECORD_LIMIT);

        // Next starts disabled until the validator approves the id field; Prev is always
        // available.
        btnNext.setEnabled(false);
        btnPrev.setEnabled(true);

        return view;
    }

    private CustomerPresenter presenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCustomerListSuccess(List<Customer> customers) {
    }

    @Override
    public void onCustomerListEmpty() {
        // An empty reply means no more rows, so pagination stops until a refresh.
        isLastPage = true;
        isLoading = false;

        swipeRefresh.setRefreshing(false);
        // The empty-state layout appears only when nothing has been loaded; an empty later page
        // keeps the rows already shown.
        if (loadedCount <=0) {
            mAdapter.swapData(new ArrayList<>());

            swipeRefresh.setVisibility(View.GONE);
            layEmptyList.setVisibility(View.VISIBLE);
        }

        mAdapter.removeLoading();
    }

    @Override
    public void onCustomerListError(String errorMessage) {
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        mAdapter.removeLoading();
        // isLastPage and loadedCount are left unchanged, so a later scroll can ask for the same
        // offset again.
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCustomerFdpListSuccess(List<CustomerFdp> users) {
        swipeRefresh.setVisibility(View.VISIBLE);
        layEmptyList.setVisibility(View.GONE);
        rvFarmer.setVisibility(View.VISIBLE);

        mAdapter.removeLoading();
        isLoading = false;

        // The offset grows by what actually arrived, which may be less than RECORD_LIMIT.
        loadedCount += users.size();
        mAdapter.addAll(users);

        swipeRefresh.setRefreshing(false);

        if (aoHelper.getFarmerId() > 0) {
            // The 100 ms delay lets the newly added rows reach the list before it scrolls to the
            // chosen farmer.
            new Handler().postDelayed(()-> {
                int highlightIndex = mAdapter.getFarmerIndex();
                if (highlightIndex > -1 && rvFarmer != null) {
                    try {
                        rvFarmer.smoothScrollToPosition(highlightIndex);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is detached before the views are unbound, so its callbacks stop reaching
        // views that are about to be cleared.
        mPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onPause() {
        // Stops the validator that onResume gives the id field as a source.
        formValidator.stop();
        super.onPause();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        mAdapter.getFilter().filter(newText);
        // Returning false leaves the SearchView free to run its default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mAdapter.getFilter().filter(query);
        return false;
    }

    @Override
    public void onRefresh() {
        // reset the dataset and adapter
        loadedCount = 0;
        currentPage = 1;
        isLastPage = false;
        mAdapter.swapData(new ArrayList<>());
        mPresenter.getCustomerFDPList(loadedCount, RECORD_LIMIT);
    }

    @OnClick(R.id.btnNext)
    void nextClick() {
        saveFarmerSelection();
    }

    @OnClick(R.id.btnPrev)
    void prevClick() {
        // The cast requires the host activity to be an AoQuizActivity.
        if (getActivity() != null) {
            ((AoQuizActivity) getActivity()).goToPrevious();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        aoHelper.setIndex(mIndex);
        formValidator.addSource(etFarmerId, R.id.etFarmerId);
        // Shows whichever farmer AoHelper holds, from the arguments or an earlier tap.
        etFarmerId.setText(String.valueOf(aoHelper.getFarmerId()));

        updateButton();
    }

    private void saveFarmerSelection() {
        // Next refuses to move while no farmer is chosen, even if the button was enabled.
        if (ObjectUtils.isNullorZero(aoHelper.getFarmerId())) {
            Toast.makeText(getActivity(), R.string.cart_no_customer_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        if (getActivity() != null) {
            ((AoQuizActivity)getActivity()).goToNext();
        }
    }

    @Override
    public void downloadCompleted() {}

    @Override
    public void showRequestSuccess(List<Partner> partners, List<Garden> partnerGardens) {}

    @Override
    public void showRequestFailed(String message) {}

    private void updateButton() {
        // The validator is created in onCreateView, so the check covers calls before then.
        if (formValidator != null) {
            btnNext.setEnabled(formValidator.isFormValid());
        }
    }
}
