/*
 * Hands the view the stored forecasts as the DataManager stream emits them. An empty list shows
 * the empty state, a non-empty one the list, and an error its message. Only one subscription is
 * kept: a new getForecast call disposes the previous one, and detaching the view disposes it too.
 * getForecastCount answers synchronously from the DataManager.
 */
package com.quatalia.farmxtension.ui.forecast;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.weather.Forecast;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads the stored weather forecast. The list query follows the forecast table, so a finished
 * download shows without reopening the screen.
 */
@ConfigPersistent
public class ForecastPresenter extends BasePresenter<ForecastMvpView> {

    private final DataManager mDataManager;
    /**
     * Set in onSubscribe rather than from the subscribe call, since subscribing with an Observer
     * returns nothing.
     */
    private Disposable mDisposable;

    @Inject
    public ForecastPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ForecastMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    public int getForecastCount() {
        return mDataManager.getForecastCount();
    }

    public void getForecast() {
        checkViewAttached();
        // Drops the previous subscription so repeated calls don't leave several streams delivering
        // to the view.
        RxUtil.dispose(mDisposable);
        mDataManager.getForecast()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Forecast>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Forecast> forecasts) {
                        // The view may be detached by the time a result arrives, so each emission
                        // checks for it.
                        if (getMvpView() != null) {
                            if (forecasts.isEmpty()) {
                                getMvpView().showRequestEmpty();
                            } else {
                                getMvpView().showRequestSuccess(forecasts);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() != null) getMvpView().showRequestFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
