/*
 * Loads one customer by uid for an attached CustomerDetailMvpView, running the DataManager call on
 * the IO scheduler and delivering the result or the error message on the main thread. Results are
 * dropped if the view has detached by then, and the latest subscription is disposed in detachView.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ConfigPersistent
public class CustomerDetailPresenter extends BasePresenter<CustomerDetailMvpView> {

    private final DataManager mDataManager;
    /**
     * Holds the subscription from the latest getCustomerDetail call; a new call replaces it.
     */
    private Disposable mDisposable;

    @Inject
    public CustomerDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(CustomerDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (this.mDisposable != null) this.mDisposable.dispose();
    }
    public void getCustomerDetail(String uid) {
        checkViewAttached();

        // With no attached view nothing is requested.
        if (getMvpView() == null) {
            return;
        }
        mDataManager.getCustomerDetail(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Customer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Customer value) {
                        // Checked again because the view may detach between the request and the
                        // callback.
                        if (getMvpView() != null) {
                            getMvpView().onCustomerDetailSuccess(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCustomerDetailError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public DataManager getDataManager() {
        return mDataManager;
    }
}
