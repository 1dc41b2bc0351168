/*
 * Shows a form for creating a new customer, or for viewing and editing an existing one, and saves
 * it through CustomerPresenter. The "mode" intent extra picks the path. onCreate injects the
 * presenters, binds the views and picks the mode; outside "add" mode it fills the fields from the
 * "customer" Parcelable extra. FormValidator watches the name field between onResume and onPause
 * and enables the save button. Photos come from the camera or gallery through RxPaparazzo and are
 * moved into a "FarmRetail" folder on external storage; only the file name is stored on the
 * customer. Coordinates come from LocationUtils after a runtime permission request, and a farmer
 * ID can be typed, scanned through BarcodeActivity or checked through LookupFarmerPresenter, whose
 * answers return through the view callbacks.
 */
package com.quatalia.farmxtension.ui.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.data.model.Farmer;
import com.quatalia.farmxtension.data.model.Garden;
import com.quatalia.farmxtension.data.model.Partner;
import com.quatalia.farmxtension.ui.barcode.BarcodeActivity;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.farmer.LookupFarmerMvpView;
import com.quatalia.farmxtension.ui.farmer.LookupFarmerPresenter;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class CustomerAddActivity extends BaseActivity implements CustomerMvpView, LookupFarmerMvpView {

    /**
     * Request code sent with the barcode scan intent; onActivityResult only reads the farmer ID
     * when the result carries this code.
     */
    private static final int REQUEST_SCAN_ID_CARD = 101;

    @BindView(R.id.customerPhoto)
    RoundedImageView customerPhoto;

    @BindView(R.id.layPhoto)
    RelativeLayout layCurrentPhoto;

    @BindView(R.id.layUploadPhoto)
    LinearLayout layUploadPhoto;

    @BindView(R.id.llFDP)
    LinearLayout layFDP;

    @BindView(R.id.llAQL)
    LinearLayout layAQL;

    @BindView(R.id.btnDeletePhoto)
    ImageButton btnDeletePhoto;
    @BindView(R.id.btnGetLocation)
    ImageButton btnGetLocation;

    @BindView(R.id.etCustomerName)
    EditText etCustomerName;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etAddress)
    EditText etAddress;

    /**
     * Bound to the etTypeFarmer view but filled from the customer's typeFarmer value, with "-"
     * when that value is empty.
     */
    @BindView(R.id.etTypeFarmer)
    EditText etCertification;

    @BindView(R.id.etLat)
    EditText etLat;

    @BindView(R.id.etLon)
    EditText etLon;

    @BindView(R.id.etNotes)
    EditText etNotes;

    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.etFarmerId)
    EditText etFarmerId;

    /**
     * Customer read from the "customer" intent extra outside add mode; stays null in add mode, and
     * saveCustomer copies id, action, createdAt and other fields from it when editing.
     */
    private Customer mCustomer;

    /**
     * Overwritten in onCreate by the "mode" extra; "add" creates a new uid, "edit" changes how
     * saving and photo deletion behave, and any other value, including null, takes the detail
     * path.
     */
    private String mMode = "add";
    /**
     * Generated by CodeGenerator in add mode, otherwise the existing uid; used both as the saved
     * uid and inside the photo file name.
     */
    private String mCustomerUid;
    /**
     * Bare file name relative to the FarmRetail folder, not a full path; set to "" when the photo
     * is deleted.
     */
    private String mPhotoFileName;
    /**
     * Set only after a new photo file was successfully renamed into place; decides whether
     * saveCustomer passes the file name to addCustomer.
     */
    private boolean isFotoChanged = false;
    private FormValidator formValidator;

    @BindView(R.id.btnSave)
    Button btnSave;

    @Inject
    CustomerPresenter customerPresenter;

    @Inject
    LookupFarmerPresenter lookupFarmerPresenter;

    /**
     * Holds the location permission subscription so that onDestroy can dispose it; it is created
     * at the end of onCreate.
     */
    private CompositeDisposable mDisposable;
    RxPermissions permissions;

    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;

    @BindView(R.id.rgFdp)
    RadioGroup rgFdp;

    @BindView(R.id.rbMonGood)
    RadioButton rbMonGood;

    @BindView(R.id.rbMonMedium)
    RadioButton rbMonMedium;

    @BindView(R.id.rbMonBad)
    RadioButton rbMonBad;

    /**
     * Opens the gallery through RxPaparazzo, capped by CustomMaxSize, with the work on the io
     * scheduler and results on the main thread. A result other than RESULT_OK goes to
     * showUserCanceled, a picked file goes to loadImage, and errors are shown as a toast.
     */
    private void checkPermissionPickPicture() {
        Observable<Response<CustomerAddActivity, FileData>> observable =
                RxPaparazzo
                        .single(this)
                        .size(new CustomMaxSize())
                        .usingGallery()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Observer<Response<CustomerAddActivity, FileData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<CustomerAddActivity, FileData> response) {
                // A result other than RESULT_OK means the user left the picker without choosing,
                // so the current photo is kept.
                if (response.resultCode() != RESULT_OK) {
                    response.targetUI().showUserCanceled();
                    return;
                }

                response.targetUI().loadImage(response.data());
            }

            @Override
            public void onError(Throwable e) {
                showPhotoError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as the gallery picker, except that RxPaparazzo takes a new picture with the camera
     * instead.
     */
    private void checkPermissionTakePicture() {
        Observable<Response<CustomerAddActivity, FileData>> observable =
                RxPaparazzo
                        .single(this)
                        .size(new CustomMaxSize())
                        .usingCamera()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<Response<CustomerAddActivity, FileData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<CustomerAddActivity, FileData> response) {
                if (response.resultCode() != RESULT_OK) {
                    response.targetUI().showUserCanceled();
                    return;
                }

                response.targetUI().loadImage(response.data());
            }

            @Override
            public void onError(Throwable e) {
                showPhotoError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs when a pick is cancelled and does nothing, so the layout and the current photo stay as
     * they were.
     */
    private void showUserCanceled() {
    }

    /**
     * Disables the button and clears both coordinate fields while a fix is requested.
     * LocationUtils then answers through exactly one of the three callbacks, and each of them
     * enables the button again.
     */
    private void getLocation() {
        btnGetLocation.setEnabled(false);
        etLat.setText("");
        etLon.setText("");
        // The fields are empty at this point, so the hint is what shows the waiting text to the
        // user.
        etLat.setHint(R.string.get_location_coordinate);

        LocationUtils locationClass = new LocationUtils();
        LocationUtils.LocationResult locationListener = new LocationUtils.LocationResult(){
            @Override
            public void gotLocation(Location location){
                //Got the location!
                try {
                    btnGetLocation.setEnabled(true);
                    // With a null location the fields stay empty, so in saveCustomer the
                    // coordinate parse throws, the exception is caught, and no coordinates are set
                    // on the builder.
                    if (location!=null) {
                        etLat.setText(String.valueOf(location.getLatitude()));
                        etLon.setText(String.valueOf(location.getLongitude()));
                    } else {
                        etLat.setHint(R.string.failed_get_location);
                        etLat.setText("");
                        etLon.setText("");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            @Override
            public void networkOrGpsDisabled() {
                showToast(getString(R.string.please_enable_location));
                btnGetLocation.setEnabled(true);
            }

            @Override
            public void providerDisabled(String providerName) {
                // The provider name fills the placeholder in the string resource.
                showToast(String.format(getString(R.string.location_provider_disabled), providerName));
                btnGetLocation.setEnabled(true);
            }
        };
        locationClass.getLocation(this, locationListener);
    }

    /**
     * The returned intent carries no extras, so callers add "mode" themselves and, when the mode
     * is not "add", also a "customer" Parcelable.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CustomerAddActivity.class);
    }

    /**
     * Moves the picked file into the FarmRetail folder as customer_<uid><extension>; for example,
     * uid "ABC" and a picked "/cache/img123.jpg" become "customer_ABC.jpg". The photo layout is
     * shown first. Each early return leaves mPhotoFileName and isFotoChanged unchanged.
     */
    private void loadImage(FileData fileData) {
        layUploadPhoto.setVisibility(View.GONE);
        layCurrentPhoto.setVisibility(View.VISIBLE);

        File path = new File(Environment.getExternalStorageDirectory(), "FarmRetail");
        if (!path.exists()) {
            path.mkdirs();
        }

        File result = fileData.getFile();
        // Keeps the extension together with its dot, such as ".jpg", so that the new name keeps
        // the original format.
        final String extName = result.getAbsolutePath().substring(
                result.getAbsolutePath().lastIndexOf(".")
        );

        // mkdirs can fail; without the folder the rename below cannot succeed, so the method stops
        // here.
        if (!path.exists()) {
            return;
        }

        File resultNew = new File(path, String.format("customer_%s%s", mCustomerUid, extName));

        if (!result.exists()) {
            return;
        }

        // renameTo moves the file and can return false, for example across file systems; in that
        // case the photo is not recorded.
        if (!result.renameTo(resultNew)) {
            return;
        }
        isFotoChanged = true;
        mPhotoFileName = resultNew.getName();

        // The same name is reused for a given uid, so the lastModified signature makes Glide load
        // the new file instead of an older cached image for that path.
        Glide.with(this)
                .load(resultNew)
                .apply(RequestOptions.signatureOf(new ObjectKey(resultNew.lastModified())))
                .into(customerPhoto);
    }

    /**
     * Copies mCustomer into the form. The AQL radio buttons are made non-clickable first, so the
     * AQL status can be seen but not changed. Any exception while filling is printed, and the
     * fields after it stay unfilled.
     */
    private void showCustomer() {
        rbMonGood.setClickable(false);
        rbMonMedium.setClickable(false);
        rbMonBad.setClickable(false);
        if (mCustomer != null) {
            try {
                etCustomerName.setText(mCustomer.customerName());
                etPhone.setText(mCustomer.phone());
                etAddress.setText(mCustomer.address());
                etLat.setText(String.valueOf(mCustomer.latitude()));
                etLon.setText(String.valueOf(mCustomer.longitude()));
                etNotes.setText(mCustomer.notes());
                if (mCustomer.farmerId() != null) {
                    // A null farmerId leaves the field empty instead of showing "null".
                    etFarmerId.setText(String.valueOf(mCustomer.farmerId()));
                }
                mPhotoFileName = mCustomer.picture();
                etEmail.setText(mCustomer.email());

                if (!TextUtils.isEmpty(mPhotoFileName)) {

                    // Builds the same FarmRetail folder as loadImage, here by joining strings.
                    File path = new File(Environment.getExternalStorageDirectory() + "/FarmRetail", mPhotoFileName);

                    Glide.with(this)
                            .load(path)
                            .apply(RequestOptions.signatureOf(new ObjectKey(path.lastModified())))
                            .into(customerPhoto);

                    layUploadPhoto.setVisibility(View.GONE);
                    layCurrentPhoto.setVisibility(View.VISIBLE);
                }

                // Only an fdpStatus of 1 selects Yes; null or any other value selects No.
                if (mCustomer.fdpStatus() != null
                        && 1 == mCustomer.fdpStatus().intValue()) {
                    rgFdp.check(R.id.rbFdpYes);
                } else {
                    rgFdp.check(R.id.rbFdpNo);
                }

                if (TextUtils.isEmpty(mCustomer.typeFarmer())) {
                    etCertification.setText("-");
                } else {
                    etCertification.setText(mCustomer.typeFarmer());
                }

                // Matching ignores case, so "good" and "GOOD" both select Good; a null or unknown
                // status clears the group.
                if ("Good".equalsIgnoreCase(mCustomer.aqlStatus())) {
                    radioGroup1.check(R.id.rbMonGood);
                } else if ("Medium".equalsIgnoreCase(mCustomer.aqlStatus())) {
                    radioGroup1.check(R.id.rbMonMedium);
                } else if ("Bad".equalsIgnoreCase(mCustomer.aqlStatus())) {
                    radioGroup1.check(R.id.rbMonBad);
                } else {
                    radioGroup1.clearCheck();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void showPhotoError(Throwable e) {
        e.printStackTrace();
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before attachView, so both presenter fields are set by the time they are
        // used.
        activityComponent().inject(this);
        setContentView(R.layout.activity_customer_add);
        // Binding comes after setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        permissions = new RxPermissions(this);
        customerPresenter.attachView(this);
        lookupFarmerPresenter.attachView(this);

        formValidator = new FormValidator();
        // Each change to a watched source checks the whole form again and enables or disables save
        // to match.
        formValidator.setSourceUpdateCallback(resId -> btnSave.setEnabled(formValidator.isFormValid()));

        layUploadPhoto.setVisibility(View.VISIBLE);
        // Partner ID "9" shows the FDP and AQL sections; for every other partner both sections are
        // hidden.
        if ("9".equals(BoilerplateApplication.get(this).getComponent().dataManager().getUser().partnerId())) {

            layFDP.setVisibility(View.VISIBLE);

            layAQL.setVisibility(View.VISIBLE);

        } else {


            layFDP.setVisibility(View.GONE);

            layAQL.setVisibility(View.GONE);

        }

        mMode = getIntent().getStringExtra("mode");
        if ("add".equalsIgnoreCase(mMode)) {
            setActivityTitle(getString(R.string.customer_add_activity_title));
            // A new uid is generated each time onCreate runs in add mode, and any photo taken
            // later is named after it.
            mCustomerUid = CodeGenerator.generateCode();
        } else {
            setActivityTitle(getString(R.string.customer_detail_activity_title));
            // Detail mode needs the "customer" extra, because uid() and picture() are read from it
            // right away.
            mCustomer = getIntent().getParcelableExtra("customer");
            mCustomerUid = mCustomer.uid();
            mPhotoFileName = mCustomer.picture();
            showCustomer();
            // Save is enabled at once here, instead of waiting for the validator's first callback.
            btnSave.setEnabled(true);
        }
        // Selecting all on focus lets a typed coordinate replace the old value in one step.
        etLat.setSelectAllOnFocus(true);
        etLon.setSelectAllOnFocus(true);

        // Outside edit mode the file is removed from disk at once; in edit mode it is removed only
        // after a successful save. The cleared name is saved as an
        // empty picture. isFotoChanged is not reset.
        btnDeletePhoto.setOnClickListener(view -> {
            File file = new File(Environment.getExternalStorageDirectory() + "/FarmRetail", mPhotoFileName);
            if (!"edit".equalsIgnoreCase(mMode) && file.exists()) {
                file.delete();
            }
            mPhotoFileName = "";
            customerPhoto.setImageDrawable(null);
            layCurrentPhoto.setVisibility(View.GONE);
            layUploadPhoto.setVisibility(View.VISIBLE);
        });

        mDisposable = new CompositeDisposable();
    }

    /**
     * setOptionalIconsVisible is a restricted support-library call, which is why lint is
     * suppressed here; it makes icons show next to overflow menu items.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            //flag as non actionbuttons
            m.setOptionalIconsVisible(true);
        }
        getMenuInflater().inflate(R.menu.menu_customer_scan, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Detaching both presenters keeps late presenter callbacks from reaching a destroyed activity,
     * and disposing ends any pending permission request.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        customerPresenter.detachView();
        lookupFarmerPresenter.detachView();
        mDisposable.dispose();
    }

    /**
     * Only the scan item opens BarcodeActivity, with "setUser" false; every other item, including
     * the home/up button, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_scan_qr) {
            Intent intent = BarcodeActivity.getStartIntent(CustomerAddActivity.this);
            Bundle bundle = new Bundle();
            bundle.putBoolean("setUser", false);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_SCAN_ID_CARD);
        } else {
            this.finish();
        }
        return true;
    }

    /**
     * Cancelled scans and other request codes are ignored; a successful scan replaces the farmer
     * ID field with the "FarmerId" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SCAN_ID_CARD) {
            if (data != null) {
                String result = data.getStringExtra("FarmerId");
                etFarmerId.setText(result);
            }
        }
    }

    /**
     * Stops the validator while the screen is not in front; onResume adds the name field as a
     * source again each time.
     */
    @Override
    protected void onPause() {
        formValidator.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        formValidator.addSource(etCustomerName, R.id.etCustomerName);
    }

    /**
     * Asks for both fine and coarse location; getLocation runs only when both are granted, and a
     * denial does nothing.
     */
    @OnClick(R.id.btnGetLocation)
    void checkLocationPermission() {
        mDisposable.add(
                permissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                granted -> {
                                    if (granted) {
                                        getLocation();
                                    }
                                }
                        )
        );
    }

    /**
     * Builds a Customer from the form and saves it. In edit mode it copies the stored fields from
     * mCustomer and updates action; new records get createdAt, fdpStatus 0 and "TO_POST". The
     * screen closes only when addCustomer returns a value above -1; otherwise it stays open
     * without a message.
     */
    @OnClick(R.id.btnSave)
    void saveCustomer() {
        ViewUtil.hideKeyboard(this);

        Customer.Builder builder = Customer.builder();
        String dateTime = DateUtils.utcTimeMillisToLocalTimeZone(System.currentTimeMillis(), 1);

        // Any text that does not parse becomes 0; for example, "" and "12a" both give 0L.
        Long farmerId = 0L;
        try {
            farmerId = Long.valueOf(etFarmerId.getText().toString());
        } catch (Exception ex) {
            farmerId = 0L;
        }
        builder.uid(mCustomerUid)
                .customerName(etCustomerName.getText().toString())
                .phone(etPhone.getText().toString())
                .address(etAddress.getText().toString())
                .notes(etNotes.getText().toString())
                .picture(mPhotoFileName)
                .farmerId(farmerId)
                .email(etEmail.getText().toString())
                .status("Active");

        if ("edit".equalsIgnoreCase(mMode)) {
            if (mCustomer != null) {
                builder.createdAt(mCustomer.createdAt());
                builder.fdpStatus(mCustomer.fdpStatus());
                builder.storedBy(mCustomer.storedBy());
                // Shown read-only here; kept so that saving the whole row does not wipe them.
                builder.typeFarmer(mCustomer.typeFarmer()).aqlStatus(mCustomer.aqlStatus()).gardenCount(mCustomer.gardenCount());
            }
            builder.updatedAt(dateTime)
                    .id(mCustomer.id())
                    .updatedBy(customerPresenter.getDataManager().getUserName());
            // A record that is already "SYNCED" is flagged "TO_UPDATE"; any other action, such as
            // a still-pending "TO_POST", is kept as it is.
            if ("SYNCED".equalsIgnoreCase(mCustomer.action())) {
                builder.action("TO_UPDATE");
            } else {
                builder.action(mCustomer.action());
            }
        } else {
            builder.createdAt(dateTime);
            builder.fdpStatus(0);
            builder.action("TO_POST");
        }

        // Both parses run in one chain: if the latitude fails, neither value is set; if only the
        // longitude fails, the latitude is already set.
        try {
            builder.latitude(Double.parseDouble(etLat.getText().toString()))
                    .longitude(Double.parseDouble(etLon.getText().toString()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs after the edit branch, so the storedBy copied from mCustomer is always
        // replaced by the current user name. An edited customer keeps its village.
        builder.villageId(mCustomer != null && mCustomer.villageId() != null ? mCustomer.villageId() : 0L)
                .storedBy(customerPresenter.getDataManager().getUserName());


        // The file name is passed only when a new photo was loaded during this session; otherwise
        // null is passed, while the builder still carries the name.
        if (customerPresenter.addCustomer(builder.build(), isFotoChanged ? mPhotoFileName : null) > -1) {
            // In edit mode the old file is removed only after a successful save and only when the
            // photo was cleared, which completes the delete button's edit-mode path.
            if ("edit".equalsIgnoreCase(mMode) && TextUtils.isEmpty(mPhotoFileName)
                    && mCustomer != null && !TextUtils.isEmpty(mCustomer.picture())) {
                new File(Environment.getExternalStorageDirectory() + "/FarmRetail", mCustomer.picture()).delete();
            }
            finish();
        }
    }

    /**
     * Item 0 of the photo options takes a picture with the camera and item 1 picks one from the
     * gallery; any other index is ignored.
     */
    @OnClick(2131298102)
    void showDialogPhoto() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.product_choose_photo_title);
        builder.setItems(R.array.choose_photo_options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e("TAG", "dialog click "+which);
                switch (which) {
                    case 0:
                        CustomerAddActivity.this.checkPermissionTakePicture();
                        break;
                    case 1:
                        CustomerAddActivity.this.checkPermissionPickPicture();
                        break;
                    default:
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Sends the typed text as it is; the answer arrives in showRequestFailed or
     * showRequestSuccess.
     */
    @OnClick(2131296661)
    void lookUpFarmer() {
        lookupFarmerPresenter.lookUpFarmer(etFarmerId.getText().toString());
    }

    /**
     * The customer-list callbacks of CustomerMvpView are left empty, because this screen shows no
     * list.
     */
    @Override
    public void onCustomerListSuccess(List<Customer> customerList) {

    }

    @Override
    public void onCustomerListEmpty() {

    }

    @Override
    public void onCustomerListError(String error) {

    }

    @Override
    public void downloadCompleted() {

    }

    @Override
    public void onCustomerFdpListSuccess(List<CustomerFdp> customerList) {

    }

    /**
     * Every failure shows the same "farmer not found" text; responseMessage is not shown.
     */
    @Override
    public void showRequestFailed(String responseMessage) {
        Toast.makeText(this, getString(R.string.farmer_not_found), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRequestSuccess(Farmer farmer) {
        try {
            // A toast appears only when the farmer ID is not empty; any exception while
            // formatting, such as from a null farmer, is printed and no toast is shown.
            if (!TextUtils.isEmpty(farmer.farmerid())) {
                Toast.makeText(this, String.format("Success: %s - %s, Group: %s", farmer.farmerid(), farmer.nama(), farmer.farmerGroup()), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Partner and garden lookups produce no output on this screen.
     */
    @Override
    public void showRequestSuccess(List<Partner> partners, List<Garden> gardens) {

    }
}
