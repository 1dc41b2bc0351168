/*
 * Connects CustomerFarmerFragment's @BindView fields and its switchTab click handler to the
 * inflated layout. The constructor looks up each id in the source view, casts it and stores it in
 * the matching fragment field. It also wires both tab headers to switchTab. unbind reverses all of
 * this: it nulls every field, removes the two click listeners and forgets the fragment. A second
 * unbind call fails. The fragment gets an instance of this class through ButterKnife.bind and
 * keeps it as its Unbinder.
 */
package com.quatalia.farmxtension.ui.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class CustomerFarmerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CustomerFarmerFragment target;

  /**
   * The basic-data tab header is kept here so unbind can remove its click listener after the
   * fragment's own field has been cleared.
   */
  private View viewBasicDataTab;

  private View viewBankAccountTab;

  @UiThread
  public CustomerFarmerFragment_ViewBinding(final CustomerFarmerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the layout has no view with this id or the view
    // is not of the given type. The quoted text names the field in that error.
    target.mTxtFarmerId = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_farmer_id, "field 'mTxtFarmerId'", TextView.class);
    target.mFarmerName = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_farmer_name, "field 'mFarmerName'", TextView.class);
    // A single lookup serves both the mTabBasicData field and the click handler. That is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.lay_basic_data, "field 'mTabBasicData' and method 'switchTab'");
    target.mTabBasicData = Utils.castView(view, R.id.lay_basic_data, "field 'mTabBasicData'", LinearLayout.class);
    viewBasicDataTab = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow too closely on a previous
    // one. Each accepted click passes the clicked view to switchTab, which tells the tabs apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchTab(clicked);
      }
    });
    target.mFormBasicData = Utils.findRequiredViewAsType(source, R.id.lay_basic_data_form, "field 'mFormBasicData'", LinearLayout.class);
    target.mBasicDataGender = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_gender, "field 'mBasicDataGender'", TextView.class);
    target.mBasicDataFamilyStatus = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_family_status, "field 'mBasicDataFamilyStatus'", TextView.class);
    target.mBasicDataDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_date_of_birth, "field 'mBasicDataDateOfBirth'", TextView.class);
    target.mBasicDataMobilePhone = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_mobile_phone, "field 'mBasicDataMobilePhone'", TextView.class);
    target.mBasicDataFarmerGroup = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_farmer_group, "field 'mBasicDataFarmerGroup'", TextView.class);
    target.mBasicDataAddress = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_address, "field 'mBasicDataAddress'", TextView.class);
    target.mBasicDataDistrict = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_district, "field 'mBasicDataDistrict'", TextView.class);
    target.mBasicDataProvince = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_province, "field 'mBasicDataProvince'", TextView.class);
    target.mBasicDataZipCode = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_zip_code, "field 'mBasicDataZipCode'", TextView.class);
    target.mBasicDataKtpId = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_ktp_id, "field 'mBasicDataKtpId'", TextView.class);
    target.mBasicDataCollectorName = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_collector_name, "field 'mBasicDataCollectorName'", TextView.class);
    // Same as the basic-data tab: one lookup gives the field, the stored view for unbind and the
    // switchTab listener.
    view = Utils.findRequiredView(source, R.id.lay_bank_account, "field 'mTabBankAccount' and method 'switchTab'");
    target.mTabBankAccount = Utils.castView(view, R.id.lay_bank_account, "field 'mTabBankAccount'", LinearLayout.class);
    viewBankAccountTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchTab(clicked);
      }
    });
    target.mFormBankAccount = Utils.findRequiredViewAsType(source, R.id.lay_bank_account_form, "field 'mFormBankAccount'", LinearLayout.class);
    target.mBankAccountHolder = Utils.findRequiredViewAsType(source, R.id.txt_bank_account_holder, "field 'mBankAccountHolder'", TextView.class);
    target.mBankAccountHolderRelation = Utils.findRequiredViewAsType(source, R.id.txt_bank_account_holder_relation, "field 'mBankAccountHolderRelation'", TextView.class);
    target.mBankAccountName = Utils.findRequiredViewAsType(source, R.id.txt_bank_account_name, "field 'mBankAccountName'", TextView.class);
    target.mBankAccountBranch = Utils.findRequiredViewAsType(source, R.id.txt_bank_account_branch, "field 'mBankAccountBranch'", TextView.class);
    target.mBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.txt_bank_account_number, "field 'mBankAccountNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFarmerFragment target = this.target;
    // The target is read and cleared before anything else, so a second unbind throws here instead
    // of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtFarmerId = null;
    target.mFarmerName = null;
    target.mTabBasicData = null;
    target.mFormBasicData = null;
    target.mBasicDataGender = null;
    target.mBasicDataFamilyStatus = null;
    target.mBasicDataDateOfBirth = null;
    target.mBasicDataMobilePhone = null;
    target.mBasicDataFarmerGroup = null;
    target.mBasicDataAddress = null;
    target.mBasicDataDistrict = null;
    target.mBasicDataProvince = null;
    target.mBasicDataZipCode = null;
    target.mBasicDataKtpId = null;
    target.mBasicDataCollectorName = null;
    target.mTabBankAccount = null;
    target.mFormBankAccount = null;
    target.mBankAccountHolder = null;
    target.mBankAccountHolderRelation = null;
    target.mBankAccountName = null;
    target.mBankAccountBranch = null;
    target.mBankAccountNumber = null;

    // Removing the listeners stops the header views from keeping the anonymous listeners, and
    // through them the fragment, alive.
    viewBasicDataTab.setOnClickListener(null);
    viewBasicDataTab = null;
    viewBankAccountTab.setOnClickListener(null);
    viewBankAccountTab = null;
  }
}
