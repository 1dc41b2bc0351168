/*
 * Gives the edit-profile screen direct, non-null references to its LinearLayout root and
 * twenty-one views inside it, so callers read fields instead of searching the tree. Callers get an
 * instance in one of two ways: inflate builds the tree from R.layout.activity_edit_profile and
 * passes it to bind, or they call bind on a tree that already exists. bind looks up every id in a
 * fixed order and throws on the first one it cannot find. As a result, no instance is ever built
 * with a missing view.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is exposed only through getRoot, which returns the exact view that
   * was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDeletePhoto;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etChildren;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etFarmerGroup;

  @NonNull
  public final EditText etMaritalStatus;

  @NonNull
  public final EditText etMobilePhone;

  @NonNull
  public final EditText etNameOfSpouse;

  @NonNull
  public final EditText etNationalId;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etProvince;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout layPhoto;

  @NonNull
  public final LinearLayout layUploadPhoto;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, after each argument has been checked to be
   * non-null. It only stores the references.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDeletePhoto, @NonNull Button btnSave, @NonNull EditText etAddress,
      @NonNull EditText etChildren, @NonNull EditText etDistrict, @NonNull EditText etDob,
      @NonNull EditText etFarmerGroup, @NonNull EditText etMaritalStatus,
      @NonNull EditText etMobilePhone, @NonNull EditText etNameOfSpouse,
      @NonNull EditText etNationalId, @NonNull EditText etNotes, @NonNull EditText etProvince,
      @NonNull RoundedImageView ivAvatar, @NonNull RelativeLayout layPhoto,
      @NonNull LinearLayout layUploadPhoto, @NonNull LinearLayout llFooter,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnDeletePhoto = btnDeletePhoto;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etChildren = etChildren;
    this.etDistrict = etDistrict;
    this.etDob = etDob;
    this.etFarmerGroup = etFarmerGroup;
    this.etMaritalStatus = etMaritalStatus;
    this.etMobilePhone = etMobilePhone;
    this.etNameOfSpouse = etNameOfSpouse;
    this.etNationalId = etNationalId;
    this.etNotes = etNotes;
    this.etProvince = etProvince;
    this.ivAvatar = ivAvatar;
    this.layPhoto = layPhoto;
    this.layUploadPhoto = layUploadPhoto;
    this.llFooter = llFooter;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's XML layout attributes
    // against. The result is also left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when attaching is wanted, so parent only supplies
    // layout params for the root. The actual attach happens in the step below.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing and bind throws, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the return and leaves id
    // holding the id that failed. Example: if et_address is absent but btn_delete_photo and
    // btnSave are found, id is R.id.et_address when the block is left. The message then names
    // et_address, even if later ids are missing too.
    missingId: {
      id = R.id.btn_delete_photo;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type, so a view with this id but an unrelated class throws ClassCastException
      // here instead of yielding null.
      ImageButton btnDeletePhoto = rootView.findViewById(id);
      if (btnDeletePhoto == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_children;
      EditText etChildren = rootView.findViewById(id);
      if (etChildren == null) {
        break missingId;
      }

      id = R.id.et_district;
      EditText etDistrict = rootView.findViewById(id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = rootView.findViewById(id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_farmer_group;
      EditText etFarmerGroup = rootView.findViewById(id);
      if (etFarmerGroup == null) {
        break missingId;
      }

      id = R.id.et_marital_status;
      EditText etMaritalStatus = rootView.findViewById(id);
      if (etMaritalStatus == null) {
        break missingId;
      }

      id = R.id.et_mobile_phone;
      EditText etMobilePhone = rootView.findViewById(id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.et_name_of_spouse;
      EditText etNameOfSpouse = rootView.findViewById(id);
      if (etNameOfSpouse == null) {
        break missingId;
      }

      id = R.id.et_national_id;
      EditText etNationalId = rootView.findViewById(id);
      if (etNationalId == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = rootView.findViewById(id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_province;
      EditText etProvince = rootView.findViewById(id);
      if (etProvince == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lay_photo;
      RelativeLayout layPhoto = rootView.findViewById(id);
      if (layPhoto == null) {
        break missingId;
      }

      id = R.id.lay_upload_photo;
      LinearLayout layUploadPhoto = rootView.findViewById(id);
      if (layUploadPhoto == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root throws
      // ClassCastException, and only after all twenty-one lookups have succeeded.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btnDeletePhoto, btnSave,
          etAddress, etChildren, etDistrict, etDob, etFarmerGroup, etMaritalStatus, etMobilePhone,
          etNameOfSpouse, etNationalId, etNotes, etProvince, ivAvatar, layPhoto, layUploadPhoto,
          llFooter, rbFemale, rbMale, rgGender, scrollView);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message identifies the layout entry a reader can search for.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, is what lets bind keep its @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
