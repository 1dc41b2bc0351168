/*
 * Loads a Supplier profile and a farmer lookup through RxJava. Each request runs on the io
 * scheduler and delivers its results on the Android main thread to the attached SmeProfileMvpView.
 * Each request keeps its own subscription field, and detachView disposes both. Every callback also
 * checks getMvpView for null before reporting. The lookup saves the first returned record as text
 * under the "profile" preference key, and it reports completion to the view on failure as well.
 */
package com.quatalia.farmxtension.ui.sme_profile;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ConfigPersistent
public class SmeProfilePresenter extends BasePresenter<SmeProfileMvpView>{
    private final DataManager mDataManager;
    /**
     * Holds the latest profile request subscription. The lookup subscription is held separately.
     */
    private Disposable mDisposable;
    /**
     * Subscription of the latest lookUpFarmer call, stored in its onSubscribe.
     */
    private Disposable mLookupDisposable;

    @Inject
    public SmeProfilePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(SmeProfileMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover a request that was never started. Disposing stops results that are
        // still pending after the view has gone.
        if (mDisposable != null) mDisposable.dispose();
        if (mLookupDisposable != null) mLookupDisposable.dispose();
    }

    public void getProfileDetail(){
        checkViewAttached();
        // Any earlier profile request is handed to RxUtil.dispose before the new one starts.
        // onSubscribe then replaces the field with the new subscription.
        RxUtil.dispose(mDisposable);
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain.
        // observeOn moves each callback to the main thread so the view can update its widgets.
        mDataManager.getProfileDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Supplier>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Supplier supplier) {
                        if (getMvpView() != null){
                            getMvpView().onProfileDetailSuccess(supplier);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null){
                            // Only the throwable's message reaches the view, and that message may
                            // be null.
                            getMvpView().onProfileDetailError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void lookUpFarmer(){
        checkViewAttached();
        // The user's personExtID is the key sent to lookUpFarmer.
        String email = mDataManager.getUser().personExtID();
        mDataManager.lookUpFarmer(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<JsonObject>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLookupDisposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<JsonObject>> listCommonResponse) {
                        // If the response has no data or no list, the view is never called. An
                        // empty list still reports success but saves nothing. For example, a list
                        // of two records saves only the first one, as its JSON text.
                        if (listCommonResponse.getData() != null){
                            if (listCommonResponse.getData().list != null && getMvpView() != null){
                                if (listCommonResponse.getData().list.size() > 0){
                                    try {
                                        // A failure while saving is printed and swallowed, so
                                        // onLookupSuccess below still runs.
                                        BoilerplateApplication.get(BoilerplateApplication.mContext)
                                                .getPreferences().put("profile", listCommonResponse.getData().list.get(0).toString());
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }
                                if (getMvpView() != null){
                                    getMvpView().onLookupSuccess();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only printed, and the view receives none of its detail.
                        e.printStackTrace();
                        // a failed lookup still lets the view continue
                        if (getMvpView() != null){
                            getMvpView().onLookupSuccess();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void parseProfile(){

    }
}
