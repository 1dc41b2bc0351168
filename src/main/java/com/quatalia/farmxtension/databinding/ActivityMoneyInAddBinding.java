/*
 * Holds typed references to the views of the activity_money_in_add layout so callers can reach
 * them without repeated lookups. An instance comes from inflate, which inflates the layout
 * resource and passes the result to bind, or from bind called directly on an existing view tree.
 * bind looks up each required view by id in a fixed order and builds the object only when all
 * twenty-three are found. Otherwise it throws with the name of the first missing id. All fields
 * are final and set once in the private constructor, so a binding always points at the tree it was
 * bound to.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this class.
 */
public final class ActivityMoneyInAddBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree. bind casts it to LinearLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching id; none is null
   * once the object exists.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCategoryName;

  @NonNull
  public final EditText etCommodityName;

  @NonNull
  public final EditText etCommodityOrType;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etNrOfDays;

  @NonNull
  public final EditText etPricePerUnit;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final EditText etTypeName;

  @NonNull
  public final LinearLayout layCommodityName;

  @NonNull
  public final LinearLayout layFarmNumber;

  @NonNull
  public final LinearLayout layNrOfDays;

  @NonNull
  public final LinearLayout layTypeName;

  @NonNull
  public final LinearLayout layUnitQty;

  @NonNull
  public final TextView lblPricePerUnit;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spLocation;

  @NonNull
  public final AppCompatSpinner spUnit;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check; the
   * references are stored without further checks.
   */
  private ActivityMoneyInAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etAmount, @NonNull EditText etCategoryName,
      @NonNull EditText etCommodityName, @NonNull EditText etCommodityOrType,
      @NonNull EditText etDate, @NonNull EditText etLocation, @NonNull EditText etNotes,
      @NonNull EditText etNrOfDays, @NonNull EditText etPricePerUnit, @NonNull EditText etQty,
      @NonNull EditText etTypeName, @NonNull LinearLayout layCommodityName,
      @NonNull LinearLayout layFarmNumber, @NonNull LinearLayout layNrOfDays,
      @NonNull LinearLayout layTypeName, @NonNull LinearLayout layUnitQty,
      @NonNull TextView lblPricePerUnit, @NonNull LinearLayout llFooter,
      @NonNull ScrollView scrollView, @NonNull AppCompatSpinner spLocation,
      @NonNull AppCompatSpinner spUnit, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAmount = etAmount;
    this.etCategoryName = etCategoryName;
    this.etCommodityName = etCommodityName;
    this.etCommodityOrType = etCommodityOrType;
    this.etDate = etDate;
    this.etLocation = etLocation;
    this.etNotes = etNotes;
    this.etNrOfDays = etNrOfDays;
    this.etPricePerUnit = etPricePerUnit;
    this.etQty = etQty;
    this.etTypeName = etTypeName;
    this.layCommodityName = layCommodityName;
    this.layFarmNumber = layFarmNumber;
    this.layNrOfDays = layNrOfDays;
    this.layTypeName = layTypeName;
    this.layUnitQty = layUnitQty;
    this.lblPricePerUnit = lblPricePerUnit;
    this.llFooter = llFooter;
    this.scrollView = scrollView;
    this.spLocation = spLocation;
    this.spUnit = spUnit;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, so adding it to a window or container shows the views
    // these fields point at.
    return rootView;
  }

  @NonNull
  public static ActivityMoneyInAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent layout params and is not attached;
    // the caller must add getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyInAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params for it. Attaching, if asked
    // for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_money_in_add, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so a layout that lacks a required id still fails
    // here in bind with that id's resource name.
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyInAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and reaching the
    // throw below with the id set just before it. For example, if etDate is absent, id holds
    // R.id.etDate and none of the later lookups runs.
    missingId: {
      id = R.id.btnSave;
      // findViewById searches rootView and all its descendants, so a view nested at any depth
      // counts as present.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etCategoryName;
      EditText etCategoryName = rootView.findViewById(id);
      if (etCategoryName == null) {
        break missingId;
      }

      id = R.id.etCommodityName;
      EditText etCommodityName = rootView.findViewById(id);
      if (etCommodityName == null) {
        break missingId;
      }

      id = R.id.etCommodityOrType;
      EditText etCommodityOrType = rootView.findViewById(id);
      if (etCommodityOrType == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = rootView.findViewById(id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etNrOfDays;
      EditText etNrOfDays = rootView.findViewById(id);
      if (etNrOfDays == null) {
        break missingId;
      }

      id = R.id.etPricePerUnit;
      EditText etPricePerUnit = rootView.findViewById(id);
      if (etPricePerUnit == null) {
        break missingId;
      }

      id = R.id.etQty;
      EditText etQty = rootView.findViewById(id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.etTypeName;
      EditText etTypeName = rootView.findViewById(id);
      if (etTypeName == null) {
        break missingId;
      }

      id = R.id.layCommodityName;
      LinearLayout layCommodityName = rootView.findViewById(id);
      if (layCommodityName == null) {
        break missingId;
      }

      id = R.id.layFarmNumber;
      LinearLayout layFarmNumber = rootView.findViewById(id);
      if (layFarmNumber == null) {
        break missingId;
      }

      id = R.id.layNrOfDays;
      LinearLayout layNrOfDays = rootView.findViewById(id);
      if (layNrOfDays == null) {
        break missingId;
      }

      id = R.id.layTypeName;
      LinearLayout layTypeName = rootView.findViewById(id);
      if (layTypeName == null) {
        break missingId;
      }

      id = R.id.layUnitQty;
      LinearLayout layUnitQty = rootView.findViewById(id);
      if (layUnitQty == null) {
        break missingId;
      }

      id = R.id.lblPricePerUnit;
      TextView lblPricePerUnit = rootView.findViewById(id);
      if (lblPricePerUnit == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spLocation;
      AppCompatSpinner spLocation = rootView.findViewById(id);
      if (spLocation == null) {
        break missingId;
      }

      id = R.id.spUnit;
      AppCompatSpinner spUnit = rootView.findViewById(id);
      if (spUnit == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast throws ClassCastException
      // if rootView is not a LinearLayout, so bind also requires that kind of root.
      return new ActivityMoneyInAddBinding((LinearLayout) rootView, btnSave, etAmount,
          etCategoryName, etCommodityName, etCommodityOrType, etDate, etLocation, etNotes,
          etNrOfDays, etPricePerUnit, etQty, etTypeName, layCommodityName, layFarmNumber,
          layNrOfDays, layTypeName, layUnitQty, lblPricePerUnit, llFooter, scrollView, spLocation,
          spUnit, tvLocation);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // says which view is missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported at bind time as a NullPointerException, rather than surfacing
    // later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
