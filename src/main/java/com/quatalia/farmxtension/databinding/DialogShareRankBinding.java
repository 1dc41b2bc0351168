/*
 * Binds the share-rank dialog layout (R.layout.dialog_share_rank), including a RoundedImageView
 * avatar from the makeramen library, to typed final fields. inflate creates the tree without
 * letting the inflater attach it, then bind checks each required ID in turn and builds the holder
 * only when none is missing. shareContainer is the root cast to RelativeLayout, the same object
 * getRoot returns, not a separate child. A missing ID ends binding with a NullPointerException
 * naming it.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogShareRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBgShare;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final RelativeLayout shareContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvUserName;

  private DialogShareRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnShare, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivBgShare, @NonNull ImageView ivTrophy,
      @NonNull RelativeLayout shareContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvLink, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.ivAvatar = ivAvatar;
    this.ivBgShare = ivBgShare;
    this.ivTrophy = ivTrophy;
    this.shareContainer = shareContainer;
    this.tvDescription = tvDescription;
    this.tvLink = tvLink;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the returned view is the layout root rather than the parent, and
    // bind receives the right tree. The parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareRankBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break, it still identifies the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findViewById is generic, so the result is cast to RoundedImageView on assignment; a view
      // with this ID but of another type would throw ClassCastException instead of the
      // missing-view error.
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBgShare;
      ImageView ivBgShare = rootView.findViewById(id);
      if (ivBgShare == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      ImageView ivTrophy = rootView.findViewById(id);
      if (ivTrophy == null) {
        break missingId;
      }

      // Reached only after the first five lookups succeed; the root is reused as shareContainer
      // instead of being searched for.
      RelativeLayout shareContainer = (RelativeLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new DialogShareRankBinding((RelativeLayout) rootView, btnClose, btnShare, ivAvatar,
          ivBgShare, ivTrophy, shareContainer, tvDescription, tvLink, tvUserName);
    }
    // The error names the first missing ID in lookup order. For example, if tvLink is absent, the
    // message ends with package:id/tvLink and tvUserName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
