/*
 * Robolectric tests of the expense form with its category picker, the expense list with edit and
 * delete, and the forced download. Expenses are seeded through user.dm.addExpense as TO_POST rows,
 * and results are read back from the expense table with value(). Each screen is idled after setup,
 * so its list and fields are loaded before a test touches them.
 */
package com.quatalia.farmxtension.ui.expense;

import static com.quatalia.farmxtension.ui.SignedInRule.confirm;
import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Expenses: the form with its category picker, the list with edit and delete, and the download. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    private ExpenseAddActivity openForm(Intent intent) {
        ExpenseAddActivity form = Robolectric.buildActivity(ExpenseAddActivity.class, intent).setup().get();
        idle();
        return form;
    }

    private ExpenseListActivity openList() {
        ExpenseListActivity list = Robolectric.buildActivity(ExpenseListActivity.class,
                ExpenseListActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        return list;
    }

    private void addExpense(String code, double amount) {
        // Category id 2 is shown as "Rent" when the expense is opened for editing.
        user.dm.addExpense(Expense.builder().TransactionCode(code).TransactionDate("2024-03-01 10:00:00")
                .ExpenseCategoryID(2).ExpenseAmount(amount).Notes("March").StatusCode("Active")
                .DateCreated("2024-03-01 10:00:00").CreatedBy(SignedInRule.USER).action("TO_POST").build());
    }

    private String value(String sql) {
        try (Cursor c = user.dm.getDatabaseHelper().getBriteDb().query(sql)) {
            // Returns the first column of the first row, or null when there is none; the cursor is
            // closed either way.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void newExpenseIsStoredAndListed() {
        ExpenseAddActivity form = openForm(ExpenseAddActivity.getStartIntent(RuntimeEnvironment.getApplication()).putExtra("mode", "add"));
        ((EditText) form.findViewById(R.id.etAmount)).setText("15000");
        ((EditText) form.findViewById(R.id.etNotes)).setText("meter");
        // Amount and notes alone do not enable Save.
        assertFalse(form.findViewById(R.id.btnSave).isEnabled());
        form.findViewById(R.id.etCategoryName).performClick();
        idle();
        RecyclerView categories = ((DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag(ExpenseCategoryDialog.TAG)).getView().findViewById(R.id.rvDlgCategory);
        rows(categories);
        // The first category is "Electricity", stored as expense_category_id 1.
        categories.getChildAt(0).performClick();
        idle();
        assertEquals("Electricity", ((EditText) form.findViewById(R.id.etCategoryName)).getText().toString());
        form.findViewById(R.id.btnSave).performClick();

        assertTrue(form.isFinishing());
        // total is cast to INTEGER so that the stored amount compares as "15000" rather than a
        // decimal string.
        assertEquals("15000", value("SELECT CAST(total AS INTEGER) FROM expense"));
        assertEquals("1", value("SELECT expense_category_id FROM expense"));
        assertEquals(SignedInRule.USER, value("SELECT stored_by FROM expense"));
        List<String> shown = rows(openList().findViewById(R.id.rvTransaction));
        assertEquals(1, shown.size());
        // A list row shows the category name followed by the notes.
        assertTrue(shown.get(0), shown.get(0).contains("Electricity meter"));
    }

    @Test
    public void rowOpensTheExpenseForEditing() {
        addExpense("EX-1", 20000);
        ExpenseListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rvTransaction);
        rows(rv);
        rv.getChildAt(0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        // Tapping a row starts the form with mode "edit".
        assertEquals("edit", edit.getStringExtra("mode"));

        ExpenseAddActivity form = openForm(edit);
        assertEquals("Rent", ((EditText) form.findViewById(R.id.etCategoryName)).getText().toString());
        ((EditText) form.findViewById(R.id.etAmount)).setText("25000");
        form.findViewById(R.id.btnSave).performClick();
        // Saving the edit rewrites the existing EX-1 row: there is still one row, now with a total
        // of 25000.
        assertEquals("1", value("SELECT count(*) FROM expense"));
        assertEquals("25000", value("SELECT CAST(total AS INTEGER) FROM expense WHERE kode_transaksi = 'EX-1'"));
    }

    @Test
    public void deletingFromTheListNullifiesTheExpense() {
        addExpense("EX-1", 20000);
        ExpenseListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rvTransaction);
        rows(rv);
        rv.getChildAt(0).findViewById(R.id.ib_product_more).performClick();
        SignedInRule.popup(list.getString(R.string.product_menu_delete));
        // confirm() accepts the delete prompt opened from the popup.
        confirm();

        // The row is kept with status Nullified, and the list shows its empty layout.
        assertEquals("Nullified", value("SELECT status FROM expense"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.layEmptyList).getVisibility());
    }

    @Test
    public void downloadRestoresExpensesKeptByTheBackend() {
        addExpense("EX-1", 20000);
        // The local expense table is emptied, so EX-1 can only come back through the download.
        user.dm.getDatabaseHelper().getBriteDb().delete("expense", null);
        ExpenseListActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.layEmptyList).getVisibility());

        shadowOf(list).clickMenuItem(R.id.action_force_download);
        // The download runs only after its confirmation prompt is accepted.
        confirm();

        assertEquals("20000", value("SELECT CAST(total AS INTEGER) FROM expense WHERE kode_transaksi = 'EX-1'"));
        assertEquals(1, rows(list.findViewById(R.id.rvTransaction)).size());
    }
}
