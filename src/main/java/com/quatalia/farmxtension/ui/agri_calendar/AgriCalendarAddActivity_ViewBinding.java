/*
 * Binds the add-entry form of AgriCalendarAddActivity. It finds each input view by id and stores
 * it in the activity's field. For the tappable fields and the two spinners it also attaches
 * listeners that forward events to the activity's handler methods. Views that carry listeners are
 * kept in private fields so unbind can detach those listeners later. Events reach the activity
 * only between construction and unbind, and unbind must be called exactly once.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatalia.farmxtension.R;

public class AgriCalendarAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared and checked by unbind, so a second call throws instead of acting on a stale activity.
   */
  private AgriCalendarAddActivity target;

  /**
   * This field and the view fields below it exist only so unbind can remove the listeners set on
   * these views.
   */
  private View etTaskCategoryNameView;

  private View spLocationView;

  private View etCommodityNameView;

  private View etStartDateView;

  private View etEndDateView;

  private View spUnitView;

  private View etStatusNameView;

  private View etReminderView;

  private View btnSaveView;

  @UiThread
  public AgriCalendarAddActivity_ViewBinding(AgriCalendarAddActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgriCalendarAddActivity_ViewBinding(final AgriCalendarAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.etTaskCategoryName, "field 'etTaskCategoryName' and method 'categoryClick'");
    target.etTaskCategoryName = Utils.castView(view, R.id.etTaskCategoryName, "field 'etTaskCategoryName'", EditText.class);
    etTaskCategoryNameView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a fast double tap does not call categoryClick twice over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryClick(p0);
      }
    });
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
    // etLocation and spLocation are separate views with separate ids; only the spinner reports
    // selections.
    view = Utils.findRequiredView(source, R.id.spLocation, "field 'spLocation' and method 'locationItemSelected'");
    target.spLocation = Utils.castView(view, R.id.spLocation, "field 'spLocation'", AppCompatSpinner.class);
    spLocationView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.locationItemSelected(Utils.castParam(p0, "onItemSelected", 0, "locationItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.etCommodityName, "field 'etCommodityName' and method 'commodityClick'");
    target.etCommodityName = Utils.castView(view, R.id.etCommodityName, "field 'etCommodityName'", EditText.class);
    etCommodityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commodityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'showDatePicker1'");
    target.etStartDate = Utils.castView(view, R.id.etStartDate, "field 'etStartDate'", EditText.class);
    etStartDateView = view;
    // The clicked view is not forwarded because showDatePicker1 takes no argument; the end date
    // field uses a separate method, showDatePicker2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker1();
      }
    });
    view = Utils.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'showDatePicker2'");
    target.etEndDate = Utils.castView(view, R.id.etEndDate, "field 'etEndDate'", EditText.class);
    etEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker2();
      }
    });
    // etQty and the other fields bound with findRequiredViewAsType get only a type check and carry
    // no listener here.
    target.etQty = Utils.findRequiredViewAsType(source, R.id.etQty, "field 'etQty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spUnit, "field 'spUnit' and method 'unitItemSelected'");
    target.spUnit = Utils.castView(view, R.id.spUnit, "field 'spUnit'", AppCompatSpinner.class);
    spUnitView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.unitItemSelected(Utils.castParam(p0, "onItemSelected", 0, "unitItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.etPricePerUnit = Utils.findRequiredViewAsType(source, R.id.etPricePerUnit, "field 'etPricePerUnit'", EditText.class);
    target.etNrOfDays = Utils.findRequiredViewAsType(source, R.id.etNrOfDays, "field 'etNrOfDays'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etStatusName, "field 'etStatusName' and method 'statusClick'");
    target.etStatusName = Utils.castView(view, R.id.etStatusName, "field 'etStatusName'", EditText.class);
    etStatusNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etReminder, "field 'etReminder' and method 'reminderClick'");
    target.etReminder = Utils.castView(view, R.id.etReminder, "field 'etReminder'", EditText.class);
    etReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reminderClick(p0);
      }
    });
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.layReminder = Utils.findRequiredViewAsType(source, R.id.layReminder, "field 'layReminder'", LinearLayout.class);
    target.layNrOfDays = Utils.findRequiredViewAsType(source, R.id.layNrOfDays, "field 'layNrOfDays'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveAgriCal'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Debounced so that repeat clicks on save in quick succession do not each reach saveAgriCal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAgriCal();
      }
    });
    target.lblPricePerUnit = Utils.findRequiredViewAsType(source, R.id.lblPricePerUnit, "field 'lblPricePerUnit'", TextView.class);
  }

  /**
   * Nulls the activity's view fields first, then detaches every listener set in the constructor,
   * so no view keeps a listener that still points at the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgriCalendarAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTaskCategoryName = null;
    target.etLocation = null;
    target.spLocation = null;
    target.etCommodityName = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.etQty = null;
    target.spUnit = null;
    target.etPricePerUnit = null;
    target.etNrOfDays = null;
    target.etAmount = null;
    target.etStatusName = null;
    target.etReminder = null;
    target.etNotes = null;
    target.layReminder = null;
    target.layNrOfDays = null;
    target.btnSave = null;
    target.lblPricePerUnit = null;

    // Each view field is nulled right after its listener is cleared, leaving this binding holding
    // no views.
    etTaskCategoryNameView.setOnClickListener(null);
    etTaskCategoryNameView = null;
    ((AdapterView<?>) spLocationView).setOnItemSelectedListener(null);
    spLocationView = null;
    etCommodityNameView.setOnClickListener(null);
    etCommodityNameView = null;
    etStartDateView.setOnClickListener(null);
    etStartDateView = null;
    etEndDateView.setOnClickListener(null);
    etEndDateView = null;
    ((AdapterView<?>) spUnitView).setOnItemSelectedListener(null);
    spUnitView = null;
    etStatusNameView.setOnClickListener(null);
    etStatusNameView = null;
    etReminderView.setOnClickListener(null);
    etReminderView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
