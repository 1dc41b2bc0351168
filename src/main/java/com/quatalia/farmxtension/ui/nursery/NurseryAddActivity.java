/*
 * Lets the user create a new nursery record, or edit one passed in the start intent, and hands the
 * resulting Nursery to the injected presenter. onCreate picks the mode, fills the fields and the
 * picker calendars, and attaches the presenter. The FormValidator is given its sources in onResume
 * and stopped in onPause, and it enables the save button. Length and width edits recompute area
 * and capacity into fields that saveNursery later reads. The date pickers write into three
 * Calendars, and a picked photo is renamed into the FarmRetail folder; its name is sent with the
 * record when it changed.
 */
package com.quatalia.farmxtension.ui.nursery;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Nursery;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class NurseryAddActivity extends BaseActivity implements NurseryAddMvpView {

    /**
     * Filled by the members injector when onCreate calls inject, so it is usable only after that
     * call.
     */
    @Inject
    NurseryAddPresenter presenter;

    @BindView(R.id.etNurseryNr)
    EditText etNurseryNr;
    @BindView(R.id.etDateEst)
    EditText etDateEst;
    @BindView(R.id.etDateCertApply)
    EditText etDateCertApply;
    @BindView(R.id.etDateCertIssue)
    EditText etDateCertIssue;
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.etPanjang)
    EditText etPanjang;
    @BindView(R.id.etLebar)
    EditText etLebar;
    @BindView(R.id.etLuas)
    EditText etLuas;
    @BindView(R.id.etLat)
    EditText etLat;
    @BindView(R.id.etLon)
    EditText etLon;

    @BindView(R.id.layPhoto)
    RelativeLayout layCurrentPhoto;
    @BindView(R.id.btnDeletePhoto)
    ImageButton btnDeletePhoto;
    @BindView(R.id.layUploadPhoto)
    LinearLayout layUploadPhoto;
    @BindView(R.id.nurseryPhoto)
    RoundedImageView nurseryPhoto;

    @BindView(R.id.etKapasitas)
    EditText etKapasitas;

    @BindView(R.id.btnGetLocation)
    ImageButton btnGetLocation;

    @BindView(R.id.rgCertificate)
    RadioGroup rgCertificate;

    /**
     * Picker state for the three dates. Each starts on day 1 of the current month and is
     * overwritten from stored dates in edit mode. saveNursery formats these calendars, while the
     * text fields only decide whether a date is saved at all.
     */
    private Calendar mEstablishedDate, mCertAppliyDate, mCertIssueDate;
    /**
     * Replaced in onCreate by the intent's mode extra. Any value other than "add", including a
     * missing extra, takes the edit path there, while saveNursery applies the edit fields only for
     * "edit".
     */
    private String mMode = "add";

    private FormValidator formValidator;

    private Nursery mNursery;
    private String mNurseryUid, mPhotoFileName;
    /**
     * Set only after a picked photo has been renamed into place; it decides whether saveNursery
     * passes the photo name or null to the presenter.
     */
    private boolean isFotoChanged =false;
    RxPermissions permissions;

    /**
     * Hold the last successfully parsed length and width and the area and capacity derived from
     * them; saveNursery writes these rather than reading the text fields again.
     */
    private Integer mPanjang =0, mLebar =0, mLuas =0, mKapasitas =0;

    private final String TAG = NurseryAddActivity.class.getSimpleName();

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, NurseryAddActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, which needs the presenter.
        activityComponent().inject(this);
        setContentView(R.layout.activity_nursery_add);
        ButterKnife.bind(this);
        permissions = new RxPermissions(this);
        presenter.attachView(this);

        formValidator = new FormValidator();
        // The callback's own flag is ignored; the button state is read from
        // formValidator.isFormValid() each time.
        formValidator.setSourceUpdateCallback((isValid) ->
                btnSave.setEnabled(formValidator.isFormValid()));

        mEstablishedDate = Calendar.getInstance();
        mCertIssueDate = Calendar.getInstance();
        mCertAppliyDate = Calendar.getInstance();
        mEstablishedDate.set(Calendar.DAY_OF_MONTH, 1);
        mCertIssueDate.set(Calendar.DAY_OF_MONTH, 1);
        mCertAppliyDate.set(Calendar.DAY_OF_MONTH, 1);

        mMode = getIntent().getStringExtra("mode");

        layUploadPhoto.setVisibility(View.VISIBLE);

        if ("add".equalsIgnoreCase(mMode)) {
            setToolbarTitle(getString(R.string.nursey__add_title));
            // A new record gets a fresh uid here. loadImage also uses it to name the photo file,
            // so it must be set before any photo is picked.
            mNurseryUid = CodeGenerator.generateCode();
        } else {
            setToolbarTitle(getString(R.string.nursey__edit_title));
            mNursery = getIntent().getParcelableExtra("nursery");
            Log.e(TAG, "Edit "+mNursery);
            if (mNursery != null){
                mNurseryUid = mNursery.uid();
                mPhotoFileName = mNursery.picture();
                showNursery();

                // The prefilled fields are taken as acceptable, so save is enabled before the
                // validator has reported anything.
                btnSave.setEnabled(true);
            }
        }

        etLat.setSelectAllOnFocus(true);
        etLon.setSelectAllOnFocus(true);

        btnDeletePhoto.setOnClickListener(view -> {
            // Uses the same FarmRetail folder under external storage that loadImage writes into.
            File photoF = new File(Environment.getExternalStorageDirectory()+"/FarmRetail", mPhotoFileName);
            Log.e(TAG, "delete "+photoF.getAbsolutePath());
            // If the file is missing, the reference is still cleared and the layouts swap back. If
            // the delete fails, both are kept, so the photo stays attached.
            if (photoF.exists()){
                if(photoF.delete()){
                    mPhotoFileName= null;
                    nurseryPhoto.setImageDrawable(null);
                    layCurrentPhoto.setVisibility(View.GONE);
                    layUploadPhoto.setVisibility(View.VISIBLE);
                }else{
                    Toast.makeText(view.getContext(),"Error deleting file", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(view.getContext(),"File not exist", Toast.LENGTH_SHORT).show();
                mPhotoFileName= null;
                nurseryPhoto.setImageDrawable(null);
                layCurrentPhoto.setVisibility(View.GONE);
                layUploadPhoto.setVisibility(View.VISIBLE);
            }
        });
    }


    private void showNursery(){
        if (mNursery != null){
            etNurseryNr.setText(String.valueOf(mNursery.nurseryNr()));

            // Format 2 is the one saveNursery writes and stringDateToDate parses below; 6 is the
            // one the pickers display.
            etDateEst.setText(DateUtils.convertDateFormat(mNursery.dateEstablished(), 2, 6));

            etDateCertApply.setText(DateUtils.convertDateFormat(mNursery.dateCertApplied(), 2, 6));
            etDateCertIssue.setText(DateUtils.convertDateFormat(mNursery.dateCertIssued(), 2, 6));

            // Anything other than "Yes" (in any case), including null, checks No. Its listener
            // then clears and disables the certificate date fields that were just filled above.
            if ("Yes".equalsIgnoreCase(mNursery.isCertificated())){
                rgCertificate.check(R.id.rbYes);
            }else
                rgCertificate.check(R.id.rbNo);
            if (mNursery.dateEstablished() != null)
                mEstablishedDate.setTime(DateUtils.stringDateToDate(mNursery.dateEstablished(), 2));
            // Seed the picker calendars from the stored dates so the dialogs open on them and an
            // unchanged date is saved as it was; a null date keeps the day-1 default.
            if (mNursery.dateCertApplied() != null)
                mCertAppliyDate.setTime(DateUtils.stringDateToDate(mNursery.dateCertApplied(), 2));
            if (mNursery.dateCertIssued() != null)
                mCertIssueDate.setTime(DateUtils.stringDateToDate(mNursery.dateCertIssued(), 2));

            // A null length keeps the current value, which is 0 unless already changed; a null
            // width is set to 0.
            if (mNursery.length() != null) mPanjang = mNursery.length();
            if (mNursery.width() != null) mLebar = mNursery.width();
            else mLebar = 0;
            // Area is length times width and capacity is 40 times area, so length 5 and width 4
            // give area 20 and capacity 800.
            mLuas = mPanjang * mLebar;
            mKapasitas = mLuas * 40;

            // Setting these texts also fires the length and width watchers, which recompute the
            // same values from the fields.
            etPanjang.setText(String.valueOf(mPanjang));
            etLebar.setText(String.valueOf(mLebar));
            etLuas.setText(String.valueOf(mLuas));
            etKapasitas.setText(String.valueOf(mKapasitas));

            etLat.setText(String.valueOf(mNursery.latitude()));
            etLon.setText(String.valueOf(mNursery.longitude()));

            mPhotoFileName = mNursery.picture();
            // The photo is shown only when a file name is stored. The ObjectKey built from
            // lastModified makes Glide reload the image, rather than reuse a cached one, when the
            // file under that name has been replaced.
            if (!TextUtils.isEmpty(mPhotoFileName)){
                File photoF = new File(Environment.getExternalStorageDirectory()+"/FarmRetail", mPhotoFileName);
                Glide.with(this)
                        .load(photoF)
                        .apply(
                                RequestOptions.signatureOf(new ObjectKey(photoF.lastModified()))
                        )
                        .into(nurseryPhoto);
                layUploadPhoto.setVisibility(View.GONE);
                layCurrentPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the screen without saving.
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        // Stopped here; onResume registers the sources again each time the screen returns.
        formValidator.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only these three fields are given to the validator; the dates, coordinates and photo do
        // not affect the save button.
        formValidator.addSource(etNurseryNr, R.id.etNurseryNr);
        formValidator.addSource(etPanjang, R.id.etPanjang);
        formValidator.addSource(etLebar, R.id.etLebar);
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.btnGetLocation)
    void checkLocationPermission() {

        // A location is fetched only when the request reports the permissions granted; a denial
        // does nothing further.
        permissions.request(Manifest.permission.ACCESS_FINE_LOCATION,  Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        getLocation();
                    }
        });

    }

    @OnClick(R.id.etDateEst)
    void pickDateEst() {
        // The dialog opens on the calendar's current date. A chosen date is stored in the calendar
        // and shown in the field, and the field's text later decides whether saveNursery sends it.
        new DatePickerDialog(this, (datePicker, year, month, day) -> {
            mEstablishedDate.set(year, month, day);
            etDateEst.setText(DateUtils.utcTimeMillisToLocalTimeZone(mEstablishedDate.getTimeInMillis(), 6));
        }, mEstablishedDate.get(Calendar.YEAR), mEstablishedDate.get(Calendar.MONTH),
                mEstablishedDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.etDateCertApply)
    void pickDateCertApply() {
        new DatePickerDialog(this, (datePicker, year, month, day) -> {
            mCertAppliyDate.set(year, month, day);
            etDateCertApply.setText(DateUtils.utcTimeMillisToLocalTimeZone(mCertAppliyDate.getTimeInMillis(), 6));
        }, mCertAppliyDate.get(Calendar.YEAR), mCertAppliyDate.get(Calendar.MONTH),
                mCertAppliyDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.etDateCertIssue)
    void pickDateCertIssue() {
        new DatePickerDialog(this, (datePicker, year, month, day) -> {
            mCertIssueDate.set(year, month, day);
            etDateCertIssue.setText(DateUtils.utcTimeMillisToLocalTimeZone(mCertIssueDate.getTimeInMillis(), 6));
        }, mCertIssueDate.get(Calendar.YEAR), mCertIssueDate.get(Calendar.MONTH),
                mCertIssueDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnCheckedChanged({R.id.rbYes, R.id.rbNo})
    void radioMonitorChecked(CompoundButton button, boolean checked) {
        // Choosing No clears and disables both certificate date fields. Switching back to Yes
        // leaves them empty until dates are picked again, even though the calendars keep their
        // earlier values.
        switch (button.getId()) {
            case R.id.rbNo:
                if (checked) {
                    etDateCertIssue.setText("");
                    etDateCertApply.setText("");
                    etDateCertIssue.setEnabled(false);
                    etDateCertApply.setEnabled(false);
                }

                break;
            case R.id.rbYes:
                if (checked) {
                    etDateCertIssue.setEnabled(true);
                    etDateCertApply.setEnabled(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddNurserySuccess(Nursery data) {
        // Closes the screen once the presenter reports a successful save.
        finish();
    }

    @Override
    public void onAddNurseryError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @OnTextChanged(value = R.id.etPanjang,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void panjangChanged(CharSequence text) {
        // An emptied field returns here, leaving the previous length, width, area and capacity in
        // place.
        if (TextUtils.isEmpty(text)) return;
        calculateCapacity();
    }

    @OnTextChanged(value = R.id.etLebar,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void lebarChanged(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        calculateCapacity();
    }

    /**
     * Both fields are parsed whenever either one changes. If the other field is empty or not a
     * number, the exception is caught and nothing is updated. The products use int arithmetic and
     * wrap past Integer.MAX_VALUE.
     */
    private void calculateCapacity(){
        try{
            mLebar = Integer.valueOf(etLebar.getText().toString());
            mPanjang = Integer.valueOf(etPanjang.getText().toString());
            mLuas = mPanjang * mLebar;
            mKapasitas = mLuas * 40;
            etLuas.setText(String.valueOf(mLuas));
            etKapasitas.setText(String.valueOf(mKapasitas));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.btnSave)
    void saveNursery() {

        ViewUtil.hideKeyboard(this);
        Log.e(TAG, String.format(Locale.US,"p: %d, l:%d, est: %d",mPanjang, mLebar, mEstablishedDate.getTimeInMillis()));
        // The number is parsed straight from its field, while length and width come from the last
        // values that calculateCapacity or showNursery produced.
        Nursery.Builder builder = Nursery.builder()
                .uid(mNurseryUid)
                .nurseryNr(Integer.valueOf(etNurseryNr.getText().toString()))
                .width(mLebar)
                .length(mPanjang)
                .picture(mPhotoFileName)
                .traderId(presenter.getDataManager().getObjectId())
                .status("active");


        // One timestamp serves as createdAt and updatedAt for a new record, and as updatedAt for
        // an edit.
        String currentDateUtc = DateUtils.utcTimeMillisToLocalTimeZone(System.currentTimeMillis(), 1);
        // The date is sent only if its field shows text; the value itself comes from the calendar.
        if (!TextUtils.isEmpty(etDateEst.getText().toString()))
            builder.dateEstablished(DateUtils.utcTimeMillisToLocalTimeZone(mEstablishedDate.getTimeInMillis(), 2));

        // Certificate dates are considered only when Yes is checked; with No the builder gets
        // neither.
        if (rgCertificate.getCheckedRadioButtonId() == R.id.rbYes) {
            builder.isCertificated("Yes");
            if (!TextUtils.isEmpty(etDateCertIssue.getText().toString()))
                builder.dateCertIssued(DateUtils.utcTimeMillisToLocalTimeZone(mCertIssueDate.getTimeInMillis(), 2));
            if (!TextUtils.isEmpty(etDateCertApply.getText().toString()))
                builder.dateCertApplied(DateUtils.utcTimeMillisToLocalTimeZone(mCertAppliyDate.getTimeInMillis(), 2));
        } else builder.isCertificated("No");

        // Editing keeps the stored id and createdAt. A synced record is marked TO_UPDATE, and any
        // other action is kept as it was, so a record not yet sent keeps its pending action.
        if ("edit".equalsIgnoreCase(mMode)){
            if (mNursery != null) {
                builder.id(mNursery.id());
                builder.createdAt(mNursery.createdAt());
            }
            builder.updatedBy(presenter.getDataManager().getUserName());
            builder.updatedAt(currentDateUtc);
            if ("SYNCED".equalsIgnoreCase(mNursery.action()))
                builder.action("TO_UPDATE");
            else
                builder.action(mNursery.action());
        }
        else {
            // A new record has no id yet and is marked TO_POST.
            builder.id(null);
            builder.createdAt(currentDateUtc);
            builder.updatedAt(currentDateUtc);
            builder.action("TO_POST");
        }

        // A coordinate that fails to parse is left unset, and the rest of the record is still
        // saved.
        try {
            if (!TextUtils.isEmpty(etLat.getText().toString())) builder.latitude(Double.parseDouble(etLat.getText().toString()));
            if (!TextUtils.isEmpty(etLon.getText().toString())) builder.longitude(Double.parseDouble(etLon.getText().toString()));
        }catch (Exception e){
            e.printStackTrace();
        }

        builder.storedBy(presenter.getDataManager().getUserName());

        // The photo name is passed only when a photo was placed during this screen's life;
        // otherwise null is passed.
        presenter.addNursery(builder.build(), isFotoChanged ? mPhotoFileName : null);

        // The screen closes right after the hand-off, without waiting for onAddNurserySuccess or
        // onAddNurseryError.
        finish();
    }

    @OnClick(R.id.layUploadPhoto)
    void showDialogPhoto(){
        AlertDialog.Builder builder = new AlertDialog.Builder(NurseryAddActivity.this);
        builder.setTitle(R.string.product_choose_photo_title);
        builder.setItems(R.array.choose_photo_options, (dialog, options) -> {
            Log.e("TAG", "dialog click "+options );
            // The option indexes follow the choose_photo_options array: 0 uses the camera and 1
            // the gallery; any other index does nothing.
            switch (options){
                case 0: checkPermissionTakePicture(); break;
                case 1: checkPermissionPickPicture(); break;
            }
        });
        builder.show();
    }

    private void checkPermissionTakePicture(){

        // The picker runs on the io scheduler and delivers on the main thread, so loadImage can
        // touch views; response.targetUI() is this activity.
        RxPaparazzo.single(this)
                .size(new CustomMaxSize())
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NurseryAddActivity, FileData>>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(Response<NurseryAddActivity, FileData> response) {
                        // A result other than RESULT_OK goes to showUserCanceled, which does
                        // nothing.
                        if (response.resultCode() != RESULT_OK) {
                            response.targetUI().showUserCanceled(); return;
                        }

                        response.targetUI().loadImage(response.data());
                    }

                    @Override public void onError(Throwable e) {
                        showPhotoError(e);
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    private void checkPermissionPickPicture(){
        // Gallery counterpart of checkPermissionTakePicture, with the same result handling.
        RxPaparazzo.single(NurseryAddActivity.this)
                .size(new CustomMaxSize())
                .usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NurseryAddActivity, FileData>>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(Response<NurseryAddActivity, FileData> response) {
                        if (response.resultCode() != RESULT_OK) {
                            response.targetUI().showUserCanceled();return;
                        }

                        response.targetUI().loadImage(response.data());
                    }

                    @Override public void onError(Throwable e) {
                        showPhotoError(e);
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    private void showPhotoError(Throwable e) {
        e.printStackTrace();
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void showUserCanceled() {

    }

    /**
     * The layouts are switched before the file is moved, so they stay switched even when the
     * rename fails. The picked file is renamed into FarmRetail as "nursery_" plus the uid plus its
     * own extension; for example, a source ending in .jpg with uid abc1 becomes nursery_abc1.jpg.
     */
    private void loadImage(FileData fileData) {
        layUploadPhoto.setVisibility(View.GONE);
        layCurrentPhoto.setVisibility(View.VISIBLE);

        File file = new File(Environment.getExternalStorageDirectory(),
                "FarmRetail");
        if (!file.exists()) file.mkdirs();

        File fSrc = fileData.getFile();
        String pathSrc = fSrc.getAbsolutePath();
        // The extension keeps its leading dot because substring starts at the last dot.
        String ext = pathSrc.substring(pathSrc.lastIndexOf("."));
        if (file.exists()) {
            File f = new File(file, String.format(Locale.US, "nursery_%s%s", mNurseryUid, ext));
            if (fSrc.exists()) {
                if (!fSrc.renameTo(f)) {
                    Toast.makeText(this, "Error saving photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPhotoFileName = f.getName();
                isFotoChanged = true;

                Glide.with(this)
                .load(f)
                .apply(
                        RequestOptions.signatureOf(new ObjectKey(f.lastModified()))
                )
                .into(nurseryPhoto);

            }
        }
    }

    private void getLocation(){
        // The button stays disabled until one of the three callbacks below enables it again.
        btnGetLocation.setEnabled(false);
        etLat.setText("");
        etLon.setText("");
        etLat.setHint(R.string.get_location_coordinate);

        LocationUtils.LocationResult locationResult = new LocationUtils.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                try{
                    btnGetLocation.setEnabled(true);
                    // A null location clears both fields and shows the failure hint in place of
                    // the waiting hint.
                    if (location != null){
                        etLat.setText(String.valueOf(location.getLatitude()));
                        etLon.setText(String.valueOf(location.getLongitude()));
                    }else{
                        etLat.setHint(R.string.failed_get_location);
                        etLat.setText("");
                        etLon.setText("");
                    }
                }catch (Exception e){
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
        LocationUtils myLocation = new LocationUtils();
        myLocation.getLocation(this, locationResult);
    }

}
