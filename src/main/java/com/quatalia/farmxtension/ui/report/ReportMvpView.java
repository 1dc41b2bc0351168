/*
 * Callbacks a sales report view gets after a load: no rows, a failure with a message, or the rows.
 */
package com.quatalia.farmxtension.ui.report;

import com.quatalia.farmxtension.data.model.SaleReport;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface ReportMvpView extends MvpView {

    void onSaleReportEmpty();

    void onSaleReportError(String message);


    void onSaleReportSuccess(List<SaleReport> salesReport);

}
