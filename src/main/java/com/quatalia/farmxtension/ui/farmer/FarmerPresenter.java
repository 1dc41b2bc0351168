/*
 * Fetches farmer lists and single farmer details from DataManager on the io scheduler and delivers
 * the results to an attached FarmerMvpView on the Android main thread. Both loads share one
 * Disposable field. Each call passes the previous one to RxUtil.dispose before subscribing, and
 * onSubscribe stores the new one, so detachView disposes whichever request was started last. A
 * view must be attached before either load, since each starts with checkViewAttached. Each
 * callback checks getMvpView for null again because a result can arrive after the view has
 * detached.
 */
package com.quatalia.farmxtension.ui.farmer;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Farmer;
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
public class FarmerPresenter extends BasePresenter<FarmerMvpView> {
    private final DataManager mDataManager;
    /**
     * Holds the subscription of the most recent list or detail request, and stays null until the
     * first subscribe.
     */
    private Disposable mDisposable;

    @Inject
    public FarmerPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(FarmerMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing here keeps a pending request from reaching a view that is gone. The null check
        // covers a detach that happens before any load was started.
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Loads a list of farmers and reports it to the view
     */
    public void getFarmerList(int page, int limit) {
        checkViewAttached();
        RxUtil.dispose(mDisposable);
        mDataManager.getFarmerList(page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Farmer>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the throwable's message is passed on, and that message can be null
                        // for exceptions created without one.
                        if (getMvpView() != null)
                            getMvpView().onFarmerListError(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<Farmer> response) {
                        if (getMvpView() != null) {
                            // A list with zero items goes to onFarmerListEmpty instead of
                            // onFarmerListSuccess, so the success callback always receives at
                            // least one farmer.
                            if (response.size() > 0) getMvpView().onFarmerListSuccess(response);
                            else getMvpView().onFarmerListEmpty();
                        }
                    }
                });
    }

    /**
     * Loads the details of one farmer and reports them to the view
     *
     * @param farmerId the farmer ID
     */
    public void getFarmerDetail(Long farmerId) {
        checkViewAttached();
        // Shares mDisposable with getFarmerList, so starting a detail load also hands a
        // still-running list load to RxUtil.dispose.
        RxUtil.dispose(mDisposable);
        mDataManager.getFarmerDetail(farmerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Farmer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getMvpView() != null)
                            getMvpView().onFarmerDetailError(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Farmer farmer) {
                        if (getMvpView() != null)
                            getMvpView().onFarmerDetailSuccess(farmer);
                    }
                });
    }
}
