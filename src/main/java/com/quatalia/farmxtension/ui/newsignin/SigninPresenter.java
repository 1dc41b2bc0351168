/*
 * Runs the network calls behind the sign-in screen. Each public method checks that a view is
 * attached and cancels any request still pending. Then, only when the injected data manager is an
 * FbsDataManager, it subscribes to the matching request on the io scheduler and delivers results
 * on the Android main thread. Every response is a JSON object whose boolean "success" field
 * chooses the view's failure callback or a request-specific success callback. The failure message
 * is read from a field that differs per request. The single mDisposable field is shared by all
 * requests, so starting any call cancels the previous one, and detachView cancels the last.
 */
package com.quatalia.farmxtension.ui.newsignin;

import android.content.Context;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.FbsDataManager;
import com.quatalia.farmxtension.data.model.User2;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.JsonUtils;
import com.quatalia.farmxtension.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter for NewSigninMvpView; a view must be attached before any request method runs, since
 * each one begins with checkViewAttached.
 */
@ConfigPersistent
public class SigninPresenter extends BasePresenter<NewSigninMvpView> {

    /**
     * Source of every request; the request methods act only when it is an FbsDataManager,
     * otherwise they return without calling the view at all.
     */
    private final DataManager mDataManager;
    /**
     * Handle of the most recent subscription, replaced in each onSubscribe; one field serves all
     * five request methods, so only the latest request can be cancelled.
     */
    private Disposable mDisposable;

    /**
     * Dagger supplies the data manager through this constructor.
     */
    @Inject
    public SigninPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(NewSigninMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels the outstanding request so no callback reaches a detached view; the null check
        // covers a presenter detached before any request started.
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * On success, first hands the response, the view and metaKey to FbsDataManager.setMetaData,
     * then passes the same object to showGetMetaData; metaKey is used only in that call.
     */
    public void getMetaData(final String metaKey) {
        checkViewAttached();
        // Drops a request still in flight, for example a login started just before, before the new
        // subscription overwrites mDisposable.
        RxUtil.dispose(mDisposable);

        if (mDataManager instanceof FbsDataManager) {
            FbsDataManager fbsDataManager = ((FbsDataManager) mDataManager);
            fbsDataManager.getMetaData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            // Kept from onSubscribe because this Observer form of subscribe
                            // returns nothing; detachView and the next request dispose it.
                            mDisposable = disposable;
                        }

                        @Override
                        public void onNext(@NonNull JsonObject responseBody) {
                            try {
                                // A missing "success" field makes get return null, so getAsBoolean
                                // throws and control goes to the catch below with no view
                                // callback.
                                final boolean success = responseBody.get("success").getAsBoolean();

                                if (!success) {
                                    // This request reads failure text from "error_message", unlike
                                    // "message" in checkUpdate and signin or "data.detail" in the
                                    // login calls.
                                    final String message = responseBody.get("error_message").getAsString();
                                    getMvpView().showRequestFailed(message);
                                } else {
                                    // setMetaData runs before showGetMetaData, so whatever it
                                    // records is in place when the view reacts.
                                    if (mDataManager instanceof FbsDataManager)
                                        ((FbsDataManager) mDataManager).setMetaData(responseBody, getMvpView(), metaKey);

                                    getMvpView().showGetMetaData(responseBody);
                                }

                            } catch (Exception e) {
                                // Parsing failures are only printed; in that case the view
                                // receives neither a success nor a failure callback.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            // Transport and HTTP-level errors arrive here, and the view sees
                            // Throwable.toString(), which is the class name followed by the
                            // message.
                            getMvpView().showRequestFailed(throwable.toString());
                        }

                        @Override
                        public void onComplete() {
                            /* no-op */
                        }
                    });
        }
    }

    /**
     * Requests version information; on success reads appVersion and forceUpdate from the "data"
     * object and gives both to showGetUpdateSuccess.
     */
    public void checkUpdate() {
        checkViewAttached();
        RxUtil.dispose(mDisposable);

        if (mDataManager instanceof FbsDataManager) {
            FbsDataManager fbsDataManager = ((FbsDataManager) mDataManager);
            fbsDataManager.checkUpdate()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            mDisposable = disposable;
                        }

                        @Override
                        public void onNext(@NonNull JsonObject responseBody) {
                            try {
                                final boolean success = responseBody.get("success").getAsBoolean();

                                if (!success) {
                                    // Failure text comes from the top-level "message" field.
                                    final String message = responseBody.get("message").getAsString();
                                    getMvpView().showRequestFailed(message);
                                } else {
                                    // If "data" is present but not a JSON object, getAsJsonObject
                                    // throws and the catch below swallows it.
                                    JsonObject data = responseBody.getAsJsonObject("data");
                                    String app_version = JsonUtils.getString(data, "appVersion");
                                    // forceUpdate is read as a string like appVersion, so the view
                                    // receives both values as text.
                                    String force_update = JsonUtils.getString(data, "forceUpdate");
                                    getMvpView().showGetUpdateSuccess(app_version, force_update);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            getMvpView().showRequestFailed(throwable.toString());
                        }

                        @Override
                        public void onComplete() {
                            /* no-op */
                        }
                    });
        }

    }

    /**
     * Creates an account; the seven arguments go unchanged to requestSignin, and email, password
     * and confirmPassword are neither compared nor validated here.
     */
    public void signin(String email, String password, String confirmPassword, final String name, final String usertype, final String phonenumber, final String role_name) {
        checkViewAttached();
        RxUtil.dispose(mDisposable);

        if (mDataManager instanceof FbsDataManager) {
            FbsDataManager fbsDataManager = ((FbsDataManager) mDataManager);
            fbsDataManager.requestSignin(email, password, confirmPassword, name, usertype, phonenumber, role_name)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            mDisposable = disposable;
                        }

                        @Override
                        public void onNext(@NonNull JsonObject responseBody) {
                            try {
                                final boolean success = responseBody.get("success").getAsBoolean();

                                if (!success) {
                                    // Uses the same top-level "message" field as checkUpdate for
                                    // the failure text.
                                    final String message = responseBody.get("message").getAsString();
                                    getMvpView().showRequestFailed(message);
                                } else {
                                    // The whole response JSON is saved under "user" in the
                                    // "com.quatalia.fbs" preferences before the in-memory user is
                                    // set. A failure in User2.Builder.fromJson therefore leaves
                                    // the stored copy written but skips the success callback.
                                    BoilerplateApplication.mContext.getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE).edit().putString("user", responseBody.toString()).apply();
                                    // The in-memory user is built from the same full response JSON
                                    // that was just written to preferences.
                                    mDataManager.setUser(User2.Builder.fromJson(responseBody));

                                    // An empty string is passed as the success message.
                                    getMvpView().showRequestSuccess("");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            getMvpView().showRequestFailed(throwable.toString());
                        }

                        @Override
                        public void onComplete() {
                            /* no-op */
                        }
                    });
        }

    }

    /**
     * Email login; the whole response goes to showLoginSuccess, and unlike signin this presenter
     * stores no user or preferences itself.
     */
    public void loginEmail(String email, String password) {
        checkViewAttached();
        RxUtil.dispose(mDisposable);

        if (mDataManager instanceof FbsDataManager) {
            FbsDataManager fbsDataManager = ((FbsDataManager) mDataManager);
            fbsDataManager.loginEmail(email, password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            mDisposable = disposable;
                        }

                        @Override
                        public void onNext(@NonNull JsonObject responseBody) {
                            try {
                                final boolean success = responseBody.get("success").getAsBoolean();

                                if (!success) {
                                    // Failure text is data.detail; the extra getAsJsonObject()
                                    // returns the same object. If "data" or "detail" is absent,
                                    // the exception is caught and no callback fires.
                                    final String message = responseBody.getAsJsonObject("data").getAsJsonObject().get("detail").getAsString();
                                    getMvpView().showRequestFailed(message);
                                } else {
                                    getMvpView().showLoginSuccess(responseBody);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            getMvpView().showRequestFailed(throwable.toString());
                        }

                        @Override
                        public void onComplete() {
                            /* no-op */
                        }
                    });
        }

    }

    /**
     * Same flow as loginEmail, sending a username through FbsDataManager.loginUsername.
     */
    public void loginUsername(String username, String password) {
        checkViewAttached();
        RxUtil.dispose(mDisposable);

        if (mDataManager instanceof FbsDataManager) {
            FbsDataManager fbsDataManager = ((FbsDataManager) mDataManager);
            fbsDataManager.loginUsername(username, password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            mDisposable = disposable;
                        }

                        @Override
                        public void onNext(@NonNull JsonObject responseBody) {
                            try {
                                final boolean success = responseBody.get("success").getAsBoolean();

                                if (!success) {
                                    // Reads the same data.detail path as the other login methods.
                                    final String message = responseBody.getAsJsonObject("data").getAsJsonObject().get("detail").getAsString();
                                    getMvpView().showRequestFailed(message);
                                } else {
                                    getMvpView().showLoginSuccess(responseBody);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            getMvpView().showRequestFailed(throwable.toString());
                        }

                        @Override
                        public void onComplete() {
                            /* no-op */
                        }
                    });
        }

    }

    /**
     * Phone-number form of the login flow; response handling matches loginEmail line for line.
     */
    public void loginPhoneNumber(String phone_number, String password) {
        checkViewAttached();
        RxUtil.dispose(mDisposable);

        if (mDataManager instanceof FbsDataManager) {
            FbsDataManager fbsDataManager = ((FbsDataManager) mDataManager);
            fbsDataManager.loginPhoneNumber(phone_number, password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<JsonObject>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            mDisposable = disposable;
                        }

                        @Override
                        public void onNext(@NonNull JsonObject responseBody) {
                            try {
                                final boolean success = responseBody.get("success").getAsBoolean();

                                if (!success) {
                                    final String message = responseBody.getAsJsonObject("data").getAsJsonObject().get("detail").getAsString();
                                    getMvpView().showRequestFailed(message);
                                } else {
                                    getMvpView().showLoginSuccess(responseBody);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            // Phone-login errors surface like those of every other request here,
                            // as the throwable's string.
                            getMvpView().showRequestFailed(throwable.toString());
                        }

                        @Override
                        public void onComplete() {
                            /* no-op */
                        }
                    });
        }

    }
}
