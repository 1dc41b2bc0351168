/*
 * Binds the views of the row_garden_detail layout, a LinearLayout root holding a header, a form
 * area and eight text fields, to typed final fields. inflate creates the row and passes the root
 * to bind. bind resolves all eleven child views by id in a fixed order. Construction happens only
 * when every lookup succeeds. Otherwise the first missing id is turned into its resource name and
 * thrown in a NullPointerException, so a layout edit that drops or renames an id fails on first
 * bind.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

/**
 * Holds references to the views of the row_garden_detail layout.
 */
public final class RowGardenDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout; bind casts to that type, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so if lay_data_form is absent it is reported before any other missing id.
   */
  @NonNull
  public final LinearLayout layDataForm;

  @NonNull
  public final RelativeLayout layDataHeader;

  @NonNull
  public final TextView lblGardenNo;

  @NonNull
  public final TextView txtCertification;

  @NonNull
  public final TextView txtGardenNr;

  @NonNull
  public final TextView txtLandCertification;

  @NonNull
  public final TextView txtLandOwnership;

  @NonNull
  public final TextView txtLandUse;

  @NonNull
  public final TextView txtLatitude;

  @NonNull
  public final TextView txtLongitude;

  @NonNull
  public final TextView txtSize;

  private RowGardenDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layDataForm, @NonNull RelativeLayout layDataHeader,
      @NonNull TextView lblGardenNo, @NonNull TextView txtCertification,
      @NonNull TextView txtGardenNr, @NonNull TextView txtLandCertification,
      @NonNull TextView txtLandOwnership, @NonNull TextView txtLandUse,
      @NonNull TextView txtLatitude, @NonNull TextView txtLongitude, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.layDataForm = layDataForm;
    this.layDataHeader = layDataHeader;
    this.lblGardenNo = lblGardenNo;
    this.txtCertification = txtCertification;
    this.txtGardenNr = txtGardenNr;
    this.txtLandCertification = txtLandCertification;
    this.txtLandOwnership = txtLandOwnership;
    this.txtLandUse = txtLandUse;
    this.txtLatitude = txtLatitude;
    this.txtLongitude = txtLongitude;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static RowGardenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGardenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row root itself, which bind needs. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.row_garden_detail, parent, false);
    // Asking to attach requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGardenDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the lookup that failed. For example, if
    // txt_land_use is missing, the seven lookups before it succeed, id is R.id.txt_land_use, and
    // the throw below reports that id.
    missingId: {
      id = R.id.lay_data_form;
      LinearLayout layDataForm = rootView.findViewById(id);
      if (layDataForm == null) {
        break missingId;
      }

      id = R.id.lay_data_header;
      RelativeLayout layDataHeader = rootView.findViewById(id);
      if (layDataHeader == null) {
        break missingId;
      }

      id = R.id.lbl_garden_no;
      TextView lblGardenNo = rootView.findViewById(id);
      if (lblGardenNo == null) {
        break missingId;
      }

      id = R.id.txt_certification;
      TextView txtCertification = rootView.findViewById(id);
      if (txtCertification == null) {
        break missingId;
      }

      // The id name txt_garden_nr also appears in row_garden; findViewById searches only this
      // row's view tree, so the two layouts do not interfere.
      id = R.id.txt_garden_nr;
      TextView txtGardenNr = rootView.findViewById(id);
      if (txtGardenNr == null) {
        break missingId;
      }

      id = R.id.txt_land_certification;
      TextView txtLandCertification = rootView.findViewById(id);
      if (txtLandCertification == null) {
        break missingId;
      }

      id = R.id.txt_land_ownership;
      TextView txtLandOwnership = rootView.findViewById(id);
      if (txtLandOwnership == null) {
        break missingId;
      }

      id = R.id.txt_land_use;
      TextView txtLandUse = rootView.findViewById(id);
      if (txtLandUse == null) {
        break missingId;
      }

      // Latitude and longitude are separate TextViews. The binding only holds them and sets no
      // text, so callers fill both.
      id = R.id.txt_latitude;
      TextView txtLatitude = rootView.findViewById(id);
      if (txtLatitude == null) {
        break missingId;
      }

      id = R.id.txt_longitude;
      TextView txtLongitude = rootView.findViewById(id);
      if (txtLongitude == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = rootView.findViewById(id);
      if (txtSize == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RowGardenDetailBinding((LinearLayout) rootView, layDataForm, layDataHeader,
          lblGardenNo, txtCertification, txtGardenNr, txtLandCertification, txtLandOwnership,
          txtLandUse, txtLatitude, txtLongitude, txtSize);
    }
    // The full resource name of the first missing id, for example
    // com.quatalia.farmxtension:id/txt_size, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
