/*
 * Shows a supplier's profile on a basic-data tab and its nurseries on a second tab. Dagger injects
 * two presenters and a nursery adapter, and ButterKnife binds the views. Each onResume attaches
 * both presenters and starts a nursery-list load and a farmer lookup. The presenters answer
 * through the MvpView callbacks below: a successful lookup leads to a profile-detail request, and
 * its result fills the basic-data views. Nursery rows open an edit screen or a delete
 * confirmation. A manual sync shows a progress dialog, which downloadCompleted closes.
 */
package com.quatalia.farmxtension.ui.sme_profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.ui.adapter.NurseryAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.nursery.NurseryAddActivity;
import com.quatalia.farmxtension.ui.nursery.NurseryListMvpView;
import com.quatalia.farmxtension.ui.nursery.NurseryListPresenter;
import com.quatalia.farmxtension.util.ProgressDialogTask;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SmeProfileActivity extends BaseActivity implements SmeProfileMvpView, NurseryListMvpView {
  /**
   * Drives the nursery callbacks (list empty, error, success, download completed). Like the other
   * injected fields, it is set by the members injector when onCreate calls inject.
   */
  @Inject
  NurseryListPresenter nurseryListPresenter;
  @Inject
  NurseryAdapter nurseryAdapter;

  /**
   * Drives the two-step profile load through onLookupSuccess and onProfileDetailSuccess.
   */
  @Inject
  SmeProfilePresenter profilePresenter;
  @BindView(R.id.btn_arrow_back)
  AppCompatImageButton mBtnBack;
  @BindView(R.id.img_farmer_avatar)
  RoundedImageView mImgAvatar;
  @BindView(R.id.txt_farmer_name)
  TextView mFarmerName;
  @BindView(R.id.txt_farmer_id)
  TextView mTxtFarmerId;

  @BindView(R.id.txt_basic_data_company_name)
  TextView mBasicDataCompanyName;
  @BindView(R.id.txt_basic_data_year_est)
  TextView mBasicDataYearEst;
  @BindView(R.id.txt_basic_data_legal_status)
  TextView mBasicDataLegalStatus;
  @BindView(R.id.txt_basic_data_category)
  TextView mBasicDataCategory;
  @BindView(R.id.txt_basic_data_province)
  TextView mBasicDataProvince;
  @BindView(R.id.txt_basic_data_district)
  TextView mBasicDataDistrict;
  @BindView(R.id.txt_basic_data_subdistrict)
  TextView mBasicDataSubDistrict;
  @BindView(R.id.txt_basic_data_village)
  TextView mBasicDataVillage;
  @BindView(R.id.txt_basic_data_address)
  TextView mBasicDataAddress;
  @BindView(R.id.txt_basic_data_phone)
  TextView mBasicDataMobilePhone;

  /**
   * The two tab headers; their selected state is toggled together with the visibility of the
   * matching forms below.
   */
  @BindView(R.id.lay_basic_data)
  LinearLayout mTabBasicData;
  @BindView(R.id.lay_nursery)
  LinearLayout mTabNursery;
  @BindView(R.id.lay_basic_data_form)
  LinearLayout mFormBasicData;
  @BindView(R.id.layout_img_farmer)
  LinearLayout mImageFarmer;
  @BindView(R.id.lay_nursery_form)
  LinearLayout mFormNursery;

  @BindView(R.id.btn_sync_download)
  AppCompatImageButton btnSyncDl;

  @BindView(R.id.fabAddNursery)
  FloatingActionButton fabAddNursery;

  @BindView(R.id.rvNursery)
  RecyclerView rvNursery;
  @BindView(R.id.layEmpty)
  LinearLayout layEmpty;



  public static Intent getStartIntent(Context context) {
    Intent intent = new Intent(context, SmeProfileActivity.class);
    return intent;
  }

  /**
   * Closes the progress dialog that syncDownload opened before asking for nurseries from the API.
   */
  @Override
  public void downloadCompleted() {
    ProgressDialogTask.dismisDialog();
  }

  /**
   * The profile loads in two steps: lookUpFarmer from onResume must succeed before the detail
   * request is sent.
   */
  @Override
  public void onLookupSuccess() {
    profilePresenter.getProfileDetail();
  }

  /**
   * Activity lifecycle methods
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the adapter is used a few lines below, or nurseryAdapter would
    // still be null.
    activityComponent().inject(this);
    setContentView(R.layout.activity_sme_profile);
    // Binding after setContentView lets the annotated fields find their views in the inflated
    // layout.
    ButterKnife.bind(this);

    // Only the tab selection is set here; which form, FAB and sync button are visible at first
    // comes from the layout.
    mTabBasicData.setSelected(true);
    mTabNursery.setSelected(false);

    // The adapter reports the id of the tapped child view: the delete button asks for
    // confirmation, and tapping the row itself opens the nursery in edit mode.
    this.nurseryAdapter.setClickListener((viewId, data) -> {
      if (viewId == R.id.btnDelete) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SmeProfileActivity.this)
            .setTitle(R.string.product_menu_delete)
            .setMessage(R.string.delete_confirmation_message)
            .setPositiveButton(R.string.dialog_action_ok, (dialogInterface, i) -> {
              // The nursery is deleted only after the user confirms; cancel just closes the
              // dialog.
              this.nurseryListPresenter.deleteNursery(data, false);
              dialogInterface.dismiss();
            })
            .setNegativeButton(R.string.dialog_action_cancel, (dialogInterface, i) -> dialogInterface.dismiss());
        builder.show();
      } else if (viewId == R.id.layNursery) {
        addNursery(data, "edit");
      }
    });
    rvNursery.setLayoutManager(new LinearLayoutManager(this));
    rvNursery.setHasFixedSize(true);
    rvNursery.setAdapter(this.nurseryAdapter);
  }

  /**
   * Extras carry "mode" ("add" or "edit") and, only when data is non-null, the parcelable nursery.
   * The add path passes null, so its bundle holds just the mode.
   */
  private void addNursery(Nursery data, String mode) {
    Intent intent = NurseryAddActivity.getStartIntent(SmeProfileActivity.this);
    Bundle b = new Bundle();
    b.putString("mode", mode);
    if (data != null) b.putParcelable("nursery", data);
    intent.putExtras(b);
    startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both presenters are attached in every onResume but detached only here.
    this.nurseryListPresenter.detachView();
    this.profilePresenter.detachView();
  }

  @Override
  public void onNurseryListEmpty() {
    // The empty placeholder replaces the list; onNurseryListSuccess swaps them back.
    rvNursery.setVisibility(View.GONE);
    layEmpty.setVisibility(View.VISIBLE);
  }

  @Override
  public void onNurseryListError(String message) {
    // Errors are only logged; the list and placeholder keep whatever visibility they had.
    Log.e("onNurseryListError", message);
  }

  @Override
  public void onNurseryListSuccess(List<Nursery> nurseries) {
    rvNursery.setVisibility(View.VISIBLE);
    layEmpty.setVisibility(View.GONE);
    this.nurseryAdapter.swapData(nurseries);
  }

  @Override
  public void onProfileDetailError(String message) {
  }

  @Override
  public void onProfileDetailSuccess(Supplier profile) {
    // DataManager is fetched from the application component instead of being injected, in order to
    // read the stored user.
    DataManager dataManager = BoilerplateApplication.get(SmeProfileActivity.this).getComponent().dataManager();

    // When no user is stored, the id view is set to an empty string.
    String iId = "";
    if (dataManager.getUser() != null)
      iId = dataManager.getUser().personExtID();
    mTxtFarmerId.setText(iId);
    mFarmerName.setText(profile.Name());
    mBasicDataCompanyName.setText(profile.CompanyName());
    mBasicDataYearEst.setText(String.valueOf(profile.YearEstablished()));
    // Chooses the legal-status label by the default locale's language code: with Indonesian, which
    // Java reports as "in", legalNameIn is used; with any other language, such as "en", legalName
    // is used.
    if ("in".equalsIgnoreCase(Locale.getDefault().getLanguage()))
      mBasicDataLegalStatus.setText(profile.legalNameIn());
    else
      mBasicDataLegalStatus.setText(profile.legalName());
    mBasicDataCategory.setText(profile.categoryName());
    mBasicDataProvince.setText(profile.provinceName());
    mBasicDataDistrict.setText(profile.districtName());
    mBasicDataSubDistrict.setText(profile.subDistrictName());
    mBasicDataVillage.setText(profile.villageName());
    mBasicDataAddress.setText(profile.Address());
    mBasicDataMobilePhone.setText(profile.Phone());

    // Glide shows the no-photo drawable while the picture loads.
    Glide.with(this).load(profile.Picture())
        .apply(RequestOptions.placeholderOf(R.drawable.fa_no_photo))
        .into(mImgAvatar);
  }

  @Override
  protected void onResume() {
    // Views are attached before the requests below, so the presenters have a view to call back.
    this.profilePresenter.attachView(this);
    this.nurseryListPresenter.attachView(this);

    // Both loads run on every resume, so returning from the nursery add/edit screen reloads the
    // list.
    this.nurseryListPresenter.getNurseryList();
    this.profilePresenter.lookUpFarmer();
    super.onResume();
  }

  /**
   * Click event handlers
   */
  @OnClick(R.id.lay_basic_data)
  void showBasicDataForm() {
    // The FAB and the sync button belong to the nursery tab, so they are hidden while basic data
    // is shown.
    mFormBasicData.setVisibility(View.VISIBLE);
    mFormNursery.setVisibility(View.GONE);
    fabAddNursery.hide();
    btnSyncDl.setVisibility(View.GONE);
    mTabBasicData.setSelected(true);
    mTabNursery.setSelected(false);
  }

  @OnClick(R.id.lay_nursery)
  void showNurseryForm() {
    mFormBasicData.setVisibility(View.GONE);
    mFormNursery.setVisibility(View.VISIBLE);
    fabAddNursery.show();
    btnSyncDl.setVisibility(View.VISIBLE);
    mTabBasicData.setSelected(false);
    mTabNursery.setSelected(true);
  }

  @OnClick(R.id.btn_sync_download)
  void syncDownload() {
    // After confirmation, a progress dialog opens and the API request starts; downloadCompleted
    // dismisses the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(SmeProfileActivity.this)
        .setTitle(R.string.prompt_sync_again_title)
        .setMessage(R.string.prompt_sync_again_message)
        .setPositiveButton(R.string.dialog_action_ok, (dialogInterface, i) -> {
          ProgressDialogTask.showDialog(SmeProfileActivity.this, getString(R.string.prompt_sync_again_title), "Please wait...");
          this.nurseryListPresenter.requestNurseryFromApi();
          dialogInterface.dismiss();
        })
        .setNegativeButton(R.string.dialog_action_cancel, (dialogInterface, i) -> dialogInterface.dismiss());
    builder.show();
  }

  @OnClick(R.id.btn_arrow_back)
    void backClick() {
    // Finishes this activity with no result, returning to whatever started it.
    finish();
  }

  @OnClick(R.id.fabAddNursery)
  void addNurseryClick() {
    addNursery(null,"add");
  }
}
