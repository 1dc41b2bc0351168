/*
 * Drives the supplier list screen. getSupplierList reads suppliers from DataManager and reports an
 * empty list, the list or an error to the attached SupplierMvpView. getSupplierListByUserApi
 * fetches suppliers from the API, stores them through DataManager and calls downloadCompleted when
 * the stream ends. Both do their work on io and deliver on the main thread, and each keeps its
 * latest subscription in its own field so detachView can dispose both.
 */
package com.quatalia.farmxtension.ui.supplier;

import android.util.Log;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class SupplierPresenter extends BasePresenter<SupplierMvpView> {
    private final DataManager mDataManager;
    private Disposable mDisposable;
    /**
     * Kept apart from mDisposable so a running list read and a running API download are both
     * disposed on detach, whichever started last.
     */
    private Disposable mApiDisposable;
    private static String TAG = "SupplierPresenter";

    @Inject
    public SupplierPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(SupplierMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Only the latest subscription of each kind is held, so these two dispose calls end at
        // most one list read and one download.
        if (mDisposable != null) mDisposable.dispose();
        if (mApiDisposable != null) mApiDisposable.dispose();
    }

    public void getSupplierList(){
        checkViewAttached();
        mDataManager.getSupplierList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Supplier>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Supplier> contacts) {
                        if (getMvpView() != null){
                            if (contacts.size() <= 0){
                                getMvpView().onSupplierListEmpty();
                            }else {
                                getMvpView().onSupplierListSuccess(contacts);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        // Errors are passed with their message, which may be null, so the view can
                        // show the failure rather than an empty list.
                        if (getMvpView() != null) getMvpView().onSupplierListError(e.getMessage());
                    }
                });
    }

    public void getSupplierListByUserApi() {
        checkViewAttached();
        mDataManager.getSupplierByUserListApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<Supplier>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mApiDisposable = d;
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<Supplier>> response) {
                        // Only a response with data and a non-null list is stored. Otherwise the
                        // item is ignored, and the view hears nothing until the stream ends.
                        if (response.getData() != null && response.getData().list != null) {
                            // Runs inside onNext, which observeOn places on the main thread. The
                            // view is not asked to refresh here; that happens only in
                            // downloadCompleted.
                            mDataManager.insertSupplierFromApi(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error also ends with downloadCompleted, so the view stops waiting
                        // either way but receives no failure message; showRequestFailed is not
                        // called here.
                        if (getMvpView() != null) getMvpView().downloadCompleted();
                    }

                    @Override
                    public void onComplete() {
                        // Logged under TAG only on normal completion, not on error.
                        Log.i(TAG, "getSupplierListByUserApi Complete");
                        if (getMvpView() != null) getMvpView().downloadCompleted();
                    }
                });
    }
}
