/*
 * Binds the activity's view fields to the views in its layout and undoes that binding. The
 * one-argument constructor searches the window's decor view, so it works only after the layout has
 * been set. Each required lookup fails, naming the quoted field, when an id is missing or has the
 * wrong type. Only the edit-photo button gets a listener here, routed to editAvatarPhoto, while
 * the other click listeners are set in onCreate. unbind nulls every field and detaches that
 * listener, and a second call throws.
 */
package com.quatalia.farmxtension.ui.farmer_profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class FarmerProfileActivity_ViewBinding implements Unbinder {
  private FarmerProfileActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the edit-photo button.
   */
  private View viewEditPhoto;

  @UiThread
  public FarmerProfileActivity_ViewBinding(FarmerProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerProfileActivity_ViewBinding(final FarmerProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mImageFarmer = Utils.findRequiredViewAsType(source, R.id.layout_img_farmer, "field 'mImageFarmer'", RelativeLayout.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_farmer_avatar, "field 'mImgAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_photo, "field 'mImgAvatarEdit' and method 'editAvatarPhoto'");
    target.mImgAvatarEdit = Utils.castView(view, R.id.btn_edit_photo, "field 'mImgAvatarEdit'", ImageView.class);
    viewEditPhoto = view;
    // The debouncing listener drops rapid repeated taps, so editAvatarPhoto does not open the form
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editAvatarPhoto();
      }
    });
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_arrow_back, "field 'mBtnBack'", ImageView.class);
    target.mTxtFarmerId = Utils.findRequiredViewAsType(source, R.id.txt_farmer_id, "field 'mTxtFarmerId'", TextView.class);
    target.mFarmerName = Utils.findRequiredViewAsType(source, R.id.txt_farmer_name, "field 'mFarmerName'", TextView.class);
    target.mTabBasicData = Utils.findRequiredViewAsType(source, R.id.lay_basic_data, "field 'mTabBasicData'", LinearLayout.class);
    target.mImgTabData = Utils.findRequiredViewAsType(source, R.id.img_tab_data, "field 'mImgTabData'", ImageView.class);
    target.mTxtTabData = Utils.findRequiredViewAsType(source, R.id.txt_tab_data, "field 'mTxtTabData'", TextView.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", TextView.class);
    target.mTabFamilyData = Utils.findRequiredViewAsType(source, R.id.lay_family_data, "field 'mTabFamilyData'", LinearLayout.class);
    target.mFarmDataNoOfGarden = Utils.findRequiredViewAsType(source, R.id.txt_farm_data_no_of_garden, "field 'mFarmDataNoOfGarden'", TextView.class);
    target.mFarmDataTotalFarmSize = Utils.findRequiredViewAsType(source, R.id.txt_farm_data_total_farm_size, "field 'mFarmDataTotalFarmSize'", TextView.class);
    target.mFarmDataTotalProductivity = Utils.findRequiredViewAsType(source, R.id.txt_farm_data_total_productivity, "field 'mFarmDataTotalProductivity'", TextView.class);
    target.mFormData = Utils.findRequiredViewAsType(source, R.id.lay_data_form, "field 'mFormData'", LinearLayout.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerProfileActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageFarmer = null;
    target.mImgAvatar = null;
    target.mImgAvatarEdit = null;
    target.mBtnBack = null;
    target.mTxtFarmerId = null;
    target.mFarmerName = null;
    target.mTabBasicData = null;
    target.mImgTabData = null;
    target.mTxtTabData = null;
    target.mBtnEdit = null;
    target.mTabFamilyData = null;
    target.mFarmDataNoOfGarden = null;
    target.mFarmDataTotalFarmSize = null;
    target.mFarmDataTotalProductivity = null;
    target.mFormData = null;
    target.layEmpty = null;
    target.mContainer = null;

    viewEditPhoto.setOnClickListener(null);
    viewEditPhoto = null;
  }
}
