/*
 * Hands an expense to the DataManager on behalf of an attached view and exposes that DataManager
 * to callers. Nothing is reported back to the view from here.
 */
package com.quatalia.farmxtension.ui.expense;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ExpenseAddPresenter extends BasePresenter<ExpenseCategoryMvpView> {

    private final DataManager mDataManager;

    private Disposable mDisposable;

    @Inject
    public ExpenseAddPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    @Override
    public void attachView(ExpenseCategoryMvpView mvpView) {
        super.attachView(mvpView);
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public void addExpense(Expense expense){
        // Runs the base class's attached-view check before the expense reaches
        // DataManager.addExpense; any outcome of the save is not passed back to the view.
        checkViewAttached();
        mDataManager.addExpense(expense);
    }
}
