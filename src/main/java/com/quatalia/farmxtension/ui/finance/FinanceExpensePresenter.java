/*
 * Loads the expense list for a date range, and a single expense's detail, from DataManager on the
 * io scheduler. It reports results to the attached FinanceExpenseMvpView on the main thread. Both
 * requests share mDisposable: starting either one disposes the subscription before it, and
 * detachView disposes whatever is still running. Every callback checks getMvpView again, since the
 * view can detach while a request is in flight.
 */
package com.quatalia.farmxtension.ui.finance;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class FinanceExpensePresenter extends BasePresenter<FinanceExpenseMvpView> {

    private final DataManager mDataManager;
    private Disposable mDisposable;

    @Inject
    public FinanceExpensePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(FinanceExpenseMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Returns quietly when no view is attached, unlike getExpenseDetail, which goes straight to
     * checkViewAttached.
     */
    public void getExpenseList(String startDate, String endDate) {
        if (getMvpView() == null) return;
        checkViewAttached();
        // Cancelling the previous request first means an older, slower response can't overwrite
        // the list for a newer range.
        RxUtil.dispose(mDisposable);
        mDataManager.getExpenseList(startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Sale>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured here so the next request or detachView can cancel this one.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Sale> sales) {
                        if (getMvpView() != null) {
                            // An empty list goes to onExpenseListEmpty, so the success callback
                            // never receives a zero-size list.
                            if (sales.size() <= 0) {
                                getMvpView().onExpenseListEmpty();
                            } else {
                                getMvpView().onExpenseListSuccess(sales);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) getMvpView().onExpenseListError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getExpenseDetail(String id) {
        checkViewAttached();
        // Shares mDisposable with the list request, so tapping a row while a list load is still
        // running cancels that load.
        RxUtil.dispose(mDisposable);
        // take(1) ends the stream after the first Expense, so onExpenseDetailSuccess, and the
        // screen it starts, run at most once per request.
        mDataManager.getExpenseDetail(id).take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Expense>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Expense expense) {
                        if (getMvpView() != null) getMvpView().onExpenseDetailSuccess(expense);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) getMvpView().onExpenseDetailError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
