/*
 * Loads customer lists from the DataManager on an IO thread and delivers them to an attached
 * CustomerMvpView on the Android main thread, and pulls customer and FDP records from a remote API
 * into local storage. Each list query follows one path: check that a view is attached, subscribe
 * with the query running on Schedulers.io(), then on the main thread send a non-empty list to a
 * success callback, an empty list to onCustomerListEmpty and an error's message to
 * onCustomerListError. Every subscription is added to mDisposables, which detachView clears, so
 * attachView must come before any call and detachView ends all pending work. The two API methods
 * take only the first response, hand it to DataManager for insertion, then tell the view
 * downloadCompleted.
 */
package com.quatalia.farmxtension.ui.customer;

import android.util.Log;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class CustomerPresenter extends BasePresenter<CustomerMvpView> {

    /**
     * Handles every query and insert; getDataManager exposes it so callers can reach it directly.
     */
    private final DataManager mDataManager;
    /**
     * Holds whichever subscription started last, because each onSubscribe overwrites it;
     * detachView disposes this one, and mDisposables covers all the others.
     */
    private Disposable mDisposable;
    /** Collects every subscription so that detachView can release all of them. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public CustomerPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(CustomerMvpView view) {
        super.attachView(view);
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    /**
     * Runs synchronously on the calling thread, unlike the list queries, and returns whatever long
     * DataManager.addCustomer yields; checkViewAttached runs first, so a view must be attached
     * before anything is stored.
     */
    public long addCustomer(Customer customer, String fileName){
        checkViewAttached();
        return mDataManager.addCustomer(customer,fileName);
    }

    @Override
    public void detachView() {
        // dispose cancels the latest subscription; clear disposes every tracked one and leaves the
        // composite usable, so requests can start again after a later attachView.
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
        mDisposables.clear();
    }

    /**
     * Loads all customers; the result arrives later through the view callbacks, so this returns
     * before the view hears anything.
     */
    public void getCustomerList() {
        checkViewAttached();

        // With no view there is nobody to show results to, so no subscription is started.
        if (getMvpView() == null){
            return;
        }

        // subscribeOn runs the query on the IO pool wherever it sits in the chain; observeOn moves
        // the callbacks below it to the main thread so the view can touch its widgets.
        mDataManager.getCustomerList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Customer>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached while the query ran, so each callback
                        // checks it again before use.
                        if (getMvpView() != null) {
                            getMvpView().onCustomerListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(List<Customer> customers) {
                        if (getMvpView() != null) {

                            // Example: a list of 3 customers goes to onCustomerListSuccess, while
                            // a list of 0 goes to onCustomerListEmpty, so the view never receives
                            // an empty success.
                            if (customers.size() > 0) {
                                getMvpView().onCustomerListSuccess(customers);
                            } else {
                                getMvpView().onCustomerListEmpty();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as getCustomerList, limited to the customers returned for categoryId.
     */
    public void getCustomerListByCategory(int categoryId) {
        checkViewAttached();

        if (getMvpView() == null){
            return;
        }

        mDataManager.getCustomerListByCategory(categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Customer>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCustomerListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(List<Customer> customers) {
                        if (getMvpView() != null) {
                            if (customers.size() > 0) {
                                getMvpView().onCustomerListSuccess(customers);
                            } else {
                                getMvpView().onCustomerListEmpty();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow for CustomerFdp rows selected by placeId and placeLevel; a non-empty result goes
     * to onCustomerFdpListSuccess, while the empty and error cases reuse the customer-list
     * callbacks.
     */
    public void getCustomerFDPList(int placeId,int placeLevel) {
        checkViewAttached();

        if (getMvpView() == null){
            return;
        }

        mDataManager.getCustomerFDPList(placeId,placeLevel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<CustomerFdp>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCustomerListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(List<CustomerFdp> data) {
                        if (getMvpView() != null) {
                            if (data.size() > 0) {
                                getMvpView().onCustomerFdpListSuccess(data);
                            } else {
                                getMvpView().onCustomerListEmpty();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow, with the query selected by both farmerId and categoryId.
     */
    public void getCustomerListWithFarmerId(int farmerId,int categoryId) {
        checkViewAttached();

        if (getMvpView() == null){
            return;
        }

        mDataManager.getCustomerListWithFarmerId(farmerId,categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Customer>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCustomerListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(List<Customer> customers) {
                        if (getMvpView() != null) {

                            if (customers.size() > 0) {
                                getMvpView().onCustomerListSuccess(customers);
                            } else {
                                getMvpView().onCustomerListEmpty();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /*
    get data from api
    and hand it to the data manager for insertion,
    just get first emission
     */
    public void requestCustomerFromApi(String uriParam, String key) {
        // A view must be attached, but unlike the list queries there is no early return on a null
        // view; the callbacks check it themselves.
        checkViewAttached();

        // take(1) passes on the first response, then completes and disposes the upstream, so at
        // most one onNext is followed by onComplete.
        mDataManager.requestCustomerList(uriParam, key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .take(1)
                .subscribe(new Observer<CommonResponse<CommonListData<Customer>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<Customer>> listDataCommonResponse) {
                        // Both the data wrapper and its list must be non-null before insertion; a
                        // response missing either is dropped, and only onComplete follows.
                        if (listDataCommonResponse.getData() != null
                                && listDataCommonResponse.getData().list != null) {
                            mDataManager.insertCustomerFromApi(listDataCommonResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure also calls downloadCompleted, so the view leaves its download
                        // state whether or not anything was stored.
                        Log.e("TAG", "requestCustomerFromApi Error " + e.getMessage());

                        if (getMvpView() != null) {
                            getMvpView().downloadCompleted();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.i("TAG", "requestCustomerFromApi Complete");

                        if (getMvpView() != null) {
                            getMvpView().downloadCompleted();
                        }
                    }
                });
    }

    /**
     * Same path as requestCustomerFromApi, but the records stay raw JsonObject items for
     * DataManager to insert; it makes no attached-view check, and since onError only prints the
     * stack trace, downloadCompleted is reached only through onComplete.
     */
    public void requestCustomerFdpFromApi(String uriParam, String key) {
        mDataManager.requestCustomerFdpListAsJson(uriParam,key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .take(1)
                .subscribe(new Observer<CommonResponse<CommonListData<JsonObject>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<JsonObject>> listDataCommonResponse) {
                        if (listDataCommonResponse.getData() != null
                                && listDataCommonResponse.getData().list != null) {
                            mDataManager.insertCustomerFdpFromApiJson(listDataCommonResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (getMvpView() != null) {
                            getMvpView().downloadCompleted();
                        }
                    }
                });
    }

}
