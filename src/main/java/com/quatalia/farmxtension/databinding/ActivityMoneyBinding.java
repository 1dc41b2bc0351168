/*
 * Wraps the activity_money layout so callers reach its twenty-three views through typed final
 * fields, including a month calendar, a floating action menu with two buttons and a list of
 * transactions. An instance comes only from bind, either directly on an already inflated root or
 * through the inflate methods, which inflate the layout and then call bind. bind searches for the
 * views in a fixed order under the root and throws on the first missing ID, so a returned instance
 * has no null fields. The root must be a FrameLayout because bind casts it. The class only locates
 * views; filling text, wiring listeners and setting up the list are left to the caller.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.quatalia.farmxtension.R;

/**
 * Field names follow the resource IDs in the layout, so renaming an ID in the XML changes the
 * matching R.id constant that bind reads.
 */
public final class ActivityMoneyBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot as a FrameLayout; it is the same view
   * that was given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageButton btnPrevMonth;

  /**
   * Comes from the compactcalendarview library, so its API is that library's rather than the
   * platform's.
   */
  @NonNull
  public final CompactCalendarView calendarView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final FrameLayout dimmerView;

  /**
   * Menu from the clans fab library; the two FloatingActionButton fields below come from the same
   * library, not the platform's.
   */
  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final LinearLayout layEmptyList;

  @NonNull
  public final FloatingActionButton menuAddMoneyIn;

  @NonNull
  public final FloatingActionButton menuAddMoneyOut;

  /**
   * Only located here; bind sets no adapter or layout manager, so the list shows nothing until the
   * caller supplies them.
   */
  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvClickedDate;

  @NonNull
  public final TextView tvMoneyBalance;

  @NonNull
  public final TextView tvMoneyBalanceMonthly;

  @NonNull
  public final TextView tvMoneyInSum;

  @NonNull
  public final TextView tvMoneyInSumMonthly;

  @NonNull
  public final TextView tvMoneyOutSum;

  @NonNull
  public final TextView tvMoneyOutSumMonthly;

  /**
   * The field keeps the exact spelling of its resource ID tv_monhtly_balance, so a search for a
   * differently spelled name will not find it.
   */
  @NonNull
  public final TextView tvMonhtlyBalance;

  @NonNull
  public final TextView tvMonthLabel;

  @NonNull
  public final View view4;

  @NonNull
  public final LinearLayout viewResize;

  /**
   * Private, so each instance is built only by bind after all twenty-three views have been found
   * non-null.
   */
  private ActivityMoneyBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnNextMonth,
      @NonNull ImageButton btnPrevMonth, @NonNull CompactCalendarView calendarView,
      @NonNull CardView cvDate, @NonNull FrameLayout dimmerView, @NonNull FloatingActionMenu fabMenu,
      @NonNull LinearLayout layEmptyList, @NonNull FloatingActionButton menuAddMoneyIn,
      @NonNull FloatingActionButton menuAddMoneyOut, @NonNull RecyclerView rvTransaction,
      @NonNull ScrollView scrollView, @NonNull TextView textView9, @NonNull TextView tvClickedDate,
      @NonNull TextView tvMoneyBalance, @NonNull TextView tvMoneyBalanceMonthly,
      @NonNull TextView tvMoneyInSum, @NonNull TextView tvMoneyInSumMonthly,
      @NonNull TextView tvMoneyOutSum, @NonNull TextView tvMoneyOutSumMonthly,
      @NonNull TextView tvMonhtlyBalance, @NonNull TextView tvMonthLabel, @NonNull View view4,
      @NonNull LinearLayout viewResize) {
    this.rootView = rootView;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.calendarView = calendarView;
    this.cvDate = cvDate;
    this.dimmerView = dimmerView;
    this.fabMenu = fabMenu;
    this.layEmptyList = layEmptyList;
    this.menuAddMoneyIn = menuAddMoneyIn;
    this.menuAddMoneyOut = menuAddMoneyOut;
    this.rvTransaction = rvTransaction;
    this.scrollView = scrollView;
    this.textView9 = textView9;
    this.tvClickedDate = tvClickedDate;
    this.tvMoneyBalance = tvMoneyBalance;
    this.tvMoneyBalanceMonthly = tvMoneyBalanceMonthly;
    this.tvMoneyInSum = tvMoneyInSum;
    this.tvMoneyInSumMonthly = tvMoneyInSumMonthly;
    this.tvMoneyOutSum = tvMoneyOutSum;
    this.tvMoneyOutSumMonthly = tvMoneyOutSumMonthly;
    this.tvMonhtlyBalance = tvMonhtlyBalance;
    this.tvMonthLabel = tvMonthLabel;
    this.view4 = view4;
    this.viewResize = viewResize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the return type to FrameLayout, so callers get the real root type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only uses parent to create layout
    // parameters and never attaches the view itself.
    View root = inflater.inflate(R.layout.activity_money, parent, false);
    if (attachToParent) {
      // On this path parent must be non-null; the root is added to parent before bind searches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out to the error below.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the failing ID.
    // For example, if dimmer_view is missing, the lookups for btn_next_month through cvDate have
    // succeeded, id is R.id.dimmer_view, and fab_menu and everything after it are never searched.
    missingId: {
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

      // The lookup is typed to CompactCalendarView, so a view with this ID of another class fails
      // with ClassCastException rather than breaking out.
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

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = rootView.findViewById(id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.layEmptyList;
      LinearLayout layEmptyList = rootView.findViewById(id);
      if (layEmptyList == null) {
        break missingId;
      }

      id = R.id.menu_add_money_in;
      FloatingActionButton menuAddMoneyIn = rootView.findViewById(id);
      if (menuAddMoneyIn == null) {
        break missingId;
      }

      id = R.id.menu_add_money_out;
      FloatingActionButton menuAddMoneyOut = rootView.findViewById(id);
      if (menuAddMoneyOut == null) {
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

      id = R.id.tvMoneyBalance;
      TextView tvMoneyBalance = rootView.findViewById(id);
      if (tvMoneyBalance == null) {
        break missingId;
      }

      id = R.id.tvMoneyBalanceMonthly;
      TextView tvMoneyBalanceMonthly = rootView.findViewById(id);
      if (tvMoneyBalanceMonthly == null) {
        break missingId;
      }

      id = R.id.tvMoneyInSum;
      TextView tvMoneyInSum = rootView.findViewById(id);
      if (tvMoneyInSum == null) {
        break missingId;
      }

      id = R.id.tvMoneyInSumMonthly;
      TextView tvMoneyInSumMonthly = rootView.findViewById(id);
      if (tvMoneyInSumMonthly == null) {
        break missingId;
      }

      id = R.id.tvMoneyOutSum;
      TextView tvMoneyOutSum = rootView.findViewById(id);
      if (tvMoneyOutSum == null) {
        break missingId;
      }

      id = R.id.tvMoneyOutSumMonthly;
      TextView tvMoneyOutSumMonthly = rootView.findViewById(id);
      if (tvMoneyOutSumMonthly == null) {
        break missingId;
      }

      id = R.id.tv_monhtly_balance;
      TextView tvMonhtlyBalance = rootView.findViewById(id);
      if (tvMonhtlyBalance == null) {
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

      id = R.id.view_resize;
      LinearLayout viewResize = rootView.findViewById(id);
      if (viewResize == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor,
      // and the cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityMoneyBinding((FrameLayout) rootView, btnNextMonth, btnPrevMonth,
          calendarView, cvDate, dimmerView, fabMenu, layEmptyList, menuAddMoneyIn, menuAddMoneyOut,
          rvTransaction, scrollView, textView9, tvClickedDate, tvMoneyBalance, tvMoneyBalanceMonthly,
          tvMoneyInSum, tvMoneyInSumMonthly, tvMoneyOutSum, tvMoneyOutSumMonthly, tvMonhtlyBalance,
          tvMonthLabel, view4, viewResize);
    }
    // Runs only after a break and converts the integer ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception used for a missing required view, and its message
    // carries the resource name, such as one ending in dimmer_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
