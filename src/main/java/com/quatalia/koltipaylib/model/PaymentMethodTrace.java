/*
 * Gson model of one listed payment method, holding its ID and name and the ID and name of its
 * group.
 */
package com.quatalia.koltipaylib.model;

import com.google.gson.annotations.SerializedName;

/**
 * One payment method as the payment server lists it.
 */
public class PaymentMethodTrace {

    /**
     * Each field reads the JSON key in its annotation; a key missing from the response leaves an
     * int at 0 and a String at null.
     */
    @SerializedName("PaymentMethodID")
    private int paymentMethodID;

    @SerializedName("PaymentMethod")
    private String paymentMethod;

    @SerializedName("PaymentGroupID")
    private int paymentGroupID;

    @SerializedName("PaymentGroup")
    private String paymentGroup;

    public int getPaymentMethodID() {
        return paymentMethodID;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getPaymentGroupID() {
        return paymentGroupID;
    }

    public String getPaymentGroup() {
        return paymentGroup;
    }
}
