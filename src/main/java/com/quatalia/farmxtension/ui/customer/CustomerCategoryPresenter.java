/*
 * Loads customer categories and their total for an attached CustomerCategoryMvpView.
 * getCustomerCategoriesAndTotal subscribes to the DataManager stream with work on the IO scheduler
 * and results on the main thread, and forwards each emission or error to the view if one is still
 * attached. The latest subscription is kept so detachView can dispose it.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.CategoryAndCount;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ConfigPersistent
public class CustomerCategoryPresenter extends BasePresenter<CustomerCategoryMvpView> {

    private final DataManager mDataManager;
    /**
     * Set in onSubscribe and disposed by detachView; each new call replaces it.
     */
    private Disposable mDisposable;

    @Inject
    public CustomerCategoryPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(CustomerCategoryMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (this.mDisposable != null) this.mDisposable.dispose();
    }
    public void getCustomerCategoriesAndTotal() {
        checkViewAttached();

        // subscribeOn places the source's work on the IO scheduler wherever it sits in the chain,
        // while observeOn makes the callbacks below run on the main thread where the view can be
        // touched.
        mDataManager.getCustomerCategoriesAndTotal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CategoryAndCount>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CategoryAndCount value) {
                        if (getMvpView() != null) {
                            getMvpView().onCustomerCategorySuccess(value.categories, value.total);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() != null) {
                            // e.getMessage() may be null, so the view can receive a null message.
                            getMvpView().onCustomerCategoryError(e.getMessage());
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
