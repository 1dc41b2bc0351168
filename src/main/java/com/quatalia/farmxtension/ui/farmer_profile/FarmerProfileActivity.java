/*
 * Shows one farmer's profile screen with two tabs, basic data and family data, plus farm totals
 * and a round avatar. Tab taps and onResume ask the injected presenter for the active tab's data.
 * showRequestSuccess rebuilds the form rows and then calls getProfilPetani to fetch the avatar
 * picture. The active_layout field holds the selected tab and steers both reloading and the edit
 * button. onCreate injects and attaches the presenters before any request is made, and onDestroy
 * clears the subscriptions kept in profilDisposables.
 */
package com.quatalia.farmxtension.ui.farmer_profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity;
import com.quatalia.farmxtension.util.DialogFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class FarmerProfileActivity extends BaseActivity implements FarmerProfileMvpView, View.OnClickListener{

    @BindView(R.id.btn_arrow_back) ImageView mBtnBack;
    @BindView(R.id.txt_farmer_id) TextView mTxtFarmerId;
    @BindView(R.id.txt_farmer_name) TextView mFarmerName;

    @BindView(R.id.lay_basic_data) LinearLayout mTabBasicData;
    @BindView(R.id.lay_family_data) LinearLayout mTabFamilyData;

    @BindView(R.id.layout_img_farmer) RelativeLayout mImageFarmer;
    @BindView(R.id.img_farmer_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.btn_edit_photo)
    ImageView mImgAvatarEdit;

    @BindView(R.id.img_tab_data) ImageView mImgTabData;
    @BindView(R.id.txt_tab_data) TextView mTxtTabData;

    @BindView(R.id.txt_farm_data_no_of_garden) TextView mFarmDataNoOfGarden;
    @BindView(R.id.txt_farm_data_total_farm_size) TextView mFarmDataTotalFarmSize;
    @BindView(R.id.txt_farm_data_total_productivity) TextView mFarmDataTotalProductivity;

    @BindView(R.id.btn_edit) TextView mBtnEdit;

    @BindView(R.id.lay_data_form) LinearLayout mFormData;

    @BindView(R.id.layEmpty) LinearLayout layEmpty;

    @BindView(R.id.main_container) LinearLayout mContainer;

    /**
     * Tab currently shown, either mTabBasicData or mTabFamilyData. onClick and onResume compare it
     * by reference to choose which data to load or which screen to edit in. onCreate sets it to
     * the basic tab.
     */
    private LinearLayout active_layout;

    /**
     * Holds the subscription of the avatar request from getProfilPetani, so onDestroy can clear it
     * and stop callbacks from reaching the views of a finished activity.
     */
    private final CompositeDisposable profilDisposables = new CompositeDisposable();

    @Inject FarmerProfilePresenter presenter;
    @Inject TrackingPresenter trackingPresenter;

    /**
     * The intent carries no extras, so everything the screen shows comes through the presenter and
     * the DataManager.
     */
    public static Intent getStartIntent(Context context){
        Intent intent = new Intent(context, FarmerProfileActivity.class);
        return intent;
    }

    //avatar
    @OnClick(R.id.btn_edit_photo)
    protected void editAvatarPhoto(){
        String farmerUid = presenter.getEventUid();
        if(farmerUid.length() > 0){
            startActivity(FormSectionActivity.getOpenEventIntent(this, farmerUid));
        }
    }

    private BaseTarget target = new BaseTarget<Drawable>() {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            mImageFarmer.setBackground(resource);
        }
        @Override
        public void getSize(SizeReadyCallback cb) {
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {
        }
    };

    /**
     * Requests the profile of the signed-in user, identified by the user's personExtID and
     * partnerId. The request runs on the io scheduler and the reply is handled on the main thread,
     * where it may touch mImgAvatar. showRequestSuccess calls this every time it runs, so the
     * avatar refreshes along with the form.
     */
    public void getProfilPetani() {
        DataManager mDataManager = BoilerplateApplication.get(this).getComponent().dataManager();

        mDataManager.requestProfilPetani(mDataManager.getUser().personExtID(), mDataManager.getUser().partnerId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Registered here so that the request is disposed together with the
                        // activity.
                        profilDisposables.add(d);

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull JsonObject json) {
                        try {

                            // A reply carrying an errors key is ignored, and the avatar stays as
                            // it was.
                            if(!json.has("errors")){

                                JsonArray d = json.getAsJsonArray("data");
                                for(JsonElement e:d){
                                    // Only items of type user carry the picture. Each such item
                                    // reloads the avatar, so the last one in the array wins.
                                    if("user".equals(e.getAsJsonObject().get("type").getAsString())){
                                        JsonObject o = e.getAsJsonObject().getAsJsonObject("attributes").get("picture").getAsJsonObject();
                                        String urlStr = o.get("value").getAsString();
                                        if(urlStr != null){
                                            // A value that does not start with http is a relative
                                            // path. The template's #mode token becomes the stored
                                            // mode, which defaults to production, and #image
                                            // becomes the path. Example: a stored mode of live is
                                            // mapped to app, so a value of p.jpg gives the
                                            // template with app and p.jpg filled in.
                                            if(!urlStr.startsWith("http")){
                                                SharedPreferences pref = BoilerplateApplication.mContext.getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE);
                                                String mode = pref.getString("mode", "production");

                                                if(mode.equalsIgnoreCase("live"))
                                                    mode = "app";

                                                // relative picture paths are resolved against the image host for the current mode
                                                urlStr = "https://cdn.example/#mode#image";
                                                urlStr = urlStr.replace("#mode", mode);
                                                urlStr = urlStr.replace("#image", o.get("value").getAsString());
                                            }

                                            // The same drawable serves as placeholder while
                                            // loading and as the error image, and the result is
                                            // cropped to a circle.
                                            Glide.with(FarmerProfileActivity.this)
                                                    .load(urlStr)
                                                    .apply(RequestOptions.placeholderOf(R.drawable.no_farmer_photo)
                                                                        .error(R.drawable.no_farmer_photo)
                                                                        .transforms(new CircleCrop())
                                                    )
                                                    .into(mImgAvatar);
                                        }
                                        else{
                                            Glide.with(FarmerProfileActivity.this)
                                                    .load("")
                                                    .apply(RequestOptions.placeholderOf(R.drawable.no_farmer_photo).circleCrop())
                                                    .into(mImgAvatar);
                                        }
                                    }
                                }

                            }
                        }
                        catch (Exception ex){
                            // A missing field or a wrong JSON type lands here, which stops the
                            // loop for the remaining items.
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A single listener, set in onCreate, handles back, both tabs and edit. Views are matched by
     * reference.
     */
    @Override
    public void onClick(View view) {

        if(view == mBtnBack){
            finish();
        }else if(view == mTabBasicData){
            // Switching tabs restyles both tabs, swaps the heading icon and text, empties the form
            // and asks the presenter for that tab's data.
            mTabBasicData.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_button));
            mTabFamilyData.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_button_inactive));

            mImgTabData.setImageResource(R.drawable.ic_basic_data_farmer);
            mTxtTabData.setText(R.string.my_profile);

            mFormData.removeAllViews();
            presenter.getProfilPetani();

            active_layout = mTabBasicData;
        }else if(view == mTabFamilyData){
            mTabFamilyData.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_button));
            mTabBasicData.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_button_inactive));

            mImgTabData.setImageResource(R.drawable.ic_family);
            mTxtTabData.setText(R.string.family_data);

            mFormData.removeAllViews();
            presenter.getFamilyData();
            active_layout = mTabFamilyData;

        } else if(view == mBtnEdit){

            // On the basic tab, edit reopens the farmer's existing event, or starts a new main
            // event for a fixed program id when no event uid exists yet. On the family tab it
            // opens this farmer's sub-event list with another fixed id.
            if(active_layout == mTabBasicData){
                String farmerUid = presenter.getEventUid();
                if(farmerUid.length() > 0)
                    startActivity(FormSectionActivity.getOpenEventIntent(this, farmerUid));
                else startActivity(FormSectionActivity.getNewMainEventIntent(this,"PCJS21a5qWr"));
            }else{
                String farmerUid = presenter.getEventUid();
                startActivity(SubEventsActivity.getStartIntent(this, farmerUid, "hLRaPonWhZr"));
            }


        }
    }

    /**
     * Injection must come before attachView. ButterKnife.bind must follow setContentView because
     * it looks the views up in the inflated layout, and the listeners set below rely on those
     * bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityComponent().inject(this);

        setContentView(R.layout.activity_farmer_profile);

        ButterKnife.bind(this);
        presenter.attachView(this);
        trackingPresenter.attachView(this);

        mBtnBack.setOnClickListener(this);
        mTabBasicData.setOnClickListener(this);
        mTabFamilyData.setOnClickListener(this);
        mBtnEdit.setOnClickListener(this);

        // Basic data is the default tab, so the first onResume loads it.
        active_layout = mTabBasicData;
        trackingPresenter.sendTracking("Farmer Profile", null);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared first, while the views still exist, and the presenters are
        // detached last.
        profilDisposables.clear();
        super.onDestroy();
        trackingPresenter.detachView();
        presenter.detachView();
    }

    /**
     * Runs after onCreate and again each time the user comes back from the form or sub-event
     * screens, so edits made there show up. The presenters are attached again even though onCreate
     * already did so.
     */
    @Override public void onResume() {
        super.onResume();
        presenter.attachView(this);
        trackingPresenter.attachView(this);

        // Data is reloaded only when the presenter already knows an event uid. Otherwise the form
        // keeps whatever it showed before.
        if(!TextUtils.isEmpty(presenter.getEventUid())) {
            if(active_layout == mTabBasicData)
                presenter.getProfilPetani();
            else
                presenter.getFamilyData();
        }
        // The farm totals are refreshed on every resume, whether or not there is an event uid.
        mFarmDataNoOfGarden.setText(presenter.getTotalGarden());
        mFarmDataTotalFarmSize.setText(presenter.getTotalArea());
        mFarmDataTotalProductivity.setText(presenter.getAnualHarvest());
    }

    @Override
    public void showRequestEmpty() {
        // Replaces the form area with the empty-state layout.
        layEmpty.setVisibility(View.VISIBLE);
        mFormData.setVisibility(View.GONE);
    }

    @Override
    public void showRequestFailed(String message) {
        // A failure also shows the empty state, then a warning dialog with the message.
        showRequestEmpty();
        DialogFactory.createGenericWarningDialog(this, message, null).show();
    }

    @Override
    public void showRequestSuccess(ArrayList data) {
        // Rebuilds the form from scratch. Each element of data is a map of strings with keys such
        // as eventUid, label, name, value and uId, and each one becomes one row unless it is
        // skipped below.
        mFormData.removeAllViews();
        layEmpty.setVisibility(View.GONE);
        mFormData.setVisibility(View.VISIBLE);

        String prevEventUID = null;

        for(int i = 0; i < data.size(); i++){

            HashMap<String,String> map = (HashMap<String, String>) data.get(i);

            // Concatenating with an empty string turns a missing key into the text null instead of
            // a null reference.
            final String eventUID = ""+map.get("eventUid");
            final String programUID = ""+map.get("programUid");

            final String optionUID = ""+map.get("uId");
            final String label = ""+map.get("label");
            final String name = ""+map.get("name");
            final String value = ""+map.get("value");

            // Looks up the display text for the raw value in the option set named by uId. An empty
            // result falls back to the raw value further down.
            String value2 = KtvDbHelper.getInstance().getOptionSetValue(optionUID, value);

            // The farmer uid row is never shown and does not count toward family-member grouping,
            // because prevEventUID is not updated for it.
            if("Farmer UID".equalsIgnoreCase(name)){
                continue;
            }

            // Rows arrive grouped by event, and a heading is inserted whenever the event uid
            // differs from that of the previous kept row. Example: event uids A, A, B, B give rows
            // A, A, then a heading, then B, B. The first group gets no heading.
            if(prevEventUID == null) prevEventUID = eventUID;

            // a new event uid starts the data of another family member
            if(!prevEventUID.equals(eventUID)){
                prevEventUID = eventUID;
                TextView txtOtherMember = new TextView(this);
                txtOtherMember.setText(R.string.other_family_member);
                txtOtherMember.setTextColor(getResources().getColor(R.color.colorProgram));
                txtOtherMember.setTextSize(14);

                txtOtherMember.setPadding(20,20,0,20);


                mFormData.addView(txtOtherMember);
            }

            if(value2.length() <= 0) value2 = ""+map.get("value");

            // Farmer name and farmer id fill the header views instead of becoming rows. With an
            // empty value they fall through to the else branch, where the empty value keeps the
            // row out of the form.
            if(name.equalsIgnoreCase("Farmer Name") && value2.length() > 0){
                mFarmerName.setText(value2);
            }else if(name.equalsIgnoreCase("FarmerID") && value2.length() > 0){
                mTxtFarmerId.setText(value2);
            }
            else {
                LinearLayout rowData = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.row_data_fbs, null, false);
                TextView mTxtLabel = (TextView) rowData.findViewById(R.id.txt_label);
                TextView mTxtValue = (TextView) rowData.findViewById(R.id.txt_value);
                ImageView iv_foto = (ImageView) rowData.findViewById(R.id.iv_foto);

                // Boolean answers are shown as a check mark or a cross.
                if (value2.equals("true"))
                    value2 = "✓";
                else if (value2.equals("false"))
                    value2 = "✘";

                if (label.contains("*"))
                    mTxtLabel.setText(label.replace("*", ""));
                else mTxtLabel.setText(label);
                mTxtValue.setText(value2);

                // A photo value is a file name in the public Downloads directory. The file's
                // modification time serves as the cache signature, so a photo replaced under the
                // same name is loaded again instead of being served from the cache. The row shows
                // the image in place of the text.
                if ("Farmer ID Photo".equals(name) && (iv_foto != null)) {
                    String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + value2;
                    File file = new File(filePath);
                    Glide.with(this)
                            .load(filePath)
                            .signature(new ObjectKey(file.lastModified()))
                            .apply(RequestOptions.placeholderOf(R.drawable.im_product_sample)
                                    .error(R.drawable.im_product_sample))
                            .into(iv_foto);
                    mTxtValue.setVisibility(View.GONE);
                    iv_foto.setVisibility(View.VISIBLE);
                } else {
                    mTxtValue.setVisibility(View.VISIBLE);
                    iv_foto.setVisibility(View.GONE);
                }

                // A row whose final value is empty is built but never added.
                if (value2.length() > 0)
                    mFormData.addView(rowData);
            }
        }

        // Once the rows are in place, the avatar is requested again.
        getProfilPetani();

    }
}
