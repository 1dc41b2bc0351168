/*
 * Callbacks a coaching-detail screen implements so its presenter can report loading a coaching
 * record and saving a detail, each as success or as an error message.
 */
package com.quatalia.farmxtension.ui.coaching;

import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface CoachingDetailMvpView extends MvpView {

    public void onGetCoachingDetailSuccess(Coaching response);
    public void onGetCoachingDetailError(String message);

    public void onSaveCoachingDetailSuccess(Long id);
    public void onSaveCoachingDetailError(String message);
}
