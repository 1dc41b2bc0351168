/*
 * Gives the farmer-profile screen direct, non-null references to thirty views plus its root, where
 * the root is a LinearLayout. inflate builds the tree from R.layout.activity_farmer_profile and
 * hands it to bind. Callers with an existing tree can call bind directly. bind looks up
 * twenty-nine ids in a fixed order and stops at the first absent one, reporting it by name. The
 * thirtieth reference, mainContainer, is the root itself and is not looked up at all.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class ActivityFarmerProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object stored in mainContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnArrowBack;

  /**
   * Declared as a TextView, so the layout's view with this id must be a TextView or a subclass of
   * it, such as Button, or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView btnEditPhoto;

  /**
   * These three home entries are bound as RelativeLayout containers, so the layout must declare
   * each id on a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout btnHomeFarmProfile;

  @NonNull
  public final RelativeLayout btnHomeFarmerProfile;

  @NonNull
  public final RelativeLayout btnHomeTransaction;

  @NonNull
  public final ImageView imgAnual;

  @NonNull
  public final ImageView imgFarm;

  @NonNull
  public final ImageView imgFarmerAvatar;

  @NonNull
  public final ImageView imgFarmerId;

  @NonNull
  public final ImageView imgGarden;

  @NonNull
  public final ImageView imgLand;

  @NonNull
  public final ImageView imgTabData;

  @NonNull
  public final LinearLayout layBasicData;

  @NonNull
  public final LinearLayout layDataForm;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final LinearLayout layFamilyData;

  @NonNull
  public final LinearLayout layProduction;

  @NonNull
  public final RelativeLayout layoutImgFarmer;

  @NonNull
  public final LinearLayout layoutMap;

  /**
   * Always the same instance as rootView, because bind assigns it by casting the root instead of
   * by id lookup.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView txtAnual;

  @NonNull
  public final TextView txtFarm;

  @NonNull
  public final TextView txtFarmDataNoOfGarden;

  @NonNull
  public final TextView txtFarmDataTotalFarmSize;

  @NonNull
  public final TextView txtFarmDataTotalProductivity;

  @NonNull
  public final TextView txtFarmerId;

  @NonNull
  public final TextView txtFarmerName;

  @NonNull
  public final TextView txtLand;

  @NonNull
  public final TextView txtTabData;

  /**
   * Private, so the only path to an instance is through bind, which has already rejected any
   * missing view. The constructor just stores each reference.
   */
  private ActivityFarmerProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnArrowBack, @NonNull TextView btnEdit,
      @NonNull ImageView btnEditPhoto, @NonNull RelativeLayout btnHomeFarmProfile,
      @NonNull RelativeLayout btnHomeFarmerProfile, @NonNull RelativeLayout btnHomeTransaction,
      @NonNull ImageView imgAnual, @NonNull ImageView imgFarm, @NonNull ImageView imgFarmerAvatar,
      @NonNull ImageView imgFarmerId, @NonNull ImageView imgGarden, @NonNull ImageView imgLand,
      @NonNull ImageView imgTabData, @NonNull LinearLayout layBasicData,
      @NonNull LinearLayout layDataForm, @NonNull LinearLayout layEmpty,
      @NonNull LinearLayout layFamilyData, @NonNull LinearLayout layProduction,
      @NonNull RelativeLayout layoutImgFarmer, @NonNull LinearLayout layoutMap,
      @NonNull LinearLayout mainContainer, @NonNull TextView txtAnual, @NonNull TextView txtFarm,
      @NonNull TextView txtFarmDataNoOfGarden, @NonNull TextView txtFarmDataTotalFarmSize,
      @NonNull TextView txtFarmDataTotalProductivity, @NonNull TextView txtFarmerId,
      @NonNull TextView txtFarmerName, @NonNull TextView txtLand, @NonNull TextView txtTabData) {
    this.rootView = rootView;
    this.btnArrowBack = btnArrowBack;
    this.btnEdit = btnEdit;
    this.btnEditPhoto = btnEditPhoto;
    this.btnHomeFarmProfile = btnHomeFarmProfile;
    this.btnHomeFarmerProfile = btnHomeFarmerProfile;
    this.btnHomeTransaction = btnHomeTransaction;
    this.imgAnual = imgAnual;
    this.imgFarm = imgFarm;
    this.imgFarmerAvatar = imgFarmerAvatar;
    this.imgFarmerId = imgFarmerId;
    this.imgGarden = imgGarden;
    this.imgLand = imgLand;
    this.imgTabData = imgTabData;
    this.layBasicData = layBasicData;
    this.layDataForm = layDataForm;
    this.layEmpty = layEmpty;
    this.layFamilyData = layFamilyData;
    this.layProduction = layProduction;
    this.layoutImgFarmer = layoutImgFarmer;
    this.layoutMap = layoutMap;
    this.mainContainer = mainContainer;
    this.txtAnual = txtAnual;
    this.txtFarm = txtFarm;
    this.txtFarmDataNoOfGarden = txtFarmDataNoOfGarden;
    this.txtFarmDataTotalFarmSize = txtFarmDataTotalFarmSize;
    this.txtFarmDataTotalProductivity = txtFarmDataTotalProductivity;
    this.txtFarmerId = txtFarmerId;
    this.txtFarmerName = txtFarmerName;
    this.txtLand = txtLand;
    this.txtTabData = txtTabData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so parent, if given, only shapes the root's
    // layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_farmer_profile, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws on a missing id, the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFarmerProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block is a single exit for all failures. break jumps past the return with id
    // still holding the failing id. Example: if btn_edit is missing, only btn_arrow_back has been
    // checked before it, and the message names btn_edit whatever else is absent.
    missingId: {
      id = R.id.btn_arrow_back;
      // The generic findViewById result is cast to the declared type, so an id on a view of an
      // unrelated class throws ClassCastException here rather than breaking out.
      AppCompatImageButton btnArrowBack = rootView.findViewById(id);
      if (btnArrowBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_photo;
      ImageView btnEditPhoto = rootView.findViewById(id);
      if (btnEditPhoto == null) {
        break missingId;
      }

      id = R.id.btn_home_farm_profile;
      RelativeLayout btnHomeFarmProfile = rootView.findViewById(id);
      if (btnHomeFarmProfile == null) {
        break missingId;
      }

      id = R.id.btn_home_farmer_profile;
      RelativeLayout btnHomeFarmerProfile = rootView.findViewById(id);
      if (btnHomeFarmerProfile == null) {
        break missingId;
      }

      id = R.id.btn_home_transaction;
      RelativeLayout btnHomeTransaction = rootView.findViewById(id);
      if (btnHomeTransaction == null) {
        break missingId;
      }

      id = R.id.img_anual;
      ImageView imgAnual = rootView.findViewById(id);
      if (imgAnual == null) {
        break missingId;
      }

      id = R.id.img_farm;
      ImageView imgFarm = rootView.findViewById(id);
      if (imgFarm == null) {
        break missingId;
      }

      id = R.id.img_farmer_avatar;
      ImageView imgFarmerAvatar = rootView.findViewById(id);
      if (imgFarmerAvatar == null) {
        break missingId;
      }

      id = R.id.img_farmer_id;
      ImageView imgFarmerId = rootView.findViewById(id);
      if (imgFarmerId == null) {
        break missingId;
      }

      id = R.id.img_garden;
      ImageView imgGarden = rootView.findViewById(id);
      if (imgGarden == null) {
        break missingId;
      }

      id = R.id.img_land;
      ImageView imgLand = rootView.findViewById(id);
      if (imgLand == null) {
        break missingId;
      }

      id = R.id.img_tab_data;
      ImageView imgTabData = rootView.findViewById(id);
      if (imgTabData == null) {
        break missingId;
      }

      id = R.id.lay_basic_data;
      LinearLayout layBasicData = rootView.findViewById(id);
      if (layBasicData == null) {
        break missingId;
      }

      id = R.id.lay_data_form;
      LinearLayout layDataForm = rootView.findViewById(id);
      if (layDataForm == null) {
        break missingId;
      }

      // The id constant must match the layout's id exactly as written. A lookup under any other
      // name returns null and ends binding with this id reported.
      id = R.id.layEmpty;
      LinearLayout layEmpty = rootView.findViewById(id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.lay_family_data;
      LinearLayout layFamilyData = rootView.findViewById(id);
      if (layFamilyData == null) {
        break missingId;
      }

      id = R.id.lay_production;
      LinearLayout layProduction = rootView.findViewById(id);
      if (layProduction == null) {
        break missingId;
      }

      id = R.id.layout_img_farmer;
      RelativeLayout layoutImgFarmer = rootView.findViewById(id);
      if (layoutImgFarmer == null) {
        break missingId;
      }

      id = R.id.layout_map;
      LinearLayout layoutMap = rootView.findViewById(id);
      if (layoutMap == null) {
        break missingId;
      }

      // Not looked up, so it has no missing-id case. However, a root that is not a LinearLayout
      // throws ClassCastException here, before the nine lookups that follow, and does not produce
      // a missing-view message.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.txt_anual;
      TextView txtAnual = rootView.findViewById(id);
      if (txtAnual == null) {
        break missingId;
      }

      id = R.id.txt_farm;
      TextView txtFarm = rootView.findViewById(id);
      if (txtFarm == null) {
        break missingId;
      }

      id = R.id.txt_farm_data_no_of_garden;
      TextView txtFarmDataNoOfGarden = rootView.findViewById(id);
      if (txtFarmDataNoOfGarden == null) {
        break missingId;
      }

      id = R.id.txt_farm_data_total_farm_size;
      TextView txtFarmDataTotalFarmSize = rootView.findViewById(id);
      if (txtFarmDataTotalFarmSize == null) {
        break missingId;
      }

      id = R.id.txt_farm_data_total_productivity;
      TextView txtFarmDataTotalProductivity = rootView.findViewById(id);
      if (txtFarmDataTotalProductivity == null) {
        break missingId;
      }

      id = R.id.txt_farmer_id;
      TextView txtFarmerId = rootView.findViewById(id);
      if (txtFarmerId == null) {
        break missingId;
      }

      id = R.id.txt_farmer_name;
      TextView txtFarmerName = rootView.findViewById(id);
      if (txtFarmerName == null) {
        break missingId;
      }

      id = R.id.txt_land;
      TextView txtLand = rootView.findViewById(id);
      if (txtLand == null) {
        break missingId;
      }

      id = R.id.txt_tab_data;
      TextView txtTabData = rootView.findViewById(id);
      if (txtTabData == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. This cannot fail at this point, because
      // the same cast already succeeded for mainContainer.
      return new ActivityFarmerProfileBinding((LinearLayout) rootView, btnArrowBack, btnEdit,
          btnEditPhoto, btnHomeFarmProfile, btnHomeFarmerProfile, btnHomeTransaction, imgAnual,
          imgFarm, imgFarmerAvatar, imgFarmerId, imgGarden, imgLand, imgTabData, layBasicData,
          layDataForm, layEmpty, layFamilyData, layProduction, layoutImgFarmer, layoutMap,
          mainContainer, txtAnual, txtFarm, txtFarmDataNoOfGarden, txtFarmDataTotalFarmSize,
          txtFarmDataTotalProductivity, txtFarmerId, txtFarmerName, txtLand, txtTabData);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // failure points at a named layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
