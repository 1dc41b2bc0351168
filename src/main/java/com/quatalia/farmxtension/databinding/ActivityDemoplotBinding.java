/*
 * Binds the demo plot list screen layout, activity_demoplot, to typed fields: the inflate methods
 * build the tree and pass its root to bind. bind finds the back button and three container layouts
 * by id, and throws naming the first one it does not find. The main container is not looked up; it
 * reuses the root, so it always refers to the same object as getRoot.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class ActivityDemoplotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityDemoplotBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnArrowBack, @NonNull LinearLayout layEmpty,
      @NonNull LinearLayout layoutMap, @NonNull LinearLayout listGarden,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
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
  public static ActivityDemoplotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoplotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root rather than the
    // parent; the parent is used only for layout params until addView below.
    View root = inflater.inflate(R.layout.activity_demoplot, parent, false);
    // A true flag with a null parent fails on addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoplotBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the exception below, with id still set to the
    // view that was not found.
    missingId: {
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

      // The main container is the root view itself
      LinearLayout mainContainer = (LinearLayout) rootView;

      // Both casts require the root to be a LinearLayout and throw ClassCastException otherwise,
      // after all four lookups have succeeded.
      return new ActivityDemoplotBinding((LinearLayout) rootView, btnArrowBack, layEmpty, layoutMap,
          listGarden, mainContainer);
    }
    // The resource name is the full package:id/name form, such as one ending in id/list_garden
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
