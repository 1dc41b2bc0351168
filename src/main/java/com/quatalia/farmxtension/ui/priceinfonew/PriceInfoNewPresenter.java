/*
 * Loads price information for a PriceInfoNewMvpView. getPriceInfo asks DataManager for the remote
 * list on an IO thread and receives the result on the main thread. It converts the response items
 * into the UI PriceInfo model and passes them to the view, or passes the error message on failure.
 * The subscription handle is kept so that detachView can cancel a request still in flight.
 */
package com.quatalia.farmxtension.ui.priceinfonew;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.PriceInfo;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class PriceInfoNewPresenter extends BasePresenter<PriceInfoNewMvpView> {

    private final DataManager mDataManager;

    /**
     * Holds only the handle of the most recent request; it is set in onSubscribe.
     */
    private Disposable mDisposable;

    @Inject
    PriceInfoNewPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        super.detachView();
    }

    public void getPriceInfo(){

        // With no view attached, no request is started.
        if(getMvpView() == null){
            return;
        }

        mDataManager
                .requestPriceInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<PriceInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<PriceInfo>> response) {

                        // The view may have been detached while the request ran.
                        if(getMvpView() == null){
                            return;
                        }

                        // A response with no data or no list reaches the view through neither
                        // callback. A non-empty list is mapped with fromResponse from the response
                        // model to the UI model of the same name; an empty one becomes a new empty
                        // list.
                        if(response.getData() != null && response.getData().list != null){

                            if(response.getData().list.size() > 0){
                                getMvpView().successGetListPriceInfo(com.quatalia.farmxtension.data.model.priceinfo.PriceInfo.fromResponse(response.getData().list));
                            }else{
                                getMvpView().successGetListPriceInfo(new ArrayList<>());
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed and reported to the attached view.
                        e.printStackTrace();
                        if(getMvpView() != null){
                            getMvpView().failedMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
