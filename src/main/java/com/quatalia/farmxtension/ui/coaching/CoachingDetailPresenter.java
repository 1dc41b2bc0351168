/*
 * Presenter for the coaching-detail view that reads user and question data from DataManager and
 * saves a CoachingDetail in the background. saveCoachingDetail runs the save and a follow-up sync
 * on an io thread, then reports the saved id or an error message to the attached view on the main
 * thread. detachView disposes that save's subscription. getQuestionDetail and getUserEmail run on
 * the caller's thread, and the first blocks until the lookup emits.
 */
package com.quatalia.farmxtension.ui.coaching;

import android.text.TextUtils;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CoachingDetailPresenter extends BasePresenter <CoachingDetailMvpView> {

    private final DataManager mDataManager;
    /**
     * Subscription of the most recent saveCoachingDetail call, replaced on each call and disposed
     * in detachView.
     */
    private Disposable mDisposable;

    @Inject
    public CoachingDetailPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(CoachingDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    public AoQuiz getQuestionDetail(String id){
        // blockingFirst waits on the calling thread for the first quiz the lookup emits.
        return mDataManager.getQuestionDetail(id)
                .blockingFirst();
    }

    /**
     * Prefers the user's userName and falls back to email when the name is null or empty; with no
     * stored user it returns an empty string.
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

    public void saveCoachingDetail(CoachingDetail coaching){
        checkViewAttached();

        mDataManager.saveCoachingDetail(coaching)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long id) throws Exception {
                        // An id above -1 counts as a successful save; the row is then reread by
                        // uid, blocking on the io thread, and synced only if it has a database id.
                        if (id > -1) {
                            CoachingDetail mCoaching = mDataManager.getCoachingDetailByUid(coaching.uid()).blockingFirst();
                            if (mCoaching.id() != null) mDataManager.syncCoachingDetail(mCoaching);
                        }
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
                        // The null check covers the view being detached before the result arrives.
                        if (getMvpView() != null){
                            getMvpView().onSaveCoachingDetailSuccess(id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the save, reread or sync ends here and reaches the view
                        // as the exception's message, which may be null.
                        if (getMvpView() != null){
                            getMvpView().onSaveCoachingDetailError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
