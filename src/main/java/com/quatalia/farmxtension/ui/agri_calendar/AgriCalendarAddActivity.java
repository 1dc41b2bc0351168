/*
 * Runs the form for adding or editing one agricultural calendar task, and schedules an optional
 * reminder for it. onCreate loads the picker lists from AgriCalAddPresenter, fills the unit and
 * location spinners, and takes add or edit mode from the intent extras. Text watchers, spinner
 * selections and picker dialogs update shared fields such as the dates, quantity, price, day count
 * and chosen DashMenu items. saveAgriCal builds an AgriCalendar from those fields and stores it
 * through addTask. On a positive row id, createReminder sets an AlarmManager broadcast to
 * ReminderPublisher that carries a prebuilt notification.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.ibotta.android.support.pickerdialogs.SupportedDatePickerDialog;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.data.model.TaskCategory;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.CodeGenerator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.FormValidator;
import com.quatalia.farmxtension.util.ReminderPublisher;
import com.quatalia.farmxtension.util.SimpleDialogPicker;
import com.quatalia.farmxtension.util.StringUtils;
import com.quatalia.farmxtension.util.ViewUtil;
import com.quatalia.farmxtension.util.chart.CurrencyTextWatcher;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AgriCalendarAddActivity extends BaseActivity implements AgriCalAddMvpView {

  @Inject AgriCalAddPresenter agriCalAddPresenter;
  @Inject TrackingPresenter trackingPresenter;

  @BindView(R.id.btnSave) Button btnSave;
  @BindView(R.id.etNotes) EditText etNotes;
  @BindView(R.id.etStartDate) EditText etStartDate;
  @BindView(R.id.etEndDate) EditText etEndDate;
  @BindView(R.id.etQty) EditText etQty;
  @BindView(R.id.etPricePerUnit) EditText etPricePerUnit;
  @BindView(R.id.etAmount) EditText etAmount;
  @BindView(R.id.etTaskCategoryName) EditText etTaskCategoryName;
  @BindView(R.id.etCommodityName) EditText etCommodityName;
  @BindView(R.id.etLocation) EditText etLocation;
  @BindView(R.id.etStatusName) EditText etStatusName;
  @BindView(R.id.etReminder) EditText etReminder;
  @BindView(R.id.spUnit) AppCompatSpinner spUnit;
  @BindView(R.id.spLocation) AppCompatSpinner spLocation;
  @BindView(R.id.layReminder) LinearLayout layReminder;
  @BindView(R.id.layNrOfDays) LinearLayout layNrOfDays;
  @BindView(R.id.etNrOfDays) EditText etNrOfDays;
  @BindView(R.id.lblPricePerUnit) TextView lblPricePerUnit;

  /**
   * onCreate overwrites this from the "mode" extra. A missing extra gives null, and
   * "add".equalsIgnoreCase(null) is false, so null takes the edit path everywhere.
   */
  private String mMode = "add"; // default
  private String mUid = "";
  /**
   * Holds "amount,unitCode", for example "2,2" for two hours before. Empty means no reminder.
   * formatReminder and createReminder both split it on the comma.
   */
  private String mReminder = "";
  private List<DashMenu> mCategories;
  private DashMenu mCategory;
  private List<DashMenu> mCommodities;
  private List<DashMenu> mStatuses;
  private DashMenu mStatus;
  private DashMenu mCommodity;
  private FormValidator formValidator;
  /**
   * The start date drives the reminder trigger time and whether the reminder field is enabled.
   * Calendar.set(year, month, day) in the pickers keeps the current time of day, so these hold a
   * full instant, not midnight.
   */
  private Calendar mTanggalAwal;
  private Calendar mTanggalAkhir;
  private boolean mReadOnly = false;

  /**
   * Kept as the raw etQty text, with the locale's decimal separator. It is null in add mode until
   * the user types, and hitungTotal then falls into its catch.
   */
  private String qty;
  /**
   * Product of pricePerUnit, quantity and nrOfDays, recomputed by hitungTotal. The save uses it
   * only when etAmount has text.
   */
  private double priceTotal = 0;
  private Double pricePerUnit = 0D;
  /**
   * Stays 1 unless the unit with id 5 is selected and the day field is edited. See
   * unitItemSelected.
   */
  private Integer nrOfDays = 1;

  /**
   * The task passed in edit mode. It stays null in add mode. On save it supplies id, dateCreated
   * and action.
   */
  private AgriCalendar mCurrentAgri;

  /**
   * Returns an intent with no extras. Callers add "mode", "date", "task" or "readOnly" as onCreate
   * expects. Without "mode", the screen opens in the edit branch.
   */
  public static Intent getStartIntent(Context context) {
    return new Intent(context, AgriCalendarAddActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come before any presenter use, and ButterKnife.bind must come before the
    // bound views are touched below.
    activityComponent().inject(this);
    setContentView(R.layout.activity_agri_cal_add);

    ButterKnife.bind(this);
    agriCalAddPresenter.attachView(this);
    trackingPresenter.attachView(this);

    mCategories = agriCalAddPresenter.getCategories();
    mCommodities = agriCalAddPresenter.getCommodities();
    mStatuses = agriCalAddPresenter.getStatuses();

    ArrayAdapter<DashMenu> adapter1 = new ArrayAdapter<>(this, R.layout.spinner_item, agriCalAddPresenter.getUnits());
    adapter1.setDropDownViewResource(R.layout.row_spinner);
    spUnit.setAdapter(adapter1);

    // farm locations
    List<DashMenu> items = new ArrayList<>();
    // Builds ten fixed locations with ids 1 to 10 and names like the "Farm" key name followed by
    // the number. The edit branch matches a stored locationId against these ids.
    for (int i=0; i<10; i++) {
      items.add(DashMenu.create(i+1, 0,
              String.format(Locale.getDefault(), "%s %d", KtvDbHelper.getKeyNametoName("Farm"), i+1)));
    }
    ArrayAdapter<DashMenu> adapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, items);
    adapter2.setDropDownViewResource(R.layout.row_spinner);
    spLocation.setAdapter(adapter2);

    // Whenever a registered source changes, the save button's enabled state is recomputed. The
    // sources are registered in onResume, after this.
    formValidator = new FormValidator();
    formValidator.setSourceUpdateCallback(sourceId -> {
      btnSave.setEnabled(formValidator.isFormValid());
    });

    mMode = getIntent().getStringExtra("mode");
    mReadOnly = getIntent().getBooleanExtra("readOnly", false);
    mTanggalAwal = Calendar.getInstance();
    mTanggalAkhir = Calendar.getInstance();

    // Add mode starts both dates at the "date" extra, or now if it is absent, so start and end are
    // equal at first. It also gives the record a new uid once per screen.
    if ("add".equalsIgnoreCase(mMode)) {
      setToolbarTitle(getString(R.string.add_agri_cal_title));
      trackingPresenter.sendTracking("Add Agriculture Calendar", null);
      mTanggalAwal.setTimeInMillis(getIntent().getLongExtra("date", System.currentTimeMillis()));
      mTanggalAkhir.setTimeInMillis(getIntent().getLongExtra("date", System.currentTimeMillis()));
      mUid = CodeGenerator.generateCode();
    } else {
      setToolbarTitle(getString(R.string.edit_agri_cal_title));
      mCurrentAgri = getIntent().getParcelableExtra("task");
      if (mCurrentAgri != null) {
        mUid = mCurrentAgri.uid();
        trackingPresenter.sendTracking("Edit Agriculture Calendar", "Uid: " + mUid);
        // Stored date strings are parsed back to millis so the pickers and the reminder logic work
        // on Calendars.
        mTanggalAwal.setTimeInMillis(DateUtils.stringDateToLocalDate(mCurrentAgri.startDate()).getMillis());
        mTanggalAkhir.setTimeInMillis(DateUtils.stringDateToLocalDate(mCurrentAgri.endDate()).getMillis());
        qty = mCurrentAgri.quantity();
        priceTotal = mCurrentAgri.price();
        pricePerUnit = mCurrentAgri.pricePerUnit();
        nrOfDays = mCurrentAgri.numberOfDays();

        // The selected commodity, category and status are rebuilt as DashMenu items from the
        // stored ids. Their display names come from KtvDbHelper.getKeyNametoName.
        mCommodity = DashMenu.create(mCurrentAgri.commodityId(), 0, KtvDbHelper.getKeyNametoName(mCurrentAgri.commodityName()));
        mCategory = DashMenu.create(mCurrentAgri.taskCategoryId(), 0, KtvDbHelper.getKeyNametoName(mCurrentAgri.taskCategoryName()));
        mStatus = DashMenu.create(mCurrentAgri.taskStatusId(), 0, KtvDbHelper.getKeyNametoName(mCurrentAgri.taskStatusName()));

        etTaskCategoryName.setText(mCategory.name());
        etCommodityName.setText(mCommodity.name());
        etNotes.setText(mCurrentAgri.notes());
        etQty.setText(qty);
        // These setText calls run before the text watchers are attached below. They therefore do
        // not trigger hitungTotal, and the stored total is shown as saved.
        etNrOfDays.setText(StringUtils.formatCurrency(nrOfDays.intValue(), false));
        etPricePerUnit.setText(StringUtils.formatCurrency(pricePerUnit.doubleValue(), false));
        etAmount.setText(StringUtils.formatCurrency(priceTotal, false));
        etStatusName.setText(mStatus.name());

        mReminder = mCurrentAgri.reminder();
        formatReminder();

        // Finds the spinner row whose id equals the stored unitId, selects it, and sets the price
        // label to that unit's name. A unitId of 0 or less skips every row, and any cast failure
        // is only logged.
        for (int i=0; i<spUnit.getCount(); i++) {
          if (mCurrentAgri.unitId() > 0) {
            try {
              int uId = mCurrentAgri.unitId();
              int valueId = ((DashMenu)spUnit.getItemAtPosition(i)).id();
              if (valueId == uId) {
                spUnit.setSelection(i);
                lblPricePerUnit.setText(getString(R.string.agri_cal_label_price_per_unit, ((DashMenu)spUnit.getItemAtPosition(i)).name()));
                break;
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        // Finds the location row the same way. A locationId of 0 or less leaves the default first
        // row selected.
        for (int i=0; i<spLocation.getCount(); i++) {
          if (mCurrentAgri.locationId() > 0) {
            try {
              int uId = mCurrentAgri.locationId();
              int valueId = ((DashMenu)spLocation.getItemAtPosition(i)).id();
              if (valueId == uId) {
                spLocation.setSelection(i);
                break;
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        // Edit mode enables saving right away, since the validator has no sources yet to judge the
        // prefilled fields.
        btnSave.setEnabled(true);
      }
    }

    etStartDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(mTanggalAwal.getTimeInMillis(), 6));
    etEndDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(mTanggalAkhir.getTimeInMillis(), 6));

    // The reminder field can be opened only when the start instant is still in the future.
    setReminderBgColor();

    if (mReadOnly) {
      btnSave.setVisibility(View.GONE);
    }

    // -- event
    etNrOfDays.addTextChangedListener(new CurrencyTextWatcher(etNrOfDays, "#", number -> {
      nrOfDays = number.intValue();
      hitungTotal();
    }));

    etPricePerUnit.addTextChangedListener(new CurrencyTextWatcher(etPricePerUnit, "#,###", number -> {
      pricePerUnit = number.doubleValue();
      hitungTotal();
    }));

    // Recomputes the total after each edit. It also swaps the key listener so only one decimal
    // separator can be typed. For example, with a ',' separator, once "2,5" is in the field only
    // digits are accepted.
    etQty.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
        DecimalFormatSymbols symbolFormat = ((DecimalFormat) DecimalFormat.getInstance(Locale.getDefault())).getDecimalFormatSymbols();
        String decimalSeparator = Character.toString(symbolFormat.getDecimalSeparator());

        if (s.toString().contains(decimalSeparator)){
          // user input already has decimal separator so don't allow the decimal separator on the keypad
          etQty.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else {
          // user input does not have decimal separator yet - so allow decimals
          etQty.setKeyListener(DigitsKeyListener.getInstance("0123456789" + decimalSeparator));
        }
      }
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
          qty = etQty.getText().toString();
          hitungTotal();
        } catch (NumberFormatException ignored) {
        }
      }
    });
  }

  /**
   * Opens the picker with the full commodity list and the current choice. A null pick keeps the
   * previous choice. The cast requires the presenter's list to be an ArrayList at runtime.
   */
  @OnClick(R.id.etCommodityName)
  void commodityClick(View view) {
    SimpleDialogPicker dialogPicker = new SimpleDialogPicker();
    FragmentManager fm = getSupportFragmentManager();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("items", (ArrayList<? extends Parcelable>) mCommodities);
    bundle.putParcelable("item", mCommodity);
    dialogPicker.setArguments(bundle);
    dialogPicker.setListener((dm, name) -> {
      if (dm != null) {
        mCommodity = dm;
        etCommodityName.setText(name);
      }
    });
    dialogPicker.show(fm, SimpleDialogPicker.TAG);
  }

  /**
   * Same pattern as commodityClick, for the task category. The chosen category also supplies poin
   * and persenBobot at save time.
   */
  @OnClick(R.id.etTaskCategoryName)
  void categoryClick(View view) {
    SimpleDialogPicker dialogPicker = new SimpleDialogPicker();
    FragmentManager fm = getSupportFragmentManager();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("items", (ArrayList<? extends Parcelable>) mCategories);
    bundle.putParcelable("item", mCategory);
    dialogPicker.setArguments(bundle);
    dialogPicker.setListener((dm, name) -> {
      if (dm != null) {
        mCategory = dm;
        etTaskCategoryName.setText(name);
      }
    });
    dialogPicker.show(fm, SimpleDialogPicker.TAG);
  }

  /**
   * Same pattern as commodityClick, for the task status.
   */
  @OnClick(R.id.etStatusName)
  void statusClick(View view) {
    SimpleDialogPicker dialogPicker = new SimpleDialogPicker();
    FragmentManager fm = getSupportFragmentManager();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("items", (ArrayList<? extends Parcelable>) mStatuses);
    bundle.putParcelable("item", mStatus);
    dialogPicker.setArguments(bundle);
    dialogPicker.setListener((dm, name) -> {
      if (dm != null) {
        mStatus = dm;
        etStatusName.setText(name);
      }
    });
    dialogPicker.show(fm, SimpleDialogPicker.TAG);
  }

  @OnClick(R.id.etReminder)
  void reminderClick(View view) {
    DialogReminder dialog = new DialogReminder();
    FragmentManager fm = getSupportFragmentManager();
    Bundle bundle = new Bundle();
    // No reminder yet (null or empty) falls back to "10,1", which is ten minutes before.
    bundle.putString("reminder", TextUtils.isEmpty(mReminder)? "10,1" : mReminder);
    dialog.setArguments(bundle);
    // The dialog's value replaces the stored reminder string and refreshes the visible text.
    // Nothing is scheduled until a successful save.
    dialog.setListener(value -> {
      mReminder = value;
      formatReminder();
    });
    dialog.show(fm, DialogReminder.TAG);
  }

  /**
   * Detaches the presenters attached in onCreate.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    agriCalAddPresenter.detachView();
    trackingPresenter.detachView();
  }

  /**
   * Any options item, including the toolbar's up arrow, just closes the screen without saving.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    finish();
    return true;
  }

  /**
   * Builds the record from the cached fields, stores it, then schedules the reminder and shows a
   * confirmation dialog. When addTask returns 0 or less, nothing else happens.
   */
  @OnClick(R.id.btnSave) void saveAgriCal() {
    ViewUtil.hideKeyboard(this);

    String tanggalAwal = DateUtils.utcTimeMillisToDateStringTimeZone(mTanggalAwal.getTimeInMillis());
    String tanggalAkhir = DateUtils.utcTimeMillisToDateStringTimeZone(mTanggalAkhir.getTimeInMillis());
    String currentDate = DateUtils.utcTimeMillisToDateStringTimeZone(System.currentTimeMillis());

    AgriCalendar.Builder agriCalendar = AgriCalendar.builder()
        .uid(mUid)
        .startDate(tanggalAwal)
        .endDate(tanggalAkhir)
        .notes(etNotes.getText().toString())
        .reminder(mReminder)
        .statusCode("Active");

    // Score fields are copied from the TaskCategory looked up by the chosen id, so a category must
    // be chosen for them to be set.
    if (mCategory != null) {
      agriCalendar.taskCategoryId(mCategory.id());
      TaskCategory taskCategory = agriCalAddPresenter.getTaskCategory(mCategory.id());
      agriCalendar.poin(taskCategory.poin());
      agriCalendar.persenBobot(taskCategory.persenBobot());
    }

    if (mCommodity != null) {
      agriCalendar.commodityId(mCommodity.id());
    }

    if (spUnit.getSelectedItem() != null) {
      agriCalendar.unitId(((DashMenu)spUnit.getSelectedItem()).id());
    }

    if (spLocation.getSelectedItem() != null) {
      agriCalendar.locationId(((DashMenu)spLocation.getSelectedItem()).id());
    }

    if (mStatus != null) {
      agriCalendar.taskStatusId(mStatus.id());
    }

    // Edit keeps the id and dateCreated. A SYNCED record becomes TO_UPDATE, while any other action
    // is kept; for example, a TO_POST record not yet sent stays TO_POST.
    if (!"add".equalsIgnoreCase(mMode) && mCurrentAgri != null) {
      if (mCurrentAgri != null) {
        agriCalendar.id(mCurrentAgri.id());
        agriCalendar.dateCreated(mCurrentAgri.dateCreated());
      }
      agriCalendar.dateModified(currentDate);
      agriCalendar.modifiedBy(agriCalAddPresenter.getDataManager().getUserName());
      if ("SYNCED".equalsIgnoreCase(mCurrentAgri.action())) {
        agriCalendar.action("TO_UPDATE");
      } else {
        agriCalendar.action(mCurrentAgri.action());
      }
    } else {
      // Add mode leaves the id null, sets both timestamps to now, and marks the record TO_POST.
      agriCalendar.id(null);
      agriCalendar.dateCreated(currentDate);
      agriCalendar.dateModified(currentDate);
      agriCalendar.action("TO_POST");
    }
    
    // Each numeric value is taken from its cached field only when the text field is non-empty.
    // Otherwise the default shown is used.
    if (!TextUtils.isEmpty(etNrOfDays.getText().toString())) {
      agriCalendar.numberOfDays(nrOfDays);
    } else {
      agriCalendar.numberOfDays(1); // default
    }
    
    if (!TextUtils.isEmpty(etPricePerUnit.getText().toString())) {
      agriCalendar.pricePerUnit(pricePerUnit);
    } else {
      agriCalendar.pricePerUnit(0D); // default
    }
    
    if (!TextUtils.isEmpty(etAmount.getText().toString())) {
      agriCalendar.price(priceTotal);
    } else {
      agriCalendar.price(0D); // default
    }
    
    if (!TextUtils.isEmpty(etQty.getText().toString())) {
      agriCalendar.quantity(qty);
    } else {
      agriCalendar.quantity(""); // default
    }
    
    // createdBy is set to the current user in both modes.
    agriCalendar.createdBy(agriCalAddPresenter.getDataManager().getUserName());

    trackingPresenter.sendTracking("Agricultural Calendar Activity Form", "Save Data");
    AgriCalendar task = agriCalendar.build();
    // addTask returns a row id. A value above 0 counts as success and doubles as the alarm's
    // request code.
    long rowid = agriCalAddPresenter.addTask(task);
    if (rowid > 0) {
      // The names are added after storing, so only the copy built for the reminder carries them.
      // That copy becomes the notification's "task" extra.
      agriCalendar.commodityName(mCommodity.name());
      agriCalendar.taskCategoryName(mCategory.name());
      agriCalendar.taskStatusName(mStatus.name());
      createReminder(agriCalendar.build(), (int)rowid);
      String message = getString(R.string.agri_calendar_message_add_success, mCategory.name());
      // Confirming the dialog returns RESULT_OK to the caller and closes the screen.
      DialogFactory.createGenericInfoDialog(this, message, view -> {
            setResult(Activity.RESULT_OK);
            finish();
          }).show();
    }
  }

  /**
   * Schedules only when a reminder string exists and the start day is later than today. Both dates
   * are cut to the start of the local day before comparing, so a task starting today gets no
   * alarm. The trigger time is the start instant minus the offset.
   */
  private void createReminder(AgriCalendar task, int rowid) {
    if (!TextUtils.isEmpty(mReminder)) {

      DateTime currDate = DateTime.now(DateTimeZone.getDefault()).withTimeAtStartOfDay()
          .withZone(DateTimeZone.UTC);

      DateTime taskDate = DateTime.now(DateTimeZone.getDefault())
          .withMillis(mTanggalAwal.getTimeInMillis())
          .withTimeAtStartOfDay()
          .withZone(DateTimeZone.UTC);

      Log.e("TAG", String.format("%s vs %s", taskDate.toString("yyyy-MM-dd HH:mm:ss"), currDate.toString("yyyy-MM-dd HH:mm:ss")));
        // For example, a reminder of "2,2" gives 2 * 60 * 60 * 1000 = 7,200,000 ms before the
        // start instant. An unknown unit code leaves the offset at 0, so the alarm fires at the
        // start instant.
        if (taskDate.isAfter(currDate.toInstant())) {
          long timeToAdd = 0;
          // The string must contain a comma; otherwise strs[1] does not exist.
          String[] strs = mReminder.split(",");

          if ("1".equals(strs[1])) {
            // menit
            timeToAdd = Integer.valueOf(strs[0]) * 60 * 1000L;
          } else if ("2".equals(strs[1])) {
            // jam
            timeToAdd = Integer.valueOf(strs[0]) * 60 * 60 * 1000L;
          }

          if ("3".equals(strs[1])) {
            // hari
            timeToAdd = Integer.valueOf(strs[0]) * 24 * 60 * 60 * 1000L;
          }

          if ("4".equals(strs[1])) {
            // pekan
            timeToAdd = Integer.valueOf(strs[0]) * 7 * 24 * 60 * 60 * 1000L;
          }

          Log.e("TAG", String.format("timeToAdd %d", (mTanggalAwal.getTimeInMillis() - timeToAdd)));

          StringBuilder contentText = new StringBuilder();

          String lokasi = spLocation.getSelectedItem() != null ? ((DashMenu)spLocation.getSelectedItem()).name() : "";
          String kategori = mCategory != null? mCategory.name() : "";
          String komoditi = mCommodity != null? mCommodity.name() : "";

          // English puts the location first and ends with "at". Other languages put the category
          // first and end with "pada". The date is appended after either.
          if ("en".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            contentText.append(String.format("%s %s (%s) at ",
                lokasi, kategori, komoditi));
          } else {
            contentText.append(String.format("%s %s (%s) pada ",
                kategori, lokasi, komoditi));
          }
          if (contentText.length() <= 0) {
            contentText.append(getString(R.string.task_reminder));
          }

          // The date is written in the device's default zone, matching what the user picked.
          DateTime tanggal = new DateTime(mTanggalAwal.getTimeInMillis());
          contentText.append(tanggal.toString("yyyy-MM-dd"));

          Notification notification = getNotification(contentText.toString(), task, rowid);
          scheduleNotification(notification, mTanggalAwal.getTimeInMillis() - timeToAdd, rowid);
        } else {
          Log.e("TAG", "Cannot add reminder with past date");
        }
    }
  }

  @OnClick(R.id.etStartDate) void showDatePicker1() {
    // Picking a start date refreshes the reminder field's enabled state. If the end date is
    // earlier than the new start, the end is moved to the start, so end is never before start
    // after this picker.
    SupportedDatePickerDialog datePicker = new SupportedDatePickerDialog(this, R.style.SimpleDatePickerDialogTheme,
            (view, year, month, dayOfMonth) -> {
              mTanggalAwal.set(year, month, dayOfMonth);
              etStartDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(mTanggalAwal.getTimeInMillis(), 6));
              setReminderBgColor();
              if (mTanggalAkhir.getTimeInMillis()<mTanggalAwal.getTimeInMillis()) {
                mTanggalAkhir.setTimeInMillis(mTanggalAwal.getTimeInMillis());
                etEndDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(mTanggalAkhir.getTimeInMillis(), 6));
              }
            },
            mTanggalAwal.get(Calendar.YEAR),
            mTanggalAwal.get(Calendar.MONTH),
            mTanggalAwal.get(Calendar.DAY_OF_MONTH));
    datePicker.show();
  }

  @OnClick(R.id.etEndDate) void showDatePicker2() {
    // Only the end date changes here. Reminder enablement depends only on the start date.
    SupportedDatePickerDialog datePicker = new SupportedDatePickerDialog(this, R.style.SimpleDatePickerDialogTheme,
            (view, year, month, dayOfMonth) -> {
              mTanggalAkhir.set(year, month, dayOfMonth);
              etEndDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(mTanggalAkhir.getTimeInMillis(), 6));
            },
            mTanggalAkhir.get(Calendar.YEAR),
            mTanggalAkhir.get(Calendar.MONTH),
            mTanggalAkhir.get(Calendar.DAY_OF_MONTH));
    datePicker.show();
  }

  /**
   * Both view callbacks stay empty. saveAgriCal handles the outcome from addTask's return value.
   */
  @Override public void onSaveSuccess(AgriCalendar agriCalendar) {}
  @Override public void onSaveError(String message) {}

  /**
   * Sources are added on every resume, and onPause stops the validator, so validation runs only
   * while the screen is in the foreground. etLocation is filled by the location spinner, so
   * picking a location feeds form validity.
   */
  @Override protected void onResume() {
    super.onResume();

    formValidator.addSource(etTaskCategoryName, R.id.etTaskCategoryName);
    formValidator.addSource(etLocation, R.id.etLocation);
    formValidator.addSource(etCommodityName, R.id.etCommodityName);
    formValidator.addSource(etStartDate, R.id.etStartDate);
    formValidator.addSource(etStatusName, R.id.etStatusName);
  }

  /**
   * Called for user picks and for selections set in code. Unit id 5 shows the day-count row. Any
   * other unit hides it, resets the days to 1, and recomputes. For example, price 1,000, quantity
   * 3 and 4 days give 12,000; switching to another unit gives 3,000.
   */
  @OnItemSelected(R.id.spUnit)
  public void unitItemSelected(Spinner spinner, int position) {
    DashMenu dashMenu = (DashMenu)spinner.getAdapter().getItem(position);
    lblPricePerUnit.setText(getString(R.string.agri_cal_label_price_per_unit, dashMenu.name()));
    if (dashMenu.id() == 5) {
      layNrOfDays.setVisibility(View.VISIBLE);
    } else {
      layNrOfDays.setVisibility(View.GONE);
      nrOfDays = 1;
      etNrOfDays.setText("" + nrOfDays);
      hitungTotal();
    }
  }

  /**
   * Copies the chosen location's name into etLocation, which the validator watches.
   */
  @OnItemSelected(R.id.spLocation)
  public void locationItemSelected(Spinner spinner, int position) {
    DashMenu dashMenu = (DashMenu)spinner.getAdapter().getItem(position);
    etLocation.setText(dashMenu.name());
  }

  @Override protected void onPause() {
    formValidator.stop();
    super.onPause();
  }

  /**
   * Replaces the locale's decimal separator with '.' before parsing. For example, "2,5" becomes
   * 2.5, and with a price of 4,000 and 1 day the total is 10,000. A null, empty or unparsable
   * quantity shows "0" but leaves priceTotal as it was.
   */
  private void hitungTotal() {
    try {
      double qtyInt = Double.parseDouble(this.qty.replace(
          DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator(), '.'));
      priceTotal = pricePerUnit * qtyInt * nrOfDays;
      etAmount.setText(StringUtils.formatCurrency(priceTotal, false));
    } catch (Exception e) {
      etAmount.setText("0");
      e.printStackTrace();
    }
  }

  /**
   * Turns a reminder such as "30,1" into "30 " followed by the minutes-before text. An unknown
   * unit code leaves only the number and a space. An empty reminder leaves the field unchanged.
   */
  private void formatReminder() {
    if (!TextUtils.isEmpty(mReminder)) {
      String[] strs = mReminder.split(",");
      StringBuilder builder = new StringBuilder();
      builder.append(strs[0]).append(" ");

      if ("1".equals(strs[1])) {
        builder.append(getString(R.string.minutes_before));
      } else if ("2".equals(strs[1])) {
        builder.append(getString(R.string.hours_before));
      }

      if ("3".equals(strs[1])) {
        builder.append(getString(R.string.days_before));
      }

      if ("4".equals(strs[1])) {
        builder.append(getString(R.string.weeks_before));
      }

      etReminder.setText(builder.toString());
    }
  }

  /**
   * Tapping reopens this screen in edit mode with the saved task. The parent stack comes from the
   * manifest through TaskStackBuilder. Using rowid as the request code keeps each task's
   * PendingIntent separate, and FLAG_UPDATE_CURRENT refreshes its extras when that task is saved
   * again.
   */
  private Notification getNotification(String content, AgriCalendar task, int rowid) {
    Uri SOUND_URI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    Intent tapIntent = new Intent(this, AgriCalendarAddActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("mode", "edit");
    bundle.putParcelable("task", task);
    tapIntent.putExtras(bundle);

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
    stackBuilder.addNextIntentWithParentStack(tapIntent);
    PendingIntent pendingIntent =
        stackBuilder.getPendingIntent(rowid, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    NotificationCompat.Builder notification = new NotificationCompat.Builder(this, ReminderPublisher.CHANNEL_ID);
    notification.setSmallIcon(R.mipmap.ic_notification);
    notification.setContentTitle(getString(R.string.task_reminder));
    notification.setContentText(content);
    notification.setContentIntent(pendingIntent);
    notification.setAutoCancel(true);
    notification.setSound(SOUND_URI);
    return notification.build();
  }

  /**
   * delay holds an absolute wall-clock time in epoch millis, which RTC_WAKEUP expects. Cancelling
   * the matching broadcast first, keyed by rowid, replaces any earlier alarm for the same row. The
   * toast shows the trigger time.
   */
  private void scheduleNotification(Notification notification, long delay, int rowid) {
    Intent notificationIntent = new Intent(this, ReminderPublisher.class);
    notificationIntent.putExtra(ReminderPublisher.REMINDER_ID, rowid);
    notificationIntent.putExtra(ReminderPublisher.REMINDER, notification);
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(this, rowid, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(pendingIntent);
    Toast.makeText(this, String.format(
                            "%s: %s",
                            getString(R.string.task_reminder),
      DateUtils.utcTimeMillisToLocalTimeZone(delay, 6)),
        Toast.LENGTH_SHORT).show();
    alarmManager.set(AlarmManager.RTC_WAKEUP, delay, pendingIntent);
  }

  /**
   * Compares the full start instant with now, unlike createReminder, which compares whole days.
   */
  private void setReminderBgColor() {
    Calendar currDate = Calendar.getInstance();
    currDate.setTimeInMillis(System.currentTimeMillis());
    etReminder.setEnabled(mTanggalAwal.after(currDate));
  }

}
