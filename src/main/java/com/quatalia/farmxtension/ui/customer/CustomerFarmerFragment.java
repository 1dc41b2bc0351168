/*
 * Shows one farmer's record in two switchable sections, basic data and bank account, filled from a
 * lookup done by the injected LookupFarmerPresenter. Views are bound and the presenter is injected
 * and attached in onCreateView. onViewCreated then reads the "farmerId" argument and starts the
 * lookup. The presenter answers through showRequestSuccess or showRequestFailed. Taps on the two
 * tab headers go to switchTab, which shows one form and hides the other. onDestroyView detaches
 * the presenter and releases the view bindings.
 */
package com.quatalia.farmxtension.ui.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Farmer;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.farmer.LookupFarmerMvpView;
import com.quatalia.farmxtension.ui.farmer.LookupFarmerPresenter;

import java.util.Objects;

import javax.inject.Inject;

public class CustomerFarmerFragment extends Fragment implements LookupFarmerMvpView {
    private Unbinder mUnbinder;
    @Inject
    LookupFarmerPresenter lookupPresenter;

    @BindView(R.id.lay_basic_data)
    LinearLayout mTabBasicData;
    @BindView(R.id.lay_basic_data_form)
    LinearLayout mFormBasicData;
    @BindView(R.id.lay_bank_account)
    LinearLayout mTabBankAccount;
    @BindView(R.id.lay_bank_account_form)
    LinearLayout mFormBankAccount;

    // basic data
    @BindView(R.id.txt_basic_data_farmer_id)
    TextView mTxtFarmerId;
    @BindView(R.id.txt_basic_data_farmer_name)
    TextView mFarmerName;
    @BindView(R.id.txt_basic_data_gender)
    TextView mBasicDataGender;
    @BindView(R.id.txt_basic_data_family_status)
    TextView mBasicDataFamilyStatus;
    @BindView(R.id.txt_basic_data_date_of_birth)
    TextView mBasicDataDateOfBirth;
    @BindView(R.id.txt_basic_data_mobile_phone)
    TextView mBasicDataMobilePhone;
    @BindView(R.id.txt_basic_data_farmer_group)
    TextView mBasicDataFarmerGroup;
    @BindView(R.id.txt_basic_data_address)
    TextView mBasicDataAddress;
    @BindView(R.id.txt_basic_data_district)
    TextView mBasicDataDistrict;
    @BindView(R.id.txt_basic_data_province)
    TextView mBasicDataProvince;
    @BindView(R.id.txt_basic_data_zip_code)
    TextView mBasicDataZipCode;
    @BindView(R.id.txt_basic_data_ktp_id)
    TextView mBasicDataKtpId;
    @BindView(R.id.txt_basic_data_collector_name)
    TextView mBasicDataCollectorName;

    // bank account
    @BindView(R.id.txt_bank_account_holder)
    TextView mBankAccountHolder;
    @BindView(R.id.txt_bank_account_holder_relation)
    TextView mBankAccountHolderRelation;
    @BindView(R.id.txt_bank_account_name)
    TextView mBankAccountName;
    @BindView(R.id.txt_bank_account_branch)
    TextView mBankAccountBranch;
    @BindView(R.id.txt_bank_account_number)
    TextView mBankAccountNumber;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_farmer_detail, container, false);
        // Binding must come first: the presenter may call showRequestSuccess, which writes into
        // these fields, and the injected presenter must be set before attachView is called on it.
        mUnbinder = ButterKnife.bind(this, view);
        ((BaseActivity) Objects.requireNonNull(getActivity())).
                activityComponent().inject(this);
        lookupPresenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, so it is let go of this view
        // before its widgets are cleared to null.
        lookupPresenter.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "0" is both the default for a missing argument and a value that skips the lookup. For
        // example, farmerId "F12" requests F12, while no argument or "0" sends no request and
        // leaves the layout's own text.
        String mFarmerId = getArguments().getString("farmerId", "0");
        if(!"0".equalsIgnoreCase(mFarmerId)) {
            lookupPresenter.lookUpFarmer(mFarmerId);
        }
    }

    @OnClick({R.id.lay_basic_data, R.id.lay_bank_account})
    void switchTab(View view) {
        // Only the two forms change visibility, and the tab headers stay shown. A view with any
        // other id changes nothing.
        if (view.getId() == R.id.lay_basic_data) {
            mFormBasicData.setVisibility(View.VISIBLE);
            mFormBankAccount.setVisibility(View.GONE);
        } else if (view.getId() == R.id.lay_bank_account) {
            mFormBasicData.setVisibility(View.GONE);
            mFormBankAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRequestSuccess(Farmer farmer) {
        // Fills nine basic-data views from the farmer record. Family status, farmer group, zip
        // code, KTP id and all bank-account views are not set here.
        mFarmerName.setText(farmer.nama());
        mTxtFarmerId.setText(farmer.farmerid());
        mBasicDataGender.setText(farmer.gender());
        mBasicDataAddress.setText(farmer.address());
        mBasicDataProvince.setText(farmer.province());
        mBasicDataDistrict.setText(farmer.district());
        mBasicDataMobilePhone.setText(farmer.handphone());
        mBasicDataDateOfBirth.setText(farmer.dateOfBirth());
        mBasicDataCollectorName.setText(farmer.collectorName());
    }

    @Override
    public void showRequestFailed(String message) {

    }
}
