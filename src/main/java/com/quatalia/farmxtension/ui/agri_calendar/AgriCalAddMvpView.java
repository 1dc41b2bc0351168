/*
 * Callbacks an add-task screen implements to learn whether saving a calendar entry succeeded or
 * failed.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface AgriCalAddMvpView extends MvpView {


    void onSaveSuccess(AgriCalendar agriCalendar);

    void onSaveError(String message);
}
