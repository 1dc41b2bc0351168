/*
 * Gson wrapper whose "results" array holds PaymentMethodTrace entries; getResults returns null
 * when the key is absent.
 */
package com.quatalia.koltipaylib.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnPaymentTrace {

    @SerializedName("results")
    private List<PaymentMethodTrace> results;

    public List<PaymentMethodTrace> getResults() {
        return results;
    }
}
