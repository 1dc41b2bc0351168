/*
 * Shows a customer's trainings in a RecyclerView and switches to an empty-list panel when a
 * request fails. onCreateView binds the views, injects the presenter and adapter through the
 * hosting BaseActivity's component, attaches itself to the TrainingPresenter and connects the
 * adapter to the list; onDestroyView detaches and unbinds. onViewCreated reads the Customer passed
 * under the "customer" argument key. Results arrive through the TrainingMvpView callbacks, where a
 * success swaps the adapter data and shows the list.
 */
package com.quatalia.farmxtension.ui.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.CoffeeTraining;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.Training;
import com.quatalia.farmxtension.ui.adapter.TrainingAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.training.TrainingMvpView;
import com.quatalia.farmxtension.ui.training.TrainingPresenter;

import java.util.List;

import javax.inject.Inject;

public class CustomerTrainingFragment  extends Fragment implements TrainingMvpView,
        View.OnClickListener {

    protected @BindView(R.id.rvTraining) RecyclerView rvTraining;
    protected @BindView(R.id.layEmptyList) LinearLayout layEmptyList;

    @Inject TrainingPresenter trainingPresenter;
    @Inject
    TrainingAdapter trainingAdapter;

    private Unbinder mUnbinder;

    private String mCustomerUid;
    private String mPhotoFileName;
    private List<Training> mTrainings;
    private Customer mCustomer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_training, container, false);
        // Binding has to happen before anything touches rvTraining or layEmptyList, which stay
        // null until then; the returned Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, rootView);

        ((BaseActivity) getActivity()).activityComponent().inject(this);

        // attachView needs the injected presenter, so injection must run first.
        trainingPresenter.attachView(this);

        rvTraining.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTraining.setAdapter(trainingAdapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, so it stops reporting to this
        // fragment before its widgets are set to null.
        trainingPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null here, or this throws a NullPointerException; a bundle
        // without a "customer" entry leaves the uid and photo file name null.
        mCustomer = getArguments().getParcelable("customer");
        if (mCustomer != null) {
            mCustomerUid = mCustomer.uid();
            mPhotoFileName = mCustomer.picture();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTrainingError(String errorString) {

    }

    @Override
    public void onTrainingEmpty() {

    }

    @Override
    public void onTrainingSuccess(List<CoffeeTraining> trainingList) {

    }

    @Override
    public void showRequestFailed(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        rvTraining.setVisibility(View.GONE);
        layEmptyList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRequestSuccess(List<Training> trainings) {
        // swapData replaces the adapter's list, and notifyDataSetChanged makes the RecyclerView
        // redraw every row from it.
        trainingAdapter.swapData(trainings);
        trainingAdapter.notifyDataSetChanged();

        rvTraining.setVisibility(View.VISIBLE);
        layEmptyList.setVisibility(View.GONE);
    }

}
