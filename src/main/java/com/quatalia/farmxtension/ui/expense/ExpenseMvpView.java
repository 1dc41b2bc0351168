/*
 * Callbacks for an expense-list load, giving a non-empty list, an empty result or an error
 * message, plus downloadCompleted when an API re-download finishes.
 */
package com.quatalia.farmxtension.ui.expense;

import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface ExpenseMvpView extends MvpView {

    void onExpenseListSuccess(List<Expense> expenses);

    void onExpenseListEmpty();

    void onExpenseListError(String message);

    void downloadCompleted();
}
