/*
 * Collects a name, phone number, email and message, checks them when Send is tapped, and after a
 * confirmation dialog sends them as one Freshchat message tagged "Revoke Data", then opens the
 * conversation list filtered to that tag. onCreate injects the presenter, binds the views and
 * records a tracking event. It also fills the form from intent extras and links the phone field to
 * the country code picker. checkPermissionPickPicture picks a gallery photo, and loadImage moves
 * it into app storage under a timestamped name and previews it with Glide. mPhotoFileName holds
 * that stored name so the delete button can find the same file later.
 */
package com.quatalia.farmxtension.ui.ticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatMessage;
import com.hbb20.CountryCodePicker;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.base.MvpView;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.ViewUtil;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CustomTicketActivity extends BaseActivity implements MvpView, View.OnClickListener {
    @Inject
    TrackingPresenter trackingPresenter;

    @BindView(R.id.input_fullname)
    EditText mInputFullName;
    @BindView(R.id.input_phone)
    EditText mInputPhone;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.input_email)
    EditText mInputEmail;
    @BindView(R.id.input_message)
    EditText mInputMessage;

    @BindView(R.id.btn_send)
    AppCompatButton mBtnSend;

    @BindView(R.id.attachment_image)
    ImageView attachmentImage;
    @BindView(R.id.btn_delete_attachment)
    ImageButton btnDeleteAttachment;
    @BindView(R.id.progress_bar_circular)
    ProgressBar mLoader;

    /**
     * Bare file name of the attachment inside the chosen files directory, without a path; set to
     * an empty string after the delete button removes the file.
     */
    private String mPhotoFileName;
    @BindView(R.id.layPhoto)
    RelativeLayout layPhoto;

    private View rootView;
    private List<String> tokenList = new ArrayList<>();
    /**
     * Set from the "subject" extra in onCreate, or an empty string when that key is absent.
     */
    private String ticketSubject;

    /**
     * Opens the gallery for a single image, does the pick on the io scheduler and delivers the
     * result on the main thread, so loadImage and the toasts can touch views.
     */
    private void checkPermissionPickPicture() {
        RxPaparazzo.single(this)
                .size(new CustomMaxSize())
                .usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CustomTicketActivity, FileData>>() {
                    @Override public void onError(Throwable e) {
                        // Any failure in the pick chain ends up as a printed stack trace plus a
                        // toast with the error message.
                        showPhotoError(e);
                    }

                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(Response<CustomTicketActivity, FileData> response) {
                        // A result code other than RESULT_OK means the gallery came back without a
                        // picture, so nothing is moved or shown.
                        if (response.resultCode() != RESULT_OK) {
                            response.targetUI().showUserCanceled();
                            return;
                        }
                        // The response carries the activity as targetUI, and the image is loaded
                        // through that instance.
                        CustomTicketActivity activity = response.targetUI();
                        activity.loadImage(response.data());
                    }

                    @Override public void onComplete() {
                    }

                });
    }

    /**
     * Carries no extras, so onCreate sees a null bundle and leaves the form empty.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, CustomTicketActivity.class);
        return intent;
    }

    /**
     * Uses the external files directory when external storage is mounted and the internal files
     * directory otherwise, then moves the picked file there as ticket-<current millis><ext>. For
     * example, a picked photo.png at 1234 ms becomes ticket-1234.png. The preview and delete
     * button are updated only when the directory and the source file exist and the move succeeds.
     */
    private void loadImage(FileData data) {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = getExternalFilesDir(null);
        } else {
            dir = getFilesDir();
        }

        if (dir != null) {
            File src = data.getFile();
            // The extension is everything from the last dot in the whole absolute path; when there
            // is no dot after index 0, ".jpeg" is used.
            int extDotIdx = src.getAbsolutePath().lastIndexOf(".");
            String ext = ".jpeg";
            if (extDotIdx > 0) {
                ext = src.getAbsolutePath().substring(extDotIdx);
            }
            Log.e("TAG", "LoadImage: " + ext);

            if (dir.exists()) {
                // Locale.US keeps the millisecond digits in ASCII whatever the device locale is.
                String mPhotoFileName = String.format(Locale.US, "ticket-%d%s", System.currentTimeMillis(), ext);
                File dst = new File(dir, mPhotoFileName);

                if (src.exists()) {
                    // renameTo moves rather than copies, and it returns false when the move can't
                    // be done (for example across mount points); in that case only a toast appears
                    // and mPhotoFileName keeps its old value.
                    if (!src.renameTo(dst)) {
                        Toast.makeText(this, "Error saving photo", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the name is kept; the delete branch in onClick rebuilds the full path
                    // with the same mounted-or-not directory choice.
                    this.mPhotoFileName = dst.getName();

                    //prepare to render photo
                    btnDeleteAttachment.setVisibility(View.VISIBLE);
                    // Glide decodes off the main thread and center-crops the moved file into the
                    // preview.
                    Glide.with(this)
                            .load(dst)
                            .apply(RequestOptions.centerCropTransform())
                            .into(attachmentImage);
                }
            }
        }
    }

    private void showPhotoError(Throwable error) {
        error.printStackTrace();
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void showUserCanceled() {

    }

    /**
     * Shows the loader and hides the send button for the rest of the flow. The message is the
     * template followed by the phone with its plus prefix, the email, the name and the message.
     */
    private void uploadAttachmentOrSendRequest() {
        // Nothing in this class makes the send button visible again or hides the loader
        // afterwards.
        mLoader.setVisibility(View.VISIBLE);
        mBtnSend.setVisibility(View.GONE);
        String defaultMessage = getString(R.string.message_template);
        String message = defaultMessage + " Phone : " + ccp.getFullNumberWithPlus() + " email : "+mInputEmail.getText().toString() +" name : "+ mInputFullName.getText().toString() + " message : " + mInputMessage.getText().toString();



        // The tag passed here and the tag filter given to showConversations must be the same
        // string for the sent message to appear in the list that opens.
        Freshchat.sendMessage(this, new FreshchatMessage()
                .setTag("Revoke Data")
                .setMessage(message));

        List<String> TAGS = new ArrayList<>();
        TAGS.add("Revoke Data");
        Freshchat.showConversations(this, new ConversationOptions().filterByTags(TAGS, "Revoke Data"));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // Runs the checks in order (name, phone, email, message) and returns at the first failure,
        // so at most one field shows an error per tap.
        if (v == mBtnSend) {
            // Clears errors from the previous tap so that a corrected field loses its old message.
            mInputFullName.setError(null);
            mInputPhone.setError(null);
            mInputEmail.setError(null);
            mInputMessage.setError(null);

            if (TextUtils.isEmpty(mInputFullName.getText().toString())) {
                mInputFullName.setError(getString(R.string.enter_full_name));
                return;
            }

            // Validity comes from the picker, which combines the selected country code with the
            // digits in mInputPhone registered in onCreate; the error is shown on the phone field.
            if (!ccp.isValidFullNumber()) {
                mInputPhone.setError(getString(R.string.phone_number_inter_message));
                return;
            }

            if (TextUtils.isEmpty(mInputEmail.getText().toString())) {
                mInputEmail.setError(getString(R.string.enter_your_email_message));
                return;
            } else {
                // The only format check is that the text contains "@", so "a@" passes.
                if (!mInputEmail.getText().toString().contains("@")) {
                    mInputEmail.setError(getString(R.string.valid_email_message));
                    return;
                }
            }
            if (TextUtils.isEmpty(mInputMessage.getText().toString())) {
                mInputMessage.setError(getString(R.string.enter_message));
                return;
            }
            ViewUtil.hideKeyboard(this);

            // The negative button carries the send action and the positive button only dismisses,
            // so the send runs only through "yes and send".
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dlg_lbl_warning)
                    .setIcon(R.drawable.ic_warning_yellow_24dp)
                    .setMessage(R.string.revoke_consent_confirm_message)
                    .setNegativeButton(R.string.yes_and_send, (dialog, which) -> {
                        uploadAttachmentOrSendRequest();
                    })
                    .setPositiveButton(R.string.dialog_action_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    }).show();

        } else if (v == btnDeleteAttachment) {

            // Rebuilds the attachment path with the same mounted-or-not choice that loadImage used
            // when it stored the file.
            File file;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                file = new File(getExternalFilesDir(null), mPhotoFileName);
            } else {
                file = new File(getFilesDir(), mPhotoFileName);
            }
            if (file.exists()) file.delete();

            // Resets the name and clears the preview so the form returns to having no attachment.
            mPhotoFileName = "";
            attachmentImage.setImageDrawable(null);
            btnDeleteAttachment.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first so that trackingPresenter exists. ButterKnife.bind must follow
        // setContentView so the bound views can be found, and it must come before attachView, the
        // listeners and the prefill, because they use those views.
        activityComponent().inject(this);
        setContentView(R.layout.activity_custom_ticket);
        ButterKnife.bind(this);
        trackingPresenter.attachView(this);
        trackingPresenter.sendTracking("Help Center", "Custom Ticket");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);

            getSupportActionBar().setTitle(R.string.account_btn_help_center);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        setTitle(R.string.account_btn_help_center);

        mBtnSend.setOnClickListener(this);
        btnDeleteAttachment.setOnClickListener(this);

        rootView = findViewById(R.id.root_view);

        Bundle bundle = getIntent().getExtras();
        // Keys name, email, phone, subject and message are read; a missing key becomes an empty
        // string.
        if (bundle != null) {
            String name = bundle.getString("name", "");
            String email = bundle.getString("email", "");
            String phone = bundle.getString("phone", "");
            ticketSubject = bundle.getString("subject", "");
            String smsg = bundle.getString("message", "");

            if (!TextUtils.isEmpty(phone)) {
                // setFullNumber lets the picker choose the country from the full number; the
                // selected code's digits are then removed with String.replace, and the rest goes
                // into the phone field.
                ccp.setFullNumber(phone);
                mInputPhone.setText(phone.replace(ccp.getSelectedCountryCode(), ""));
            }
            mInputEmail.setText(email);
            mInputFullName.setText(name);
            // Two newlines are appended so the user's own text starts below the prefilled message.
            if (!TextUtils.isEmpty(smsg)) mInputMessage.setText(smsg + "\n\n");
        }

        // the carrier number must be typed without a leading zero or country code
        mInputPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that begins with 0, 62 or +62 is cleared at once; typing "0" first, for
                // example, empties the field. The setText call fires this watcher again with empty
                // text, which matches none of the prefixes, so it stops there.
                if (s.toString().startsWith("0") || s.toString().startsWith("+62") || s.toString().startsWith("62")) {
                    mInputPhone.setText("");
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        // Registration lets the picker read mInputPhone for isValidFullNumber and
        // getFullNumberWithPlus.
        ccp.registerCarrierNumberEditText(mInputPhone);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // MenuBuilder is an internal AppCompat class, hence the RestrictedApi suppression; the
        // instanceof guard turns on menu icons only when the menu really is one.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trackingPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item, including the home-as-up arrow, closes the screen.
        finish();

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
