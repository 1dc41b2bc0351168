/*
 * Holds typed references to the garden detail layout: a back arrow and its container, an edit
 * control, an icon container, a data-form container, a map container and a garden-number text
 * view, all under a LinearLayout root. Both inflate overloads lead to bind, which looks up the
 * seven children by their snake_case layout ids and stores them in camelCase fields. bind returns
 * an instance only when all seven are found, and otherwise throws naming the first missing id.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class ActivityGardenDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnArrowBack;

  /**
   * btnEdit is a TextView, not a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout containerArrowBack;

  /**
   * imgIcs is a LinearLayout container rather than an ImageView; the field type follows the
   * layout's view class, not the name.
   */
  @NonNull
  public final LinearLayout imgIcs;

  @NonNull
  public final LinearLayout layDataForm;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final TextView txtGardenNr;

  /**
   * Private; bind calls it only after every lookup has produced a non-null view.
   */
  private ActivityGardenDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnArrowBack, @NonNull TextView btnEdit,
      @NonNull LinearLayout containerArrowBack, @NonNull LinearLayout imgIcs,
      @NonNull LinearLayout layDataForm, @NonNull LinearLayout layoutMap,
      @NonNull TextView txtGardenNr) {
    this.rootView = rootView;
    this.btnArrowBack = btnArrowBack;
    this.btnEdit = btnEdit;
    this.containerArrowBack = containerArrowBack;
    this.imgIcs = imgIcs;
    this.layDataForm = layDataForm;
    this.layoutMap = layoutMap;
    this.txtGardenNr = txtGardenNr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent; attaching happens
    // afterwards through addView when requested.
    View root = inflater.inflate(R.layout.activity_garden_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardenDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it naming the absent view. Lookups
    // stop at the first miss, in the order shown here.
    missingId: {
      id = R.id.btn_arrow_back;
      ImageView btnArrowBack = rootView.findViewById(id);
      if (btnArrowBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.container_arrow_back;
      LinearLayout containerArrowBack = rootView.findViewById(id);
      if (containerArrowBack == null) {
        break missingId;
      }

      id = R.id.img_ics;
      LinearLayout imgIcs = rootView.findViewById(id);
      if (imgIcs == null) {
        break missingId;
      }

      id = R.id.lay_data_form;
      LinearLayout layDataForm = rootView.findViewById(id);
      if (layDataForm == null) {
        break missingId;
      }

      id = R.id.layout_map;
      LinearLayout layoutMap = rootView.findViewById(id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.txt_garden_nr;
      TextView txtGardenNr = rootView.findViewById(id);
      if (txtGardenNr == null) {
        break missingId;
      }

      // Requires the tree's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityGardenDetailBinding((LinearLayout) rootView, btnArrowBack, btnEdit,
          containerArrowBack, imgIcs, layDataForm, layoutMap, txtGardenNr);
    }
    // getResourceName converts the missing id into package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
