package com.quatalia.koltipaylib.ui.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * A payment as the payment server answers it after a submit or a status check.
 */
public class KpPayment {

    @SerializedName("PaymentStatusID")
    private Integer paymentStatusID;

    public Integer getPaymentStatusID() {
        return paymentStatusID;
    }
}
