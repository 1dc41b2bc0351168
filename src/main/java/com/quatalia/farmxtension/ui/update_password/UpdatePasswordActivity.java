/*
 * Screen where the user changes a password: it checks the current, new and retyped fields, shows a
 * loader in place of the submit button and asks the presenter to change the password. The
 * presenter answers through showRequestFailed or showRequestSuccess; both hide the loader and
 * bring the button back, and success finishes the screen once its dialog is clicked. A layout
 * listener hides the top logo while the soft keyboard takes up more than 15% of the window height.
 * A Cognito GenericHandler is also held, which shows a toast and finishes on success, or shows the
 * formatted error on failure.
 */
package com.quatalia.farmxtension.ui.update_password;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.LogUtil;
import com.quatalia.farmxtension.util.ViewUtil;

import javax.inject.Inject;

public class UpdatePasswordActivity extends BaseActivity implements
		UpdatePasswordMvpView,
		View.OnClickListener {

	@Inject
	UpdatePasswordPresenter presenter;
	@Inject
	TrackingPresenter trackingPresenter;

	@BindView(R.id.progress_bar_circular)
	ProgressBar mLoader;
	@BindView(R.id.new_password)
	EditText mTxtNewPassword;
	@BindView(R.id.old_password)
	EditText mTxtOldPassword;
	@BindView(R.id.retype_password)
	EditText mTxtRetypePassword;
	@BindView(R.id.btn_register)
	AppCompatButton mBtnRegister;
	@BindView(R.id.btn_back)
	ImageView mBtnBack;
	@BindView(R.id.img_logo)
	ImageView mImgLogo;
	@BindView(R.id.logoQuatalia)
	ImageView logoQuatalia;


	public static Intent getStartIntent(Context context) {
		Intent intent = new Intent(context, UpdatePasswordActivity.class);
		return intent;
	}

	@Override
	public void onClick(View view) {
		// Clicks are matched by comparing the view against the bound button instances.
		if (view == mBtnRegister) {

			String oldPass = mTxtOldPassword.getText().toString();
			String newPass = mTxtNewPassword.getText().toString();

			// Checks run in order (empty current password, empty new password, retype mismatch),
			// and the first failure shows a dialog and returns without a request; e.g. current
			// "a", new "b", retype "c" gives the mismatch dialog.
			if (TextUtils.isEmpty(oldPass)) {
				Dialog dialog = DialogFactory.createGenericErrorDialog(this, getString(R.string.enter_current_password));
				dialog.show();
				return;
			} else if (TextUtils.isEmpty(newPass)) {
				Dialog dialog = DialogFactory.createGenericErrorDialog(this, getString(R.string.new_password_cannot_empty));
				dialog.show();
				return;
			} else if (!newPass.equals(mTxtRetypePassword.getText().toString())) {
				Dialog dialog = DialogFactory.createGenericErrorDialog(this, "Passwords do not match");
				dialog.show();
				return;
			}

			ViewUtil.hideKeyboard(this);

			// Swapping the button for the loader stops a second submit until a result callback
			// restores the button.
			mLoader.setVisibility(View.VISIBLE);
			mBtnRegister.setVisibility(View.GONE);

			// Only the new password goes to the presenter.
			presenter.changePassword(mTxtNewPassword.getText().toString());

		} else if (view == mBtnBack) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come before attachView, since both presenters are injected fields.
		activityComponent().inject(this);

		setContentView(R.layout.activity_update_password);
		ButterKnife.bind(this);

		presenter.attachView(this);
		trackingPresenter.attachView(this);

		trackingPresenter.sendTracking("Forgot Password", null);

		mBtnRegister.setOnClickListener(this);
		mBtnBack.setOnClickListener(this);

		//Detect keyboard
		final RelativeLayout rootView = findViewById(R.id.root_view);

		// Runs on every layout pass, so the logo follows the keyboard as it opens and closes.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				rootView.getWindowVisibleDisplayFrame(r);
				int screenHeight = rootView.getRootView().getHeight();

				// r.bottom is the position above soft keypad or device button.
				// if keypad is shown, the r.bottom is smaller than that before.
				int keypadHeight = screenHeight - r.bottom;

				// Example: a root height of 2000 and r.bottom of 1400 give keypadHeight 600, which
				// is above 300 (15%), so the logo is hidden; an r.bottom of 1900 gives 100 and the
				// logo shows.
				if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
					// keyboard is opened
					mImgLogo.setVisibility(View.GONE);
				} else {
					mImgLogo.setVisibility(View.VISIBLE);
				}
			}
		});

		logoQuatalia.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detachView();
		trackingPresenter.detachView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The presenter is attached again on every resume, in addition to the attach in onCreate.
		presenter.attachView(this);
	}

	@Override
	public void showRequestFailed(String error) {

		mLoader.setVisibility(View.GONE);
		mBtnRegister.setVisibility(View.VISIBLE);
		Dialog dialog = DialogFactory.createGenericErrorDialog(this, error);
		// The dialog is shown only if the factory returned one.
		if (dialog != null) {
			dialog.show();
		}

	}

	@Override
	public void showRequestSuccess(String msg) {
		mLoader.setVisibility(View.GONE);
		mBtnRegister.setVisibility(View.VISIBLE);
		// Dismissing the info dialog through its click finishes the activity, returning to the
		// previous screen.
		DialogFactory.createGenericInfoDialog(UpdatePasswordActivity.this, msg, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}).show();
	}

	/**
	 * Cognito callback: success logs the current user, shows a toast and finishes; failure
	 * restores the button and reports the formatted exception.
	 */
	GenericHandler changePasswordHandler = new GenericHandler() {

		@Override
		public void onSuccess() {
			LogUtil.info(AppHelper.getCurrUser() + " # # password changed");
			Toast.makeText(getApplicationContext(), R.string.your_password_changed, Toast.LENGTH_LONG).show();
			finish();

		}

		@Override
		public void onFailure(Exception exception) {
			mLoader.setVisibility(View.GONE);
			mBtnRegister.setVisibility(View.VISIBLE);
			showRequestFailed(AppHelper.formatException(exception));
		}
	};
}
