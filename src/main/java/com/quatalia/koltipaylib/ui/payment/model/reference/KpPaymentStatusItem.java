/*
 * One entry of the reference's payment status list, read by Gson from "PaymentStatusID" and
 * "PaymentStatusName"; both are kept as strings.
 */
package com.quatalia.koltipaylib.ui.payment.model.reference;

import com.google.gson.annotations.SerializedName;

public class KpPaymentStatusItem {

    @SerializedName("PaymentStatusID")
    private String paymentStatusID;

    @SerializedName("PaymentStatusName")
    private String paymentStatusName;

    public String getPaymentStatusID() {
        return paymentStatusID;
    }

    public String getPaymentStatusName() {
        return paymentStatusName;
    }
}
