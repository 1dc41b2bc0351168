/*
 * Screen for entering or editing one money-in or money-out record. onCreate reads the intent
 * extras (type, mode, readOnly, date, money), fills the unit and location spinners and, when
 * editing, copies the stored record into the fields and cached values. Quantity, price per unit
 * and number of days feed hitungTotal, which keeps priceTotal and the amount field in step. A
 * FormValidator watches the required fields, which are registered in onResume and adjusted by
 * checkCategoryAndType, and enables the save button only while the form is valid. Saving builds a
 * MoneyIn from the cached selections, hands it to the presenter and closes with RESULT_OK.
 */
package com.quatalia.farmxtension.ui.money;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.CodeGenerator;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.FormValidator;
import com.quatalia.farmxtension.util.SimpleDialogPicker;
import com.quatalia.farmxtension.util.StringUtils;
import com.quatalia.farmxtension.util.ViewUtil;
import com.quatalia.farmxtension.util.chart.CurrencyTextWatcher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MoneyInAddActivity extends BaseActivity implements MoneyInAddMvpView {

    /**
     * Adds no extras. onCreate reads type, mode, readOnly, date and money from the intent, falling
     * back to MONEY_IN, null, false and the current time when they are absent.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MoneyInAddActivity.class);
        return intent;
    }

    private FormValidator formValidator;

    @Inject
    MoneyInAddPresenter moneyInAddPresenter;

    @Inject
    TrackingPresenter trackingPresenter;

    @BindView(R.id.etTypeName)
    EditText etTypeName;

    @BindView(R.id.tvLocation)
    TextView tvLocation;

    @BindView(R.id.layCommodityName)
    LinearLayout layCommodityName;

    @BindView(R.id.layTypeName)
    LinearLayout layTypeName;

    @BindView(R.id.etCommodityName)
    EditText etCommodityName;

    @BindView(R.id.etCommodityOrType)
    EditText etCommodityOrType;

    @BindView(R.id.etPricePerUnit)
    EditText etPricePerUnit;

    @BindView(R.id.lblPricePerUnit)
    TextView lblPricePerUnit;

    @BindView(R.id.spUnit)
    AppCompatSpinner spUnit;

    @BindView(R.id.spLocation)
    AppCompatSpinner spLocation;

    @BindView(R.id.layUnitQty)
    LinearLayout layUnitQty;

    @BindView(R.id.layNrOfDays)
    LinearLayout layNrOfDays;

    @BindView(R.id.layFarmNumber)
    LinearLayout layFarmNumber;

    @BindView(R.id.etNrOfDays)
    EditText etNrOfDays;

    @BindView(R.id.etLocation)
    EditText etLocation;

    @BindView(R.id.etAmount)
    EditText etAmount;

    @BindView(R.id.etCategoryName)
    EditText etCategoryName;

    @BindView(R.id.etDate)
    EditText etDate;

    @BindView(R.id.etQty)
    EditText etQty;

    @BindView(R.id.etNotes)
    EditText etNotes;

    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * mType picks money in or out and mMode chooses add or edit. mUid is the record key, newly
     * generated on add or kept on edit, and mTanggal holds the chosen entry date.
     */
    private int mType = MoneyIn.MONEY_IN;
    private String mMode = "add";
    private boolean mReadOnly = false;
    private String mUid = "";
    private Calendar mTanggal;
    private MoneyIn mCurrentMoney;

    /**
     * Current picker selections. mCategory also decides which validator sources are required and
     * which money types are offered.
     */
    private DashMenu mCategory;
    private List<DashMenu> mCategories;
    private List<DashMenu> mCommodities;
    private List<DashMenu> mMoneyTypes;
    private DashMenu mCommodity;
    private DashMenu mMoneyType;

    /**
     * Working values for the total, where priceTotal = pricePerUnit × quantity × nrOfDays. qty
     * stays as the raw typed text, with the locale's decimal separator.
     */
    private double priceTotal = 0;
    private Double pricePerUnit = 0.0;
    private Integer nrOfDays = 1;
    private String qty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_money_in_add);
        ButterKnife.bind(this);

        // Both presenters are attached before the category, commodity and unit lists are read from
        // moneyInAddPresenter.
        moneyInAddPresenter.attachView(this);
        trackingPresenter.attachView(this);
        mCategories = moneyInAddPresenter.getInCategories();
        mCommodities = moneyInAddPresenter.getCommodities();

        ArrayAdapter<DashMenu> dataAdapterUnit = new ArrayAdapter<>(this, R.layout.spinner_item, moneyInAddPresenter.getUnits());
        dataAdapterUnit.setDropDownViewResource(R.layout.row_spinner);
        spUnit.setAdapter(dataAdapterUnit);

        tvLocation.setText(getString(R.string.agri_cal_label_location).replace("*", ""));
        // Builds eleven entries. i = -1 gives id 0 with the "select location" hint, and i = 0..9
        // give ids 1..10 named with the farm key and number, so farm number n sits at position n.
        List<DashMenu> farmNumber = new ArrayList<>();
        for (int i = -1; i < 10; i++) {
            String farmName = getString(R.string.agri_cal_hint_select_location);
            if(i >= 0) {
                farmName = String.format(Locale.getDefault(), "%s %d", KtvDbHelper.getKeyNametoName("Farm"), i + 1);
            }
            DashMenu farm = DashMenu.create(i + 1, 0, farmName);
            farmNumber.add(farm);
        }
        ArrayAdapter<DashMenu> dataAdapterLocation = new ArrayAdapter<>(this, R.layout.spinner_item, farmNumber);
        dataAdapterLocation.setDropDownViewResource(R.layout.row_spinner);
        spLocation.setAdapter(dataAdapterLocation);

        formValidator = new FormValidator();
        // Each time a watched field changes, the save button is enabled or disabled from the state
        // of the whole form.
        formValidator.setSourceUpdateCallback(id -> {
            btnSave.setEnabled(formValidator.isFormValid());
        });

        mType = this.getIntent().getIntExtra("type", MoneyIn.MONEY_IN);
        mMode = this.getIntent().getStringExtra("mode");
        mReadOnly = this.getIntent().getBooleanExtra("readOnly", false);

        mTanggal = Calendar.getInstance();
        etDate.setEnabled(true);

        // Money in shows the commodity picker and money out shows the type picker in its place.
        if (mType == MoneyIn.MONEY_IN) {
            layCommodityName.setVisibility(View.VISIBLE);
            layTypeName.setVisibility(View.GONE);
        } else {
            layCommodityName.setVisibility(View.GONE);
            layTypeName.setVisibility(View.VISIBLE);
        }

        // Only the mode "add" (case ignored) starts a new record. Any other value, including a
        // missing extra, goes to the edit branch below.
        if ("add".equalsIgnoreCase(mMode)) {
            if (mType == MoneyIn.MONEY_IN) {
                setToolbarTitle(getString(R.string.money_in_add_activity_title));
                trackingPresenter.sendTracking("Add Money In", null);
            } else {
                setToolbarTitle(getString(R.string.money_out_add_activity_title));
                trackingPresenter.sendTracking("Add Money Out", null);
            }

            // The date extra preselects the day if it is given, otherwise today is used.
            long today = this.getIntent().getLongExtra("date", System.currentTimeMillis());
            mTanggal.setTimeInMillis(today);

            mUid = CodeGenerator.generateCode();

        } else {
            // With no money extra, nothing is prefilled.
            mCurrentMoney = this.getIntent().getParcelableExtra("money");

            if (mCurrentMoney != null) {
                String categoryName = KtvDbHelper.getKeyNametoName(mCurrentMoney.categoryName());
                mCategory = DashMenu.create(mCurrentMoney.categoryId(), 0, categoryName);
                if (mType == MoneyIn.MONEY_IN) {
                    setToolbarTitle(getString(R.string.money_in_detail_activity_title));
                    trackingPresenter.sendTracking("Edit Money In", null);
                    mCommodity = DashMenu.create(mCurrentMoney.commodityOrTypeId(), 0, KtvDbHelper.getKeyNametoName(mCurrentMoney.commodityName()));
                    etCommodityName.setText(mCommodity.name());
                    // etCommodityOrType is a validator source, so it carries the id of whichever
                    // commodity or type is chosen, written with ASCII digits through Locale.US.
                    etCommodityOrType.setText(String.format(Locale.US, "%d", mCommodity.id()));
                } else {
                    setToolbarTitle(getString(R.string.money_out_detail_activity_title));
                    trackingPresenter.sendTracking("Edit Money Out", "Uid: " + mCurrentMoney.uid());
                    mMoneyType = DashMenu.create(mCurrentMoney.commodityOrTypeId(), 0, KtvDbHelper.getKeyNametoName(mCurrentMoney.typeName()));
                    etTypeName.setText(mMoneyType.name());
                    etCommodityOrType.setText(String.format(Locale.US, "%d", mMoneyType.id()));
                }
                mUid = mCurrentMoney.uid();
                // inDate is parsed from its stored string form back to millis for the date picker.
                mTanggal.setTimeInMillis(DateUtils.stringDateToLocalDate(mCurrentMoney.inDate()).getMillis());

                etNotes.setText(mCurrentMoney.notes());
                etCategoryName.setText(mCategory.name());
                qty = mCurrentMoney.quantity();
                pricePerUnit = mCurrentMoney.pricePerUnit();
                nrOfDays = mCurrentMoney.numberOfDays();
                priceTotal = mCurrentMoney.price();
                etQty.setText(qty);
                // The text watchers are attached only at the end of onCreate, so prefilling these
                // fields does not recompute the stored total.
                etAmount.setText(StringUtils.formatCurrency(priceTotal, false));
                etPricePerUnit.setText(StringUtils.formatCurrency(pricePerUnit, false));
                etNrOfDays.setText(StringUtils.formatCurrency(nrOfDays, false));
                // The farm number row appears only for the CATEGORY_IN_FARM category.
                layFarmNumber.setVisibility(mCategory.id() == MoneyIn.CATEGORY_IN_FARM ? View.VISIBLE : View.GONE);

                // update required fields (Qty, Location) depending on Category & Type
                checkCategoryAndType();

                // hide or show NrOfDays depend on Category & Type
                if (mMoneyType != null) {
                    hideOrShowNrOfDays(mMoneyType.id());
                }

                // set selected for unit quantity
                for (int i = 0; i < spUnit.getCount(); i++) {
                    // A unitId of 0 or less leaves the spinner selection as it is. Otherwise the
                    // first item whose id matches is selected.
                    if(mCurrentMoney.unitId() > 0) {
                        try {
                            int id = mCurrentMoney.unitId();
                            DashMenu Menu = (DashMenu) spUnit.getItemAtPosition(i);
                            if (Menu.id() == id) {
                                spUnit.setSelection(i);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // set selected for Location
                for (int i = 0; i < spLocation.getCount(); i++) {
                    // A farmNumber of 0 or less leaves the selection as it is. Because ids equal
                    // positions, farmNumber 3 selects position 3.
                    if(mCurrentMoney.farmNumber() > 0) {
                        try {
                            int id = mCurrentMoney.farmNumber();
                            DashMenu Menu = (DashMenu) spLocation.getItemAtPosition(i);
                            if (Menu.id() == id) {
                                spLocation.setSelection(i);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A loaded record is taken as complete, so save starts enabled before the
                // validator reports.
                btnSave.setEnabled(true);
            }
        }
        etDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(mTanggal.getTimeInMillis(), 6));

        // Read-only mode hides save and locks notes, amount, category and date. The other inputs
        // are not disabled here.
        if (mReadOnly) {
            btnSave.setVisibility(View.GONE);
            etNotes.setEnabled(false);
            etAmount.setEnabled(false);
            etCategoryName.setEnabled(false);
            etDate.setEnabled(false);
        }

        // on change NrOfDays or Price Per Unit
        etNrOfDays.addTextChangedListener(new CurrencyTextWatcher(etNrOfDays, "#", (number) -> {
            // The watcher hands back the parsed number, with days parsed against pattern "#".
            // intValue keeps only the whole part for nrOfDays.
            nrOfDays = number.intValue();
            hitungTotal();
        }));

        // Price per unit is parsed against pattern "#,###". Each change updates the cached value
        // and recomputes the total.
        etPricePerUnit.addTextChangedListener(new CurrencyTextWatcher(etPricePerUnit, "#,###", (number) -> {
            pricePerUnit = number.doubleValue();
            hitungTotal();
        }));

        // on change QTY
        etQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Quantity is kept as raw text. hitungTotal does the parsing and handles bad input
                // itself.
                try {
                    qty = etQty.getText().toString();
                    hitungTotal();
                } catch (NumberFormatException nfe) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Allows only one decimal separator. Once the text contains the locale's
                // separator, the key listener stops accepting it, and it is accepted again when
                // the separator is deleted. For example, after "2," in a comma locale only digits
                // can follow.
                String dec = Character.toString(((DecimalFormat) DecimalFormat.getInstance(Locale.getDefault())).getDecimalFormatSymbols().getDecimalSeparator());
                if (s.toString().contains(dec)) {
                    etQty.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                } else {
                    etQty.setKeyListener(DigitsKeyListener.getInstance("0123456789" + dec));
                }
            }
        });
    }

    /**
     * Acts only for money out with the CATEGORY_IN_FARM category. Type id 6 shows the days row,
     * and any other type hides it and resets nrOfDays to 1, so the hidden field no longer
     * multiplies the total. It dereferences mCategory, which both callers set beforehand.
     */
    private void hideOrShowNrOfDays(int typeId) {
        if (mType == MoneyIn.MONEY_OUT && mCategory.id() == MoneyIn.CATEGORY_IN_FARM) {
            if (typeId == 6) {
                layNrOfDays.setVisibility(View.VISIBLE);
            } else {
                layNrOfDays.setVisibility(View.GONE);
                nrOfDays = 1;
                etNrOfDays.setText("" + nrOfDays);
                hitungTotal();
            }
        }
    }

    /**
     * Money out in CATEGORY_OUT_FARM needs neither quantity nor location. Otherwise quantity is
     * required, and location only for CATEGORY_IN_FARM. With no category, the sources are left as
     * they are. The unit row is white when its spinner is enabled and grey otherwise.
     */
    private void checkCategoryAndType() {
        if (mCategory != null) {
            if (mType == MoneyIn.MONEY_OUT && mCategory.id() == MoneyIn.CATEGORY_OUT_FARM) {
                if (formValidator.isSourceExist(R.id.etQty)) {
                    formValidator.removeSource(R.id.etQty);
                }
                if (formValidator.isSourceExist(R.id.etLocation)) {
                    formValidator.removeSource(R.id.etLocation);
                }
            } else {
                if (mCategory.id() == MoneyIn.CATEGORY_IN_FARM) {
                    formValidator.addSource(etLocation, R.id.etLocation);
                } else {
                    if (formValidator.isSourceExist(R.id.etLocation)) {
                        formValidator.removeSource(R.id.etLocation);
                    }
                }

                formValidator.addSource(etQty, R.id.etQty);
            }
        }

        if (spUnit.isEnabled()) {
            layUnitQty.setBackgroundResource(R.color.white);
        } else {
            layUnitQty.setBackgroundColor(Color.parseColor("#EAECED"));
        }
    }

    /**
     * In a locale whose separator is a comma, qty "2,5" becomes 2.5, and with pricePerUnit 1000
     * and nrOfDays 3 the total is 2.5 × 1000 × 3 = 7500. A null, empty or unparsable qty shows "0"
     * in the amount field, while priceTotal keeps its previous value.
     */
    private void hitungTotal() {
        try {
            char dec = ((DecimalFormat) DecimalFormat.getInstance(Locale.getDefault())).getDecimalFormatSymbols().getDecimalSeparator();
            double q = Double.parseDouble(qty.replace(dec, '.'));
            priceTotal = (pricePerUnit * q) * nrOfDays;
            etAmount.setText(StringUtils.formatCurrency(priceTotal, false));
        } catch (Exception e) {
            etAmount.setText("0");
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        moneyInAddPresenter.detachView();
    }

    /**
     * Every menu item closes the screen without saving.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return true;
    }

    @Override
    protected void onPause() {
        // Validation stops while the screen is paused, and onResume registers the sources again.
        formValidator.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The base required fields are registered on every resume. checkCategoryAndType runs last
        // so that it can remove quantity or location again for categories that don't need them; in
        // the reverse order they would stay required.
        formValidator.addSource(etDate, R.id.etDate);
        formValidator.addSource(etCategoryName, R.id.etCategoryName);
        formValidator.addSource(etCommodityOrType, R.id.etCommodityOrType);
        formValidator.addSource(etQty, R.id.etQty);
        formValidator.addSource(etAmount, R.id.etAmount);
        checkCategoryAndType();
    }

    @OnClick(R.id.btnSave)
    void saveMoneyInOut() {
        ViewUtil.hideKeyboard(this);
        // Created and modified dates are today. Edits restore the original dateCreated below. The
        // date is stored one hour (3,600,000 ms) earlier than shown, as the lists add it back.
        String iDate = DateUtils.utcTimeMillisToDateStringTimeZone(mTanggal.getTimeInMillis() - 3600000);
        String today = DateUtils.utcTimeMillisToDateStringTimeZone(System.currentTimeMillis());
        MoneyIn.Builder builder = MoneyIn.builder()
                .uid(mUid)
                .inDate(iDate)
                .notes(etNotes.getText().toString())
                .moneyType(mType)
                .createdBy(moneyInAddPresenter.getDataManager().getUserName())
                .modifiedBy(moneyInAddPresenter.getDataManager().getUserName())
                .dateCreated(today)
                .dateModified(today)
                .statusCode("Active");

        if (mCategory != null) {
            builder.categoryId(mCategory.id());
        }

        if (spUnit.getSelectedItem() != null) {
            builder.unitId(((DashMenu) spUnit.getSelectedItem()).id());
        }

        if (!TextUtils.isEmpty(etQty.getText().toString())) {
            builder.quantity(qty);
        }

        // The hint entry has id 0, so an unset location is saved as farm number 0.
        if (spLocation.getSelectedItem() != null) {
            builder.farmNumber(((DashMenu) spLocation.getSelectedItem()).id());
        } else {
            builder.farmNumber(0);
        }

        if (mType == MoneyIn.MONEY_IN) {
            if (mCommodity != null) {
                builder.commodityOrTypeId(mCommodity.id());
            }
        } else if (mMoneyType != null) {
            builder.commodityOrTypeId(mMoneyType.id());
        }

        // Only mode "edit" keeps the stored id and creation date. Synced records are marked
        // TO_UPDATE, and any other pending action is kept, so an unsent TO_POST stays a post. Any
        // other mode saves a new record with a null id and action TO_POST.
        if ("edit".equalsIgnoreCase(mMode)) {
            if (mCurrentMoney != null) {
                builder.id(mCurrentMoney.id());
                builder.dateCreated(mCurrentMoney.dateCreated());
            }
            builder.modifiedBy(moneyInAddPresenter.getDataManager().getUserName());

            if ("SYNCED".equalsIgnoreCase(mCurrentMoney.action())) {
                builder.action("TO_UPDATE");
            } else {
                builder.action(mCurrentMoney.action());
            }
        } else {
            builder.id(null);
            builder.action("TO_POST");
        }

        // Empty days default to 1 and empty price per unit to 0.0. price is set only when the
        // amount field has text.
        if (!TextUtils.isEmpty(etNrOfDays.getText().toString())) {
            builder.numberOfDays(nrOfDays);
        } else {
            builder.numberOfDays(1);
        }

        if (!TextUtils.isEmpty(etPricePerUnit.getText().toString())) {
            builder.pricePerUnit(pricePerUnit);
        } else {
            builder.pricePerUnit(0.0);
        }

        if (!TextUtils.isEmpty(etAmount.getText().toString())) {
            builder.price(priceTotal);
        }

        // The result is set and the screen closed straight after the record is handed to the
        // presenter. onSaveSuccess and onSaveError do nothing here.
        moneyInAddPresenter.addMoneyIn(builder.build());
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.etDate)
    void showDatePicker() {
        // Only the day changes, and mTanggal keeps its time of day. The month passed to and from
        // the dialog is zero-based, as in Calendar.
        DatePickerDialog dialog = new DatePickerDialog(
                this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    mTanggal.set(year, monthOfYear, dayOfMonth);
                    etDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(mTanggal.getTimeInMillis(), 6));
                },
                mTanggal.get(Calendar.YEAR),
                mTanggal.get(Calendar.MONTH),
                mTanggal.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @OnClick(R.id.etCategoryName)
    void categoryClick(View v) {
        SimpleDialogPicker newFragment = new SimpleDialogPicker();
        FragmentManager fragmentManager = getSupportFragmentManager();

        Bundle bundle = new Bundle();
        // The category list is cast to ArrayList for the bundle, so getInCategories must return an
        // ArrayList or this throws ClassCastException.
        bundle.putParcelableArrayList("items", (ArrayList<? extends Parcelable>) mCategories);
        bundle.putParcelable("item", mCategory);
        newFragment.setArguments(bundle);

        newFragment.setListener((item, title) -> {
            if (item != null) {
                mCategory = item;
                etCategoryName.setText(title);
                // Types are loaded per category in typeNameClick, so for money out a new category
                // clears the chosen type.
                if (mType == MoneyIn.MONEY_OUT) {
                    etTypeName.setText("");
                    etCommodityOrType.setText("");
                    mMoneyType = null;
                }
                layFarmNumber.setVisibility( mCategory.id() == MoneyIn.CATEGORY_IN_FARM ? View.VISIBLE : View.GONE );
                checkCategoryAndType();
            }
        });

        newFragment.show(fragmentManager, SimpleDialogPicker.TAG);
    }

    @OnClick(R.id.etCommodityName)
    void commodityClick(View v) {
        SimpleDialogPicker newFragment = new SimpleDialogPicker();
        FragmentManager fragmentManager = getSupportFragmentManager();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("items", (ArrayList<? extends Parcelable>) mCommodities);
        bundle.putParcelable("item", mCommodity);
        newFragment.setArguments(bundle);

        // A picked commodity is stored, and its id is written into etCommodityOrType for the
        // validator.
        newFragment.setListener((item, title) -> {
            if (item != null) {
                mCommodity = item;
                etCommodityName.setText(title);
                etCommodityOrType.setText(String.format(Locale.US, "%d", mCommodity.id()));
            }
        });

        newFragment.show(fragmentManager, SimpleDialogPicker.TAG);
    }

    @OnClick(R.id.etTypeName)
    void typeNameClick(View v) {
        // Does nothing until a category is chosen. The type list is fetched for that category on
        // each click.
        if (mCategory != null) {
            mMoneyTypes = moneyInAddPresenter.getMoneyTypes(mCategory.id());

            SimpleDialogPicker newFragment = new SimpleDialogPicker();
            FragmentManager fragmentManager = getSupportFragmentManager();

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("items", (ArrayList<? extends Parcelable>) mMoneyTypes);
            bundle.putParcelable("item", mMoneyType);
            newFragment.setArguments(bundle);

            newFragment.setListener((item, title) -> {
                if (item != null) {
                    // The days row is updated from the picked item before mMoneyType is replaced.
                    hideOrShowNrOfDays(item.id());

                    mMoneyType = item;
                    etTypeName.setText(title);
                    etCommodityOrType.setText(String.format(Locale.US, "%d", mMoneyType.id()));
                }
            });

            newFragment.show(fragmentManager, SimpleDialogPicker.TAG);
        }
    }

    /**
     * Mirrors the chosen location into etLocation, which the validator checks for in-farm
     * categories. The "select location" hint (id 0) leaves it empty.
     */
    @OnItemSelected(R.id.spLocation)
    public void locationItemSelected(Spinner spinner, int position) {
        DashMenu category = (DashMenu) spinner.getAdapter().getItem(position);
        etLocation.setText(category.id() > 0 ? category.name() : "");
    }

    @OnItemSelected(R.id.spUnit)
    public void unitItemSelected(Spinner spinner, int position) {
        DashMenu category = (DashMenu) spinner.getAdapter().getItem(position);

        // Renames the price label after the selected unit, through a string resource that takes
        // the unit name.
        lblPricePerUnit.setText(getString(R.string.agri_cal_label_price_per_unit, category.name()));
    }

    @Override
    public void onSaveSuccess(Expense expense) {

    }

    @Override
    public void onSaveError(String message) {

    }
}
