/*
 * Wraps the calendar screen layout in an object that holds a typed reference to each view the
 * screen uses, so callers reach views through fields instead of repeated lookups. Callers either
 * call an inflate method, which builds the view tree from the activity_agri_cal layout and passes
 * its root to bind, or call bind directly on a tree they already have. bind looks up every view by
 * id in a fixed order, stops at the first one it cannot find, and throws an exception naming that
 * id. Otherwise it passes all references to the private constructor, and the object then only
 * holds them and exposes the root through getRoot.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.quatalia.farmxtension.R;

/**
 * Every field is final and set once in the constructor, and each holds the same view object that
 * is on screen, so changes made through a field show up directly.
 */
public final class ActivityAgriCalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageButton btnPrevMonth;

  @NonNull
  public final CompactCalendarView calendarView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final FrameLayout dimmerView;

  @NonNull
  public final LinearLayout layEmptyList;

  @NonNull
  public final LinearLayout layRecomendation;

  @NonNull
  public final ProgressBar progressBarRecommendProgress;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvRecommendation;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvClickedDate;

  @NonNull
  public final TextView tvMonthLabel;

  @NonNull
  public final TextView tvRecommCount;

  @NonNull
  public final TextView tvRecommendPlantPhase;

  @NonNull
  public final TextView tvRecommendProgress;

  @NonNull
  public final TextView tvRecommendRainfall;

  @NonNull
  public final View view4;

  @NonNull
  public final LinearLayout viewResize;

  /**
   * Private, so instances come only from bind, and only after bind has found every view; that is
   * what makes all the fields non-null.
   */
  private ActivityAgriCalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageButton btnNextMonth, @NonNull ImageButton btnPrevMonth,
      @NonNull CompactCalendarView calendarView, @NonNull CardView cvDate,
      @NonNull FrameLayout dimmerView, @NonNull LinearLayout layEmptyList,
      @NonNull LinearLayout layRecomendation, @NonNull ProgressBar progressBarRecommendProgress,
      @NonNull RecyclerView rvMonth, @NonNull RecyclerView rvRecommendation,
      @NonNull RecyclerView rvTransaction, @NonNull ScrollView scrollView,
      @NonNull TextView textView9, @NonNull TextView tvClickedDate, @NonNull TextView tvMonthLabel,
      @NonNull TextView tvRecommCount, @NonNull TextView tvRecommendPlantPhase,
      @NonNull TextView tvRecommendProgress, @NonNull TextView tvRecommendRainfall,
      @NonNull View view4, @NonNull LinearLayout viewResize) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.calendarView = calendarView;
    this.cvDate = cvDate;
    this.dimmerView = dimmerView;
    this.layEmptyList = layEmptyList;
    this.layRecomendation = layRecomendation;
    this.progressBarRecommendProgress = progressBarRecommendProgress;
    this.rvMonth = rvMonth;
    this.rvRecommendation = rvRecommendation;
    this.rvTransaction = rvTransaction;
    this.scrollView = scrollView;
    this.textView9 = textView9;
    this.tvClickedDate = tvClickedDate;
    this.tvMonthLabel = tvMonthLabel;
    this.tvRecommCount = tvRecommCount;
    this.tvRecommendPlantPhase = tvRecommendPlantPhase;
    this.tvRecommendProgress = tvRecommendProgress;
    this.tvRecommendRainfall = tvRecommendRainfall;
    this.view4 = view4;
    this.viewResize = viewResize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgriCalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgriCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true returns
    // the parent instead of the layout's root, and bind needs the root; the parent is still passed
    // so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.activity_agri_cal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgriCalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names the view that was not
    // found.
    int id;
    // Each break leaves this labeled block and skips the return, going to the error path below;
    // reaching the return means all 22 lookups succeeded.
    missingId: {
      id = R.id.btnAdd;
      // findViewById searches rootView and its descendants, so a view anywhere in the inflated
      // tree can be bound, not just a direct child.
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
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

      id = R.id.calendar_view;
      CompactCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cvDate;
      CardView cvDate = rootView.findViewById(id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.dimmer_view;
      FrameLayout dimmerView = rootView.findViewById(id);
      if (dimmerView == null) {
        break missingId;
      }

      id = R.id.layEmptyList;
      LinearLayout layEmptyList = rootView.findViewById(id);
      if (layEmptyList == null) {
        break missingId;
      }

      id = R.id.layRecomendation;
      LinearLayout layRecomendation = rootView.findViewById(id);
      if (layRecomendation == null) {
        break missingId;
      }

      id = R.id.progressBarRecommendProgress;
      ProgressBar progressBarRecommendProgress = rootView.findViewById(id);
      if (progressBarRecommendProgress == null) {
        break missingId;
      }

      id = R.id.rvMonth;
      RecyclerView rvMonth = rootView.findViewById(id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.rvRecommendation;
      RecyclerView rvRecommendation = rootView.findViewById(id);
      if (rvRecommendation == null) {
        break missingId;
      }

      id = R.id.rvTransaction;
      RecyclerView rvTransaction = rootView.findViewById(id);
      if (rvTransaction == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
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

      id = R.id.tv_recomm_count;
      TextView tvRecommCount = rootView.findViewById(id);
      if (tvRecommCount == null) {
        break missingId;
      }

      id = R.id.tvRecommendPlantPhase;
      TextView tvRecommendPlantPhase = rootView.findViewById(id);
      if (tvRecommendPlantPhase == null) {
        break missingId;
      }

      id = R.id.tvRecommendProgress;
      TextView tvRecommendProgress = rootView.findViewById(id);
      if (tvRecommendProgress == null) {
        break missingId;
      }

      id = R.id.tvRecommendRainfall;
      TextView tvRecommendRainfall = rootView.findViewById(id);
      if (tvRecommendRainfall == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_resize;
      LinearLayout viewResize = rootView.findViewById(id);
      if (viewResize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout; this is
      // checked only after every lookup has succeeded.
      return new ActivityAgriCalBinding((ConstraintLayout) rootView, btnAdd, btnNextMonth,
          btnPrevMonth, calendarView, cvDate, dimmerView, layEmptyList, layRecomendation,
          progressBarRecommendProgress, rvMonth, rvRecommendation, rvTransaction, scrollView,
          textView9, tvClickedDate, tvMonthLabel, tvRecommCount, tvRecommendPlantPhase,
          tvRecommendProgress, tvRecommendRainfall, view4, viewResize);
    }
    // getResourceName returns the full package:type/entry form of the id; for example, if
    // btn_next_month is absent, the message ends with id/btn_next_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
