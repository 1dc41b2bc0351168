/*
 * Callbacks the expense presenter delivers on the main thread: an empty, filled or failed Sale
 * list for a date range, and a fetched Expense or an error for a single detail request.
 */
package com.quatalia.farmxtension.ui.finance;

import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface FinanceExpenseMvpView extends MvpView {

    void onExpenseListEmpty();

    void onExpenseListSuccess(List<Sale> transactionList);

    void onExpenseListError(String errMsg);

    void onExpenseDetailSuccess(Expense output);

    void onExpenseDetailError(String errMsg);

}
