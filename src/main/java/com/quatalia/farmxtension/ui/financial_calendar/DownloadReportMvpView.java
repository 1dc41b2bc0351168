/*
 * Callbacks the report presenter uses to tell the dialog whether a report file URL was found.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import com.quatalia.farmxtension.ui.base.MvpView;

public interface DownloadReportMvpView extends MvpView {

    void onDownloadCompleted();

    void onGetUrlError(String errorMsg);

    void onGetUrlSuccess(String fileUrl);

}
