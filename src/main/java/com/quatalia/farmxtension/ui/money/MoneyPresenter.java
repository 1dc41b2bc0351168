/*
 * Loads money entries for the money list screen and reports the results through MoneyMvpView
 * callbacks. The asynchronous loads do their work on the IO scheduler and deliver results on the
 * main thread. Each of their subscriptions is added to one CompositeDisposable, which detachView
 * clears. The blocking variants instead return the first emitted list on the calling thread.
 * downloadMoney merges two server calls, stores each parsed response locally and then tells the
 * view the download has finished.
 */
package com.quatalia.farmxtension.ui.money;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implemetasi  method atau fungsi-fungsi yang  berkaitan dengan  kegiatan yang ada di dalam Activity atau Fragment
 * Presenter
 */

public class  MoneyPresenter extends BasePresenter<MoneyMvpView> {

    private final DataManager mDataManager;

    /**
     * Holds every subscription, so detachView disposes them all.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Inject
    public MoneyPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear disposes every pending subscription but leaves the container usable, so the same
        // presenter can be attached again and subscribe again; dispose would make later adds
        // dispose at once.
        mDisposable.clear();
    }

    public void getEventList() {
        checkViewAttached();
        // subscribeOn takes effect wherever it sits in the chain, so the query runs on IO while
        // observeOn moves the results to the main thread.
        mDataManager.getMoneyListForEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<MoneyIn>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyIn> contacts) {
                        // The view may already be gone when a result arrives, so every callback
                        // checks for null first.
                        if (getMvpView() != null) {
                            // An empty result is reported as its own state: zero rows call
                            // onMoneyEventsEmpty and never call onMoneyEventsSuccess.
                            if (contacts.size() <= 0) {
                                getMvpView().onMoneyEventsEmpty();
                            } else {
                                getMvpView().onMoneyEventsSuccess(contacts);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() != null) {
                            // getMessage can return null, so the view must accept a null error
                            // string.
                            getMvpView().onMoneyEventsError(e.getMessage());
                        }
                    }

                    // Nothing happens on completion, so a source that completes without emitting
                    // leaves the view with no callback at all.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getMoneyList(String date) {
        checkViewAttached();

        // The date string is passed unchanged to DataManager, which does the filtering.
        mDataManager.getMoneyList(date)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<MoneyIn>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyIn> contacts) {
                        if (getMvpView() != null) {
                            // Same empty-versus-success split as the event list, using the list
                            // callbacks.
                            if (contacts.size() <= 0) {
                                getMvpView().onMoneyListEmpty();
                            } else {
                                getMvpView().onMoneyListSuccess(contacts);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() != null) {
                            getMvpView().onMoneyListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * blockingFirst waits on the calling thread for the first emission and throws
     * NoSuchElementException if the source completes without emitting.
     */
    public List<MoneyIn> getMoneyListBlocking(String startDate, String endDate){
        return (List<MoneyIn>) mDataManager.getMoneyList(startDate,endDate)
                .blockingFirst();
    }

    /**
     * Same blocking wait, with the query also filtered by categoryId.
     */
    public List<MoneyIn> getMoneyInListBlocking(String startDate, String endDate, int categoryId){
        return (List<MoneyIn>) mDataManager.getMoneyInList(startDate, endDate, categoryId).blockingFirst();
    }

    public List<MoneyIn> getMoneyOutListBlocking(String startDate, String endDate, int categoryId){
        return (List<MoneyIn>) mDataManager.getMoneyOutList(startDate, endDate, categoryId).blockingFirst();
    }

    /**
     * Fetches the user's money in and out entries from the server again and stores them as
     * synced. The view is told when the download ends, whether it succeeded or failed.
     */
    public void downloadMoney() {
        checkViewAttached();
        // merge subscribes to both requests at once and passes each response to onNext as it
        // arrives. If either request fails, the merged stream ends with one onError and the other
        // request is disposed.
        Observable.merge(mDataManager.getCentralService().getMoneyIn(mDataManager.getRequestHeader(), mDataManager.getUserName()),
                mDataManager.getCentralService().getMoneyOut(mDataManager.getRequestHeader(), mDataManager.getUserName()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<JsonObject>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<JsonObject>> response) {
                        // A response with no data or no list is skipped. Because each response is
                        // stored as it arrives, the entries from one call can be saved even when
                        // the other call fails.
                        if (response.getData() != null && response.getData().list != null) {
                            List<MoneyIn> transactions = new ArrayList<>();
                            // The same MoneyIn.fromJson parser is used for the money-in response
                            // and the money-out response.
                            for (JsonObject obj : response.getData().list) transactions.add(MoneyIn.fromJson(obj));
                            mDataManager.insertMoneyFromApi(transactions);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The error also ends in downloadCompleted, so the view leaves its loading
                        // state either way, but it is not told about the failure.
                        if (getMvpView() != null) getMvpView().downloadCompleted();
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after both merged requests have completed.
                        if (getMvpView() != null) getMvpView().downloadCompleted();
                    }
                });
    }

    /**
     * Unlike the load methods, this does not check that a view is attached.
     */
    public void deleteMoney(MoneyIn model) {
        mDataManager.deleteMoney(model);
    }

}
