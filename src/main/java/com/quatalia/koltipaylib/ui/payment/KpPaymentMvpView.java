package com.quatalia.koltipaylib.ui.payment;

import com.google.gson.JsonObject;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;
import com.quatalia.koltipaylib.ui.base.KpMvpView;
import com.quatalia.koltipaylib.ui.payment.model.KpPayment;

/**
 * Callbacks from KpPaymentPresenter, and the method picked in KpDialogPickPayment, to the host
 * screen of a single payment.
 */
public interface KpPaymentMvpView extends KpMvpView {

    void KpshowSuccessPayStatus(KpPayment payment);

    void KpshowSuccess(KpPayment payment);

    void KpshowFailed(String message);

    void KpshowSuccessCharge(JsonObject serviceCharge, boolean sendData);

    void KpshowSuccessBankAccount(JsonObject bankAccount);

    void KpshowSuccessPaymentReference(JsonObject paymentReference);

    void showConnectionError(String message, int code);

    void KpshowChoosePayMethod(PaymentMethodTrace payMethod, boolean isSplitPay);
}
