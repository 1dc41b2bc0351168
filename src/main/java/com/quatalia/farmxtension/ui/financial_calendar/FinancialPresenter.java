/*
 * Loads a financial summary for a date range and group, and reports the outcome to an attached
 * FinancialMvpView. getChartData requires an attached view, cancels any earlier request, and
 * subscribes on the io scheduler, with results delivered on the main thread. The stored Disposable
 * lets a new request or detachView cancel the one still in flight.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.MoneyAndAgriCal;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FinancialPresenter extends BasePresenter<FinancialMvpView> {

    private final DataManager mDataManager;
    /**
     * Holds the subscription from the latest getChartData call. It is reassigned in onSubscribe
     * and disposed on detach.
     */
    private Disposable mDisposable;

    @Inject
    public FinancialPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(FinancialMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing here stops a pending summary from arriving after the view is gone.
        if (mDisposable != null) mDisposable.dispose();
    }

    public void getChartData(String startDate, String endDate, int groupId) {
        checkViewAttached();
        // Cancels the previous request so that only the newest range reports back.
        RxUtil.dispose(mDisposable);
        mDataManager.getFinancialSummary(startDate, endDate, groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MoneyAndAgriCal>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(MoneyAndAgriCal moneyAndAgriCal) {
                        // The view may have detached between the request and the result, so each
                        // callback checks it first.
                        if (getMvpView() != null) {
                            // The result counts as empty only when all three lists are empty. For
                            // example, money in 0, money out 0 and agri 2 goes to onListSuccess.
                            if (moneyAndAgriCal.moneyListIn.size() <= 0 && moneyAndAgriCal.moneyListOut.size() <= 0 && moneyAndAgriCal.agriList.size() <= 0) {
                                getMvpView().onListEmpty();
                            } else {
                                getMvpView().onListSuccess(moneyAndAgriCal);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() != null) {
                            // Only the throwable's message reaches the view, and it may be null.
                            getMvpView().onListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
