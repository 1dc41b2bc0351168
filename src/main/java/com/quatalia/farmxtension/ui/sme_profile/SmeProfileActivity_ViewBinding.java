/*
 * Binds the views of the SME profile layout to fields of SmeProfileActivity and wires five click
 * handlers to its methods; unbind undoes both. The one-argument constructor searches under the
 * activity window's decor view, while the two-argument one does the work against any given root
 * view. Each clickable view is also kept in a field of this class, so unbind can remove its
 * listener after the target's fields have been cleared. Unbinding works once per binding, because
 * a second call finds target null and throws.
 */
package com.quatalia.farmxtension.ui.sme_profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quatalia.farmxtension.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SmeProfileActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which also marks the binding as already
     * cleared.
     */
    private SmeProfileActivity target;

    /**
     * The views that carry click listeners are kept here. unbind nulls the activity's fields first
     * and still needs these references to detach the listeners.
     */
    private View view7f090214;

    private View view7f090482;

    private View view7f090740;

    private View view7f09075c;

    private View view7f090270;

    @UiThread
    public SmeProfileActivity_ViewBinding(SmeProfileActivity target) {
        // The decor view is the search root, so the activity's layout must already be set, or the
        // required-view lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmeProfileActivity_ViewBinding(final SmeProfileActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the target field, stored for
        // unbind, and then given a listener.
        View view;
        // Each findRequiredViewAsType looks up the id under source and casts the view to the given
        // class. The quoted string only names the field in the error raised when the view is
        // missing or has another type.
        target.mImageFarmer = Utils.findRequiredViewAsType(source, R.id.layout_img_farmer, "field 'mImageFarmer'", LinearLayout.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_farmer_avatar, "field 'mImgAvatar'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_arrow_back, "field 'mBtnBack' and method 'backClick'");
        target.mBtnBack = Utils.castView(view,R.id.btn_arrow_back, "field 'mBtnBack'", AppCompatImageButton.class);
        view7f090214 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls backClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        target.mTxtFarmerId = Utils.findRequiredViewAsType(source, R.id.txt_farmer_id, "field 'mTxtFarmerId'", TextView.class);
        target.mFarmerName = Utils.findRequiredViewAsType(source, R.id.txt_farmer_name, "field 'mFarmerName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fabAddNursery, "field 'fabAddNursery' and method 'addNurseryClick'");
        target.fabAddNursery = Utils.castView(view,R.id.fabAddNursery, "field 'fabAddNursery'", FloatingActionButton.class);
        view7f090482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNurseryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_basic_data, "field 'mTabBasicData' and method 'showBasicDataForm'");
        target.mTabBasicData = Utils.castView(view,R.id.lay_basic_data, "field 'mTabBasicData'", LinearLayout.class);
        view7f090740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBasicDataForm();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_nursery, "field 'mTabNursery' and method 'showNurseryForm'");
        target.mTabNursery = Utils.castView(view,R.id.lay_nursery, "field 'mTabNursery'", LinearLayout.class);
        view7f09075c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNurseryForm();
            }
        });
        target.mFormBasicData = Utils.findRequiredViewAsType(source, R.id.lay_basic_data_form, "field 'mFormBasicData'", LinearLayout.class);
        target.mFormNursery = Utils.findRequiredViewAsType(source, R.id.lay_nursery_form, "field 'mFormNursery'", LinearLayout.class);
        target.mBasicDataCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_company_name, "field 'mBasicDataCompanyName'", TextView.class);
        target.mBasicDataYearEst = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_year_est, "field 'mBasicDataYearEst'", TextView.class);
        target.mBasicDataLegalStatus = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_legal_status, "field 'mBasicDataLegalStatus'", TextView.class);
        target.mBasicDataCategory = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_category, "field 'mBasicDataCategory'", TextView.class);
        target.mBasicDataProvince = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_province, "field 'mBasicDataProvince'", TextView.class);
        target.mBasicDataDistrict = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_district, "field 'mBasicDataDistrict'", TextView.class);
        target.mBasicDataSubDistrict = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_subdistrict, "field 'mBasicDataSubDistrict'", TextView.class);
        target.mBasicDataVillage = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_village, "field 'mBasicDataVillage'", TextView.class);
        target.mBasicDataAddress = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_address, "field 'mBasicDataAddress'", TextView.class);
        target.mBasicDataMobilePhone = Utils.findRequiredViewAsType(source, R.id.txt_basic_data_phone, "field 'mBasicDataMobilePhone'", TextView.class);
        target.rvNursery = Utils.findRequiredViewAsType(source, R.id.rvNursery, "field 'rvNursery'", RecyclerView.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_sync_download, "field 'btnSyncDl' and method 'syncDownload'");
        target.btnSyncDl = Utils.castView(view,R.id.btn_sync_download, "field 'btnSyncDl'", AppCompatImageButton.class);
        view7f090270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.syncDownload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmeProfileActivity target = this.target;
        // Throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the check above catches any later call.
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the view tree.
        target.mImageFarmer = null;
        target.mImgAvatar = null;
        target.mBtnBack = null;
        target.mTxtFarmerId = null;
        target.mFarmerName = null;
        target.fabAddNursery = null;
        target.mTabBasicData = null;
        target.mTabNursery = null;
        target.mFormBasicData = null;
        target.mFormNursery = null;
        target.mBasicDataCompanyName = null;
        target.mBasicDataYearEst = null;
        target.mBasicDataLegalStatus = null;
        target.mBasicDataCategory = null;
        target.mBasicDataProvince = null;
        target.mBasicDataDistrict = null;
        target.mBasicDataSubDistrict = null;
        target.mBasicDataVillage = null;
        target.mBasicDataAddress = null;
        target.mBasicDataMobilePhone = null;
        target.rvNursery = null;
        target.layEmpty = null;
        target.btnSyncDl = null;

        // Each listener captures the activity, so removing it stops the views from calling back
        // into an activity that has been unbound.
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
        view7f090482.setOnClickListener(null);
        view7f090482 = null;
        view7f090740.setOnClickListener(null);
        view7f090740 = null;
        view7f09075c.setOnClickListener(null);
        view7f09075c = null;
        view7f090270.setOnClickListener(null);
        view7f090270 = null;
    }
}
