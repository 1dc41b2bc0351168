/*
 * Exports locally stored records to CSV files on external storage, one file for each data set the
 * user ticks. The export button handler creates a timestamped folder, counts the files it expects
 * in mSelected and sends the presenter requests; the presenter answers through the ExportMvpView
 * callbacks. Each success callback writes its list with a univocity CsvWriter, raises mCompleted
 * and stops its checkbox's spinner, while each error callback lowers mSelected instead. When
 * mCompleted catches up with mSelected in a success callback, a dialog offers to open the folder.
 * onCreate must run before any export, because it injects the presenter, binds the views and
 * builds the spinners.
 */
package com.quatalia.farmxtension.ui.export;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.AoDetail;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.Product;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.data.model.SaleDetail;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.DateUtils;
import com.univocity.parsers.common.AbstractWriter;
import com.univocity.parsers.csv.CsvWriter;
import com.univocity.parsers.csv.CsvWriterSettings;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements the ExportMvpView callbacks. Every success and error callback reads and updates the
 * same counters and dateDir, so they rely on exportCsvClick having set them first.
 */
public class ExportActivity extends BaseActivity implements ExportMvpView {

    /**
     * Injected in onCreate by activityComponent().inject and null until then, so nothing may use
     * it before onCreate runs.
     */
    @Inject
    ExportPresenter presenter;
    /**
     * Each checkbox selects one data set. exportCsvClick reads its checked state, and onCreate
     * puts a spinner drawable on its right side.
     */
    @BindView(R.id.cb_customer)
    CheckBox cbCustomer;
    @BindView(R.id.cb_customer_fdp)
    CheckBox cbCustomerFdp;
    @BindView(R.id.cb_supplier)
    CheckBox cbSupplier;
    @BindView(R.id.cb_product)
    CheckBox cbProduct;
    @BindView(R.id.cb_transaction)
    CheckBox cbTransaction;
    @BindView(R.id.cb_expense)
    CheckBox cbExpense;
    @BindView(R.id.cb_ao)
    CheckBox cbAo;
    @BindView(R.id.cb_coaching)
    CheckBox cbCoaching;
    /**
     * Only the callbacks change its enabled state, re-enabling it once mCompleted reaches
     * mSelected; exportCsvClick does not change it.
     */
    @BindView(R.id.btn_export_csv)
    Button btnExport;

    /**
     * Folder for the current export, set by exportCsvClick. Every success callback writes into it
     * and the completion dialog shows and opens it, so it stays null until the first export.
     */
    private File dateDir;
    /**
     * There is one spinner per checkbox. The Transaction, Ao and Coaching spinners are each shared
     * by two requests, and both callbacks of a pair call stop on the same spinner.
     */
    private ThreeBounce mProgressAo;
    private ThreeBounce mProgressCoaching;
    private ThreeBounce mProgressCustomer;
    private ThreeBounce mProgressCustomerFdp;
    private ThreeBounce mProgressExpense;
    private ThreeBounce mProgressProduct;
    private ThreeBounce mProgressSuplier;
    private ThreeBounce mProgressTransaction;

    // number of CSV files written and requested in the current export
    private int mCompleted = 0;
    /**
     * Example: ticking Customer and Transaction sets mSelected to 3, and three successes raise
     * mCompleted to 3, so the third one shows the dialog. If one request fails, mSelected drops to
     * 2 and two successes finish the export.
     */
    private int mSelected = 0;

    /**
     * Builds an explicit intent for this screen with no extras; the caller starts it.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ExportActivity.class);
        return intent;
    }

    /**
     * Asks any installed app to view the export folder. The Uri is parsed from the bare path plus
     * a trailing separator, and the MIME type is the wildcard, so any viewer that accepts that
     * pair may answer.
     */
    private void openFolder() {
        Uri selectedUri = Uri.parse(dateDir.getPath() + File.separator);
        Intent fileExploreIntent = new Intent(Intent.ACTION_VIEW);
        fileExploreIntent.setDataAndType(
                selectedUri,
                "*/*");
        // resolveActivityInfo returns null when no app can handle the intent. Checking first
        // avoids an ActivityNotFoundException from startActivity and shows a toast instead.
        if (fileExploreIntent.resolveActivityInfo(getPackageManager(), 0) != null) {
            startActivity(fileExploreIntent);
        } else {
            Toast.makeText(this,
                    getString(R.string.no_file_exporer_installed),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends an export. It clears mCompleted and shows the folder path in a dialog whose OK button
     * opens the folder. mSelected is not cleared here; exportCsvClick resets both counters before
     * the next run.
     */
    private void showExportCompleted() {
        mCompleted = 0;
        // Locale.US keeps the format fixed whatever the device locale is. The message is the
        // prompt string followed by the path in single quotes.
        String message = String.format(Locale.US, "%s '%s'", getString(R.string.export_dialog_prompt), dateDir.getPath());
        new AlertDialog.Builder(this)
                .setTitle(R.string.export_dialog_title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
                    openFolder();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Starts an export. It resets both counters and makes a fresh folder. For each ticked checkbox
     * it adds the expected file count to mSelected, starts the spinner and asks the presenter for
     * the data. Results come back through the matching on...Success and on...Error callbacks.
     */
    @OnClick(R.id.btn_export_csv)
    void exportCsvClick() {
        mSelected = 0;
        mCompleted = 0;
        long millis = System.currentTimeMillis();
        // The folder name is the current time as a local-time string from DateUtils, so exports
        // made at different times land in separate folders.
        String date = DateUtils.utcTimeMillisToLocalTimeZone(millis, 14);
        // The files go under the shared external storage root, outside the app's private storage.
        dateDir = new File(Environment.getExternalStorageDirectory() + "/FarmRetail/csv/" + date);

        // mkdirs also creates any missing parent folders; its return value is not checked.
        if (!dateDir.exists()) {
            dateDir.mkdirs();
        }

        // If no box is ticked, mSelected stays 0 and no request is made, so no callback and no
        // dialog follow, although the empty folder is still created.
        if (cbCustomerFdp.isChecked()) {
            mSelected++;
            mProgressCustomerFdp.start();
            presenter.getCustomerFDPList(0, 1000);
        }

        if (cbCustomer.isChecked()) {
            mSelected++;
            mProgressCustomer.start();
            presenter.getCustomerList();
        }

        if (cbSupplier.isChecked()) {
            mSelected++;
            mProgressSuplier.start();
            presenter.getSupplierList();
        }

        if (cbProduct.isChecked()) {
            mSelected++;
            mProgressProduct.start();
            presenter.getProducts();
        }

        // Transactions produce two files, sale.csv and sale_detail.csv, from two separate
        // requests. They therefore count 2 toward mSelected and share one spinner.
        if (cbTransaction.isChecked()) {
            mSelected += 2;
            mProgressTransaction.start();
            presenter.getTransactionList();
            presenter.getTransactionDetail();
        }

        if (cbExpense.isChecked()) {
            mSelected++;
            mProgressExpense.start();
            presenter.getExpenseList();
        }

        // Ao data produces two files, fdp.csv and fdp_detail.csv, from two requests, so it counts
        // 2.
        if (cbAo.isChecked()) {
            mSelected += 2;
            mProgressAo.start();
            presenter.getAoListForExport();
            presenter.getAoDetails();
        }

        // Coaching produces coaching.csv and coaching_detail.csv from two requests, so it counts
        // 2.
        if (cbCoaching.isChecked()) {
            mSelected += 2;
            mProgressCoaching.start();
            presenter.getCoachingListForExport();
            presenter.getCoachingDetails();
        }
    }

    /**
     * Every error callback in this class shows the message and drops its file from mSelected, so
     * the button is enabled again once the rest are written. It does not advance mCompleted or
     * stop a spinner.
     */
    @Override
    public void onAoDetailsError(String message) {
        // --mSelected runs before the comparison. With mCompleted 2 and mSelected 3, mSelected
        // becomes 2 and the button is enabled. The completion dialog is shown only from success
        // callbacks.
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onAoDetailsSuccess(List<AoDetail> result) {
        // Quoting every field keeps commas, quotes and line breaks inside values from splitting or
        // breaking columns.
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        // Ao detail rows go to fdp_detail.csv. The headers are written first, and each row lists
        // its values in header order, so a new column must be added in both places at the same
        // position.
        File csvFile = new File(dateDir, "fdp_detail.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        writer.writeHeaders("ao_uid", "question_id", "monitoring", "competence", "fail_reason_id", "fail_reason_name", "possible_fix", "notes");
        // An empty list still yields a file that holds only the header row.
        for (int i = 0; i < result.size(); i++) {
            AoDetail data = result.get(i);
            // The fail_reason_name and possible_fix columns are filled from failReasonNameId() and
            // possibleFixId().
            writer.writeRow(
                    data.aoUid(),
                    data.questionId(),
                    data.monitoring(),
                    data.competence(),
                    data.failReasonId(),
                    data.failReasonNameId(),
                    data.possibleFixId(),
                    data.notes()
            );
        }
        // close flushes the rows and releases the file. It runs before the counters are updated,
        // so the file is complete by the time the dialog offers to open the folder.
        writer.close();
        mCompleted++;
        // The button and the dialog use the same test, so the last expected file both re-enables
        // export and reports completion.
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressAo.stop();
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

    @Override
    public void onAoListError(String message) {
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onAoListSuccess(List<Ao> result) {
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        // Ao records are written to fdp.csv, the partner of fdp_detail.csv.
        File csvFile = new File(dateDir, "fdp.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        writer.writeHeaders("uid", "farmer_id", "farmer_name", "garden_number", "plot_number", "monitor_date", "monitored_by", "fdp_count", "status", "stored_by", "created_at", "updated_at");
        for (int i = 0; i < result.size(); i++) {
            Ao data = result.get(i);
            writer.writeRow(
                    data.uid(),
                    data.farmerId(),
                    data.farmerName(),
                    data.gardenNumber(),
                    data.plotNumber(),
                    DateUtils.utcTimeMillisToLocalTimeZone(data.monitorDate(), 15),
                    data.monitoredBy(),
                    data.count(),
                    data.status(),
                    data.storedBy(),
                    DateUtils.utcTimeMillisToLocalTimeZone(data.createdAt(), 15),
                    DateUtils.utcTimeMillisToLocalTimeZone(data.updatedAt(), 15)
            );
        }
        writer.close();
        mCompleted++;
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressAo.stop();
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

    @Override
    public void onCoachingDetailListError(String message) {
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onCoachingDetailListSuccess(List<CoachingDetail> result) {
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        // deadline, created_at and updated_at go through DateUtils, and the other columns are
        // written as returned.
        File csvFile = new File(dateDir, "coaching_detail.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        writer.writeHeaders("uid", "coaching_uid", "question_id", "activity_type", "recommendation", "followup_status", "deadline", "explanation", "status", "created_at", "updated_at", "stored_by", "updated_by");
        for (int i = 0; i < result.size(); i++) {
            CoachingDetail data = result.get(i);
            writer.writeRow(
                    data.uid(),
                    data.coachingUid(),
                    data.questionId(),
                    data.activityType(),
                    data.recommendation(),
                    data.followupStatus(),
                    DateUtils.utcTimeMillisToLocalTimeZone(data.deadline(), 15),
                    data.explanation(),
                    data.status(),
                    DateUtils.utcTimeMillisToLocalTimeZone(data.createdAt(), 15),
                    DateUtils.utcTimeMillisToLocalTimeZone(data.updatedAt(), 15),
                    data.storedBy(),
                    data.updatedBy()
            );
        }
        writer.close();
        mCompleted++;
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressCoaching.stop();
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

    @Override
    public void onCoachingListError(String message) {
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onCoachingListSuccess(List<Coaching> result) {
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        // coaching_date, created_at and updated_at are converted by DateUtils. time_start and
        // time_stop are written as returned, and coaching_count comes from count().
        File csvFile = new File(dateDir, "coaching.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        writer.writeHeaders("uid", "farmer_id", "farmer_name", "coaching_by", "coaching_date", "time_start", "time_stop", "farmer_in_place", "reason", "latitude", "longitude", "comment", "picture", "signature", "coaching_count", "status", "created_at", "updated_at", "stored_by", "updated_by");
        for (int i = 0; i < result.size(); i++) {
            Coaching data = result.get(i);
            writer.writeRow(
                    data.uid(),
                    data.farmerId(),
                    data.farmerName(),
                    data.coachingBy(),
                    DateUtils.utcTimeMillisToLocalTimeZone(data.coachingDate(), 15),
                    data.timeStart(),
                    data.timeStop(),
                    data.farmerInPlace(),
                    data.reason(),
                    data.latitude(),
                    data.longitude(),
                    data.comment(),
                    data.picture(),
                    data.signature(),
                    data.count(),
                    data.status(),
                    DateUtils.utcTimeMillisToLocalTimeZone(data.createdAt(), 15),
                    DateUtils.utcTimeMillisToLocalTimeZone(data.updatedAt(), 15),
                    data.storedBy(),
                    data.updatedBy()
            );
        }
        writer.close();
        mCompleted++;
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressCoaching.stop();
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

    /**
     * Order matters here. Injection comes before the presenter is used, the layout is set before
     * ButterKnife binds the views, and binding comes before the checkboxes get spinners.
     * attachView then connects the presenter to this view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_export_data);
        ButterKnife.bind(this);
        setupToolbar(getResources().getString(R.string.export_data_to_csv));
        presenter.attachView(this);

        // One color is resolved once and shared by all eight spinners.
        int color = ContextCompat.getColor(this, R.color.primary_dark);

        mProgressCustomer = new ThreeBounce();
        // setCompoundDrawables uses the drawable's own bounds, so each spinner needs setBounds
        // first, here 40 by 40 pixels.
        mProgressCustomer.setBounds(0, 0, 40, 40);
        mProgressCustomer.setColor(color);

        mProgressCustomerFdp = new ThreeBounce();
        mProgressCustomerFdp.setBounds(0, 0, 40, 40);
        mProgressCustomerFdp.setColor(color);

        mProgressSuplier = new ThreeBounce();
        mProgressSuplier.setBounds(0, 0, 40, 40);
        mProgressSuplier.setColor(color);

        mProgressProduct = new ThreeBounce();
        mProgressProduct.setBounds(0, 0, 40, 40);
        mProgressProduct.setColor(color);

        mProgressTransaction = new ThreeBounce();
        mProgressTransaction.setBounds(0, 0, 40, 40);
        mProgressTransaction.setColor(color);

        mProgressExpense = new ThreeBounce();
        mProgressExpense.setBounds(0, 0, 40, 40);
        mProgressExpense.setColor(color);

        mProgressAo = new ThreeBounce();
        mProgressAo.setBounds(0, 0, 40, 40);
        mProgressAo.setColor(color);

        mProgressCoaching = new ThreeBounce();
        mProgressCoaching.setBounds(0, 0, 40, 40);
        mProgressCoaching.setColor(color);

        // Each spinner sits to the right of its checkbox's text, where start and stop in the
        // export code animate it.
        cbCustomer.setCompoundDrawables(null, null, mProgressCustomer, null);
        cbCustomerFdp.setCompoundDrawables(null, null, mProgressCustomerFdp, null);
        cbSupplier.setCompoundDrawables(null, null, mProgressSuplier, null);
        cbProduct.setCompoundDrawables(null, null, mProgressProduct, null);
        cbTransaction.setCompoundDrawables(null, null, mProgressTransaction, null);
        cbExpense.setCompoundDrawables(null, null, mProgressExpense, null);
        cbAo.setCompoundDrawables(null, null, mProgressAo, null);
        cbCoaching.setCompoundDrawables(null, null, mProgressCoaching, null);
    }

    /**
     * MenuBuilder is a restricted support-library class, which is why the RestrictedApi warning is
     * suppressed. setOptionalIconsVisible lets menu icons show in the overflow popup.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }
        getMenuInflater().inflate(R.menu.menu_select_all, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCustomerFdpListError(String message) {
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onCustomerFdpListSuccess(List<Customer> result) {
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        // Writes to customer_fdp.csv with the same sixteen columns as customer.csv. The two files
        // differ only in which presenter request supplied the list.
        File csvFile = new File(dateDir, "customer_fdp.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        writer.writeHeaders("uid", "customer_name", "phone", "email", "address", "village_id", "latitude", "longitude", "notes", "farmer_id", "status", "fdp", "garden_count", "type_farmer", "stored_by", "created_at");
        for (int i = 0; i < result.size(); i++) {
            Customer data = result.get(i);
            writer.writeRow(
                    data.uid(),
                    data.customerName(),
                    data.phone(),
                    data.email(),
                    data.address(),
                    data.villageId(),
                    data.latitude(),
                    data.longitude(),
                    data.notes(),
                    data.farmerId(),
                    data.status(),
                    data.fdpStatus(),
                    data.gardenCount(),
                    data.typeFarmer(),
                    data.storedBy(),
                    data.createdAt()
            );
        }
        writer.close();
        mCompleted++;
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressCustomerFdp.stop();
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

    @Override
    public void onCustomerListError(String message) {
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onCustomerListSuccess(List<Customer> result) {
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        // Same columns and accessors as customer_fdp.csv, filled from the getCustomerList request.
        File csvFile = new File(dateDir, "customer.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        writer.writeHeaders("uid", "customer_name", "phone", "email", "address", "village_id", "latitude", "longitude", "notes", "farmer_id", "status", "fdp", "garden_count", "type_farmer", "stored_by", "created_at");
        for (int i = 0; i < result.size(); i++) {
            Customer data = result.get(i);
            writer.writeRow(
                    data.uid(),
                    data.customerName(),
                    data.phone(),
                    data.email(),
                    data.address(),
                    data.villageId(),
                    data.latitude(),
                    data.longitude(),
                    data.notes(),
                    data.farmerId(),
                    data.status(),
                    data.fdpStatus(),
                    data.gardenCount(),
                    data.typeFarmer(),
                    data.storedBy(),
                    data.createdAt()
            );
        }
        writer.close();
        mCompleted++;
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressCustomer.stop();
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView made in onCreate when the activity is destroyed.
        presenter.detachView();
    }

    @Override
    public void onExpenseListError(String message) {
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onExpenseListSuccess(List<Expense> result) {
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        // kode_transaksi takes TransactionCode(), tanggal_transaksi takes TransactionDate(),
        // keterangan takes Notes() and total takes ExpenseAmount(). The dates are written as
        // returned, not through DateUtils.
        File csvFile = new File(dateDir, "expense.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        writer.writeHeaders("kode_transaksi", "expense_category_name", "tanggal_transaksi", "keterangan", "total", "status", "stored_by", "created_at", "updated_at");
        for (int i = 0; i < result.size(); i++) {
            Expense data = result.get(i);
            writer.writeRow(
                    data.TransactionCode(),
                    data.categoryNameIn(),
                    data.TransactionDate(),
                    data.Notes(),
                    data.ExpenseAmount(),
                    data.StatusCode(),
                    data.CreatedBy(),
                    data.DateCreated(),
                    data.DateModified()
            );
        }
        writer.close();
        mCompleted++;
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressExpense.stop();
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Select all ticks all eight boxes but does not start an export. Any other item closes the
        // screen, and returning true marks the item as handled in both cases.
        if (item.getItemId() == R.id.action_select_all) {
            cbCustomer.setChecked(true);
            cbCustomerFdp.setChecked(true);
            cbSupplier.setChecked(true);
            cbProduct.setChecked(true);
            cbTransaction.setChecked(true);
            cbExpense.setChecked(true);
            cbAo.setChecked(true);
            cbCoaching.setChecked(true);
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onProductError(String message) {
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onProductSuccess(List<Product> result) {
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        // category_name comes from categoryNameIn() and unit_name from unitNameEn(). expire_date
        // and created_at are written as returned.
        File csvFile = new File(dateDir, "product.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        writer.writeHeaders("uid", "product_name", "description", "category_name", "weight", "unit_name", "sale_price", "discount", "stock", "expire_date", "status", "stored_by", "created_at");
        for (int i = 0; i < result.size(); i++) {
            Product data = result.get(i);
            writer.writeRow(
                    data.ProductUid(),
                    data.Name(),
                    data.Description(),
                    data.categoryNameIn(),
                    data.Weight(),
                    data.unitNameEn(),
                    data.SalePrice(),
                    data.Discount(),
                    data.Stock(),
                    data.ExpireDate(),
                    data.StatusCode(),
                    data.CreatedBy(),
                    data.DateCreated()
            );
        }
        writer.close();
        mCompleted++;
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressProduct.stop();
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

    @Override
    public void onSupplierListError(String message) {
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onSupplierListSuccess(List<Supplier> result) {
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        // Eighteen columns. legal_status_name comes from legalName() and trader_id from
        // TraderID(). No value goes through DateUtils.
        File csvFile = new File(dateDir, "supplier.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        writer.writeHeaders("uid", "supplier_name", "company_name", "category_name", "year_established", "legal_status_name", "province_name", "district_name", "address", "phone", "email", "latitude", "longitude", "notes", "trader_id", "status", "stored_by", "created_at");
        for (int i = 0; i < result.size(); i++) {
            Supplier data = result.get(i);
            writer.writeRow(
                    data.SupplierUid(),
                    data.Name(),
                    data.CompanyName(),
                    data.categoryName(),
                    data.YearEstablished(),
                    data.legalName(),
                    data.provinceName(),
                    data.districtName(),
                    data.Address(),
                    data.Phone(),
                    data.Email(),
                    data.Latitude(),
                    data.Longitude(),
                    data.Notes(),
                    data.TraderID(),
                    data.StatusCode(),
                    data.CreatedBy(),
                    data.DateCreated()
            );
        }
        writer.close();
        mCompleted++;
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressSuplier.stop();
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

    @Override
    public void onTransactionDetailsError(String message) {
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onTransactionDetailsSuccess(List<SaleDetail> result) {
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        // Line items of sales. Both sale files start with a kode_transaksi column, filled here
        // from kodeTransaksi().
        File csvFile = new File(dateDir, "sale_detail.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        writer.writeHeaders("kode_transaksi", "product_uid", "product_name", "jumlah", "harga", "potongan", "total");
        for (int i = 0; i < result.size(); i++) {
            SaleDetail data = result.get(i);
            writer.writeRow(
                    data.kodeTransaksi(),
                    data.produkUid(),
                    data.namaProduk(),
                    data.jumlah(),
                    data.harga(),
                    data.potongan(),
                    data.total()
            );
        }
        writer.close();
        mCompleted++;
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressTransaction.stop();
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

    @Override
    public void onTransactionListError(String message) {
        btnExport.setEnabled(mCompleted >= --mSelected);
        showToast(message);
    }

    @Override
    public void onTransactionListSuccess(List<Sale> result) {
        CsvWriterSettings settings = new CsvWriterSettings();
        settings.setQuoteAllFields(true);
        File csvFile = new File(dateDir, "sale.csv");
        AbstractWriter<CsvWriterSettings> writer = new CsvWriter(csvFile, settings);
        // transaction_date is filled from createdAt() and created_at from updatedAt(). No date in
        // this file goes through DateUtils.
        writer.writeHeaders("kode_transaksi", "transaction_date", "customer_uid", "tipe", "total_produk", "total_harga", "potongan", "total_bayar", "payment", "change", "payment_method_name", "reff_kode_transaksi", "retur_reason", "action", "status", "created_at", "stored_by");
        for (int i = 0; i < result.size(); i++) {
            Sale data = result.get(i);
            writer.writeRow(
                    data.kodeTransaksi(),
                    data.createdAt(),
                    data.customerUid(),
                    data.type(),
                    data.totalProduk(),
                    data.totalHarga(),
                    data.potongan(),
                    data.totalBayar(),
                    data.payment(),
                    data.change(),
                    data.paymentMethodName(),
                    data.reffKodeTransaksi(),
                    data.returReason(),
                    data.action(),
                    data.status(),
                    data.updatedAt(),
                    data.storedBy()
            );
        }
        writer.close();
        mCompleted++;
        btnExport.setEnabled(mCompleted >= mSelected);
        mProgressTransaction.stop();
        // Whichever of the two transaction callbacks finishes last completes the pair. The dialog
        // appears here only if no other request is still pending.
        if (mCompleted >= mSelected) {
            showExportCompleted();
        }
    }

}
