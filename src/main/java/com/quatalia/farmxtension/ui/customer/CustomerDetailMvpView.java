/*
 * Callbacks for a customer detail load: the loaded Customer, or an error message.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface CustomerDetailMvpView extends MvpView {
    void onCustomerDetailSuccess(Customer customer);

    void onCustomerDetailError(String message);
}
