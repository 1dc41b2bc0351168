/*
 * Lists a customer's sales transactions using a FinancePresenter and FinanceAdapter injected
 * through the hosting BaseActivity. onCreateView binds the views, injects, attaches to the
 * presenter and sets up the list; onViewCreated then reads "customerId" from the arguments and
 * asks the presenter for that customer's transactions. The FinanceMvpView callbacks switch between
 * the list and the empty panel, and onDestroyView detaches and unbinds.
 */
package com.quatalia.farmxtension.ui.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.ui.adapter.FinanceAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.finance.FinanceMvpView;
import com.quatalia.farmxtension.ui.finance.FinancePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerTransactionFragment extends Fragment implements FinanceMvpView, View.OnClickListener {

    protected @BindView(R.id.rvTraining) RecyclerView rvTraining;
    protected @BindView(R.id.layEmptyList)
    LinearLayout layEmptyList;

    @Inject FinancePresenter financePresenter;
    @Inject FinanceAdapter financeAdapter;

    private Unbinder mUnbinder;
    private String mCustomerUid;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_training, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);

        ((BaseActivity) requireActivity()).activityComponent().inject(this);

        financePresenter.attachView(this);

        rvTraining.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTraining.setAdapter(financeAdapter);

        financeAdapter.setClickListener((position, sale) -> {

        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        financePresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onTransactionListError(String errorString) {
    }

    @Override
    public void onTransactionListEmpty() {
        // Resets the adapter to an empty list so that no earlier rows remain in it while the empty
        // panel is shown.
        financeAdapter.setSales(new ArrayList<>());
        layEmptyList.setVisibility(View.VISIBLE);
        rvTraining.setVisibility(View.GONE);
    }

    @Override
    public void onTransactionListSuccess(List<Sale> sales) {
        financeAdapter.setSales(sales);
        layEmptyList.setVisibility(View.GONE);
        rvTraining.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The empty-string default makes a missing customerId behave like a blank one:
        // TextUtils.isEmpty skips the request, and the views stay as inflated; getArguments()
        // itself must be non-null.
        mCustomerUid = getArguments().getString("customerId","");
        if (!TextUtils.isEmpty(mCustomerUid)) {
            financePresenter.getTransactionList("","",mCustomerUid);
        }
    }
}
