/*
 * Callbacks through which the bulky payment presenter hands results back to its screen: the
 * combined payment list or its error, connection errors, the summary of selected rows, submit
 * results, and the newly created bulky record.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import com.quatalia.koltipaylib.ui.base.KpMvpView;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentBulky;

import java.util.HashMap;
import java.util.List;

public interface KpPaymentBulkyMvpView extends KpMvpView {

    void showSuccessPaymentList(List<KpEPayment> models);

    void showErrorPaymentList(String e);

    void showConnectionError(String e, int code);

    void showPurchaseSumTotalPaid(HashMap data);

    void showSuccessPaymentSubmit(List<KpEPaymentBulky> models);

    void showErrorPaymentSubmit(String e);

    void showSuccessBindPaymentBulky(KpEPaymentBulky model);
}
