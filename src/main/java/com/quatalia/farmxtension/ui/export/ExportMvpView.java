/*
 * Callbacks the export screen implements to receive ExportPresenter's loads: each data set has a
 * success method taking the loaded list and an error method taking the failure's message. The
 * presenter invokes them on the main thread and only while getMvpView returns a view.
 */
package com.quatalia.farmxtension.ui.export;

import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.AoDetail;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.Product;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.data.model.SaleDetail;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

/**
 * View interface for Export Mvp
 */
public interface ExportMvpView extends MvpView {

    /**
     * message comes from Throwable.getMessage() and may be null, so implementations should not
     * assume text is present.
     */
    void onAoDetailsError(String message);

    void onAoDetailsSuccess(List<AoDetail> aoDetails);

    void onAoListError(String message);

    void onAoListSuccess(List<Ao> aos);

    void onCoachingDetailListError(String message);

    void onCoachingDetailListSuccess(List<CoachingDetail> coachingDetails);

    void onCoachingListError(String message);

    void onCoachingListSuccess(List<Coaching> coachings);

    void onCustomerFdpListSuccess(List<Customer> customers);

    void onCustomerFdpListError(String message);

    void onCustomerListSuccess(List<Customer> customers);

    void onCustomerListError(String message);

    void onExpenseListSuccess(List<Expense> expenses);

    void onExpenseListError(String message);

    void onProductError(String message);

    /**
     * Success methods get the whole list in one call; an empty list still arrives here and is not
     * reported as an error.
     */
    void onProductSuccess(List<Product> products);

    void onSupplierListSuccess(List<Supplier> suppliers);

    void onSupplierListError(String message);

    void onTransactionDetailsError(String message);

    void onTransactionDetailsSuccess(List<SaleDetail> saleDetails);

    void onTransactionListError(String message);

    void onTransactionListSuccess(List<Sale> sales);
}
