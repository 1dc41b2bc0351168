package com.quatalia.farmxtension.ui.main_events;

import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;

public interface MainEventsMvpView extends MvpView {

    void onEmpty();

    void onError(String message);

    /** The first page of the list. */
    void onSuccess(List<ReportEntity> data);

    /** The next page, to add below the rows shown. */
    void onSuccessAppend(List<ReportEntity> data);
}
