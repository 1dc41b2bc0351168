/*
 * Presenter for the event viewer, constructed with a DataManager by injection; it keeps that
 * reference and adds no methods of its own.
 */
package com.quatalia.farmxtension.ui.view_event;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import javax.inject.Inject;

public class ViewEventPresenter extends BasePresenter<ViewEventMvpView> {

    private final DataManager mDataManager;

    @Inject
    public ViewEventPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
