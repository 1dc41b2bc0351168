/*
 * Loads coachings from local storage for the list screen and refreshes them from the server.
 * getCoachingList keeps a subscription open and routes each emission to the view as a list or an
 * empty state; requestCoachingFromApi fetches the first server response, stores it locally and
 * then signals downloadCompleted. Both pipelines subscribe on the io scheduler and deliver
 * callbacks on the main thread, and both add their subscription to mDisposables so detachView can
 * end them. Deletion is passed straight to DataManager without a stream.
 */
package com.quatalia.farmxtension.ui.coaching;

import android.util.Log;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CoachingListPresenter extends BasePresenter<CoachingListMvpView> {

    private final DataManager mDataManager;
    /**
     * Holds only the latest subscription. Each onSubscribe overwrites it, so every subscription is
     * also kept in mDisposables, which detachView clears.
     */
    private Disposable mDisposable;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Inject
    public CoachingListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(CoachingListMvpView mvpView) {
        super.attachView(mvpView);
    }

    public void deleteCoaching(Coaching model, boolean delete) {
        // The boolean is passed through unchanged to DataManager.deleteCoaching.
        mDataManager.deleteCoaching(model, delete);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
        // clear disposes every tracked subscription but leaves the composite usable, so a later
        // attach and query can add new ones.
        mDisposables.clear();
    }

    public void getCoachingList() {
        // The view must be attached before the query starts; each callback below still checks
        // getMvpView, because the view can be detached while the query is running.
        checkViewAttached();
        mDataManager.getCoachingList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Coaching>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<Coaching> models) {
                        if (getMvpView() != null) {
                            // The size check splits the results: for 0 rows the view shows its
                            // empty state, otherwise it gets the list.
                            if (models.size() > 0) {
                                getMvpView().onCoachingListSuccess(models);
                            } else {
                                getMvpView().onCoachingListEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCoachingListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void requestCoachingFromApi() {
        // Requests the coaching list for the current user name, with DataManager's request header.
        mDataManager.getRetailService().getCoachingList(mDataManager.getRequestHeader(), mDataManager.getUserName())
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<JsonObject>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<JsonObject>> response) {
                        // A failed local insert is caught and only printed, so the stream still
                        // completes and the view's progress dialog is still closed.
                        try {
                            // A response with no data or no list is skipped without touching local
                            // storage.
                            if (response.getData() != null && response.getData().list != null) {
                                mDataManager.insertCoachingFromApi(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("CoachingListPresenter", "requestCoachingFromApi Error " + e.getMessage());
                        e.printStackTrace();
                        if (getMvpView() != null) getMvpView().downloadCompleted();
                    }

                    @Override
                    public void onComplete() {
                        Log.i("CoachingListPresenter", "requestCoachingFromApi Complete");
                        if (getMvpView() != null) {
                            getMvpView().downloadCompleted();
                        }
                    }
                });
    }
}
