/*
 * Holds typed references to the month detail layout's sixteen child views under a LinearLayout
 * root: three image views, a balance container, two headers and two footers, two recycler views
 * and six text views. The two inflate overloads and direct calls to bind all build an instance
 * through bind. bind checks the children one at a time, in the order the fields are declared, and
 * creates the binding only when every lookup succeeds. So all public fields are non-null on any
 * returned object, and a broken layout fails at bind time rather than at first use.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class ActivityFinanceCalendarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivMoney2;

  @NonNull
  public final ImageView ivProfitLoss;

  @NonNull
  public final LinearLayout layBalance;

  @NonNull
  public final RelativeLayout layFooter1;

  @NonNull
  public final RelativeLayout layFooter2;

  @NonNull
  public final RelativeLayout layHeader1;

  @NonNull
  public final RelativeLayout layHeader2;

  @NonNull
  public final RecyclerView rvMoneyIn;

  @NonNull
  public final RecyclerView rvMoneyOut;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final TextView tvTotal1;

  @NonNull
  public final TextView tvTotal2;

  @NonNull
  public final TextView tvViewChart1;

  @NonNull
  public final TextView tvViewChart2;

  /**
   * Private and only called at the end of bind, so no instance can exist with a null field. The
   * argument order must match the order of the local variables passed in bind.
   */
  private ActivityFinanceCalendarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBalance, @NonNull ImageView ivMoney2, @NonNull ImageView ivProfitLoss,
      @NonNull LinearLayout layBalance, @NonNull RelativeLayout layFooter1,
      @NonNull RelativeLayout layFooter2, @NonNull RelativeLayout layHeader1,
      @NonNull RelativeLayout layHeader2, @NonNull RecyclerView rvMoneyIn,
      @NonNull RecyclerView rvMoneyOut, @NonNull TextView tvBalance,
      @NonNull TextView tvMonthName, @NonNull TextView tvTotal1, @NonNull TextView tvTotal2,
      @NonNull TextView tvViewChart1, @NonNull TextView tvViewChart2) {
    this.rootView = rootView;
    this.ivBalance = ivBalance;
    this.ivMoney2 = ivMoney2;
    this.ivProfitLoss = ivProfitLoss;
    this.layBalance = layBalance;
    this.layFooter1 = layFooter1;
    this.layFooter2 = layFooter2;
    this.layHeader1 = layHeader1;
    this.layHeader2 = layHeader2;
    this.rvMoneyIn = rvMoneyIn;
    this.rvMoneyOut = rvMoneyOut;
    this.tvBalance = tvBalance;
    this.tvMonthName = tvMonthName;
    this.tvTotal1 = tvTotal1;
    this.tvTotal2 = tvTotal2;
    this.tvViewChart1 = tvViewChart1;
    this.tvViewChart2 = tvViewChart2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root is returned detached, and its XML layout
    // params have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent, which bind
    // then casts to LinearLayout. Attaching to the parent is a separate addView step.
    View root = inflater.inflate(R.layout.activity_finance_calendar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceCalendarDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is set
    // before each findViewById, after a break it still holds the id that was not found.
    missingId: {
      id = R.id.ivBalance;
      // findViewById returns its result typed to the receiving variable. A view found under this
      // id but of a different class would throw ClassCastException at this assignment rather than
      // returning null.
      ImageView ivBalance = rootView.findViewById(id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.ivMoney2;
      ImageView ivMoney2 = rootView.findViewById(id);
      if (ivMoney2 == null) {
        break missingId;
      }

      id = R.id.ivProfitLoss;
      ImageView ivProfitLoss = rootView.findViewById(id);
      if (ivProfitLoss == null) {
        break missingId;
      }

      id = R.id.layBalance;
      LinearLayout layBalance = rootView.findViewById(id);
      if (layBalance == null) {
        break missingId;
      }

      // The header and footer lookups expect RelativeLayout, unlike layBalance, which is a
      // LinearLayout. The types here must match the view classes in the layout file.
      id = R.id.layFooter1;
      RelativeLayout layFooter1 = rootView.findViewById(id);
      if (layFooter1 == null) {
        break missingId;
      }

      id = R.id.layFooter2;
      RelativeLayout layFooter2 = rootView.findViewById(id);
      if (layFooter2 == null) {
        break missingId;
      }

      id = R.id.layHeader1;
      RelativeLayout layHeader1 = rootView.findViewById(id);
      if (layHeader1 == null) {
        break missingId;
      }

      id = R.id.layHeader2;
      RelativeLayout layHeader2 = rootView.findViewById(id);
      if (layHeader2 == null) {
        break missingId;
      }

      id = R.id.rvMoneyIn;
      RecyclerView rvMoneyIn = rootView.findViewById(id);
      if (rvMoneyIn == null) {
        break missingId;
      }

      id = R.id.rvMoneyOut;
      RecyclerView rvMoneyOut = rootView.findViewById(id);
      if (rvMoneyOut == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      TextView tvMonthName = rootView.findViewById(id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.tvTotal1;
      TextView tvTotal1 = rootView.findViewById(id);
      if (tvTotal1 == null) {
        break missingId;
      }

      id = R.id.tvTotal2;
      TextView tvTotal2 = rootView.findViewById(id);
      if (tvTotal2 == null) {
        break missingId;
      }

      id = R.id.tvViewChart1;
      TextView tvViewChart1 = rootView.findViewById(id);
      if (tvViewChart1 == null) {
        break missingId;
      }

      id = R.id.tvViewChart2;
      TextView tvViewChart2 = rootView.findViewById(id);
      if (tvViewChart2 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // every child lookup succeeded.
      return new ActivityFinanceCalendarDetailBinding((LinearLayout) rootView, ivBalance, ivMoney2,
          ivProfitLoss, layBalance, layFooter1, layFooter2, layHeader1, layHeader2, rvMoneyIn,
          rvMoneyOut, tvBalance, tvMonthName, tvTotal1, tvTotal2, tvViewChart1, tvViewChart2);
    }
    // getResourceName gives the package:type/name form of the id that caused the break. For
    // example, if only tvViewChart2 is absent, every earlier check passes and the message names
    // tvViewChart2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
