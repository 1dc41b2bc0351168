/*
 * Fetches the questionnaire from DataManager on the io scheduler and hands it to the attached
 * AoQuizMvpView on the main thread. Call attachView before getQuestionList, which runs
 * checkViewAttached. detachView disposes the single stored subscription. Results are split into
 * empty and non-empty cases before they reach the view.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class AoQuizPresenter extends BasePresenter<AoQuizMvpView> {
    /**
     * Subscription of the latest getQuestionList call; it is the only one disposed on detach.
     */
    private Disposable mDisposable;

    private final DataManager mDataManager;

    @Inject
    public AoQuizPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(AoQuizMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        if (mDisposable != null) mDisposable.dispose();
    }

    public void getQuestionList() {
        checkViewAttached();

        mDataManager.getQuestionList()
                .observeOn(AndroidSchedulers.mainThread()) // -- Observable Main Thread
                .subscribeOn(Schedulers.io()) // -- Subscriber Background Thread
                .subscribe(new Observer<List<AoQuiz>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(List<AoQuiz> questions) {
                        // If the view has been detached, getMvpView returns null and the list is
                        // dropped.
                        if (getMvpView() != null) {
                            // A size-0 list goes to onQuestionListEmpty, so onQuestionListSuccess
                            // always receives at least one question.
                            if (questions.size() <= 0) {
                                getMvpView().onQuestionListEmpty();
                            } else {
                                getMvpView().onQuestionListSuccess(questions);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // The view receives only the throwable's message, which can be null.
                            getMvpView().onQuestionListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // No Implementation
                    }
                });
    }
}
