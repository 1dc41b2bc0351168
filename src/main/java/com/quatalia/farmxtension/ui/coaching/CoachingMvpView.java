/*
 * Callbacks through which CoachingPresenter delivers a coaching's details, the result of a save
 * and the customer list to the coaching form.
 */
package com.quatalia.farmxtension.ui.coaching;

import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface CoachingMvpView extends MvpView {

    void onCoachingDetailListSuccess(List<CoachingDetail> question);

    void onCoachingDetailListError(String errorMessage);

    void onCoachingDetailListEmpty();

    /**
     * Receives the id returned by the save, which may be -1 when nothing was stored.
     */
    void onSaveCoachingSuccess(Long id);

    void onSaveCoachingError(String errorMessage);

    /**
     * Called only with a non-empty list; an empty page goes to onCustomerListEmpty.
     */
    void onCustomerFdpListSuccess(List<Customer> customerList);

    void onCustomerListError(String errorMessage);

    void onCustomerListEmpty();
}
