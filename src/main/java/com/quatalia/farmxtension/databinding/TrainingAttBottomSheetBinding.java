/*
 * Binds the training_att_bottom_sheet layout, rooted in a RelativeLayout, into twelve typed
 * fields: seven LinearLayouts, three TextViews and two plain Views. Both inflate overloads build
 * the layout and hand the root to bind. bind looks up the twelve ids in a fixed order and creates
 * the object only when each one is found. The first missing id stops the lookup and is reported by
 * name in a NullPointerException. Once built, the object exposes only the found views and the root
 * and holds no other state.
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
 * Every field is public final and non-null, set once by the private constructor, which only bind
 * calls.
 */
public final class TrainingAttBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  /**
   * Declared as TextView, so the view with id btnClose must be a TextView or a subclass; the
   * assignment from findViewById's generic result throws ClassCastException otherwise.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTrainingChooseFamSubs;

  @NonNull
  public final LinearLayout llTrainingChoosePartSubs;

  @NonNull
  public final LinearLayout llTrainingVideoMaterial;

  @NonNull
  public final LinearLayout llTrainingViewSigs;

  @NonNull
  public final TextView tvFarmerID;

  @NonNull
  public final TextView tvFarmerName;

  @NonNull
  public final View view6;

  /**
   * Argument order matches the field order and the lookup order in bind; swapping two arguments of
   * the same type, such as two LinearLayouts, would still compile but bind the wrong views.
   */
  private TrainingAttBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull TextView btnClose, @NonNull LinearLayout llBottom, @NonNull LinearLayout llMiddle,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTrainingChooseFamSubs,
      @NonNull LinearLayout llTrainingChoosePartSubs, @NonNull LinearLayout llTrainingVideoMaterial,
      @NonNull LinearLayout llTrainingViewSigs, @NonNull TextView tvFarmerID,
      @NonNull TextView tvFarmerName, @NonNull View view6) {
    this.rootView = rootView;
    this.border = border;
    this.btnClose = btnClose;
    this.llBottom = llBottom;
    this.llMiddle = llMiddle;
    this.llTop = llTop;
    this.llTrainingChooseFamSubs = llTrainingChooseFamSubs;
    this.llTrainingChoosePartSubs = llTrainingChoosePartSubs;
    this.llTrainingVideoMaterial = llTrainingVideoMaterial;
    this.llTrainingViewSigs = llTrainingViewSigs;
    this.tvFarmerID = tvFarmerID;
    this.tvFarmerName = tvFarmerName;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast rootView to.
    return rootView;
  }

  @NonNull
  public static TrainingAttBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingAttBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the sheet's own root rather than parent, which bind
    // needs for its cast; the optional attach follows.
    View root = inflater.inflate(R.layout.training_att_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingAttBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow this order, so when several views are absent the exception names whichever
      // comes first here; border is checked before all others.
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Ids in this layout mix underscore names such as ll_bottom with camel-case ones such as
      // btnClose, while every field uses the camel-case form.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = rootView.findViewById(id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_training_choose_fam_subs;
      LinearLayout llTrainingChooseFamSubs = rootView.findViewById(id);
      if (llTrainingChooseFamSubs == null) {
        break missingId;
      }

      id = R.id.ll_training_choose_part_subs;
      LinearLayout llTrainingChoosePartSubs = rootView.findViewById(id);
      if (llTrainingChoosePartSubs == null) {
        break missingId;
      }

      id = R.id.ll_training_video_material;
      LinearLayout llTrainingVideoMaterial = rootView.findViewById(id);
      if (llTrainingVideoMaterial == null) {
        break missingId;
      }

      id = R.id.ll_training_view_sigs;
      LinearLayout llTrainingViewSigs = rootView.findViewById(id);
      if (llTrainingViewSigs == null) {
        break missingId;
      }

      id = R.id.tvFarmerID;
      TextView tvFarmerID = rootView.findViewById(id);
      if (tvFarmerID == null) {
        break missingId;
      }

      id = R.id.tvFarmerName;
      TextView tvFarmerName = rootView.findViewById(id);
      if (tvFarmerName == null) {
        break missingId;
      }

      // view6 is the last lookup, so reaching the constructor means all twelve views were found.
      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new TrainingAttBottomSheetBinding((RelativeLayout) rootView, border, btnClose,
          llBottom, llMiddle, llTop, llTrainingChooseFamSubs, llTrainingChoosePartSubs,
          llTrainingVideoMaterial, llTrainingViewSigs, tvFarmerID, tvFarmerName, view6);
    }
    // Example: if ll_top is absent but border, btnClose, ll_bottom and ll_middle exist, four
    // lookups succeed, the fifth breaks, and the message names ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
