/*
 * Binds the demo plot detail screen layout, activity_demoplot_detail, to typed fields for its back
 * button, container layouts and the text views that show plot details. The inflate methods build
 * the view tree and pass its root to bind, which looks up each of the 13 views by id in a fixed
 * order and hands them to the private constructor. If any lookup returns null, bind stops at that
 * view and throws an exception naming its id. The object keeps only these references, with the
 * root exposed through getRoot.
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

/**
 * Fields are final and assigned once; they point at the live views inside the inflated tree, so
 * setting text on a field updates the screen.
 */
public final class ActivityDemoplotDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnArrowBack;

  @NonNull
  public final LinearLayout containerArrowBack;

  @NonNull
  public final LinearLayout layDataForm;

  @NonNull
  public final LinearLayout layoutActionsParent;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView txtActionDate;

  @NonNull
  public final TextView txtGardenNr;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtPlantType;

  @NonNull
  public final TextView txtPlotSize;

  @NonNull
  public final TextView txtProducingPlant;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees every argument
   * was found before construction.
   */
  private ActivityDemoplotDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnArrowBack, @NonNull LinearLayout containerArrowBack,
      @NonNull LinearLayout layDataForm, @NonNull LinearLayout layoutActionsParent,
      @NonNull LinearLayout layoutMap, @NonNull TextView tvSeeAll, @NonNull TextView txtActionDate,
      @NonNull TextView txtGardenNr, @NonNull TextView txtLocation, @NonNull TextView txtOwnerName,
      @NonNull TextView txtPlantType, @NonNull TextView txtPlotSize,
      @NonNull TextView txtProducingPlant) {
    this.rootView = rootView;
    this.btnArrowBack = btnArrowBack;
    this.containerArrowBack = containerArrowBack;
    this.layDataForm = layDataForm;
    this.layoutActionsParent = layoutActionsParent;
    this.layoutMap = layoutMap;
    this.tvSeeAll = tvSeeAll;
    this.txtActionDate = txtActionDate;
    this.txtGardenNr = txtGardenNr;
    this.txtLocation = txtLocation;
    this.txtOwnerName = txtOwnerName;
    this.txtPlantType = txtPlantType;
    this.txtPlotSize = txtPlotSize;
    this.txtProducingPlant = txtProducingPlant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoplotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoplotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's root for bind; attaching, when
    // asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_demoplot_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoplotDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps to the exception after this block; falling through to the return means all
    // 13 views were found.
    missingId: {
      id = R.id.btn_arrow_back;
      // Typed as ImageView, so the view with this id in the layout must be an ImageView or a
      // subclass of it, or the assignment fails with ClassCastException.
      ImageView btnArrowBack = rootView.findViewById(id);
      if (btnArrowBack == null) {
        break missingId;
      }

      id = R.id.container_arrow_back;
      LinearLayout containerArrowBack = rootView.findViewById(id);
      if (containerArrowBack == null) {
        break missingId;
      }

      id = R.id.lay_data_form;
      LinearLayout layDataForm = rootView.findViewById(id);
      if (layDataForm == null) {
        break missingId;
      }

      id = R.id.layout_actions_parent;
      LinearLayout layoutActionsParent = rootView.findViewById(id);
      if (layoutActionsParent == null) {
        break missingId;
      }

      id = R.id.layout_map;
      LinearLayout layoutMap = rootView.findViewById(id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.txt_action_date;
      TextView txtActionDate = rootView.findViewById(id);
      if (txtActionDate == null) {
        break missingId;
      }

      id = R.id.txt_garden_nr;
      TextView txtGardenNr = rootView.findViewById(id);
      if (txtGardenNr == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_owner_name;
      TextView txtOwnerName = rootView.findViewById(id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txt_plant_type;
      TextView txtPlantType = rootView.findViewById(id);
      if (txtPlantType == null) {
        break missingId;
      }

      id = R.id.txt_plot_size;
      TextView txtPlotSize = rootView.findViewById(id);
      if (txtPlotSize == null) {
        break missingId;
      }

      id = R.id.txt_producing_plant;
      TextView txtProducingPlant = rootView.findViewById(id);
      if (txtProducingPlant == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has
      // another type, even after all lookups have succeeded.
      return new ActivityDemoplotDetailBinding((LinearLayout) rootView, btnArrowBack,
          containerArrowBack, layDataForm, layoutActionsParent, layoutMap, tvSeeAll, txtActionDate,
          txtGardenNr, txtLocation, txtOwnerName, txtPlantType, txtPlotSize, txtProducingPlant);
    }
    // Because id was set before each lookup, this names the first view in the order above that was
    // not found; for example, a missing txt_plot_size yields a name ending in id/txt_plot_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
