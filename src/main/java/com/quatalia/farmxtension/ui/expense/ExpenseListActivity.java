/*
 * Lists the user's expenses. The screen injects a presenter and adapter, binds the list and
 * empty-state views, and asks the presenter for the list. The presenter answers through the
 * ExpenseMvpView callbacks, which switch between the list and an empty placeholder. Row actions
 * open ExpenseAddActivity in edit mode, or delete an expense after confirmation. The options menu
 * opens the add screen, or re-requests expenses from the API behind a progress dialog that
 * downloadCompleted closes. The presenter is attached in onCreate and onResume and detached in
 * onDestroy.
 */
package com.quatalia.farmxtension.ui.expense;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.ui.adapter.ExpenseAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.util.ProgressDialogTask;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExpenseListActivity extends BaseActivity implements ExpenseMvpView {

    @BindView(R.id.rvTransaction)
    RecyclerView rvTransaction;

    @BindView(R.id.layEmptyList)
    LinearLayout layEmptyList;

    @Inject
    ExpensePresenter presenter;

    @Inject
    ExpenseAdapter adapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ExpenseListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first: presenter and adapter stay null until it runs.
        activityComponent().inject(this);

        setContentView(R.layout.activity_expense);
        // Binding follows setContentView because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.dashboard_btn_expense));

        presenter.attachView(this);
        // The result arrives through onExpenseListSuccess, onExpenseListEmpty or
        // onExpenseListError below.
        presenter.getExpenseList();

        rvTransaction.setLayoutManager(new LinearLayoutManager(this));
        rvTransaction.setAdapter(adapter);

        adapter.setClickListener((actionId, expense) -> {
            // A tap on the row itself and the edit menu action both open the edit screen, passing
            // "mode" set to "edit" and the Parcelable expense as extras.
            if (actionId == R.id.action_edit_expense || actionId == R.id.layExpense) {
                Intent intent = ExpenseAddActivity.getStartIntent(this);
                Bundle bundle = new Bundle();
                bundle.putString("mode", "edit");
                bundle.putParcelable("expense", expense);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (actionId == R.id.action_delete_expense) {
                // The deletion runs only after OK in this confirmation dialog; Cancel just closes
                // it.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.product_menu_delete)
                        .setMessage(R.string.delete_confirmation_message)
                        .setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
                            presenter.deleteExpense(expense, false);
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
            }
        });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // MenuBuilder is a restricted support-library type, hence the RestrictedApi suppression.
        // Enabling optional icons shows icons beside overflow items.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }

        // Inflates the product screen's menu, whose item ids are the ones matched in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_product, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the attachment made in onCreate and onResume once the activity is destroyed.
        presenter.detachView();
    }

    @Override
    public void onExpenseListSuccess(List<Expense> expenses) {
        // A successful load always shows the list and hides the placeholder.
        adapter.setExpenses(expenses);
        layEmptyList.setVisibility(View.GONE);
        rvTransaction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExpenseListEmpty() {
        // The adapter gets an empty list so that rows from an earlier load do not linger behind
        // the placeholder.
        adapter.setExpenses(new ArrayList<>());
        layEmptyList.setVisibility(View.VISIBLE);
        rvTransaction.setVisibility(View.GONE);
    }

    @Override
    public void onExpenseListError(String message) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any id other than these two, including the toolbar's home button, finishes the activity.
        if(item.getItemId() == R.id.action_new_product){
            Intent intent = ExpenseAddActivity.getStartIntent(this);
            Bundle bundle = new Bundle();
            // Add mode passes only the "mode" extra, with no expense.
            bundle.putString("mode", "add");
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(item.getItemId() == R.id.action_force_download){
            new AlertDialog.Builder(this)
                    .setTitle(R.string.prompt_sync_again_title)
                    .setMessage(R.string.prompt_sync_again_message)
                    .setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
                        // The progress dialog stays open until the presenter calls
                        // downloadCompleted. The request spans a fixed wide date range.
                        ProgressDialogTask.showDialog(this,
                                getString(R.string.prompt_sync_again_title),"Please wait...");
                        presenter.requestExpenseFromApi("2010-01-01", "2050-12-31");
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
        }
        else {
            finish();
        }

        // Returning true marks every item as handled, including ones that only finish the screen.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches again each time the screen returns to the foreground, in addition to the attach
        // in onCreate.
        presenter.attachView(this);
    }

    @Override
    public void downloadCompleted() {
        // Closes the progress dialog opened by the force-download action.
        ProgressDialogTask.dismisDialog();
    }
}
