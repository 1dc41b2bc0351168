/*
 * Form for entering a new expense or viewing and editing an existing one, chosen by the 'mode'
 * intent extra. onCreate attaches both presenters, asks for the category list and fills the form,
 * either with a new transaction code and today's date or from the 'expense' parcelable. A
 * FormValidator enables the save button while the date, category and amount fields are valid; its
 * sources are added in onResume and stopped in onPause. Saving builds an Expense with a sync
 * action flag, hands it to the add presenter and closes the screen without waiting for the result.
 */
package com.quatalia.farmxtension.ui.expense;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.ExpenseCategory;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.FormValidator;
import com.quatalia.farmxtension.util.LocaleHelper;
import com.quatalia.farmxtension.util.StringUtils;
import com.quatalia.farmxtension.util.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class ExpenseAddActivity extends BaseActivity implements ExpenseCategoryMvpView, ExpenseAddMvpView {
    @Inject
    ExpenseCategoryPresenter expenseCategoryPresenter;

    @Inject
    ExpenseAddPresenter expenseAddPresenter;

    @BindView(R.id.etNotes)
    EditText etNotes;

    @BindView(R.id.etAmount)
    EditText etAmount;

    @BindView(R.id.etCategoryName)
    EditText etCategoryName;

    @BindView(R.id.etDate)
    EditText etDate;

    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Selected transaction date; in detail mode it stays null when no expense extra is supplied.
     */
    private Calendar mTanggal;
    /**
     * Overwritten in onCreate from the 'mode' extra, which may be null.
     */
    private String mMode = "add";
    private Expense mCurrentExpense;
    private List<ExpenseCategory> mExpenseCategories;
    private ExpenseCategory mExpenseCategory;
    /**
     * Transaction code written into the saved expense: generated in add mode, copied from the
     * existing expense otherwise.
     */
    private String mKodeTransaksi = "";
    private boolean mReadOnly = false;
    private FormValidator formValidator;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ExpenseAddActivity.class);
    }

    /**
     * Opens the category picker with the loaded list and the current choice. If categories haven't
     * arrived yet, the list argument is null, and the cast requires the presenter to supply an
     * ArrayList. The picked category and its display name both come back through the listener.
     */
    @OnClick(R.id.etCategoryName)
    void categoryClick(View view) {
        ExpenseCategoryDialog fragment = new ExpenseCategoryDialog();
        FragmentManager fm = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putParcelableArrayList("categories", (ArrayList<? extends Parcelable>) mExpenseCategories);
        args.putParcelable("category", mExpenseCategory);
        fragment.setArguments(args);
        fragment.setListener((category, categoryName) -> {
            mExpenseCategory = category;
            etCategoryName.setText(categoryName);
        });
        fragment.show(fm, ExpenseCategoryDialog.TAG);
    }

    @Override
    public void onCategoryEmpty() {
        mExpenseCategories = new ArrayList<>();
    }

    @Override
    public void onCategorySuccess(List<ExpenseCategory> categories) {
        mExpenseCategories = categories;
    }

    @Override
    public void onCategoryError(String message) {
    }

    @Override
    public void onExpenseSaveError(String message) {
    }

    @Override
    public void onExpenseSaveSuccess(Expense data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_expense_add);
        ButterKnife.bind(this);

        expenseCategoryPresenter.attachView(this);
        expenseAddPresenter.attachView(this);
        expenseCategoryPresenter.getExpenseCategories();

        formValidator = new FormValidator();
        // Save is enabled only while the validator reports the whole form valid, and this is
        // checked again on each source update.
        formValidator.setSourceUpdateCallback(numOfErrors -> btnSave.setEnabled(formValidator.isFormValid()));

        mMode = getIntent().getStringExtra("mode");
        mReadOnly = getIntent().getBooleanExtra("readOnly", false);
        // Only 'add' (any case) starts a new record; any other value, including a missing extra,
        // takes the detail branch.
        if ("add".equalsIgnoreCase(mMode)) {
            this.setToolbarTitle(getString(R.string.expense_add_activity_title));
            mKodeTransaksi = StringUtils.generateKodeTransaksi("EX");
            mTanggal = Calendar.getInstance();
        } else {
            //set detail
            this.setToolbarTitle(getString(R.string.expense_detail_activity_title));
            mCurrentExpense = getIntent().getParcelableExtra("expense");
            if (mCurrentExpense != null) {
                mTanggal = Calendar.getInstance();
                mTanggal.setTime(DateUtils.stringDateToDate(mCurrentExpense.TransactionDate()));
                // The '' + prefix turns a null category name into the text 'null' rather than
                // passing null; the id is what saving uses later.
                mExpenseCategory = ExpenseCategory.create(mCurrentExpense.ExpenseCategoryID(), "" + mCurrentExpense.categoryName(), "" + mCurrentExpense.categoryName(), "General");
                mKodeTransaksi = mCurrentExpense.TransactionCode();
                etNotes.setText(mCurrentExpense.Notes());
                etAmount.setText(String.valueOf(mCurrentExpense.ExpenseAmount()));

                // An English locale shows categoryName; every other locale shows categoryNameIn.
                if ("en".equalsIgnoreCase(LocaleHelper.getLanguage(this))) {
                    etCategoryName.setText(mCurrentExpense.categoryName());
                } else {
                    etCategoryName.setText(mCurrentExpense.categoryNameIn());
                }
                // A pre-filled record can be saved at once, without waiting for the validator.
                btnSave.setEnabled(true);
            }
        }
        // mTanggal is null only in detail mode without an expense extra; in that case the field
        // shows the current time.
        if (mTanggal != null) {
            etDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mTanggal.getTimeInMillis()), 6));
        } else {
            etDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(System.currentTimeMillis()), 6));
        }

        // Disabled fields no longer fire their click handlers, so neither the category picker nor
        // the date picker can open.
        if (mReadOnly) {
            //disabled add for readonly
            btnSave.setVisibility(View.GONE);

            etNotes.setEnabled(false);
            etAmount.setEnabled(false);
            etCategoryName.setEnabled(false);
            etDate.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        expenseCategoryPresenter.detachView();
        expenseAddPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return true;
    }

    @Override
    protected void onPause() {
        formValidator.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sources are added again on every resume after being stopped in onPause; notes are
        // optional and are not validated.
        formValidator.addSource(etDate, R.id.etDate);
        formValidator.addSource(etCategoryName, R.id.etCategoryName);
        formValidator.addSource(etAmount, R.id.etAmount);
    }

    @OnClick(R.id.btnSave)
    void saveExpense() {
        ViewUtil.hideKeyboard(this);
        String mTransactionDate = DateUtils.utcTimeMillisToLocalTimeZone(mTanggal.getTimeInMillis(), 1);
        String nowDate = DateUtils.utcTimeMillisToLocalTimeZone(System.currentTimeMillis(), 1);

        Expense.Builder builder = Expense.builder()
                .TransactionCode(mKodeTransaksi)
                .TransactionDate(mTransactionDate)
                .Notes(etNotes.getText().toString())
                .StatusCode("Active");

        if (mExpenseCategory != null && mExpenseCategory.ExpenseCategoryID() != null) {
            builder = builder.ExpenseCategoryID(mExpenseCategory.ExpenseCategoryID());
        }

        // Only mode 'edit' keeps the existing id and creation date; any other mode builds a new
        // record with a null id and TO_POST. An edited record that was SYNCED becomes TO_UPDATE,
        // while one still marked TO_POST keeps that flag, so it is still posted as new.
        if ("edit".equalsIgnoreCase(mMode)) {
            if (mCurrentExpense != null) {
                builder = builder.id(mCurrentExpense.id()).DateCreated(mCurrentExpense.DateCreated());
            }
            builder = builder.DateModified(nowDate)
                    .ModifiedBy(expenseAddPresenter.getDataManager().getUserName());
            if ("SYNCED".equalsIgnoreCase(mCurrentExpense.action())) {
                builder = builder.action("TO_UPDATE");
            } else {
                builder = builder.action(mCurrentExpense.action());
            }
        } else {
            builder = builder.id(null).DateCreated(nowDate).DateModified(nowDate).action("TO_POST");
        }

        // Amount is set only when typed; the text must parse as a double or Double.valueOf throws.
        if (!TextUtils.isEmpty(etAmount.getText().toString())) {
            builder = builder.ExpenseAmount(Double.valueOf(etAmount.getText().toString()));
        }
        // CreatedBy is set to the current user in both modes.
        builder = builder.CreatedBy(expenseAddPresenter.getDataManager().getUserName());
        // The screen closes right after the hand-off instead of waiting for onExpenseSaveSuccess
        // or onExpenseSaveError.
        expenseAddPresenter.addExpense(builder.build());
        finish();
    }

    @OnClick(R.id.etDate)
    void showDatePicker() {
        //show datePicker
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // Calendar and DatePickerDialog both count months from zero, so the picked month
            // passes straight through; only the date part of mTanggal changes and its time of day
            // stays.
            mTanggal.set(year, month, dayOfMonth);
            etDate.setText(DateUtils.utcTimeMillisToLocalTimeZone(Long.valueOf(mTanggal.getTimeInMillis()), 6));
        }, mTanggal.get(Calendar.YEAR), mTanggal.get(Calendar.MONTH), mTanggal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
