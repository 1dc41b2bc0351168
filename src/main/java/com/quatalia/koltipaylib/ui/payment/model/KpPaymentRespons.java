/*
 * Gson shape of a payment answer: the "success" flag, the payment under "data" and an
 * "ErrorMessage" text; absent members leave false or null.
 */
package com.quatalia.koltipaylib.ui.payment.model;

import com.google.gson.annotations.SerializedName;

public class KpPaymentRespons {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private KpPayment kpPayment;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public KpPayment getKpPayment() {
        return kpPayment;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
