/*
 * Callbacks a presenter uses to give the financial screen a summary, an empty result, an error
 * message, or a download-finished signal.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import com.quatalia.farmxtension.data.model.MoneyAndAgriCal;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface FinancialMvpView extends MvpView {
    void onListSuccess(MoneyAndAgriCal agriCal);
    void onListError(String msg);
    void onListEmpty();
    void downloadCompleted();
}
