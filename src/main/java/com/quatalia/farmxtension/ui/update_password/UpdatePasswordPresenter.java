/*
 * Sends a password change and reports the reply to an attached UpdatePasswordMvpView.
 * changePassword() builds a JSON body from the stored user name and the new password and sends it
 * with the request header on an io thread. The reply is handled on the main thread, and
 * detachView() disposes the running request.
 */
package com.quatalia.farmxtension.ui.update_password;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ConfigPersistent
public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordMvpView> {

    private final DataManager mDataManager;
    /**
     * The latest request; it is disposed on detach so its callbacks stop running.
     */
    private Disposable mDisposable;

    @Inject
    public UpdatePasswordPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Sets a new password for the signed-in user through the central password endpoint. The reply
     * message goes to the view; a reply without success true is a failure.
     */
    public void changePassword(String newPassword) {
        JsonObject body = new JsonObject();
        body.addProperty("username", mDataManager.getUserName());
        body.addProperty("password", newPassword);
        mDisposable = mDataManager.getCentralService()
                .forgotPasswordCentral(mDataManager.getRequestHeader(), body.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // The view may be gone by the time the reply lands, and then the reply is
                    // dropped.
                    if (getMvpView() == null) return;
                    // A missing or JSON-null message becomes "". A reply without a success field,
                    // or with success false, goes to showRequestFailed.
                    String message = json.has("message") && !json.get("message").isJsonNull()
                            ? json.get("message").getAsString() : "";
                    if (json.has("success") && json.get("success").getAsBoolean()) {
                        getMvpView().showRequestSuccess(message);
                    } else {
                        getMvpView().showRequestFailed(message);
                    }
                }, throwable -> {
                    // A null throwable message shows as the text "null", because String.valueOf is
                    // used.
                    if (getMvpView() != null) getMvpView().showRequestFailed(String.valueOf(throwable.getMessage()));
                });
    }
}
