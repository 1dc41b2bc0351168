/*
 * Holds typed references to the garden profile layout: an add-garden text view, an AppCompat back
 * button, an empty-state container, a map container and a garden list, with a LinearLayout root.
 * Both inflate overloads lead to bind, which finds five children by id. mainContainer is taken as
 * the root view itself, so it matches getRoot(). An instance is returned only when all five
 * lookups succeed.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class ActivityGardenProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addGarden;

  /**
   * Typed as AppCompatImageButton, so the layout's view under btn_arrow_back must be that class or
   * a subclass for the lookup to assign.
   */
  @NonNull
  public final AppCompatImageButton btnArrowBack;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final LinearLayout listGarden;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Private; bind passes the root view twice, as rootView and as mainContainer.
   */
  private ActivityGardenProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addGarden, @NonNull AppCompatImageButton btnArrowBack,
      @NonNull LinearLayout layEmpty, @NonNull LinearLayout layoutMap,
      @NonNull LinearLayout listGarden, @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.addGarden = addGarden;
    this.btnArrowBack = btnArrowBack;
    this.layEmpty = layEmpty;
    this.layoutMap = layoutMap;
    this.listGarden = listGarden;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardenProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardenProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching
    // happens separately through addView.
    View root = inflater.inflate(R.layout.activity_garden_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardenProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so the exception names the first child that was
    // absent. For example, if add_garden and btn_arrow_back are found but layEmpty is not, the
    // message names layEmpty.
    missingId: {
      id = R.id.add_garden;
      TextView addGarden = rootView.findViewById(id);
      if (addGarden == null) {
        break missingId;
      }

      id = R.id.btn_arrow_back;
      AppCompatImageButton btnArrowBack = rootView.findViewById(id);
      if (btnArrowBack == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      LinearLayout layEmpty = rootView.findViewById(id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.layout_map;
      LinearLayout layoutMap = rootView.findViewById(id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.list_garden;
      LinearLayout listGarden = rootView.findViewById(id);
      if (listGarden == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step cannot fail. Both this field and
      // getRoot() refer to the same LinearLayout.
      LinearLayout mainContainer = (LinearLayout) rootView;

      return new ActivityGardenProfileBinding((LinearLayout) rootView, addGarden, btnArrowBack,
          layEmpty, layoutMap, listGarden, mainContainer);
    }
    // getResourceName gives the package:type/name form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
