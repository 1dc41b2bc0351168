/*
 * Lets a presenter hand the dashboard view its list of sales chart entries.
 */
package com.quatalia.farmxtension.ui.main;

import com.quatalia.farmxtension.data.model.SaleChart;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface DashMvpView extends MvpView {
    void onSalesChartSuccess(List<SaleChart> saleCharts);
}
