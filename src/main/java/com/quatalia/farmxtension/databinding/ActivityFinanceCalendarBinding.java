/*
 * Holds typed references to the finance calendar screen's views under a LinearLayout root: a line
 * chart, two recycler views, an empty-list container and two text views. Both inflate overloads
 * end in bind, and callers that already have the view tree can call bind directly. bind looks up
 * each of the six children by id and builds an instance only when all of them are found. Otherwise
 * it throws before any object exists, so every public field is non-null on a returned binding.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.quatalia.farmxtension.R;

public final class ActivityFinanceCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final LinearLayout layEmptyList;

  @NonNull
  public final RecyclerView rvFarmNumber;

  @NonNull
  public final RecyclerView rvFinancial;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvSelectYear;

  /**
   * Private, so bind is the only way to create an instance and its null checks always run before
   * this constructor.
   */
  private ActivityFinanceCalendarBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1,
      @NonNull LinearLayout layEmptyList, @NonNull RecyclerView rvFarmNumber,
      @NonNull RecyclerView rvFinancial, @NonNull TextView tvBalance,
      @NonNull TextView tvSelectYear) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.layEmptyList = layEmptyList;
    this.rvFarmNumber = rvFarmNumber;
    this.rvFinancial = rvFinancial;
    this.tvBalance = tvBalance;
    this.tvSelectYear = tvSelectYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind casts. When attaching is requested, it is done separately through
    // addView.
    View root = inflater.inflate(R.layout.activity_finance_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // absent. For example, if chart1 is found but layEmptyList is not, the exception reports
    // layEmptyList's resource name.
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.layEmptyList;
      LinearLayout layEmptyList = rootView.findViewById(id);
      if (layEmptyList == null) {
        break missingId;
      }

      id = R.id.rvFarmNumber;
      RecyclerView rvFarmNumber = rootView.findViewById(id);
      if (rvFarmNumber == null) {
        break missingId;
      }

      id = R.id.rvFinancial;
      RecyclerView rvFinancial = rootView.findViewById(id);
      if (rvFinancial == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvSelectYear;
      TextView tvSelectYear = rootView.findViewById(id);
      if (tvSelectYear == null) {
        break missingId;
      }

      // The bound tree's root must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityFinanceCalendarBinding((LinearLayout) rootView, chart1, layEmptyList,
          rvFarmNumber, rvFinancial, tvBalance, tvSelectYear);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
