/*
 * Callbacks FinancePresenter sends for a transaction list request: an empty result, a non-empty
 * list of Sale rows, or an error message.
 */
package com.quatalia.farmxtension.ui.finance;

import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface FinanceMvpView extends MvpView {

    void onTransactionListEmpty();
    void onTransactionListSuccess(List<Sale> transactionList);
    void onTransactionListError(String errMsg);
}
