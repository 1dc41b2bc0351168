/*
 * Callbacks that FinanceProfitPresenter uses to deliver a range's revenue and expense totals, or
 * an error message.
 */
package com.quatalia.farmxtension.ui.finance;

import com.quatalia.farmxtension.ui.base.MvpView;

public interface FinanceProfitMvpView extends MvpView {
    void onProfitLossSuccess(Double revenue, Double expense);
    void onProfitLossError(String error);
}
