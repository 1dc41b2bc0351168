/*
 * Callbacks a customer presenter uses to report results back to its screen. These cover partner
 * and garden data, download completion, and the customer list with separate error, success and
 * empty outcomes, plus the FDP list.
 */
package com.quatalia.farmxtension.ui.customer;

import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.data.model.Garden;
import com.quatalia.farmxtension.data.model.Partner;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface CustomerMvpView extends MvpView {
    void showRequestSuccess(List<Partner> partners, List<Garden> gardens);

    void showRequestFailed(String message);

    void downloadCompleted();

    void onCustomerListError(String message);

    void onCustomerListSuccess(List<Customer> data);

    /**
     * Sent instead of onCustomerListSuccess when no customers are returned.
     */
    void onCustomerListEmpty();

    void onCustomerFdpListSuccess(List<CustomerFdp> data);
}
