/*
 * Drives the calendar screen. It asks the DataManager for tasks, events and recommendations on io
 * threads and hands the results back to the view on the Android main thread. It also downloads
 * tasks from the central service into local storage. Each asynchronous method subscribes with an
 * anonymous Observer that registers its Disposable in the shared composite, so detaching cancels
 * whatever is still running. The remaining methods are plain synchronous pass-throughs to the
 * DataManager.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.AgriCalendarRecommendation;
import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.data.model.TaskRecommendationV2;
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

/**
 * Presenter for the calendar screen. Every subscription is kept in one CompositeDisposable, and
 * detachView disposes them all.
 */
public class AgriCalPresenter extends BasePresenter<AgriCalMvpView> {

    private final DataManager mDataManager;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Inject
    public AgriCalPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void attachView(AgriCalMvpView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();
        // clear is used rather than dispose, so this same composite keeps accepting subscriptions
        // after a later attach; a disposed composite would cancel any new ones immediately.
        mDisposable.clear();
    }

    public void getTaskList(String task_history, String taskstatus) {
        checkViewAttached();
        // subscribeOn runs the query on an io thread and observeOn moves delivery to the main
        // thread, so the view callbacks can touch the UI.
        mDataManager.getTaskList(task_history, taskstatus).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<List<AgriCalendar>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(List<AgriCalendar> dashMenus) {
                // The view can be gone by the time a result arrives, so the callback checks for
                // it. An empty list goes to onAgriListEmpty instead of onAgriListSuccess.
                if (getMvpView() != null) {
                    if (dashMenus.size() <= 0)
                        getMvpView().onAgriListEmpty();
                    else
                        getMvpView().onAgriListSuccess(dashMenus);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getMvpView() != null)
                    getMvpView().onAgriListError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public List<AgriCalendar> getTaskListBlocking(String task_history, String taskstatus) {
        // Applies no schedulers, so it runs on the caller's thread and waits for the first emitted
        // list. blockingFirst throws if the stream completes without an item, and it rethrows an
        // error instead of routing it to the view.
        return mDataManager.getTaskList(task_history, taskstatus).blockingFirst();
    }

    public void getEventList() {
        checkViewAttached();
        mDataManager.getTaskListForEvents().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<List<AgriCalendar>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(List<AgriCalendar> dashMenus) {
                if (getMvpView() != null) {
                    // Same empty/non-empty split as getTaskList, but reported through the event
                    // callbacks.
                    if (dashMenus.size() <= 0)
                        getMvpView().onAgriEventsEmpty();
                    else
                        getMvpView().onAgriEventsSuccess(dashMenus);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getMvpView() != null)
                    getMvpView().onAgriEventsError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getAgriCalendarRecomendation(String farm_id, String subdistrict_id){
        // Unlike the other loaders, this one returns quietly when there is no view instead of
        // going through checkViewAttached.
        if (getMvpView()==null) return;
        // The object id from the DataManager is sent as the token argument of the request.
        String token = mDataManager.getObjectId();
        mDataManager.getAgriCalendarRecomendation(farm_id,subdistrict_id,token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<AgriCalendarRecommendation>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<AgriCalendarRecommendation> response) {
                        // A response whose data is null produces no callback at all.
                        if (getMvpView()!=null && response.getData()!=null)
                            getMvpView().onAgriCalendarRecommendationSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view gets no error callback for
                        // recommendations.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Downloads the user's tasks from the server into the database, then tells the view, whether
     * the download worked or not.
     */
    public void downloadAgri() {
        checkViewAttached();
        mDataManager.getCentralService().getAgriCalendar(mDataManager.getRequestHeader(), mDataManager.getUserName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<AgriCalendar>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<CommonListData<AgriCalendar>> response) {
                        // observeOn puts this on the main thread, so the database insert happens
                        // there. If data or its list is missing, storage is left unchanged, but
                        // the download still finishes normally.
                        if (response.getData() != null && response.getData().list != null)
                            mDataManager.insertAgriFromApi(response.getData().list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // onError and onComplete are mutually exclusive terminal events, so the
                        // view gets downloadCompleted once, whichever way the request ends.
                        if (getMvpView() != null) getMvpView().downloadCompleted();
                    }

                    @Override
                    public void onComplete() {
                        if (getMvpView() != null) getMvpView().downloadCompleted();
                    }
                });
    }

    /**
     * The int overload returns menu entries for one recommendation id. The String overload returns
     * TaskRecommendationV2 entries for a farm and stage.
     */
    public List<DashMenu> getRecommendationList(int recommendation_id) {
        return mDataManager.getTaskRecommendationList(recommendation_id);
    }

    public List<TaskRecommendationV2> getRecommendationList(String farmId, int stage_id) {
        return mDataManager.getTaskRecommendationV2List(farmId, stage_id);
    }


    /**
     * Deletes synchronously on the caller's thread and does not check for a view.
     */
    public void deleteAgri(AgriCalendar agriCalendar) {
        mDataManager.deleteAgriCalendar(agriCalendar);
    }

    public int getTaskProgress() {
        return mDataManager.getTaskProgress();
    }

    public int getRecommendationListCount(String subdistrict_id){
        // Returns the count the DataManager reports for the subdistrict, not a list.
        return  mDataManager.getTaskRecommBySubDistrict(subdistrict_id);
    }

}
