package com.quatalia.koltipaylib.ui.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * A payment as the payment server answers it after a submit or a status check.
 */
public class KpPayment {

    @SerializedName("uid")
    private String uid;

    @SerializedName("PaymentStatusID")
    private Integer paymentStatusID;

    @SerializedName("PaymentStatusName")
    private String paymentStatusName;

    public String getUid() {
        return uid;
    }

    public Integer getPaymentStatusID() {
        return paymentStatusID;
    }

    public String getPaymentStatusName() {
        return paymentStatusName;
    }
}
