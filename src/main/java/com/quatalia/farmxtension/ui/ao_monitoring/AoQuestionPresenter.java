/*
 * Loads and saves one answer to a question, running the DataManager calls on the io scheduler and
 * delivering their results on the Android main thread to the attached QuestionMvpView. Call
 * attachView before getAoDetail or saveAoDetail, because each of them starts with
 * checkViewAttached. Call detachView when the view goes away so that both stored subscriptions are
 * disposed. A successful save is first handed back to DataManager.syncAoDetail with a status that
 * depends on whether a record id was given, and only then reported to the view.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import androidx.annotation.Nullable;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.AoDetail;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AoQuestionPresenter extends BasePresenter<QuestionMvpView> {
    /**
     * Holds only the most recent save subscription; the load has its own. detachView disposes
     * both.
     */
    private Disposable mDisposable;
    /**
     * Subscription of the latest getAoDetail call, replaced each time that method subscribes.
     */
    private Disposable mDetailDisposable;

    private final DataManager mDataManager;

    @Inject
    public AoQuestionPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(QuestionMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Each disposable stays null until its first request subscribes, hence the null checks
        // before disposing.
        if (mDetailDisposable != null) mDetailDisposable.dispose();
        if (mDisposable != null) mDisposable.dispose();
    }

    public void getAoDetail(String uid, int questionId) {
        checkViewAttached();

        mDataManager.getAoDetail(uid, questionId)
                .observeOn(AndroidSchedulers.mainThread()) // -- Observable Main Thread
                .subscribeOn(Schedulers.io()) // -- Subscriber Background Thread
                .subscribe(new Observer<AoDetail>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDetailDisposable = disposable;
                    }

                    @Override
                    public void onNext(AoDetail detail) {
                        // If getMvpView returns null the loaded detail is dropped rather than
                        // delivered.
                        if (getMvpView() != null) {
                            getMvpView().onGetAnswerSuccess(detail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // Only the throwable's message reaches the view, and that message can
                            // be null.
                            getMvpView().onGetAnswerError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // No Implementation
                    }
                });
    }

    /**
     * aoDetailId is null when the answer has no stored record yet; the same value later picks the
     * sync status in onNext, so it must reflect whether this save creates or updates.
     */
    public void saveAoDetail(@Nullable Integer aoDetailId, String aoId, int questionId, String answer, String remark, @Nullable Integer optionId, @Nullable String selectedOption, boolean isNetworkAvailable) {
        checkViewAttached();

        mDataManager.saveAoDetail(aoDetailId, aoId, questionId, answer, remark, optionId, selectedOption)
                .observeOn(AndroidSchedulers.mainThread()) // -- Observable Main Thread
                .subscribeOn(Schedulers.io()) // -- Subscriber Background Thread
                .subscribe(new Observer<AoDetail>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    // The status comes from aoDetailId: null gives "TO_POST" (a first answer to
                    // question 3, say), while any id such as 12 gives "TO_UPDATE". The sync call
                    // runs on the main thread, before the view is told the save succeeded.
                    @Override
                    public void onNext(AoDetail detail) {
                        // -- Save Local or Update Local
                        mDataManager.syncAoDetail(detail, aoDetailId == null?"TO_POST":"TO_UPDATE");

                        // -- Update View
                        if (getMvpView() != null) {
                            getMvpView().onSaveAnswerSuccess(detail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // A failed save leaves syncAoDetail uncalled; only the error message
                            // goes to the view.
                            getMvpView().onSaveAnswerError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // No Implementation
                    }
                });
    }
}
