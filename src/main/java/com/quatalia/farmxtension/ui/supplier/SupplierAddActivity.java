/*
 * Form screen that creates a new supplier or edits an existing one, depending on the "mode" intent
 * extra. onCreate injects and attaches the presenter, then asks it for categories, legal statuses
 * and provinces. The answers come back through the on...Success and on...Empty callbacks and are
 * kept as the lists that the picker dialogs show. In edit mode the fields are filled by
 * showSupplier only after the current-village lookup answers or fails. A photo from the camera or
 * gallery is moved into a FarmRetail folder on external storage and named after the supplier uid.
 * saveSupplier builds a Supplier from the fields and hands it to the presenter, closing the screen
 * on a non-negative result.
 */
package com.quatalia.farmxtension.ui.supplier;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.LegalStatus;
import com.quatalia.farmxtension.data.model.Region;
import com.quatalia.farmxtension.data.model.SmeCategory;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.ui.adapter.RegionAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.CodeGenerator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.FormValidator;
import com.quatalia.farmxtension.util.LocationUtils;
import com.quatalia.farmxtension.util.ViewUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * View half of the supplier form: the presenter pushes lists and lookup results back through the
 * SupplierAddMvpView methods implemented below, and the activity calls the presenter for loading
 * and saving.
 */
public class SupplierAddActivity extends BaseActivity implements SupplierAddMvpView {
    @BindView(R.id.etSupplierName)
    EditText etSupplierName;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etCategoryName)
    EditText etCategoryName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etLat)
    EditText etLat;
    @BindView(R.id.etLon)
    EditText etLon;
    @BindView(R.id.etNotes)
    EditText etNotes;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.supplierPhoto)
    RoundedImageView supplierPhoto;
    @BindView(R.id.layUploadPhoto)
    LinearLayout layUploadPhoto;
    @BindView(R.id.layPhoto)
    RelativeLayout layCurrentPhoto;
    @BindView(R.id.btnDeletePhoto)
    ImageButton btnDeletePhoto;
    @BindView(R.id.etProvince)
    EditText etProvince;
    @BindView(R.id.etDistrict)
    EditText etDistrict;
    @BindView(R.id.etSubDistrict)
    EditText etSubDistrict;
    @BindView(R.id.etVillage)
    EditText etVillage;
    /**
     * Set by SupplierAddActivity_MembersInjector, so it must be filled before onCreate calls
     * attachView or any presenter method.
     */
    @Inject
    SupplierAddPresenter presenter;
    /**
     * Created in onCreate and used only by checkLocationPermission to ask for the location
     * permissions.
     */
    RxPermissions permissions;
    @BindView(R.id.etLegalStatus)
    EditText etLegalStatus;

    @BindView(R.id.btnGetLocation)
    ImageButton btnGetLocation;
    @BindView(R.id.etYearEst)
    EditText etYearEst;
    /**
     * Keeps the save button enabled only while the watched fields are valid; its sources are added
     * in onResume and it is stopped in onPause.
     */
    private FormValidator formValidator;
    /**
     * Stays null until onProvinceSuccess or onProvinceEmpty runs; the same holds for mCategories
     * and mLegals with their own callbacks.
     */
    private List<Region> mProvinces;
    private List<SmeCategory> mCategories;
    private List<LegalStatus> mLegals;
    private Supplier mSupplier;
    private SmeCategory mSmeCategory;
    private LegalStatus mLegalStatus;
    /**
     * Replaced in onCreate by the "mode" extra. onCreate treats any value other than "add" as the
     * detail view, while saveSupplier only takes the update path for "edit".
     */
    private String mMode = "add";
    /**
     * Freshly generated in add mode and copied from the loaded record in edit mode; it also names
     * the photo file, as supplier_<uid><extension>.
     */
    private String mSupplierUid;
    /**
     * Holds only a file name, resolved against the FarmRetail folder on external storage; the
     * delete button sets it to an empty string.
     */
    private String mPhotoFileName;
    private Region mProvince;
    /**
     * The chosen district; its districtId is what saveSupplier stores as VillageID.
     */
    private Region mDistrict;
    private List<Region> mDistricts;
    /**
     * Filled at the end of onCreate, newest year first, and shown by yearEstClick.
     */
    private String[] years = new String[100];

    /**
     * Set only after a new photo was moved into place, and decides whether saveSupplier passes the
     * file name as the second argument to addSupplier.
     */
    private boolean isFotoChanged = false;

    /**
     * The returned intent carries no "mode" extra, so callers add "mode", and "supplier" for
     * editing.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SupplierAddActivity.class);
    }

    /**
     * Opens the category picker with the loaded list and the current choice; mCategories may still
     * be null if the presenter has not answered yet.
     */
    @OnClick(R.id.etCategoryName)
    void categoryClick(View v) {
        SmeCategoryDialog dialog = new SmeCategoryDialog();
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("categories", (ArrayList<? extends Parcelable>) mCategories);
        bundle.putParcelable("category", mSmeCategory);
        dialog.setArguments(bundle);
        dialog.setListener((category, category_text) -> {
            mSmeCategory = category;
            etCategoryName.setText(category_text);
        });
        dialog.show(fm, SmeCategoryDialog.TAG);
    }

    /**
     * Reads every field into a Supplier builder; fields left empty are passed as empty strings,
     * while the optional relations below are set only when chosen.
     */
    @OnClick(R.id.btnSave)
    void saveSupplier() {
        ViewUtil.hideKeyboard(this);
        Supplier.Builder builder = Supplier.builder()
                .SupplierUid(mSupplierUid)
                .Name(etSupplierName.getText().toString())
                .CompanyName(etCompanyName.getText().toString())
                .Phone(etPhone.getText().toString())
                .Address(etAddress.getText().toString())
                .Notes(etNotes.getText().toString())
                .Picture(mPhotoFileName)
                .Email(etEmail.getText().toString())
                .StatusCode("Active");
        // Only the single chosen category id is stored, as a string in the comma-separated ids
        // field.
        if (mSmeCategory != null) {
            builder.SupplierCategoryIds(String.valueOf(mSmeCategory.id()));
        }
        if (mLegalStatus != null) {
            builder.LegalStatusID(mLegalStatus.id());
        }
        // The district's id goes into VillageID; for example a district with id 3201 is saved as
        // VillageID 3201L.
        if (mDistrict != null) {
            builder.VillageID((long) mDistrict.districtId());
        }
        DataManager dataManager = BoilerplateApplication.get(this).getComponent().dataManager();
        // One timestamp is taken so that DateCreated and DateUpdated match exactly for a new
        // record.
        String now = DateUtils.utcTimeMillisToLocalTimeZone(System.currentTimeMillis(), 1);
        // An update keeps the loaded record's id, creation date and creator. A record already
        // SYNCED is marked TO_UPDATE, and any other action, such as TO_POST, is kept, so a record
        // that was never sent stays pending as a new post.
        if ("edit".equalsIgnoreCase(mMode)) {
            if (mSupplier != null) {
                builder.id(mSupplier.id());
                builder.DateCreated(mSupplier.DateCreated());
            }

            builder.DateUpdated(now)
                    .id(mSupplier.id());
            builder.CreatedBy(mSupplier.CreatedBy());
            builder.LastModifiedBy(dataManager.getUserName());

            if ("SYNCED".equalsIgnoreCase(mSupplier.action())) {
                builder.action("TO_UPDATE");
            } else {
                builder.action(mSupplier.action());
            }
        } else {
            // A new record has no id yet and is marked TO_POST.
            builder.id(null);
            builder.CreatedBy(dataManager.getUserName());
            builder.DateCreated(now);
            builder.DateUpdated(now);
            builder.action("TO_POST");
        }

        // The year is parsed only when the field is not empty, which is how showSupplier leaves it
        // for a supplier with no year.
        if (!TextUtils.isEmpty(etYearEst.getText().toString())) {
            builder.YearEstablished(Integer.valueOf(etYearEst.getText().toString()));
        }

        // Both coordinates share one try block: if the latitude text fails to parse, the longitude
        // is skipped too, and the record is saved without the coordinates that were not set.
        try {
            if (!TextUtils.isEmpty(etLat.getText().toString())) {
                builder.Latitude(Double.parseDouble(etLat.getText().toString()));
            }
            if (!TextUtils.isEmpty(etLon.getText().toString())) {
                builder.Longitude(Double.parseDouble(etLon.getText().toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The photo name goes in the second argument only when a new photo was loaded on this
        // screen. A result of -1 or less keeps the form open.
        long result = presenter.addSupplier(builder.build(), isFotoChanged ? mPhotoFileName : null);
        if (result > -1) {
            finish();
        }

        Log.e("TAG", String.format("saveDraft: result = %d", result));
    }

    /**
     * Opens the province picker. Picking nothing, or the province already chosen (same
     * provinceId), changes nothing. A different province clears the district, sub-district and
     * village fields and drops mDistrict, since they belonged to the old province.
     */
    @OnClick(R.id.etProvince)
    void provinceClick(View v) {
        RegionDialog dialog = new RegionDialog();
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("regions", (ArrayList<? extends Parcelable>) mProvinces);
        bundle.putParcelable("region", mProvince);
        bundle.putString("region_type", RegionAdapter.REGION_TYPE_PROVINCE);
        dialog.setArguments(bundle);
        dialog.setListener((province, text) -> {
            Log.e("TAG", "p " + province);
            if (province == null) {
                return;
            }

            if (mProvince != null) {
                if (mProvince.provinceId().equals(province.provinceId())) {
                    return;
                }
            }

            mProvince = province;
            etProvince.setText(text);

            etDistrict.setText("");
            etSubDistrict.setText("");
            etVillage.setText("");

            mDistrict = null;
        });
        dialog.show(fm, RegionDialog.TAG);
    }

    /**
     * Only asks for the districts of the chosen province; the dialog itself opens in
     * onDistrictSuccess. Before a province is chosen, tapping does nothing.
     */
    @OnClick(R.id.etDistrict)
    void districtClick(View v) {
        if (mProvince != null) {
            presenter.getDistricts(mProvince.provinceId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the presenter exists; views are bound after setContentView so
        // ButterKnife can find them; the view is attached before the three loading calls so their
        // callbacks have a target.
        super.onCreate(savedInstanceState);

        activityComponent().inject(this);
        setContentView(R.layout.activity_supplier_add);
        ButterKnife.bind(this);

        permissions = new RxPermissions(this);

        presenter.attachView(this);

        presenter.getSmeCategories();
        presenter.getLegalStatuses();
        presenter.getProvinces();

        formValidator = new FormValidator();
        // Each time a watched field changes, the save button is re-enabled or disabled from the
        // whole form's validity.
        formValidator.setSourceUpdateCallback(
                (viewId) -> btnSave.setEnabled(formValidator.isFormValid())
        );

        layUploadPhoto.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        mMode = intent.getStringExtra("mode");
        // A missing extra is not "add", so it takes the detail branch.
        if ("add".equalsIgnoreCase(mMode)) {
            setToolbarTitle(getString(R.string.supplier_add_activity_title));
            mSupplierUid = CodeGenerator.generateCode();
        } else {
            setToolbarTitle(getString(R.string.supplier_detail_activity_title));
            mSupplier = intent.getParcelableExtra("supplier");
            if (mSupplier != null) {
                // Only the first id of a comma-separated list is used; for example "4,7" gives
                // category 4, labelled with the supplier's stored category names.
                if (!TextUtils.isEmpty(mSupplier.SupplierCategoryIds())) {
                    String[] valuesSplit = mSupplier.SupplierCategoryIds().split(",");
                    if (valuesSplit.length > 0) {
                        Log.e("TAG", "as " + valuesSplit[0]);
                        mSmeCategory = SmeCategory.create(Integer.valueOf(valuesSplit[0]), mSupplier.categoryName() + "", mSupplier.categoryNameIn() + "");
                    }
                }
                Integer integer = mSupplier.LegalStatusID();
                // A missing legal status id becomes 0.
                mLegalStatus = LegalStatus.create(integer != null ? integer : 0, mSupplier.legalName() + "", mSupplier.legalNameIn());
                mSupplierUid = mSupplier.SupplierUid();
                mPhotoFileName = mSupplier.Picture();
                // The form is filled from showSupplier, which runs after the current-village
                // lookup answers, or at once when there is no village. The lookup key is at most
                // the first four digits of the village id, for example 3201012005 gives "3201".
                if (mSupplier.VillageID() != null) {
                    String villageId = String.valueOf(mSupplier.VillageID());
                    if (villageId.length() > 4) {
                        villageId = villageId.substring(0, 4);
                    }
                    presenter.getCurrentVillage(villageId);
                } else {
                    showSupplier();
                }
                // In edit mode save is enabled right away, because the fields are about to be
                // filled from a record that was already saved.
                btnSave.setEnabled(true);
            }
        }

        // Focusing a coordinate field selects all of it, so typing replaces the value instead of
        // adding to it.
        etLat.setSelectAllOnFocus(true);
        etLon.setSelectAllOnFocus(true);

        // Deletes the current photo file if it exists and clears the name to an empty string, so a
        // later save stores no picture; isFotoChanged is left as it was.
        btnDeletePhoto.setOnClickListener(view -> {
            final File photoDir = new File(Environment.getExternalStorageDirectory() + "/" + "FarmRetail");
            File file = new File(photoDir, mPhotoFileName);
            if (file.exists()) {
                file.delete();
            }
            mPhotoFileName = "";
            supplierPhoto.setImageDrawable(null);
            layCurrentPhoto.setVisibility(View.GONE);
            layUploadPhoto.setVisibility(View.VISIBLE);
        });

        // With current year Y, years[0] is Y and years[99] is Y-99; the loop runs exactly 100
        // times, which matches the array size.
        int year = 0;
        int minYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = minYear; i > (minYear - 100); i--) {
            years[year++] = String.valueOf(i);
        }
    }

    @OnClick(R.id.etYearEst)
    void yearEstClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.supplier_form_label_year_est);
        // The chosen row index maps straight back into the same array.
        builder.setItems(years, (dialog, which) -> etYearEst.setText(years[which]));
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The validator stops watching while the screen is in the background and gets its five sources
     * again in onResume.
     */
    @Override
    protected void onPause() {
        formValidator.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Name, company, category, address and phone are the fields that decide whether the form
        // is valid.
        formValidator.addSource(etSupplierName, R.id.etSupplierName);
        formValidator.addSource(etCompanyName, R.id.etCompanyName);
        formValidator.addSource(etCategoryName, R.id.etCategoryName);
        formValidator.addSource(etAddress, R.id.etAddress);
        formValidator.addSource(etPhone, R.id.etPhone);
    }

    /**
     * The order of R.array.choose_photo_options must match the switch: item 0 is the camera and
     * item 1 is the gallery.
     */
    @OnClick(R.id.layUploadPhoto)
    void showDialogPhoto() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.product_choose_photo_title);
        builder.setItems(R.array.choose_photo_options, (dialog, which) -> {
            Log.e("TAG", "dialog click " + which);
            switch (which) {
                case 0://take picture
                    checkPermissionTakePicture();
                    break;
                case 1:
                    checkPermissionPickPicture();
                    break;
            }
        });

        builder.show();
    }

    /**
     * Picks one image from the gallery on the io scheduler and delivers it on the main thread. A
     * result other than RESULT_OK goes to showUserCanceled, and a picked file goes to loadImage on
     * the response's target UI, which is this activity.
     */
    private void checkPermissionPickPicture() {
        RxPaparazzo.single(this)
                .size(new CustomMaxSize())
                .usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SupplierAddActivity, FileData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Response<SupplierAddActivity, FileData> response) {
                        if (response.resultCode() != RESULT_OK) {
                            response.targetUI().showUserCanceled();
                            return;
                        }

                        response.targetUI().loadImage(response.data());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showPhotoError(e);
                    }
                });
    }

    /**
     * Same flow as checkPermissionPickPicture, but the image comes from the camera.
     */
    private void checkPermissionTakePicture() {
        RxPaparazzo.single(this)
                .size(new CustomMaxSize())
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SupplierAddActivity, FileData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Response<SupplierAddActivity, FileData> response) {
                        if (response.resultCode() != RESULT_OK) {
                            response.targetUI().showUserCanceled();
                            return;
                        }

                        response.targetUI().loadImage(response.data());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showPhotoError(e);
                    }
                });
    }

    /**
     * Moves the picked file into the FarmRetail folder, creating the folder if needed. For
     * example, uid ABC and a file ending in .jpg become FarmRetail/supplier_ABC.jpg, so a new
     * photo for the same supplier replaces the old name.
     */
    private void loadImage(FileData data) {
        layUploadPhoto.setVisibility(View.GONE);
        layCurrentPhoto.setVisibility(View.VISIBLE);
        File photoDir = new File(Environment.getExternalStorageDirectory(), "FarmRetail");
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }

        File photoFile = data.getFile();

        // The extension is taken from the last dot of the absolute path, dot included.
        String fileSufix = photoFile.getAbsolutePath().substring((photoFile.getAbsolutePath().lastIndexOf(".")));

        if (photoDir.exists()) {
            File toFile = new File(photoDir, String.format("supplier_%s%s", mSupplierUid, fileSufix));
            if (photoFile.exists()) {
                // If the rename fails, a toast is shown and mPhotoFileName and isFotoChanged keep
                // their previous values, although the photo panel was already switched on above.
                if (!photoFile.renameTo(toFile)) {
                    Toast.makeText(this, "Error saving photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                isFotoChanged = true;
                mPhotoFileName = toFile.getName();

                Glide.with(this)
                        .load(toFile)
                        .apply(RequestOptions.signatureOf(new ObjectKey(toFile.lastModified())))
                        .into(supplierPhoto);
            }
        }
    }

    private void showPhotoError(Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing, so a cancelled pick leaves the form unchanged.
     */
    private void showUserCanceled() {
    }

    @Override
    public void onSmeCategorySuccess(List<SmeCategory> list) {
        mCategories = list;
    }

    /**
     * Closes the screen once the presenter reports the save.
     */
    @Override
    public void onAddSupplierSuccess(Supplier supplier) {
        finish();
    }

    @Override
    public void onAddSupplierError(String msg) {
    }

    @Override
    public void onSmeCategoryEmpty() {
        mCategories = new ArrayList<>();
    }

    @Override
    public void onProvinceEmpty() {
        mProvinces = new ArrayList<>();
    }

    @Override
    public void onProvinceSuccess(List<Region> regions) {
        mProvinces = regions;
    }

    @OnClick(R.id.etLegalStatus)
    void legalStatusClick(View v) {
        CompanyLegalDialog dialog = new CompanyLegalDialog();
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("legals", (ArrayList<? extends Parcelable>) mLegals);
        bundle.putParcelable("legal", mLegalStatus);
        dialog.setArguments(bundle);
        dialog.setListener((legal, legal_text) -> {
            mLegalStatus = legal;
            etLegalStatus.setText(legal_text);
        });
        dialog.show(fm, CompanyLegalDialog.TAG);
    }

    @Override
    public void onLegalStatusSuccess(List<LegalStatus> legalStatuses) {
        mLegals = legalStatuses;
    }

    @Override
    public void onLegalStatusEmpty() {
        mLegals = new ArrayList<>();
    }

    @Override
    public void onDistrictSuccess(List<Region> regions) {
        // Opens a new district picker each time districts arrive. Picking nothing, or the current
        // district again, keeps the lower levels. A different district clears the sub-district and
        // village fields.
        mDistricts = regions;
        RegionDialog dialog = new RegionDialog();
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("regions", (ArrayList<? extends Parcelable>) mDistricts);
        bundle.putParcelable("region", mDistrict);
        bundle.putString("region_type", RegionAdapter.REGION_TYPE_DISTRICT);
        dialog.setArguments(bundle);
        dialog.setListener((region, region_text) -> {
            if (region == null) {
                return;
            }

            if (mDistrict != null) {
                if (mDistrict.districtId().equals(region.districtId())) {
                    return;
                }
            }

            mDistrict = region;
            etDistrict.setText(region_text);

            etSubDistrict.setText("");
            etVillage.setText("");
        });
        dialog.show(fm, RegionDialog.TAG);
    }

    /**
     * Empty, so when a province has no districts no picker appears.
     */
    @Override
    public void onDistrictEmpty() {
    }

    @Override
    public void onSubDistrictSuccess(List<Region> regions) {

    }

    @Override
    public void onSubDistrictEmpty() {

    }

    @Override
    public void onVillageSuccess(List<Region> regions) {
    }

    @Override
    public void onVillageEmpty() {

    }

    @Override
    public void onCurrentVillageSuccess(Region region) {
        // One Region object serves as both province and district, because showSupplier reads
        // provinceName from mProvince and districtName from mDistrict.
        mDistrict = region;
        mProvince = region;
        showSupplier();
    }

    @Override
    public void onCurrentVillageError(String msg) {
        // Region.empty() is used for both levels, and the form is still filled so the rest of the
        // record shows.
        mProvince = mDistrict = Region.empty();
        showSupplier();
    }

    /**
     * Does nothing unless a supplier was passed in (edit mode); it runs once, from onCreate or
     * from the current-village callbacks.
     */
    private void showSupplier() {
        if (mSupplier != null) {
            Log.e("TAG", "showSupplier " + mSmeCategory);
            etSupplierName.setText(mSupplier.Name());
            etCompanyName.setText(mSupplier.CompanyName());
            etPhone.setText(mSupplier.Phone());
            etAddress.setText(mSupplier.Address());
            etLat.setText(String.valueOf(mSupplier.Latitude()));
            etLon.setText(String.valueOf(mSupplier.Longitude()));
            etNotes.setText(mSupplier.Notes());
            etEmail.setText(mSupplier.Email());

            if (mProvince != null) {
                etProvince.setText(mProvince.provinceName());
            }

            if (mDistrict != null) {
                etDistrict.setText(mDistrict.districtName());
            }

            if (mLegalStatus != null) {
                etLegalStatus.setText(mLegalStatus.legalStatusName());
            }

            if (mSmeCategory != null) {
                // "in" is the language code Java uses for Indonesian, so that locale shows the
                // category's Indonesian name and every other locale shows the default name.
                if ("in".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                    etCategoryName.setText(mSmeCategory.smeCategoryNameId());
                } else {
                    etCategoryName.setText(mSmeCategory.smeCategoryName());
                }
            }
            // A missing year leaves the field empty, so saving does not parse it.
            etYearEst.setText(mSupplier.YearEstablished() == null ? "" : String.valueOf(mSupplier.YearEstablished()));
            // The name is read again from the record, so the photo shown is the one stored with
            // the supplier.
            mPhotoFileName = mSupplier.Picture();
            if (!TextUtils.isEmpty(mPhotoFileName)) {
                File photoDir = new File(Environment.getExternalStorageDirectory() + "/" + "FarmRetail");
                File photoFile = new File(photoDir, mPhotoFileName);

                Glide.with(this)
                        .load(photoFile)
                        .apply(RequestOptions.signatureOf(new ObjectKey(photoFile.lastModified())))
                        .into(supplierPhoto);

                layUploadPhoto.setVisibility(View.GONE);
                layCurrentPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.btnGetLocation)
    void checkLocationPermission() {
        // The request emits true only when both permissions are granted, and only then is a
        // location requested.
        permissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        getLocation();
                    }
                });
    }

    private void getLocation() {
        // The button stays disabled until one of the three callbacks below re-enables it, so only
        // one request runs at a time.
        btnGetLocation.setEnabled(false);

        etLat.setText("");
        etLon.setText("");
        etLat.setHint(R.string.get_location_coordinate);

        LocationUtils.LocationResult locationResult = new LocationUtils.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                try {
                    btnGetLocation.setEnabled(true);
                    if (location != null) {
                        etLat.setText(String.valueOf(location.getLatitude()));
                        etLon.setText(String.valueOf(location.getLongitude()));
                    } else {
                        // When no location is returned, both fields are emptied and the latitude
                        // hint shows the failure message.
                        etLat.setHint(R.string.failed_get_location);
                        etLat.setText("");
                        etLon.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void networkOrGpsDisabled() {
                showToast(getString(R.string.please_enable_location));
                btnGetLocation.setEnabled(true);
            }

            @Override
            public void providerDisabled(String provider) {
                showToast(String.format(getString(R.string.location_provider_disabled), provider));
                btnGetLocation.setEnabled(true);
            }
        };
        new LocationUtils().getLocation(this, locationResult);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's up arrow, closes the screen without saving.
        finish();
        return true;
    }
}
