/*
 * Collects a login name and password, picks one of three SigninPresenter calls by the shape of the
 * name, and reacts to the presenter's callbacks through NewSigninMvpView. onCreate injects, binds
 * views and attaches both presenters before the update check runs, and onDestroy detaches them. A
 * successful login stores the response in preferences and in the DataManager, starts a metadata
 * sync, sends a tracking event and replaces the task with the dashboard. A scan result either
 * opens the dashboard, when a user is already set, or puts the scanned FarmerId into the name
 * field.
 */
package com.quatalia.farmxtension.ui.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.BuildConfig;
import com.quatalia.farmxtension.KtvCustomModule;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.User2;
import com.quatalia.farmxtension.databinding.ActivitySignin2Binding;
import com.quatalia.farmxtension.ui.barcode.BarcodeActivity;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.main.MainActivity2;
import com.quatalia.farmxtension.ui.newsignin.NewSigninMvpView;
import com.quatalia.farmxtension.ui.newsignin.SigninPresenter;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.StringUtils;
import com.quatalia.farmxtension.util.ViewUtil;

import javax.inject.Inject;

import ktv.metadata.KtvMetadata;

/**
 * Sign-in with a user name, an email address or a phone number and a password. The signed-in user
 * is kept (preference "user") and the dashboard opens. The QR code of an ID card can fill in the
 * user name.
 */
public class SigninActivity extends BaseActivity implements NewSigninMvpView {

    /**
     * Request code that ties onActivityResult back to scan.
     */
    private static final int REQUEST_SCAN = 1001;

    @Inject
    SigninPresenter signinPresenter;
    @Inject
    TrackingPresenter trackingPresenter;

    TextInputEditText mInputEmail;
    TextInputEditText mInputPassword;
    ImageView mFrameLogin;
    ImageView mImgLogo;
    ImageView mImgLogoQuatalia;
    ProgressBar mProgressBar;
    TextView mTxtRegister;
    TextView mForgetPassword;
    LinearLayout mLayLanguage;
    TextView mTxtLanguage;
    ImageView mImgLanguage;
    TextView mTxtGreeting;
    TextView mTxtVersi;
    TextView mTxtTerms;
    TextView mTxtPrivacy;
    TextView mTxtLogin;
    View mView;
    CardView mForm;
    TextView mbtn_login_bottom;
    LinearLayout mBtnLang;
    TextView mTxtLang;
    TextView scanQRCode;
    RelativeLayout rlSignin;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SigninActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, so both presenters exist before attachView below.
        activityComponent().inject(this);
        ActivitySignin2Binding binding = ActivitySignin2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        signinPresenter.attachView(this);
        trackingPresenter.attachView(this);

        String mode = AppHelper.appMode();
        binding.txtMode.setText(mode);
        // The mode label is hidden only for the live mode, compared without regard to case; any
        // other mode text stays visible.
        binding.txtMode.setVisibility("live".equalsIgnoreCase(mode) ? View.GONE : View.VISIBLE);
        // No registration or password reset screen in this build.
        binding.layRegister.setVisibility(View.GONE);
        mForgetPassword.setVisibility(View.GONE);
        mTxtVersi.setText(BuildConfig.VERSION_NAME);

        // One listener serves all three login controls, so a change to login applies to each of
        // them.
        View.OnClickListener login = v -> login();
        mFrameLogin.setOnClickListener(login);
        mTxtLogin.setOnClickListener(login);
        mbtn_login_bottom.setOnClickListener(login);

        // Runs last, once both presenters have the view attached.
        signinPresenter.checkUpdate();
    }

    @Override
    protected void onDestroy() {
        signinPresenter.detachView();
        trackingPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The name typed decides the kind of login: an email address, a phone number (digits, maybe
     * with a leading +) or a user name.
     */
    void login() {
        ViewUtil.hideKeyboard(this);
        // The name is trimmed but the password is not, so spaces in a password count. A null
        // Editable is read as empty.
        String name = mInputEmail.getText() == null ? "" : mInputEmail.getText().toString().trim();
        String password = mInputPassword.getText() == null ? "" : mInputPassword.getText().toString();
        // An empty field, including a name of only spaces, shows an error and sends no request.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            DialogFactory.createGenericErrorDialog(this, getString(R.string.signin_fill_in)).show();
            return;
        }
        // Shows the progress bar and disables the frame and bottom login controls until
        // showLoginSuccess or showRequestFailed turns loading off.
        showLoading(true);
        // The order of checks matters: any "@" means email, even in "a@1". "+62812" or "0812"
        // matches the phone pattern, and "farmer01" falls through to the user name login.
        if (name.contains("@")) {
            signinPresenter.loginEmail(name, password);
        } else if (name.matches("\\+?[0-9]+")) {
            signinPresenter.loginPhoneNumber(name, password);
        } else {
            signinPresenter.loginUsername(name, password);
        }
    }

    /**
     * Asks the barcode screen to set the user through the setUser extra and waits for its result
     * under REQUEST_SCAN.
     */
    void scan() {
        Intent intent = BarcodeActivity.getStartIntent(this);
        intent.putExtra("setUser", true);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            // If the DataManager holds a user after the scan, the dashboard opens directly.
            // Otherwise the scanned FarmerId, if present, fills the name field for a normal login.
            if (BoilerplateApplication.get(this).getComponent().dataManager().getUser() != null) {
                openDashboard();
            } else if (data != null && data.getStringExtra("FarmerId") != null) {
                mInputEmail.setText(data.getStringExtra("FarmerId"));
            }
        }
    }

    private void showLoading(boolean loading) {
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mFrameLogin.setEnabled(!loading);
        mbtn_login_bottom.setEnabled(!loading);
    }

    private void openDashboard() {
        // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so back does not
        // return to sign-in.
        startActivity(MainActivity2.getStartIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Keeps the answer as the signed-in user, as the registration does, downloads the user's form
     * metadata and opens the dashboard.
     */
    @Override
    public void showLoginSuccess(JsonObject response) {
        showLoading(false);
        // The raw JSON is kept under the key user in a private preferences file, and the parsed
        // User2 is set on the shared DataManager.
        getSharedPreferences("com.quatalia.fbs", MODE_PRIVATE).edit().putString("user", response.toString()).apply();
        DataManager dataManager = BoilerplateApplication.get(this).getComponent().dataManager();
        dataManager.setUser(User2.Builder.fromJson(response));
        // The metadata sync uses the app's custom module. Tracking reads the user name from the
        // DataManager, so setUser must come first.
        KtvMetadata.sync(new KtvCustomModule());
        trackingPresenter.sendTracking("Login", dataManager.getUserName());
        openDashboard();
    }

    @Override
    public void showRequestSuccess(String message) {
        // A success message only opens the dashboard; no user is stored here.
        openDashboard();
    }

    @Override
    public void showRequestFailed(String message) {
        showLoading(false);
        DialogFactory.createGenericErrorDialog(this, message).show();
    }

    @Override
    public void showGetMetaData(JsonObject response) {
    }

    /**
     * A forced update of a newer version blocks the sign-in.
     */
    @Override
    public void showGetUpdateSuccess(String appVersion, String forceUpdate) {
        // forceUpdate counts as forced for "1", or for "true" in any case; any other value,
        // including null, means no force.
        boolean force = "1".equals(forceUpdate) || "true".equalsIgnoreCase(forceUpdate);
        // The dialog appears only when the update is forced, a version is given, and
        // compareVersionNeedUpdate returns true for the installed version against that one.
        if (force && !TextUtils.isEmpty(appVersion)
                && StringUtils.compareVersionNeedUpdate(BuildConfig.VERSION_NAME, appVersion)) {
            // The dialog points at the store page built from this app's application id.
            DialogFactory.createForceUpdateDialog(this, "market://details?id=" + BuildConfig.APPLICATION_ID);
        }
    }
}
