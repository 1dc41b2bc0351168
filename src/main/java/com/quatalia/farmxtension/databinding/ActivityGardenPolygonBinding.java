/*
 * Holds typed references to the garden polygon layout: a back arrow, a map container and a garden
 * list container, with a LinearLayout root. Both inflate overloads end in bind. There, only three
 * children are looked up; mainContainer is the root view itself, so it and getRoot() return the
 * same object.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class ActivityGardenPolygonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnArrowBack;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final LinearLayout listGarden;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Private, so instances come only from bind with all arguments already checked or taken from the
   * root.
   */
  private ActivityGardenPolygonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnArrowBack, @NonNull LinearLayout layoutMap,
      @NonNull LinearLayout listGarden, @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.btnArrowBack = btnArrowBack;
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
  public static ActivityGardenPolygonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardenPolygonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind casts, not the parent;
    // attaching is a separate addView call.
    View root = inflater.inflate(R.layout.activity_garden_polygon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardenPolygonBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btn_arrow_back;
      ImageView btnArrowBack = rootView.findViewById(id);
      if (btnArrowBack == null) {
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

      // mainContainer is not searched for: it is the root itself, so it cannot be missing and
      // needs no null check. Any code that assumes it is a child of the root would be wrong.
      LinearLayout mainContainer = (LinearLayout) rootView;

      return new ActivityGardenPolygonBinding((LinearLayout) rootView, btnArrowBack, layoutMap,
          listGarden, mainContainer);
    }
    // Only the three searched ids can reach this point; getResourceName gives the
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
