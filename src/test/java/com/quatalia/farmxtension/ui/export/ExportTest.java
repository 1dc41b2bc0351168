/*
 * Drives the export screen under Robolectric for the user that SignedInRule signs in. One customer
 * and one expense are stored through the rule's data manager, then only the customer and expense
 * boxes are ticked and the CSV button is clicked. The files are read back from external storage.
 * The asserts fix the output: one folder, a header plus one line per stored record, double-quoted
 * fields, and no file for a set that was left unticked.
 */
package com.quatalia.farmxtension.ui.export;

import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.CheckBox;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Export: the ticked data sets of the user are written as CSV files into a new dated folder. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    @Test
    public void tickedDataSetsAreWrittenAsCsv() throws IOException {
        // Stored with action TO_POST and owned by the rule's user, so the export sees it as this
        // user's pending customer; the second argument is passed as null.
        user.dm.addCustomer(Customer.builder().uid("c-1").customerName("Ani Lestari").phone("0812555").farmerId(0L)
                .status("Active").action("TO_POST").storedBy(SignedInRule.USER).build(), null);
        user.dm.addExpense(Expense.builder().TransactionCode("EX-1").TransactionDate("2024-03-01 10:00:00")
                .ExpenseCategoryID(1).ExpenseAmount(15000.0).Notes("meter").StatusCode("Active")
                .CreatedBy(SignedInRule.USER).action("TO_POST").build());

        // setup() takes the activity through create, start and resume, so its checkboxes exist
        // before they are looked up.
        ExportActivity export = Robolectric.buildActivity(ExportActivity.class,
                ExportActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((CheckBox) export.findViewById(R.id.cb_customer)).setChecked(true);
        ((CheckBox) export.findViewById(R.id.cb_expense)).setChecked(true);
        export.findViewById(R.id.btn_export_csv).performClick();
        // Runs the queued work so the files are written before they are read.
        idle();

        File[] folders = new File(Environment.getExternalStorageDirectory(), "FarmRetail/csv").listFiles();
        // folders[0] can be taken as the new dated folder only because exactly one folder is
        // present; if the directory were missing, listFiles would return null and this line would
        // throw instead of failing.
        assertEquals(1, folders.length);
        List<String> customers = Files.readAllLines(new File(folders[0], "customer.csv").toPath(), StandardCharsets.UTF_8);
        // Two lines: the header, then the single stored customer.
        assertEquals(2, customers.size());
        // Name and phone appear as adjacent quoted fields, so each value is wrapped in double
        // quotes and the phone comes straight after the name.
        assertTrue(customers.get(1), customers.get(1).contains("\"Ani Lestari\",\"0812555\""));
        List<String> expenses = Files.readAllLines(new File(folders[0], "expense.csv").toPath(), StandardCharsets.UTF_8);
        assertEquals(2, expenses.size());
        assertTrue(expenses.get(1), expenses.get(1).startsWith("\"EX-1\""));
        assertFalse("unticked sets are not written", new File(folders[0], "supplier.csv").exists());
    }
}
