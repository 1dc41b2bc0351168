/*
 * Callbacks through which CoachingListPresenter hands the coaching list, a summary pair and
 * download completion to the list screen.
 */
package com.quatalia.farmxtension.ui.coaching;

import android.util.Pair;

import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface CoachingListMvpView extends MvpView {

    /**
     * Called only with a non-empty list; an empty result goes to onCoachingListEmpty.
     */
    void onCoachingListSuccess(List<Coaching> coachingList);

    void onCoachingListError(String errorMessage);

    void onCoachingListEmpty();

    /**
     * The pair holds the completed count first and the total second.
     */
    void onGetCoachingSummarySuccess(Pair<Integer, Integer> values);

    void onGetCoachingSummaryError(String errorMessage);

    void downloadCompleted();
}
