/*
 * Callbacks through which AoQuizPresenter reports the question list: a non-empty list, an empty
 * result, or an error message.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.model.AoQuiz;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface AoQuizMvpView extends MvpView {
    void onQuestionListSuccess(List<AoQuiz> questions);

    void onQuestionListEmpty();

    void onQuestionListError(String message);
}
