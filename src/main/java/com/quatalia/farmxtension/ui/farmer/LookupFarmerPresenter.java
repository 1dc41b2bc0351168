/*
 * Looks up one farmer by ID through DataManager.requestProfilePetaniBasic and hands the parsed
 * Farmer to an attached LookupFarmerMvpView on the Android main thread. The JsonObject reply is
 * read either as an error object carrying a detail string, or as a data array whose first
 * element's attributes become a Farmer through Farmer.Builder.fromJson. A view must be attached
 * before the lookup. The stored Disposable lets detachView dispose the pending request.
 */
package com.quatalia.farmxtension.ui.farmer;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Farmer;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ConfigPersistent
public class LookupFarmerPresenter extends BasePresenter<LookupFarmerMvpView> {
    private final DataManager mDataManager;
    private Disposable mDisposable;

    @Inject
    public LookupFarmerPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(LookupFarmerMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Get farmer details
     *
     * @param farmerId the farmer ID
     */
    public void lookUpFarmer(String farmerId) {
        checkViewAttached();
        Log.e("FR_INFO", "farmedId " + farmerId);

        // The second argument is always an empty string here. Each call's onSubscribe overwrites
        // mDisposable, so detachView reaches only the latest lookup.
        mDataManager.requestProfilePetaniBasic(farmerId, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The view receives the Throwable's toString, which includes the exception
                        // class name, not just its message.
                        if (getMvpView() != null) getMvpView().showRequestFailed(e.toString());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull JsonObject result) {
                        try {
                            // An error reply must have the shape {"errors": {"detail": "..."}}.
                            // Any other shape throws, and the catch below handles it.
                            if (result.has("errors")) {
                                String err = result.get("errors").getAsJsonObject().get("detail").getAsString();
                                if (getMvpView() != null) getMvpView().showRequestFailed(err);

                            } else {
                                JsonArray jarr = result.getAsJsonArray("data");
                                // An empty data array produces no callback to the view at all.
                                if (jarr.size() > 0) {
                                    if (getMvpView() != null) {
                                        // Only the first element's attributes object is used, and
                                        // any further entries are ignored.
                                        Farmer farmer = Farmer.Builder
                                                .fromJson(jarr.get(0).getAsJsonObject()
                                                        .getAsJsonObject("attributes"));
                                        getMvpView().showRequestSuccess(farmer);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // Parse failures such as a missing data key or a wrong JSON type are
                            // reported through showRequestFailed instead of reaching onError.
                            ex.printStackTrace();
                            if (getMvpView() != null) getMvpView().showRequestFailed(ex.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
