/*
 * Callbacks through which the question presenter reports loading and saving one answer, with the
 * answer or an error message.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.model.AoDetail;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface QuestionMvpView extends MvpView {
    public void onGetAnswerSuccess(AoDetail detail);
    public void onGetAnswerError(String t);
    public void onSaveAnswerSuccess(AoDetail detail);
    public void onSaveAnswerError(String t);
}
