/*
 * Fetches price info and reports the outcome to an attached PriceInfoMvpView. attachView starts a
 * request, and the result is delivered on the main thread and routed to the success, empty or
 * failure callback. detachView disposes the latest subscription so that no result reaches a view
 * that has gone.
 */
package com.quatalia.farmxtension.ui.price_info;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.PriceInfo;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ConfigPersistent
public class PriceInfoPresenter extends BasePresenter<PriceInfoMvpView> {

    private final DataManager mDataManager;
    /**
     * Holds only the most recent subscription; each new request replaces it, so only that one is
     * disposed on detach.
     */
    private Disposable mDisposable;

    @Inject
    public PriceInfoPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    public void getPriceInfo() {
        // The request uses the data manager from the application component, runs on the io
        // scheduler, and is observed on the main thread.
        BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().dataManager().requestPriceInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<PriceInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<PriceInfo>> response) {
                        // A response with no data or no list, or one arriving after detach, is
                        // dropped without any view call; otherwise a list of size 0 triggers
                        // showRequestEmpty and a list of size 3 triggers showRequestSuccess.
                        if (getMvpView() != null && response.getData() != null && response.getData().list != null) {
                            if (response.getData().list.size() > 0) {
                                getMvpView().showRequestSuccess(response.getData().list);
                            } else {
                                getMvpView().showRequestEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Prints the stack trace and, if a view is still attached, shows the
                        // throwable's message, which may be null.
                        if (getMvpView() != null) getMvpView().showRequestFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void attachView(PriceInfoMvpView mvpView) {
        super.attachView(mvpView);
        // Every attach, including each onResume of the activity, triggers a fresh request.
        getPriceInfo();
    }
}
