/*
 * Callbacks that tell an expense-entry view whether a save succeeded, carrying the saved Expense
 * or an error message.
 */
package com.quatalia.farmxtension.ui.expense;

import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface ExpenseAddMvpView extends MvpView {

    void onExpenseSaveSuccess(Expense expense);

    void onExpenseSaveError(String message);
}
