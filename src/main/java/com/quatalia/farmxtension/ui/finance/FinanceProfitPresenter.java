/*
 * Loads total revenue and expense for a date range from DataManager and passes them to the
 * attached FinanceProfitMvpView. Only the latest request is tracked: each new call disposes the
 * previous subscription, and detachView disposes it too, so results for an old range or a detached
 * view are dropped. The data is fetched on the io scheduler and delivered on the Android main
 * thread. A view must be attached before a request, because checkViewAttached runs first.
 */
package com.quatalia.farmxtension.ui.finance;

import android.util.Pair;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ConfigPersistent
public class FinanceProfitPresenter extends BasePresenter<FinanceProfitMvpView> {

    private final DataManager mDataManager;
    /**
     * Subscription for the latest request, set in onSubscribe and null until the first request.
     */
    private Disposable mDisposable;

    @Inject
    public FinanceProfitPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    @Override
    public void attachView(FinanceProfitMvpView mvpView) {
        super.attachView(mvpView);
    }

    public void getTotalRevenueAndExpense(String startDate, String endDate) {
        checkViewAttached();
        // Disposing first stops a slower earlier range from overwriting the newer totals.
        if (mDisposable != null) mDisposable.dispose();

        // subscribeOn applies to the source wherever it appears in the chain, and observeOn makes
        // every callback run on the main thread, where views may be touched.
        mDataManager.getTotalRevenueAndExpense(startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Pair<Double, Double>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Pair<Double, Double> pair) {
                        // The view can be detached between subscription and delivery. The pair's
                        // first value is passed as revenue and its second as expense.
                        if (getMvpView() != null) {
                            getMvpView().onProfitLossSuccess(pair.first, pair.second);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // Only the message is passed on, and it may be null for exceptions
                            // created without one.
                            getMvpView().onProfitLossError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
