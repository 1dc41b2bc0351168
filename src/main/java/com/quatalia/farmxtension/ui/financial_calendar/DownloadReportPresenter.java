/*
 * Requests a financial report file URL for a given year, month and farm, reports the outcome to
 * the attached view, and supplies the call used to download the file itself. The URL request runs
 * on the io scheduler and delivers results on the main thread. Its subscription is kept so that
 * detaching the view disposes it.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DownloadReportPresenter extends BasePresenter<DownloadReportMvpView> {

    private final DataManager mDataManager;
    
    /**
     * Holds the subscription from the latest getReportUrl call, which detachView disposes.
     */
    private Disposable mDisposable;

    @Inject
    public DownloadReportPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * The caller enqueues the returned call and handles the response body itself.
     */
    public Call<ResponseBody> downloadFile(String url) {
        return mDataManager.downloadFinancialReport(url);
    }

    public void getReportUrl(int year, int month, int farm) {
        checkViewAttached();

        // The month is zero-padded to two digits, so 3 becomes "03" and the all-months value 0
        // becomes "00"; year and farm are sent as plain decimal strings.
        mDataManager.requestReportUrl(String.valueOf(year), String.format(Locale.US, "%02d", month), String.valueOf(farm))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        // The view may be detached by the time a result arrives, so each callback
                        // checks for it first.
                        if (getMvpView() != null)
                            getMvpView().onGetUrlError(error.getMessage());

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(JsonObject json) {
                        if (getMvpView() != null) {
                            // When success is true and a non-null fileurl is present, the URL is
                            // passed on. When success is true without one, "File not exist" is
                            // reported. When success is false, "Request Failed" is reported.
                            if (json.has("success")) {
                                if (json.get("success").getAsBoolean()) {
                                    if (json.has("fileurl") && !json.get("fileurl").isJsonNull())
                                        getMvpView().onGetUrlSuccess(json.get("fileurl").getAsString());
                                    else
                                        getMvpView().onGetUrlError("File not exist");
                                } else {
                                    getMvpView().onGetUrlError("Request Failed");
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
