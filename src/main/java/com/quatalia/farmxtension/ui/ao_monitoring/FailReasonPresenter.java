/*
 * Loads the list of fail reasons from DataManager on the io scheduler and delivers it on the main
 * thread to the attached FailReasonMvpView. Call attachView before getFailReasonList, because it
 * runs checkViewAttached. detachView disposes the stored subscription. An empty list is reported
 * separately from a filled one, and errors reach the view only as a message.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.AoFailReason;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class FailReasonPresenter extends BasePresenter<FailReasonMvpView> {
    /**
     * Subscription of the latest load, replaced each time getFailReasonList subscribes.
     */
    private Disposable mDisposable;

    private final DataManager mDataManager;

    @Inject
    public FailReasonPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(FailReasonMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        if(mDisposable != null) mDisposable.dispose();
    }

    public void getFailReasonList() {
        checkViewAttached();

        mDataManager.getFailReasonList()
                .observeOn(AndroidSchedulers.mainThread()) // -- Observable Main Thread
                .subscribeOn(Schedulers.io()) // -- Subscriber Background Thread
                .subscribe(new Observer<List<AoFailReason>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<AoFailReason> failReasons) {
                        // If getMvpView returns null the reasons are dropped.
                        if (getMvpView() != null) {
                            // A size-0 list goes to onFailReasonEmpty, so onFailReasonSuccess
                            // always gets at least one reason.
                            if (failReasons.size() <= 0) {
                                getMvpView().onFailReasonEmpty();
                            } else {
                                getMvpView().onFailReasonSuccess(failReasons);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // The message handed to the view can be null for exceptions created
                            // without one.
                            getMvpView().onFailReasonError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // No Implementation
                    }
                });
    }
}
