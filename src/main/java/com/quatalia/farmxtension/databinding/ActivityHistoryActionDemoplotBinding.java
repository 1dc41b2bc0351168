/*
 * Wraps the activity_history_action_demoplot layout so callers reach its views through typed final
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind resolves each view by ID anywhere under the root and stops at the first one not found,
 * throwing with that ID's name. So an instance that is returned never holds a null field. The root
 * must be a LinearLayout because bind casts it.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class ActivityHistoryActionDemoplotBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is the same view that
   * was given to bind, already cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnArrowBack;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageButton btnPrevMonth;

  @NonNull
  public final LinearLayout containerArrowBack;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final LinearLayout layEmptyList;

  @NonNull
  public final LinearLayout layoutActionsParent;

  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final NestedScrollView sc;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView tvClickedDate;

  @NonNull
  public final TextView tvMonthLabel;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ActivityHistoryActionDemoplotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnArrowBack, @NonNull ImageButton btnNextMonth,
      @NonNull ImageButton btnPrevMonth, @NonNull LinearLayout containerArrowBack,
      @NonNull CardView cvDate, @NonNull LinearLayout layEmptyList,
      @NonNull LinearLayout layoutActionsParent, @NonNull LinearLayout lyProgress,
      @NonNull NestedScrollView sc, @NonNull TextView textView9, @NonNull TextView toolbarText,
      @NonNull TextView tvClickedDate, @NonNull TextView tvMonthLabel, @NonNull View view4) {
    this.rootView = rootView;
    this.btnArrowBack = btnArrowBack;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.containerArrowBack = containerArrowBack;
    this.cvDate = cvDate;
    this.layEmptyList = layEmptyList;
    this.layoutActionsParent = layoutActionsParent;
    this.lyProgress = lyProgress;
    this.sc = sc;
    this.textView9 = textView9;
    this.toolbarText = toolbarText;
    this.tvClickedDate = tvClickedDate;
    this.tvMonthLabel = tvMonthLabel;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryActionDemoplotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryActionDemoplotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater can use parent to build the root's layout
    // parameters without attaching it; attaching happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_history_action_demoplot, parent, false);
    if (attachToParent) {
      // On this path parent must be non-null; the root joins parent before bind looks up any
      // views.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryActionDemoplotBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out to the error below.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the view
    // that failed. For example, if btn_next_month is absent, id still holds R.id.btn_next_month
    // and none of the later views are looked up.
    missingId: {
      id = R.id.btn_arrow_back;
      ImageView btnArrowBack = rootView.findViewById(id);
      if (btnArrowBack == null) {
        break missingId;
      }

      id = R.id.btn_next_month;
      ImageButton btnNextMonth = rootView.findViewById(id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btn_prev_month;
      ImageButton btnPrevMonth = rootView.findViewById(id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.container_arrow_back;
      LinearLayout containerArrowBack = rootView.findViewById(id);
      if (containerArrowBack == null) {
        break missingId;
      }

      id = R.id.cvDate;
      CardView cvDate = rootView.findViewById(id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.layEmptyList;
      LinearLayout layEmptyList = rootView.findViewById(id);
      if (layEmptyList == null) {
        break missingId;
      }

      id = R.id.layout_actions_parent;
      LinearLayout layoutActionsParent = rootView.findViewById(id);
      if (layoutActionsParent == null) {
        break missingId;
      }

      id = R.id.lyProgress;
      LinearLayout lyProgress = rootView.findViewById(id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.sc;
      NestedScrollView sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = rootView.findViewById(id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.tv_clicked_date;
      TextView tvClickedDate = rootView.findViewById(id);
      if (tvClickedDate == null) {
        break missingId;
      }

      id = R.id.tv_month_label;
      TextView tvMonthLabel = rootView.findViewById(id);
      if (tvMonthLabel == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found a view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityHistoryActionDemoplotBinding((LinearLayout) rootView, btnArrowBack,
          btnNextMonth, btnPrevMonth, containerArrowBack, cvDate, layEmptyList, layoutActionsParent,
          lyProgress, sc, textView9, toolbarText, tvClickedDate, tvMonthLabel, view4);
    }
    // Runs only after a break and turns the integer ID into its full resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
