/*
 * Loads expense records for an attached view, either from local data through the DataManager or
 * from a remote service for a date range. The local read reports a non-empty list, an empty list
 * or an error to the view. The remote read stores a usable response through the DataManager and
 * signals downloadCompleted whether it ends normally or with an error. Both requests run on an io
 * thread, deliver callbacks on the Android main thread, and save their subscription in one shared
 * field that detachView disposes.
 */
package com.quatalia.farmxtension.ui.expense;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ExpensePresenter extends BasePresenter<ExpenseMvpView> {
    private final DataManager mDataManager;
    /**
     * Shared by both requests, so it holds whichever subscription started most recently; null
     * until the first subscribe.
     */
    private Disposable mDisposable;

    @Inject
    public ExpensePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ExpenseMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null when no request has been made since construction.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void getExpenseList() {
        // Only the local read checks for an attached view before subscribing; the remote read does
        // not.
        checkViewAttached();

        // subscribeOn moves the work onto an io thread wherever it sits in the chain, while
        // observeOn makes onNext, onError and onComplete run on the main thread, where the view is
        // updated.
        mDataManager.getExpenseList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Expense>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Expense> expenses) {
                        // The view may detach while the query runs, so each callback re-checks it
                        // before use.
                        if (getMvpView() != null) {
                            // A list of size 0 goes to onExpenseListEmpty rather than to
                            // onExpenseListSuccess.
                            if (expenses.size() > 0)
                                getMvpView().onExpenseListSuccess(expenses);
                            else
                                getMvpView().onExpenseListEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onExpenseListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Needs no view at start; the view is consulted only when the request finishes.
     */
    public void requestExpenseFromApi(String startDate, String endDate) {
        mDataManager.getCentralService()
                .getExpenseList(mDataManager.getRequestHeader(), mDataManager.getUserNameRandom(), startDate, endDate)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<Expense>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<Expense>> expenseCommonResponse) {
                        // A response with no data or no list stores nothing, yet onComplete still
                        // reports the download as finished.
                        if (expenseCommonResponse.getData() != null && expenseCommonResponse.getData().list != null) {
                            mDataManager.insertExpenseFromApi(expenseCommonResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to Crashlytics, and the view gets the same
                        // downloadCompleted signal as on success.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        if (getMvpView() != null) {
                            getMvpView().downloadCompleted();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getMvpView() != null) {
                            getMvpView().downloadCompleted();
                        }
                    }
                });
    }

    public void deleteExpense(Expense expense, boolean fromUser) {
        // fromUser is passed through unchanged; its meaning lies in the DataManager.
        mDataManager.deleteExpense(expense, fromUser);
    }
}
