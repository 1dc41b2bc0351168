/*
 * Loads transactions of one type between two dates from DataManager and reports an empty, filled
 * or failed list to the attached FinanceMvpView. The query runs on the io scheduler and results
 * arrive on the main thread. mDisposable holds the running subscription, so a new request or
 * detachView cancels it.
 */
package com.quatalia.farmxtension.ui.finance;

import com.quatalia.farmxtension.data.DataManager;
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
public class FinancePresenter extends BasePresenter<FinanceMvpView> {

    private final DataManager mDataManager;
    private Disposable mDisposable;

    @Inject
    public FinancePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(FinanceMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    public void getTransactionList(String start, String end, String transactionType) {
        // Does nothing when no view is attached, so calling it before attachView neither fails nor
        // starts a query.
        if (getMvpView() == null) return;
        checkViewAttached();
        // Only one transaction query is live at a time; the earlier one is disposed before the new
        // subscription replaces mDisposable.
        RxUtil.dispose(mDisposable);
        mDataManager.getTransactionList(start, end, transactionType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Sale>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Sale> sales) {
                        if (getMvpView() != null) {
                            // Zero rows go to onTransactionListEmpty, never to the success
                            // callback.
                            if (sales.size() <= 0) {
                                getMvpView().onTransactionListEmpty();
                            } else {
                                getMvpView().onTransactionListSuccess(sales);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's message is passed on as is and can be null for exceptions
                        // created without one.
                        if (getMvpView() != null) getMvpView().onTransactionListError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
