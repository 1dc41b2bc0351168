/*
 * Gives the field-agent screen non-null references to its LinearLayout root and four LinearLayout
 * children. inflate builds the tree from R.layout.activity_fieldagent and passes it to bind, which
 * looks up the four ids in order and throws on the first that is absent.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class ActivityFieldagentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout listAgent;

  private ActivityFieldagentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layEmpty,
      @NonNull LinearLayout layHeader, @NonNull LinearLayout layoutList,
      @NonNull LinearLayout listAgent) {
    this.rootView = rootView;
    this.layEmpty = layEmpty;
    this.layHeader = layHeader;
    this.layoutList = layoutList;
    this.listAgent = listAgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldagentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldagentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call. Attaching happens just below, and when it is
    // requested, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_fieldagent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldagentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // break leaves id holding the first failing lookup. For example, if lay_empty is found but
    // layHeader is not, the error names layHeader.
    missingId: {
      id = R.id.lay_empty;
      LinearLayout layEmpty = rootView.findViewById(id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = rootView.findViewById(id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.list_agent;
      LinearLayout listAgent = rootView.findViewById(id);
      if (listAgent == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFieldagentBinding((LinearLayout) rootView, layEmpty, layHeader, layoutList,
          listAgent);
    }
    // Reports the failing id by its full resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
