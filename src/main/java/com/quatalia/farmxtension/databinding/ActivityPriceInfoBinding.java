/*
 * Holds typed references to the views of the activity_price_info layout: a back button, images,
 * LinearLayout sections, two RecyclerViews and the local and national text labels. inflate builds
 * the tree from the layout resource and hands it to bind, and bind can also be called on a tree
 * that already exists. bind looks up twenty-two views by id in a fixed order and uses the root
 * itself as mainContainer. It throws with the name of the first missing id, and once an instance
 * exists every field is final and non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * Implementing ViewBinding exposes the layout root through getRoot to code that handles bindings
 * generically.
 */
public final class ActivityPriceInfoBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, cast to LinearLayout in bind. mainContainer holds the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field except mainContainer holds the view that bind found under the matching id;
   * none is null once the object exists.
   */
  @NonNull
  public final AppCompatImageButton btnArrowBack;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgFarmerAvatar;

  @NonNull
  public final ImageView imgGarden;

  @NonNull
  public final LinearLayout layCoffeeData;

  @NonNull
  public final LinearLayout layPepperData;

  @NonNull
  public final LinearLayout layProduction;

  @NonNull
  public final RelativeLayout layoutImgFarmer;

  @NonNull
  public final LinearLayout layoutMap;

  /**
   * Refers to the same object as rootView: bind assigns it from the root instead of searching by
   * id, so mainContainer and getRoot return one view.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RecyclerView rcLocal;

  @NonNull
  public final RecyclerView rvNational;

  @NonNull
  public final TextView tvCoffee;

  @NonNull
  public final TextView tvPepper;

  @NonNull
  public final TextView txtLocal;

  @NonNull
  public final TextView txtLocalDate;

  @NonNull
  public final TextView txtLocalPrice;

  @NonNull
  public final TextView txtLocalRegion;

  @NonNull
  public final TextView txtNational;

  @NonNull
  public final TextView txtNationalDate;

  @NonNull
  public final TextView txtNationalPrice;

  @NonNull
  public final TextView txtNationalRegion;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityPriceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnArrowBack, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView imgFarmerAvatar, @NonNull ImageView imgGarden,
      @NonNull LinearLayout layCoffeeData, @NonNull LinearLayout layPepperData,
      @NonNull LinearLayout layProduction, @NonNull RelativeLayout layoutImgFarmer,
      @NonNull LinearLayout layoutMap, @NonNull LinearLayout mainContainer,
      @NonNull RecyclerView rcLocal, @NonNull RecyclerView rvNational, @NonNull TextView tvCoffee,
      @NonNull TextView tvPepper, @NonNull TextView txtLocal, @NonNull TextView txtLocalDate,
      @NonNull TextView txtLocalPrice, @NonNull TextView txtLocalRegion,
      @NonNull TextView txtNational, @NonNull TextView txtNationalDate,
      @NonNull TextView txtNationalPrice, @NonNull TextView txtNationalRegion) {
    this.rootView = rootView;
    this.btnArrowBack = btnArrowBack;
    this.img1 = img1;
    this.img2 = img2;
    this.imgFarmerAvatar = imgFarmerAvatar;
    this.imgGarden = imgGarden;
    this.layCoffeeData = layCoffeeData;
    this.layPepperData = layPepperData;
    this.layProduction = layProduction;
    this.layoutImgFarmer = layoutImgFarmer;
    this.layoutMap = layoutMap;
    this.mainContainer = mainContainer;
    this.rcLocal = rcLocal;
    this.rvNational = rvNational;
    this.tvCoffee = tvCoffee;
    this.tvPepper = tvPepper;
    this.txtLocal = txtLocal;
    this.txtLocalDate = txtLocalDate;
    this.txtLocalPrice = txtLocalPrice;
    this.txtLocalRegion = txtLocalRegion;
    this.txtNational = txtNational;
    this.txtNationalDate = txtNationalDate;
    this.txtNationalPrice = txtNationalPrice;
    this.txtNationalRegion = txtNationalRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind; the caller is responsible for placing it in a window or
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_price_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    // Lookup happens in bind, so inflating a layout that lacks a required id fails there and names
    // that id.
    return bind(root);
  }

  @NonNull
  public static ActivityPriceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was not found.
    // For example, if img_garden is absent, id holds R.id.img_garden, the lookups from
    // lay_coffee_data onward are skipped, and the throw below reports that name.
    missingId: {
      id = R.id.btn_arrow_back;
      // findViewById checks rootView and every descendant, so the back button may sit at any depth
      // in the tree.
      AppCompatImageButton btnArrowBack = rootView.findViewById(id);
      if (btnArrowBack == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_farmer_avatar;
      ImageView imgFarmerAvatar = rootView.findViewById(id);
      if (imgFarmerAvatar == null) {
        break missingId;
      }

      id = R.id.img_garden;
      ImageView imgGarden = rootView.findViewById(id);
      if (imgGarden == null) {
        break missingId;
      }

      id = R.id.lay_coffee_data;
      LinearLayout layCoffeeData = rootView.findViewById(id);
      if (layCoffeeData == null) {
        break missingId;
      }

      id = R.id.lay_pepper_data;
      LinearLayout layPepperData = rootView.findViewById(id);
      if (layPepperData == null) {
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

      // The root is used directly rather than looked up, so this step needs no null check and
      // cannot trigger the break. The cast throws ClassCastException if the root is not a
      // LinearLayout, and it does so before the remaining lookups run.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.rc_local;
      RecyclerView rcLocal = rootView.findViewById(id);
      if (rcLocal == null) {
        break missingId;
      }

      id = R.id.rv_national;
      RecyclerView rvNational = rootView.findViewById(id);
      if (rvNational == null) {
        break missingId;
      }

      id = R.id.tv_coffee;
      TextView tvCoffee = rootView.findViewById(id);
      if (tvCoffee == null) {
        break missingId;
      }

      id = R.id.tv_pepper;
      TextView tvPepper = rootView.findViewById(id);
      if (tvPepper == null) {
        break missingId;
      }

      id = R.id.txt_local;
      TextView txtLocal = rootView.findViewById(id);
      if (txtLocal == null) {
        break missingId;
      }

      id = R.id.txt_local_date;
      TextView txtLocalDate = rootView.findViewById(id);
      if (txtLocalDate == null) {
        break missingId;
      }

      id = R.id.txt_local_price;
      TextView txtLocalPrice = rootView.findViewById(id);
      if (txtLocalPrice == null) {
        break missingId;
      }

      id = R.id.txt_local_region;
      TextView txtLocalRegion = rootView.findViewById(id);
      if (txtLocalRegion == null) {
        break missingId;
      }

      id = R.id.txt_national;
      TextView txtNational = rootView.findViewById(id);
      if (txtNational == null) {
        break missingId;
      }

      id = R.id.txt_national_date;
      TextView txtNationalDate = rootView.findViewById(id);
      if (txtNationalDate == null) {
        break missingId;
      }

      id = R.id.txt_national_price;
      TextView txtNationalPrice = rootView.findViewById(id);
      if (txtNationalPrice == null) {
        break missingId;
      }

      id = R.id.txt_national_region;
      TextView txtNationalRegion = rootView.findViewById(id);
      if (txtNationalRegion == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; mainContainer and the first argument
      // are the same object.
      return new ActivityPriceInfoBinding((LinearLayout) rootView, btnArrowBack, img1, img2,
          imgFarmerAvatar, imgGarden, layCoffeeData, layPepperData, layProduction, layoutImgFarmer,
          layoutMap, mainContainer, rcLocal, rvNational, tvCoffee, tvPepper, txtLocal, txtLocalDate,
          txtLocalPrice, txtLocalRegion, txtNational, txtNationalDate, txtNationalPrice,
          txtNationalRegion);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // error message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown at bind time as a NullPointerException, so no binding with a null
    // field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
