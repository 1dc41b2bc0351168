/*
 * Fetches the manual library off the main thread on each getManuals call. It passes the document
 * array to the view, or the error message on failure. The subscription is kept so that detachView
 * can cancel a pending request.
 */
package com.quatalia.farmxtension.ui.knowledge_manual;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the training manuals of the library: {data:{document:[{name, date_created, doc_url}]}}.
 */
@ConfigPersistent
public class KnowledgeManualPresenter extends BasePresenter<KnowledgeManualMvpView> {

    private final DataManager mDataManager;
    private Disposable mDisposable;

    @Inject
    public KnowledgeManualPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    public void getManuals() {
        checkViewAttached();
        mDisposable = mDataManager.requestManuals()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // The view may be gone by the time the reply arrives.
                    if (getMvpView() == null) return;
                    JsonArray manuals = new JsonArray();
                    // A reply without data or document, or with either of the wrong JSON type,
                    // yields an empty array and the view's no-data line; for example, {data:null}
                    // gives [].
                    JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
                    if (data != null && data.has("document") && data.get("document").isJsonArray()) {
                        manuals = data.getAsJsonArray("document");
                    }
                    getMvpView().showManuals(manuals);
                }, e -> {
                    if (getMvpView() != null) getMvpView().showError(e.getMessage());
                });
    }
}
