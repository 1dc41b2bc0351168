/*
 * Backs the coaching form: reads a coaching's detail rows, pages through the user's customers,
 * saves a coaching and then syncs it, deletes detail rows and signatures, and answers synchronous
 * lookups for the question list, a customer and the current user's names. The stream methods
 * subscribe on the io scheduler, report to CoachingMvpView on the main thread and store their
 * subscription in mDisposable. The blockingFirst lookups return directly and hold up the calling
 * thread until DataManager answers.
 */
package com.quatalia.farmxtension.ui.coaching;

import android.text.TextUtils;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.data.model.CoachingPhoto;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CoachingPresenter extends BasePresenter<CoachingMvpView> {

    private final DataManager mDataManager;
    /**
     * Set in every onSubscribe, so it holds only the most recent subscription, and that one is
     * what detachView disposes.
     */
    private Disposable mDisposable;

    @Inject
    public CoachingPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(CoachingMvpView mvpView) {
        super.attachView(mvpView);
    }

    public void deleteCoachingDetail(CoachingDetail model) {
        // The detail row is removed with the flag false passed to DataManager.
        mDataManager.deleteCoachingDetail(model, false);
    }

    public void deleteSignature(CoachingPhoto photo) {
        checkViewAttached();
        mDataManager.deleteCoachingSignature(photo);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Emits the detail rows stored under the given coaching uid, once for each emission of the
     * DataManager query.
     */
    public void getCoachingDetails(String uid) {
        checkViewAttached();
        mDataManager.getCoachingDetails(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<CoachingDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<CoachingDetail> models) {
                        if (getMvpView() != null) {
                            // For 0 rows the view's empty callback runs in place of the success
                            // callback.
                            if (models.size() > 0) {
                                getMvpView().onCoachingDetailListSuccess(models);
                            } else {
                                getMvpView().onCoachingDetailListEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCoachingDetailListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public Customer getCustomerFDPDetail(String uid) {
        // blockingFirst waits on the calling thread for the first customer and throws if the
        // source completes without one.
        return mDataManager.getCustomerFdpDetailAsCustomer(uid).blockingFirst();
    }

    /**
     * limit and offset go unchanged to DataManager, which pages through the customer list.
     */
    public void getCustomerFDPList(int limit, int offset) {
        checkViewAttached();
        // Returns early without querying when no view is attached.
        if (getMvpView() == null) return;

        mDataManager.getCustomerFDPAsCustomerList(limit, offset)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Customer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Customer> models) {
                        if (getMvpView() != null) {
                            if (models.size() > 0) {
                                getMvpView().onCustomerFdpListSuccess(models);
                            } else {
                                getMvpView().onCustomerListEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCustomerListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public List<AoQuiz> getQuestionList() {
        // Blocks the calling thread until the question list arrives and returns that first
        // emission.
        return mDataManager.getQuestionList().blockingFirst();
    }

    /**
     * Gives the user name when it is non-empty and the email otherwise; with no stored user the
     * result is the empty string, not null.
     */
    public String getUserEmail() {
        if (mDataManager.getUser() != null) {
            if (TextUtils.isEmpty(mDataManager.getUser().userName())) {
                return mDataManager.getUser().email();
            } else {
                return mDataManager.getUser().userName();
            }
        } else {
            return "";
        }
    }

    public String getUserRealName() {
        if (mDataManager.getUser() != null) {
            // Returns the display name, or the empty string when no user is stored.
            return mDataManager.getUser().name();
        } else {
            return "";
        }
    }

    public void saveCoaching(Coaching model, boolean isSubmit) {
        checkViewAttached();
        // saveCoaching emits the stored id; the sync in doOnNext runs before observeOn switches to
        // the main thread, so the re-read and sync happen on the thread the save emits on.
        mDataManager.saveCoaching(model)
                .doOnNext(id -> {
                    // Only an id above -1 counts as saved and triggers a sync. The record is
                    // re-read by uid so that the synced copy is the stored one.
                    if (id > -1) {
                        // blockingFirst is fine here because this step is not on the main thread;
                        // it throws if no record with this uid exists.
                        Coaching updatedModel = mDataManager.getCoachingByUid(model.uid()).blockingFirst();
                        mDataManager.syncCoaching(updatedModel);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long id) {
                        // The view is told about every id, including -1.
                        if (getMvpView() != null) {
                            getMvpView().onSaveCoachingSuccess(id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onSaveCoachingError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
