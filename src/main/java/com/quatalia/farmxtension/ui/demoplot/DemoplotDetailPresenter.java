/*
 * Fetches a demoplot's actions from DataManager on an io thread, either all of them or those in a
 * date range. The result goes to the attached DemoplotDetailMvpView on the main thread, and each
 * response reaches exactly one callback: a non-empty list goes to onDetailSuccess, a null or empty
 * list to onDetailEmpty, and a failure to onDetailError. detachView disposes the subscription most
 * recently stored in mDisposable.
 */
package com.quatalia.farmxtension.ui.demoplot;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.DemoplotAction;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the actions of a demoplot for {@link DemoplotDetailMvpView}.
 */
@ConfigPersistent
public class DemoplotDetailPresenter extends BasePresenter<DemoplotDetailMvpView> {

    private final DataManager mDataManager;
    /**
     * Holds the most recent subscription; each fetch replaces it, and detachView disposes it.
     */
    private Disposable mDisposable;

    @Inject
    public DemoplotDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(DemoplotDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach before any fetch has subscribed.
        if (mDisposable != null)
            mDisposable.dispose();
    }

     /**
      * Starts an asynchronous fetch of every action for demoplotId and returns at once; the result
      * arrives through one of the three view callbacks.
      */
     public void getDemoplotAction(String demoplotId) {
        checkViewAttached();

        // subscribeOn moves the request onto the io scheduler wherever it sits in the chain, while
        // observeOn delivers the callbacks on the main thread, where views may be touched.
        mDataManager.getDemoplotAction(demoplotId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<DemoplotAction>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Callbacks are skipped whenever getMvpView returns null.
                        if (getMvpView() != null)
                            getMvpView().onDetailError(e.getMessage());
                    }

                    @Override
                    public void onComplete() { }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<DemoplotAction>> data) {
                        // Null data, a null list and an empty list all count as empty: a response
                        // whose list has zero items calls onDetailEmpty, never onDetailSuccess.
                        if (data.getData() != null && data.getData().list != null && data.getData().list.size() > 0) {
                            if (getMvpView() != null)
                                getMvpView().onDetailSuccess(data.getData().list);
                        } else {
                            if (getMvpView() != null)
                                getMvpView().onDetailEmpty();
                        }
                    }
                });
    }

    /**
     * Same flow as getDemoplotAction, but the start and end date strings go to DataManager
     * unchanged, in whatever format it expects.
     */
    public void getDemoplotActionByDate(String demoplotId, String startDate, String endDate) {
        checkViewAttached();

        mDataManager.getDemoplotActionByDate(demoplotId, startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<DemoplotAction>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() != null)
                            getMvpView().onDetailError(e.getMessage());
                    }

                    @Override
                    public void onComplete() { }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the stored subscription first cancels an older query still in
                        // flight, so its result cannot arrive after the newer one.
                        if (mDisposable != null)
                            mDisposable.dispose();
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<DemoplotAction>> data) {
                        if (data.getData() != null && data.getData().list != null && data.getData().list.size() > 0) {
                            if (getMvpView() != null)
                                getMvpView().onDetailSuccess(data.getData().list);
                        } else {
                            if (getMvpView() != null)
                                getMvpView().onDetailEmpty();
                        }
                    }
                });
    }
}
