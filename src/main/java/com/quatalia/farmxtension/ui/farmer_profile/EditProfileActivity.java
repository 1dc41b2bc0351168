/*
 * Screen that shows the profile-editing views and sends an "Edit Profile" tracking event when it
 * is created. In onCreate, the two presenters are injected and the views are bound before either
 * presenter is attached, and both presenters are detached in onDestroy. Results from
 * FarmerProfilePresenter arrive through the FarmerProfileMvpView callbacks. A success replaces the
 * upload prompt with the photo area, and a failure shows a warning dialog.
 */
package com.quatalia.farmxtension.ui.farmer_profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.DialogFactory;

import java.util.ArrayList;

import javax.inject.Inject;

public class EditProfileActivity extends BaseActivity implements FarmerProfileMvpView, View.OnClickListener {
    @Inject FarmerProfilePresenter farmerProfilePresenter;
    @Inject TrackingPresenter trackingPresenter;

    @BindView(R.id.scrollView)
    ScrollView mContainer;
    @BindView(R.id.lay_photo)
    RelativeLayout mLayPhoto;
    @BindView(R.id.lay_upload_photo)
    LinearLayout mLayUploadPhoto;
    @BindView(R.id.iv_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.et_dob)
    EditText etBirthDate;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView below, or the presenter fields would still be
        // null.
        activityComponent().inject(this);
        setContentView(R.layout.activity_edit_profile);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        farmerProfilePresenter.attachView(this);
        trackingPresenter.attachView(this);

        trackingPresenter.sendTracking("Edit Profile", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        farmerProfilePresenter.detachView();
        trackingPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar Up button, closes the screen.
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches farmerProfilePresenter again on every resume, including the first resume right
        // after onCreate.
        farmerProfilePresenter.attachView(this);
    }

    @Override
    public void showRequestEmpty() {

    }

    @Override
    public void showRequestFailed(String errorMsg) {
        DialogFactory.createGenericWarningDialog(this, errorMsg, null).show();
    }

    @Override
    public void showRequestSuccess(ArrayList response) {
        // Shows the photo area and hides the upload prompt. The response contents are not read.
        mLayPhoto.setVisibility(View.VISIBLE);
        mLayUploadPhoto.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {

    }
}
