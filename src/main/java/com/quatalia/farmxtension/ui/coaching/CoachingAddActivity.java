/*
 * Runs the screen that creates or edits one coaching visit for a farmer and gathers the visit's
 * customer, date, start and stop times, presence answer, GPS point, notes, photo, signature and a
 * list of detail rows. onCreate reads the "mode" extra, then either generates a new uid or fills
 * the form from the "coaching" extra through showCoachingDetail. Pickers and dialogs write into
 * the calendar fields, the EditTexts and the file-name fields. saveCoaching reads all of this back
 * into a Coaching and hands it to the presenter. The presenter answers through the CoachingMvpView
 * callbacks, which fill the customer picker, refresh the detail list or close the screen. Photo
 * and signature files live in a "FarmRetail" folder on external storage and are named after the
 * coaching uid.
 */
package com.quatalia.farmxtension.ui.coaching;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.maps.model.LatLng;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.ui.adapter.CoachingDetailAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.CodeGenerator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.DialogFactory;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CoachingAddActivity extends BaseActivity implements CoachingMvpView {

    /**
     * Log tag used when writing the signature file fails.
     */
    private static String TAG = CoachingAddActivity.class.getSimpleName();
    /**
     * Request code shared by the add-detail and edit-detail launches; onActivityResult reloads the
     * detail list only for this code with RESULT_OK.
     */
    private static int REQ_ADD_DETAIL = 420;

    /**
     * Injected in onCreate before any other use; attached to this view there and detached in
     * onDestroy.
     */
    @Inject CoachingPresenter presenter;

    /**
     * Lists the coaching's detail rows; onCreate gives it the click listener and a map of quiz
     * questions keyed by id.
     */
    @Inject CoachingDetailAdapter detailAdapter;

    @BindView(R.id.etFarmerId) EditText etFarmerId;
    @BindView(R.id.etFarmerInPlace) EditText etFarmerInPlace;
    @BindView(R.id.etTanggal) EditText etTanggal;
    @BindView(R.id.etJam1) EditText etJam1;
    @BindView(R.id.etJam2) EditText etJam2;
    @BindView(R.id.etTotalWaktu) EditText etTotalWaktu;
    @BindView(R.id.rgFarmerInPlace) RadioGroup rgFarmerInPlace;
    @BindView(R.id.rbYes) RadioButton rbYes;
    @BindView(R.id.rbNo) RadioButton rbNo;
    @BindView(R.id.etNotInPlaceReason) EditText etNotInPlaceReason;
    @BindView(R.id.etLocation) EditText etLocation;
    @BindView(R.id.etNotes) EditText etNotes;
    @BindView(R.id.tvCustomerName) TextView tvCustomerName;
    @BindView(R.id.tvCustomerPhone) TextView tvCustomerPhone;
    @BindView(R.id.tvCustomerAddress) TextView tvCustomerAddress;
    @BindView(R.id.ivCustomerPhoto) ImageView ivCustomerPhoto;
    @BindView(R.id.ivCoachingPhoto) RoundedImageView ivCoachingPhoto;
    @BindView(R.id.ivSignature) ImageView ivSignature;
    @BindView(R.id.layPhoto) RelativeLayout layCurrentPhoto;
    @BindView(R.id.layUploadPhoto) LinearLayout layUploadPhoto;
    @BindView(R.id.layImageSignature) RelativeLayout layImageSignature;
    @BindView(R.id.layNotInPlaceReason) LinearLayout layNotInPlaceReason;
    @BindView(R.id.btnSave) Button btnSave;
    @BindView(R.id.btnDeletePhoto) ImageButton btnDeletePhoto;
    @BindView(R.id.btnDeleteSignature) ImageButton btnDeleteSignature;
    @BindView(R.id.rvFdp) RecyclerView rvFdp;
    @BindView(R.id.layEmptyList) LinearLayout layEmptyList;

    /**
     * Created in onCreate and used to request the location and storage permissions before those
     * features run.
     */
    RxPermissions permissions;

    /**
     * Overwritten in onCreate from the "mode" extra; only "add" (ignoring case) means a new
     * record, and any other value, including a missing extra, takes the edit path.
     */
    private String mMode = "add";

    /**
     * Visit date; onCreate sets all three calendars to the current moment, and the pickers change
     * only date or hour and minute.
     */
    private Calendar mMonitorDate;
    /**
     * Start and stop times; only HOUR_OF_DAY and MINUTE are ever changed, so both keep the same
     * date and calculateTotalHours can subtract them directly.
     */
    private Calendar mJam1;
    private Calendar mJam2;

    /**
     * Start as empty objects so reads before a real customer or coaching is chosen do not hit
     * null.
     */
    private Customer mCustomer = Customer.empty();
    private Coaching mCoaching = Coaching.empty();

    /**
     * Key that ties the visit to its photo file, its signature file and its detail rows; generated
     * in add mode, taken from the coaching in edit mode.
     */
    private String mCoachingUid;
    /**
     * Bare file names inside the FarmRetail folder, not full paths; an empty string means no photo
     * or signature.
     */
    private String mPhotoFileName;
    private String mSignatureFileName;
    /**
     * Add mode starts this at (0.0, 0.0); getLocation or the stored coaching replace it, and
     * saveCoaching writes it as latitude and longitude.
     */
    private LatLng mLocation;
    private boolean isFotoChanged = false;
    private boolean isSignatureChanged = false;

    private FormValidator formValidator;
    private CompositeDisposable mDisposable;

    /**
     * Filled by the presenter callbacks and read by showCustomerPicker, whose chosen index points
     * into this list.
     */
    private List<Customer> mCustomerList = new ArrayList<>();

    /**
     * Writes the gap between the start and stop calendars as "HH:mm". Example: 08:15 to 10:45
     * gives 9,000,000 ms, so hours is 2, minutes is 150 % 60 = 30, and the text is "02:30". Hours
     * are not capped at 24.
     */
    private void calculateTotalHours() {
        long startTime = mJam1.getTimeInMillis();
        long endTime = mJam2.getTimeInMillis();
        long diff = endTime - startTime;

        int hours = (int) (diff / (1000 * 60 * 60));
        int minutes = (int) (diff / (1000 * 60)) % 60;

        etTotalWaktu.setText(String.format(Locale.US, "%02d:%02d", hours, minutes));
    }

    /**
     * Lets the user choose one image from the gallery, limited to CustomMaxSize; the work runs on
     * the io scheduler and results come back on the main thread so the views can be touched.
     */
    private void checkPermissionPickPicture() {
        RxPaparazzo.single(this)
                   .size(new CustomMaxSize())
                   .usingGallery()
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Observer<Response<CoachingAddActivity, FileData>>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                       }

                       @Override
                       public void onNext(Response<CoachingAddActivity, FileData> response) {
                           // A result other than RESULT_OK means the user left the gallery without
                           // choosing, so only a toast is shown and the current photo is kept.
                           int resultCode = response.resultCode();
                           if (resultCode != RESULT_OK) {
                               response.targetUI().showUserCanceled();
                               return;
                           }
                           // targetUI() is this activity, so the chosen file is moved and shown by
                           // loadImage.
                           response.targetUI().loadImage(response.data());
                       }

                       @Override
                       public void onError(Throwable e) {
                           // Picker failures only produce a log entry and a toast; the photo state
                           // is not changed.
                           showPhotoError(e);
                       }

                       @Override
                       public void onComplete() {
                       }
                   });
    }

    /**
     * Same flow as the gallery picker, but the image comes from the camera; both paths end in
     * loadImage.
     */
    private void checkPermissionTakePicture() {
        RxPaparazzo.single(this)
                   .size(new CustomMaxSize())
                   .usingCamera()
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Observer<Response<CoachingAddActivity, FileData>>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                       }

                       @Override
                       public void onNext(Response<CoachingAddActivity, FileData> response) {
                           // A cancelled capture leaves the current photo in place and shows a
                           // toast.
                           int resultCode = response.resultCode();
                           if (resultCode != RESULT_OK) {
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
     * Starts a one-time location lookup; the field is disabled and cleared first, so old
     * coordinates are not shown while the lookup runs.
     */
    private void getLocation() {
        etLocation.setEnabled(false);
        etLocation.setText("");
        etLocation.setHint(R.string.get_location_coordinate);

        LocationUtils.LocationResult locationResult = new LocationUtils.LocationResult() {
            // Each of the three callbacks re-enables the field, so the field never stays disabled
            // after any answer.
            @Override
            public void gotLocation(Location location) {
                try {
                    etLocation.setEnabled(true);
                    if (location != null) {
                        // Only a real fix updates mLocation; with a null location the previous
                        // value stays and only the hint changes.
                        mLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        // Six decimal places with Locale.US, so a latitude of -6.2 shows as
                        // "-6.200000" with a dot whatever the device locale is.
                        etLocation.setText(String.format(Locale.US, "%.6f, %.6f",
                                location.getLatitude(), location.getLongitude()));
                    } else {
                        etLocation.setHint(R.string.failed_get_location);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void networkOrGpsDisabled() {
                showToast(getString(R.string.please_enable_location));
                etLocation.setEnabled(true);
            }

            @Override
            public void providerDisabled(String providerName) {
                String msg = getString(R.string.location_provider_disabled);
                // The localized message has a format slot that gets the name of the disabled
                // provider.
                showToast(String.format(msg, providerName));
                etLocation.setEnabled(true);
            }
        };

        LocationUtils locationUtils = new LocationUtils();
        locationUtils.getLocation(this, locationResult);
    }

    /**
     * Returns a bare intent; the caller must add "mode" and, for editing, a Parcelable "coaching",
     * because onCreate reads both.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CoachingAddActivity.class);
    }

    /**
     * Moves a picked or captured image into the FarmRetail folder under the name
     * coaching_photo_<uid><ext> and shows it. The photo area is shown before the move, so a failed
     * move must switch it back.
     */
    private void loadImage(FileData data) {
        layUploadPhoto.setVisibility(View.INVISIBLE);
        layCurrentPhoto.setVisibility(View.VISIBLE);

        File dirImages = new File(Environment.getExternalStorageDirectory(), "FarmRetail");
        boolean success = true;
        if (!dirImages.exists()) {
            success = dirImages.mkdirs();
        }
        File photoFile = data.getFile();
        // The extension keeps its dot, taken from the last '.', so ".../IMG_01.jpg" gives ".jpg".
        String extension = photoFile.getAbsolutePath()
                                    .substring(photoFile.getAbsolutePath().lastIndexOf("."));
        if (success && dirImages.exists()) {
            File photoFilePath = new File(dirImages,
                    String.format("coaching_photo_%s%s", mCoachingUid, extension));
            if (photoFile.exists()) {
                // renameTo moves the file instead of copying it, so the picker's temporary file is
                // consumed here.
                if (!photoFile.renameTo(photoFilePath)) {
                    showToast("Failed to save photo");
                    // After a failed move the upload placeholder comes back only when no earlier
                    // photo exists; otherwise the earlier photo stays visible.
                    if (TextUtils.isEmpty(mPhotoFileName)) {
                        layCurrentPhoto.setVisibility(View.INVISIBLE);
                        layUploadPhoto.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                isFotoChanged = true;
                mPhotoFileName = photoFilePath.getName();
                // The cache signature is the file's modification time, so Glide reloads the image
                // even though a new photo for the same uid has the same file name.
                RequestOptions options =
                        RequestOptions.signatureOf(new ObjectKey(photoFilePath.lastModified()));
                Glide.with(this).load(photoFilePath).apply(options).into(ivCoachingPhoto);
            }
        }
    }

    /**
     * Click handler given to the detail adapter. The edit menu item and a tap on the history view
     * both open the detail editor for that row. Delete asks for confirmation first.
     */
    private void processPopupMenu(int _menu, final CoachingDetail detail) {
        if (_menu == R.id.action_edit_expense || _menu == R.id.layHistory) {
            Intent intent = CoachingFdpAddActivity.getStartIntent(this);
            Bundle extras = new Bundle();
            // The editor is started for a result with this uid, so onActivityResult can reload the
            // list when it returns OK.
            extras.putString("mode", "edit");
            extras.putParcelable("coaching_detail", detail);
            extras.putString("coaching_uid", mCoachingUid);
            intent.putExtras(extras);
            startActivityForResult(intent, REQ_ADD_DETAIL);
        } else if (_menu == R.id.action_delete_expense) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.product_menu_delete)
                    .setMessage(R.string.delete_confirmation_message)
                    .setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
                        // Deletion is handed to the presenter and only runs after the user
                        // confirms.
                        presenter.deleteCoachingDetail(detail);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.dialog_action_cancel,
                            (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Writes the drawn signature as a JPEG at quality 90 to coaching_signature_<uid>.jpg, so each
     * visit has one signature file that each new save overwrites.
     */
    private void saveSignature(Bitmap bitmap) {
        File dirImages = new File(Environment.getExternalStorageDirectory(), "FarmRetail");
        boolean success = true;
        if (!dirImages.exists()) {
            success = dirImages.mkdirs();
        }
        // If the folder cannot be created, nothing is written and the signature state is left
        // unchanged.
        if (success && dirImages.exists()) {
            File file = new File(dirImages,
                    String.format("coaching_signature_%s.jpg", mCoachingUid));
            try {
                // The name is recorded and the signature shown only after the write completes.
                FileOutputStream outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.close();
                mSignatureFileName = file.getName();
                ivSignature.setImageBitmap(bitmap);
                layImageSignature.setVisibility(View.VISIBLE);
                isSignatureChanged = true;
            } catch (FileNotFoundException e) {
                Log.e(TAG, "File not found: " + e.getMessage());
                showToast("Failed to save signature");
            } catch (IOException e) {
                Log.e(TAG, "Error accessing file: " + e.getMessage());
                showToast("Failed to save signature");
            }
        }
    }

    /**
     * Shows a customer's id, name, phone, address and round photo. A null customer or one without
     * an id hides phone and address and shows the no-photo drawable.
     */
    private void setLabelCustomer(Customer customer) {
        Integer errorPhoto = R.drawable.fa_no_photo;
        // The check is on id(), so Customer.empty() takes the placeholder branch.
        if (customer != null && customer.id() != null) {
            etFarmerId.setText(String.valueOf(customer.farmerId()));
            tvCustomerName.setText(customer.customerName());
            tvCustomerPhone.setText(customer.phone());
            tvCustomerAddress.setText(customer.address());
            tvCustomerPhone.setVisibility(View.VISIBLE);
            tvCustomerAddress.setVisibility(View.VISIBLE);
            if (customer.picture() != null) {
                // customer.picture() is a bare file name inside the FarmRetail folder, like the
                // coaching photo.
                File photoFile = new File(
                        Environment.getExternalStorageDirectory() + "/FarmRetail",
                        customer.picture());
                Uri path = Uri.fromFile(photoFile);
                Glide.with(this)
                     .load(path)
                     .apply(RequestOptions.circleCropTransform())
                     .into(ivCustomerPhoto);
            } else {
                Glide.with(this)
                     .load(errorPhoto)
                     .apply(RequestOptions.circleCropTransform())
                     .into(ivCustomerPhoto);
            }
        } else {
            tvCustomerPhone.setVisibility(View.GONE);
            tvCustomerAddress.setVisibility(View.GONE);
            Glide.with(this)
                 .load(errorPhoto)
                 .apply(RequestOptions.circleCropTransform())
                 .into(ivCustomerPhoto);
        }
    }

    /**
     * Edit-mode fill of every field from mCoaching and mCustomer. The whole body sits in one try,
     * so an exception such as a non-numeric time part stops the fill at that point and leaves the
     * later fields unfilled.
     */
    private void showCoachingDetail() {
        if (mCoaching != null) {
            try {
                // The stored farmer id is shown first; setLabelCustomer then replaces it with the
                // customer's own id when the customer has one.
                etFarmerId.setText(mCoaching.farmerId());
                setLabelCustomer(mCustomer);

                mMonitorDate.setTime(new Date(mCoaching.coachingDate()));
                if (mCoaching.timeStart() != null) {
                    // Times are stored as "HH:mm"; only a value that splits into exactly two parts
                    // is applied, so "07:30" sets 7 and 30 while "07:30:00" is ignored.
                    String[] time = mCoaching.timeStart().split(":");
                    if (time.length == 2) {
                        int hour = Integer.valueOf(time[0]);
                        int minute = Integer.valueOf(time[1]);
                        mJam1.set(Calendar.HOUR_OF_DAY, hour);
                        mJam1.set(Calendar.MINUTE, minute);
                    }
                }

                Double lat = mCoaching.latitude();
                Double lon = mCoaching.longitude();
                if (lat != null && lon != null) {
                    mLocation = new LatLng(lat, lon);
                }

                // Both times must be set before calculateTotalHours below, otherwise the total
                // would use the time when the screen opened.
                if (mCoaching.timeStop() != null) {
                    String[] time = mCoaching.timeStop().split(":");
                    if (time.length == 2) {
                        int hour = Integer.valueOf(time[0]);
                        int minute = Integer.valueOf(time[1]);
                        mJam2.set(Calendar.HOUR_OF_DAY, hour);
                        mJam2.set(Calendar.MINUTE, minute);
                    }
                }

                etJam1.setText(mCoaching.timeStart());
                etJam2.setText(mCoaching.timeStop());

                // The date text comes from the same DateUtils call as the date picker, so a
                // restored date looks the same as a freshly picked one.
                etTanggal.setText(DateUtils.utcTimeMillisToLocalTimeZone(
                        mMonitorDate.getTimeInMillis(), 6));
                calculateTotalHours();

                etFarmerInPlace.setText(mCoaching.farmerInPlace());
                etNotInPlaceReason.setText(mCoaching.reason());
                // "1" means the farmer was present and "2" absent, the same codes that
                // radioMonitorClick writes and saveCoaching checks.
                if ("1".equalsIgnoreCase(mCoaching.farmerInPlace())) {
                    rgFarmerInPlace.check(R.id.rbYes);
                } else if ("2".equalsIgnoreCase(mCoaching.farmerInPlace())) {
                    rgFarmerInPlace.check(R.id.rbNo);
                }

                // The reason panel follows the radio state after the check, so it is shown only
                // for a stored "2".
                if (rbNo.isChecked()) {
                    layNotInPlaceReason.setVisibility(View.VISIBLE);
                } else {
                    layNotInPlaceReason.setVisibility(View.GONE);
                }

                etLocation.setText(String.format(Locale.US, "%.6f, %.6f",
                        mCoaching.latitude(), mCoaching.longitude()));

                etNotes.setText(mCoaching.comment());

                // Restoring the file names here keeps the saved photo and signature when the
                // record is saved again without changes.
                mPhotoFileName = mCoaching.picture();
                if (!TextUtils.isEmpty(mPhotoFileName)) {
                    File photoFile = new File(
                            Environment.getExternalStorageDirectory() + "/FarmRetail",
                            mPhotoFileName);
                    // The cache key is the file's modification time, so a photo replaced earlier
                    // under the same name is not served stale.
                    RequestOptions options =
                            RequestOptions.signatureOf(new ObjectKey(photoFile.lastModified()));
                    Glide.with(this).load(photoFile).apply(options).into(ivCoachingPhoto);
                    layUploadPhoto.setVisibility(View.INVISIBLE);
                    layCurrentPhoto.setVisibility(View.VISIBLE);
                }

                mSignatureFileName = mCoaching.signature();
                if (!TextUtils.isEmpty(mSignatureFileName)) {
                    File signatureFile = new File(
                            Environment.getExternalStorageDirectory() + "/FarmRetail",
                            mSignatureFileName);
                    RequestOptions options =
                            RequestOptions.signatureOf(new ObjectKey(signatureFile.lastModified()));
                    Glide.with(this).load(signatureFile).apply(options).into(ivSignature);
                    layImageSignature.setVisibility(View.VISIBLE);
                } else {
                    layImageSignature.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared error path for both photo pickers: prints the stack trace and shows the exception
     * message as a short toast.
     */
    private void showPhotoError(Throwable e) {
        e.printStackTrace();
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the signature dialog, pre-filled with the bitmap currently shown, if any. A non-null
     * bitmap from the dialog is saved; a null one clears the stored signature.
     */
    private void showSignaturePad() {
        final SignatureDialog signatureDialog = new SignatureDialog();
        if (ivSignature.getDrawable() != null) {
            final Bitmap signature = ((BitmapDrawable) ivSignature.getDrawable()).getBitmap();
            signatureDialog.setSignatureBitmap(signature);
        } else {
            signatureDialog.setSignatureBitmap(null);
        }
        signatureDialog.setListener(bitmap -> {
            if (bitmap != null) {
                saveSignature(bitmap);
            } else if (!TextUtils.isEmpty(mSignatureFileName)) {
                // Clearing deletes the file first; if the delete fails, the preview and the file
                // name stay as they are.
                File signatureFile = new File(
                        Environment.getExternalStorageDirectory() + "/FarmRetail",
                        mSignatureFileName);
                boolean success = true;
                if (signatureFile.exists()) {
                    success = signatureFile.delete();
                }
                if (success) {
                    ivSignature.setImageBitmap(null);
                    layImageSignature.setVisibility(View.GONE);
                    mSignatureFileName = "";
                }
            }
        });
        signatureDialog.show(getSupportFragmentManager(), SignatureDialog.TAG);
    }

    private void showUserCanceled() {
        Toast.makeText(this, "User canceled", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the detail editor in add mode for this visit's uid; the list reloads in
     * onActivityResult.
     */
    @OnClick(R.id.btnAddFdpDetail)
    void addFdpDetailOnClick() {
        Intent intent = CoachingFdpAddActivity.getStartIntent(this);
        intent.putExtra("mode", "add");
        intent.putExtra("coaching_uid", mCoachingUid);
        startActivityForResult(intent, REQ_ADD_DETAIL);
    }

    /**
     * Asks for fine and coarse location together and starts the lookup only when the single
     * boolean result is true; otherwise it asks the user to enable location.
     */
    @OnClick(R.id.btnCheckLocation)
    void checkLocationPermission() {
        // The subscription is added to mDisposable, so it is disposed in onDestroy.
        mDisposable.add(permissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(aBoolean -> {
                                       if (aBoolean) {
                                           getLocation();
                                       } else {
                                           showToast(getString(R.string.please_enable_location));
                                       }
                                   }));
    }

    /**
     * The signature pad writes to external storage, so it opens only after the storage permission
     * is granted; a refusal does nothing.
     */
    @OnClick(R.id.btnEditSignature)
    void checkStoragePermission() {
        mDisposable.add(permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(aBoolean -> {
                                       if (aBoolean) {
                                           showSignaturePad();
                                       }
                                   }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ADD_DETAIL && resultCode == RESULT_OK) {
            // Asks the presenter again for the details of this uid; the answer comes back through
            // one of the three detail-list callbacks.
            presenter.getCoachingDetails(mCoachingUid);
        }
    }

    @Override
    public void onCoachingDetailListEmpty() {
        // The adapter gets an empty list as well, so rows from an earlier load do not remain
        // behind the empty view.
        detailAdapter.setCoachingDetails(new ArrayList<>());
        layEmptyList.setVisibility(View.VISIBLE);
        rvFdp.setVisibility(View.GONE);
    }

    @Override
    public void onCoachingDetailListError(String message) {
        showToast(message);
    }

    /**
     * Success and empty callbacks switch the same pair of views in opposite ways, so exactly one
     * of the list and the empty view is visible after a load.
     */
    @Override
    public void onCoachingDetailListSuccess(List<CoachingDetail> data) {
        detailAdapter.setCoachingDetails(data);
        layEmptyList.setVisibility(View.GONE);
        rvFdp.setVisibility(View.VISIBLE);
    }

    /**
     * Setup order matters: injection comes before any presenter or adapter use, binding before any
     * view access, and the calendars and attachView come before showCoachingDetail and the
     * presenter requests that use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityComponent().inject(this);
        setContentView(R.layout.activity_coaching_add);
        ButterKnife.bind(this);

        mMonitorDate = Calendar.getInstance();
        mJam1 = Calendar.getInstance();
        mJam2 = Calendar.getInstance();

        mDisposable = new CompositeDisposable();
        permissions = new RxPermissions(this);
        presenter.attachView(this);

        detailAdapter.setClickListener(this::processPopupMenu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvFdp.setLayoutManager(layoutManager);
        rvFdp.setNestedScrollingEnabled(false);
        rvFdp.setAdapter(detailAdapter);

        // Builds an id-to-question map for the adapter; if two questions share an id, the later
        // one replaces the earlier one.
        List<AoQuiz> questionList = presenter.getQuestionList();
        HashMap<Integer, AoQuiz> questionMap = new HashMap<Integer, AoQuiz>();
        for (int i = 0; i < questionList.size(); i++) {
            AoQuiz aoQuiz = questionList.get(i);
            questionMap.put(aoQuiz.id(), aoQuiz);
        }
        detailAdapter.setQuestionList(questionMap);

        formValidator = new FormValidator();
        // After any watched field changes, the save button is enabled only when the validator
        // reports the whole form as valid; the watched fields are registered in onResume.
        formValidator.setSourceUpdateCallback(id -> btnSave.setEnabled(formValidator.isFormValid()));

        // The upload placeholder is visible by default; showCoachingDetail switches to the photo
        // view when a saved photo exists.
        layUploadPhoto.setVisibility(View.VISIBLE);

        mMode = getIntent().getStringExtra("mode");
        if ("add".equalsIgnoreCase(mMode)) {
            setToolbarTitle(getString(R.string.coaching_add_activity_title));
            // A fresh uid here names this visit's photo, signature and detail rows before anything
            // is saved.
            mCoachingUid = CodeGenerator.generateCode();
            mLocation = new LatLng(0.0, 0.0);
            layImageSignature.setVisibility(View.GONE);
        } else {
            setToolbarTitle(getString(R.string.coaching_edit_activity_title));
            mCoaching = getIntent().getParcelableExtra("coaching");
            // Edit mode looks up the customer by the stored farmer id, so the customer labels and
            // the saved farmerId come from that record.
            mCustomer = presenter.getCustomerFDPDetail(mCoaching.farmerId());
            mCoachingUid = mCoaching.uid();
            mPhotoFileName = mCoaching.picture();
            showCoachingDetail();
            // A stored coaching counts as a filled form, so saving is allowed before any field is
            // edited.
            btnSave.setEnabled(true);
        }

        presenter.getCoachingDetails(mCoachingUid);
        // Deletes the current photo file and clears the name. A file that is already gone counts
        // as deleted, so the view still resets; a failed delete leaves everything as it was.
        btnDeletePhoto.setOnClickListener(view -> {
            File photoFile = new File(Environment.getExternalStorageDirectory() + "/FarmRetail",
                    mPhotoFileName);
            boolean success = true;
            if (photoFile.exists()) {
                success = photoFile.delete();
            }
            if (success) {
                mPhotoFileName = "";
                ivCoachingPhoto.setImageDrawable(null);
                layCurrentPhoto.setVisibility(View.INVISIBLE);
                layUploadPhoto.setVisibility(View.VISIBLE);
            }
        });
        // Works only when a signature name is set, and clears the preview only after the file is
        // gone or was already missing.
        btnDeleteSignature.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(mSignatureFileName)) {
                File signatureFile = new File(
                        Environment.getExternalStorageDirectory() + "/FarmRetail",
                        mSignatureFileName);
                boolean success = true;
                if (signatureFile.exists()) {
                    success = signatureFile.delete();
                }
                if (success) {
                    mSignatureFileName = "";
                    ivSignature.setImageDrawable(null);
                    layImageSignature.setVisibility(View.GONE);
                }
            }
        });
        // Loads the customers for the picker with arguments 0 and 1000; the result comes back
        // through onCustomerFdpListSuccess, onCustomerListEmpty or onCustomerListError.
        presenter.getCustomerFDPList(0, 1000);
    }

    @Override
    public void onCustomerFdpListSuccess(List<Customer> data) {
        // The list is replaced, not appended to, so the picker always shows the latest load.
        this.mCustomerList = data;
    }

    @Override
    public void onCustomerListEmpty() {
        this.mCustomerList = new ArrayList<>();
    }

    @Override
    public void onCustomerListError(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching before disposing means no presenter callback reaches this view once it is
        // destroyed.
        presenter.detachView();
        mDisposable.dispose();
    }

    /**
     * Every menu item, including the toolbar home button, closes the screen without saving.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    /**
     * Pairs with onResume: the validator is stopped here and its sources are registered again on
     * each resume.
     */
    @Override
    protected void onPause() {
        formValidator.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        formValidator.addSource(etFarmerId, R.id.etFarmerId);
        formValidator.addSource(etFarmerInPlace, R.id.etFarmerInPlace);
        formValidator.addSource(etTanggal, R.id.etTanggal);
        formValidator.addSource(etJam1, R.id.etJam1);
        formValidator.addSource(etJam2, R.id.etJam2);
        formValidator.addSource(etNotes, R.id.etNotes);
    }

    @Override
    public void onSaveCoachingError(String message) {
        showToast(message);
    }

    /**
     * Closes the screen only for an id of 0 or more; otherwise the form stays open so the user can
     * try again.
     */
    @Override
    public void onSaveCoachingSuccess(Long id) {
        if (id > -1) {
            finish();
        }
    }

    /**
     * Keeps the hidden etFarmerInPlace text in step with the radio buttons. The text is what the
     * validator watches and what saveCoaching saves.
     */
    @OnClick({R.id.rbYes, R.id.rbNo})
    void radioMonitorClick(View v) {
        if (v.getId() == R.id.rbYes) {
            if (rbYes.isChecked()) {
                etFarmerInPlace.setText("1");
                layNotInPlaceReason.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.rbNo) {
            if (rbNo.isChecked()) {
                etFarmerInPlace.setText("2");
                // Choosing "No" clears any earlier reason, so a reason must be entered again
                // before saving.
                etNotInPlaceReason.setText("");
                layNotInPlaceReason.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a Coaching from the form and sends it to the presenter; the answer arrives in
     * onSaveCoachingSuccess or onSaveCoachingError.
     */
    @OnClick(R.id.btnSave)
    void saveCoaching() {
        ViewUtil.hideKeyboard(this);

        // An absent farmer ("2") must have a reason; otherwise an info dialog is shown and nothing
        // is saved.
        if ("2".equals(etFarmerInPlace.getText().toString())) {
            if (TextUtils.isEmpty(etNotInPlaceReason.getText().toString())) {
                DialogFactory.createGenericInfoDialog(this, getString(R.string.coaching_reason_empty),
                        null).show();
                return;
            }
        }

        Long currentTime = System.currentTimeMillis();
        String storedBy = presenter.getUserEmail();

        // "0" is the fallback when the farmer id cannot be read, so the builder always gets a
        // value.
        String customerId = "0";
        try {
            customerId = String.valueOf(mCustomer.farmerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Coaching.Builder coachingBuilder = Coaching.builder()
                                                  .uid(mCoachingUid)
                                                  .farmerId(customerId)
                                                  .coachingBy(presenter.getUserRealName())
                                                  .coachingDate(mMonitorDate.getTimeInMillis())
                                                  .timeStart(etJam1.getText().toString())
                                                  .timeStop(etJam2.getText().toString())
                                                  .farmerInPlace(etFarmerInPlace.getText().toString())
                                                  .reason(etNotInPlaceReason.getText().toString())
                                                  .picture(mPhotoFileName)
                                                  .signature(mSignatureFileName)
                                                  .comment(etNotes.getText().toString())
                                                  .status("Active");

        // Edit mode keeps the original creation data and row id and stamps the update. A record
        // already marked SYNCED becomes TO_UPDATE; any other action is kept, so a record still
        // waiting as TO_POST is still posted as new.
        if (!"add".equalsIgnoreCase(mMode)) {
            if (mCoaching != null) {
                coachingBuilder.createdAt(mCoaching.createdAt()).storedBy(mCoaching.storedBy());
            }
            coachingBuilder.updatedAt(currentTime)
                           .id(mCoaching.id())
                           .updatedBy(storedBy);
            if ("SYNCED".equalsIgnoreCase(mCoaching.action())) {
                coachingBuilder.action("TO_UPDATE");
            } else {
                coachingBuilder.action(mCoaching.action());
            }
        } else {
            // New records are stamped by the current user and marked TO_POST.
            coachingBuilder.storedBy(storedBy).createdAt(currentTime).action("TO_POST");
        }

        try {
            // Location is optional; if mLocation cannot be read, the coaching is saved without
            // coordinates.
            coachingBuilder.latitude(mLocation.latitude).longitude(mLocation.longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }

        presenter.saveCoaching(coachingBuilder.build(), false);
    }

    /**
     * Opens a date picker preset to the current visit date; set(year, month, day) keeps the time
     * of day, and month is 0-based both in the picker and in Calendar.
     */
    @OnClick(R.id.etTanggal)
    void showDatePicker() {
        new DatePickerDialog(this,
                (datePicker, year, month, day) -> {
                    mMonitorDate.set(year, month, day);
                    etTanggal.setText(DateUtils.utcTimeMillisToLocalTimeZone(
                            mMonitorDate.getTimeInMillis(), 6));
                }, mMonitorDate.get(Calendar.YEAR),
                mMonitorDate.get(Calendar.MONTH),
                mMonitorDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * List positions follow the order of the choose_photo_options array: 0 opens the camera and 1
     * opens the gallery.
     */
    @OnClick(R.id.layUploadPhoto)
    void showDialogPhoto() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.product_choose_photo_title);
        builder.setItems(R.array.choose_photo_options, (dialog, which) -> {
            switch (which) {
                case 0:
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
     * 24-hour picker for the stop time; the total is worked out again right after the calendar
     * changes, so it always matches the picked times.
     */
    @OnClick(R.id.etJam2)
    void showTimePickerEnd() {
        new TimePickerDialog(this, (timePicker, selectedHour, selectedMinute) -> {
            mJam2.set(Calendar.HOUR_OF_DAY, selectedHour);
            mJam2.set(Calendar.MINUTE, selectedMinute);
            calculateTotalHours();
            etJam2.setText(DateUtils.utcTimeMillisToLocalTimeZone(
                    mJam2.getTimeInMillis(), 8));
        }, mJam2.get(Calendar.HOUR_OF_DAY), mJam2.get(Calendar.MINUTE), true).show();
    }

    /**
     * Same as the stop picker, but for the start time and etJam1.
     */
    @OnClick(R.id.etJam1)
    void showTimePickerStart() {
        new TimePickerDialog(this, (timePicker, selectedHour, selectedMinute) -> {
            mJam1.set(Calendar.HOUR_OF_DAY, selectedHour);
            mJam1.set(Calendar.MINUTE, selectedMinute);
            calculateTotalHours();
            etJam1.setText(DateUtils.utcTimeMillisToLocalTimeZone(
                    mJam1.getTimeInMillis(), 8));
        }, mJam1.get(Calendar.HOUR_OF_DAY), mJam1.get(Calendar.MINUTE), true).show();
    }

    /**
     * Shows the loaded customers as "name - farmerId", for example "Name - 123". The tapped index
     * maps straight into mCustomerList. An empty list gives a dialog with no items.
     */
    @OnClick(R.id.btnListFdp)
    void showCustomerPicker() {
        String[] names = new String[mCustomerList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.format(Locale.US, "%s - %s", mCustomerList.get(i).customerName(), mCustomerList.get(i).farmerId());
        }
        new AlertDialog.Builder(this).setTitle(R.string.coaching_pick_farmer).setItems(names, (dialog, which) -> {
            // The chosen customer replaces mCustomer, whose farmerId is what saveCoaching stores.
            mCustomer = mCustomerList.get(which);
            setLabelCustomer(mCustomer);
        }).show();
    }
}
