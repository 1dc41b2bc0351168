/*
 * Loads the demoplot list for the attached DemoplotMvpView. It chooses the request by account
 * type, runs it on an io thread and delivers the result on the main thread. A non-empty list goes
 * to onDemoplotSuccess, a null or empty one to onDemoplotEmpty, and an error to onDemoplotError;
 * the subscription is kept in mDisposable so detachView can dispose it.
 */
package com.quatalia.farmxtension.ui.demoplot;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Demoplot;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the demoplots for {@link DemoplotMvpView}.
 */
@ConfigPersistent
public class DemoplotPresenter extends BasePresenter<DemoplotMvpView> {

    private final DataManager mDataManager;
    private Disposable mDisposable;

    @Inject
    public DemoplotPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(DemoplotMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null)
            mDisposable.dispose();
    }

    public void getDemoplot() {
        checkViewAttached();

        // Farmer accounts only see the demoplots of their own group.
        Observable<CommonResponse<CommonListData<Demoplot>>> obs;
        // Calling equalsIgnoreCase on the constant also handles a null type. "Farmer" matches and
        // requests the group list by the user's simple id; null or any other type requests the
        // full list.
        if ("farmer".equalsIgnoreCase(mDataManager.getObjectType())) {
            obs = mDataManager.getDemoplotFG(mDataManager.getSimpleId());
        } else {
            obs = mDataManager.getDemoplot();
        }

        // Work runs on the io scheduler; the callbacks come back on the main thread.
        obs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<Demoplot>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The message may be null, and the view receives it as is.
                        if (getMvpView() != null)
                            getMvpView().onDemoplotError(e.getMessage());
                    }

                    @Override
                    public void onComplete() { }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<Demoplot>> data) {
                        // Null data, a null list and size 0 all end in onDemoplotEmpty.
                        if (data.getData() != null && data.getData().list != null && data.getData().list.size() > 0) {
                            if (getMvpView() != null)
                                getMvpView().onDemoplotSuccess(data.getData().list);
                        } else {
                            if (getMvpView() != null)
                                getMvpView().onDemoplotEmpty();
                        }
                    }
                });
    }
}
