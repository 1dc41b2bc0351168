/*
 * Loads expense categories from the DataManager and delivers them on the main thread to an
 * attached ExpenseCategoryMvpView. Each emitted list goes to either the success callback or the
 * empty callback, and errors go to the error callback. The subscription handle is kept so that
 * detachView can dispose it.
 */
package com.quatalia.farmxtension.ui.expense;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.ExpenseCategory;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ExpenseCategoryPresenter extends BasePresenter<ExpenseCategoryMvpView> {

    private final DataManager mDataManager;

    private Disposable mDisposable;

    @Inject
    public ExpenseCategoryPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    @Override
    public void attachView(ExpenseCategoryMvpView mvpView) {
        super.attachView(mvpView);
    }

    public void getExpenseCategories() {
        checkViewAttached();

        // subscribeOn(io) sets where the DataManager's source runs, wherever it sits in the chain.
        // observeOn(mainThread) makes every Observer callback below run on the UI thread, so views
        // can be updated directly.
        mDataManager.getExpenseCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ExpenseCategory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<ExpenseCategory> categories) {
                        // The view may have detached between the request and the reply, so each
                        // callback rechecks it and drops the result if it is gone.
                        if (getMvpView() != null) {
                            // An empty list goes to onCategoryEmpty, so onCategorySuccess only
                            // ever receives at least one category.
                            if (categories.size() <= 0) {
                                getMvpView().onCategoryEmpty();
                            } else {
                                getMvpView().onCategorySuccess(categories);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // Only the exception's message is passed on, and it can be null for
                            // exceptions created without a message.
                            getMvpView().onCategoryError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
