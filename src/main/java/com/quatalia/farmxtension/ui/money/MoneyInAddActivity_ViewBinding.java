/*
 * Binds the views of MoneyInAddActivity's layout to the activity's fields and connects click and
 * spinner-selection events to its handler methods, then undoes both on unbind. The constructor
 * looks up each view id under one root view and assigns the result to the matching activity field.
 * Views that get a listener are also kept in this object's own fields so that unbind can detach
 * those listeners later. unbind may run only once, since the first call clears target and a second
 * call throws IllegalStateException.
 */
package com.quatalia.farmxtension.ui.money;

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

public class MoneyInAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MoneyInAddActivity target;

  /**
   * This and the other View fields below exist only so unbind can remove the listener set on that
   * view.
   */
  private View etDateView;

  private View etCategoryNameView;

  private View etCommodityNameView;

  private View spLocationView;

  private View etTypeNameView;

  private View spUnitView;

  private View btnSaveView;

  @UiThread
  public MoneyInAddActivity_ViewBinding(MoneyInAddActivity target) {
    // The default root is the window's decor view, so every id is searched across the whole window
    // and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyInAddActivity_ViewBinding(final MoneyInAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description string when the id is
    // not found under source, so a layout missing etDate fails at bind time.
    view = Utils.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'showDatePicker'");
    target.etDate = Utils.castView(view, R.id.etDate, "field 'etDate'", EditText.class);
    etDateView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs, so a fast double tap calls showDatePicker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other click handlers, showDatePicker is called without the clicked view.
        target.showDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.etCategoryName, "field 'etCategoryName' and method 'categoryClick'");
    target.etCategoryName = Utils.castView(view, R.id.etCategoryName, "field 'etCategoryName'", EditText.class);
    etCategoryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryClick(p0);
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
    // Views bound without a handler are only stored on the activity, because unbind just needs to
    // null those fields.
    target.layFarmNumber = Utils.findRequiredViewAsType(source, R.id.layFarmNumber, "field 'layFarmNumber'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spLocation, "field 'spLocation' and method 'locationItemSelected'");
    target.spLocation = Utils.castView(view, R.id.spLocation, "field 'spLocation'", AppCompatSpinner.class);
    spLocationView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // castParam narrows the adapter view to Spinner to match the handler's parameter type;
        // only the position p2 is forwarded, and the row view and row id are dropped.
        target.locationItemSelected(Utils.castParam(p0, "onItemSelected", 0, "locationItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.etTypeName, "field 'etTypeName' and method 'typeNameClick'");
    target.etTypeName = Utils.castView(view, R.id.etTypeName, "field 'etTypeName'", EditText.class);
    etTypeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeNameClick(p0);
      }
    });
    target.etCommodityOrType = Utils.findRequiredViewAsType(source, R.id.etCommodityOrType, "field 'etCommodityOrType'", EditText.class);
    target.layTypeName = Utils.findRequiredViewAsType(source, R.id.layTypeName, "field 'layTypeName'", LinearLayout.class);
    target.layCommodityName = Utils.findRequiredViewAsType(source, R.id.layCommodityName, "field 'layCommodityName'", LinearLayout.class);
    target.layUnitQty = Utils.findRequiredViewAsType(source, R.id.layUnitQty, "field 'layUnitQty'", LinearLayout.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.etQty, "field 'etQty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spUnit, "field 'spUnit' and method 'unitItemSelected'");
    target.spUnit = Utils.castView(view, R.id.spUnit, "field 'spUnit'", AppCompatSpinner.class);
    spUnitView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Same pattern as the location spinner: the unit handler receives the spinner and the
        // selected position only.
        target.unitItemSelected(Utils.castParam(p0, "onItemSelected", 0, "unitItemSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.etPricePerUnit = Utils.findRequiredViewAsType(source, R.id.etPricePerUnit, "field 'etPricePerUnit'", EditText.class);
    target.etNrOfDays = Utils.findRequiredViewAsType(source, R.id.etNrOfDays, "field 'etNrOfDays'", EditText.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.layNrOfDays = Utils.findRequiredViewAsType(source, R.id.layNrOfDays, "field 'layNrOfDays'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveMoneyInOut'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The save button uses the same debouncing listener, so a quick double tap triggers
    // saveMoneyInOut once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMoneyInOut();
      }
    });
    target.lblPricePerUnit = Utils.findRequiredViewAsType(source, R.id.lblPricePerUnit, "field 'lblPricePerUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyInAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second call hits the check above even if this call
    // later fails.
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that touches them
    // after unbind gets a NullPointerException.
    target.etDate = null;
    target.etCategoryName = null;
    target.etCommodityName = null;
    target.layFarmNumber = null;
    target.tvLocation = null;
    target.etLocation = null;
    target.spLocation = null;
    target.etTypeName = null;
    target.etCommodityOrType = null;
    target.layTypeName = null;
    target.layCommodityName = null;
    target.layUnitQty = null;
    target.etQty = null;
    target.spUnit = null;
    target.etPricePerUnit = null;
    target.etNrOfDays = null;
    target.etNotes = null;
    target.etAmount = null;
    target.layNrOfDays = null;
    target.btnSave = null;
    target.lblPricePerUnit = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the activity reachable.
    etDateView.setOnClickListener(null);
    etDateView = null;
    etCategoryNameView.setOnClickListener(null);
    etCategoryNameView = null;
    etCommodityNameView.setOnClickListener(null);
    etCommodityNameView = null;
    ((AdapterView<?>) spLocationView).setOnItemSelectedListener(null);
    spLocationView = null;
    etTypeNameView.setOnClickListener(null);
    etTypeNameView = null;
    ((AdapterView<?>) spUnitView).setOnItemSelectedListener(null);
    spUnitView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
