package com.quatalia.farmxtension.ui.common;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BuildConfig;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.ui.base.MvpView;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Reports which screen the signed-in user opened to the central "analytics" endpoint. Any screen
 * can attach itself; the reports need nothing back from the view.
 */
@ConfigPersistent
public class TrackingPresenter extends BasePresenter<MvpView> {

    private final DataManager mDataManager;
    private Disposable mDisposable;

    @Inject
    public TrackingPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(MvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Posts the screen name and an optional detail. Nothing is sent without a signed-in user, and
     * a failed post is only logged.
     */
    public void sendTracking(String name, String value) {
        if (mDataManager.getUser() == null) return;
        JsonObject json = new JsonObject();
        json.addProperty("username", mDataManager.getUserName());
        json.addProperty("screen_name", name);
        json.addProperty("value", value);
        json.addProperty("app_version", BuildConfig.VERSION_NAME);
        json.addProperty("timestamp", System.currentTimeMillis());
        mDisposable = mDataManager.getCentralService()
                .postAnalytics(mDataManager.getRequestHeader(), json.toString())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Throwable::printStackTrace);
    }
}
