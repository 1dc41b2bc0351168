/*
 * Callbacks the calendar screen implements for AgriCalPresenter. The task list and the event list
 * each report success, error or empty. A recommendation is reported only on success, and
 * downloadCompleted signals the end of a server download.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.AgriCalendarRecommendation;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface AgriCalMvpView extends MvpView {

    void onAgriListSuccess(List<AgriCalendar> listHistory);

    void onAgriListError(String message);

    void onAgriListEmpty();

    void onAgriEventsSuccess(List<AgriCalendar> listEvents);

    void onAgriEventsError(String message);

    void onAgriEventsEmpty();

    void onAgriCalendarRecommendationSuccess(AgriCalendarRecommendation agriCalendarRecommendation);

    void downloadCompleted();
}
