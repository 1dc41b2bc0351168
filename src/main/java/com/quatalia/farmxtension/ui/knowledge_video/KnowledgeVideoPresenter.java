/*
 * Fetches the video list through DataManager.requestVideos2 on the io scheduler. On the main
 * thread it replaces DataManager's stored videos with the result and passes the same list to the
 * attached view, and failures reach the view as their message. getVideos needs an attached view,
 * and detachView disposes the request started last.
 */
package com.quatalia.farmxtension.ui.knowledge_video;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Video;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the videos of the library and keeps them in the DataManager's list, as the dashboard does.
 */
@ConfigPersistent
public class KnowledgeVideoPresenter extends BasePresenter<KnowledgeVideoMvpView> {

    private final DataManager mDataManager;
    /**
     * Holds the latest request so detachView can cancel it; it stays null until getVideos first
     * runs.
     */
    private Disposable mDisposable;

    @Inject
    public KnowledgeVideoPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    public void getVideos() {
        checkViewAttached();
        mDisposable = mDataManager.requestVideos2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (getMvpView() == null) return;
                    ArrayList<Video> videos = new ArrayList<>();
                    // A response with no data or no list yields an empty list, which still clears
                    // the stored videos and still reaches the view.
                    if (response.getData() != null && response.getData().list != null) {
                        videos.addAll(response.getData().list);
                    }
                    mDataManager.clearVideos();
                    for (Video video : videos) mDataManager.addVideo(video);
                    getMvpView().showVideos(videos);
                }, e -> {
                    if (getMvpView() != null) getMvpView().showError(e.getMessage());
                });
    }
}
