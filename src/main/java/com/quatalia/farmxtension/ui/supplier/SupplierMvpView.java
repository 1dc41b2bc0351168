/*
 * Callbacks SupplierPresenter uses to report the supplier list (empty, non-empty or failed) and
 * the end of a download from the API.
 */
package com.quatalia.farmxtension.ui.supplier;

import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface SupplierMvpView extends MvpView {
    void onSupplierListEmpty();
    void onSupplierListSuccess(List<Supplier> contacts);
    void onSupplierListError(String msg);
    void downloadCompleted();
    void showRequestFailed(String msg);
}
