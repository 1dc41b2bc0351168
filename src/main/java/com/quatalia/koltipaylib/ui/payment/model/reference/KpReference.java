package com.quatalia.koltipaylib.ui.payment.model.reference;

import com.google.gson.annotations.SerializedName;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;

import java.util.List;

/**
 * The payment reference the server hands out: the payment statuses, the payment methods and the
 * languages, the server's default first.
 */
public class KpReference {

    @SerializedName("PaymentStatus")
    private List<KpPaymentStatusItem> paymentStatus;

    @SerializedName("PaymentMethod")
    private List<PaymentMethodTrace> paymentMethod;

    @SerializedName("Language")
    private List<Language> language;

    public List<KpPaymentStatusItem> getPaymentStatus() {
        return paymentStatus;
    }

    public List<PaymentMethodTrace> getPaymentMethod() {
        return paymentMethod;
    }

    public List<Language> getLanguage() {
        return language;
    }

    public static class Language {
        @SerializedName("LanguageID")
        private String languageID;

        public String getLanguageID() {
            return languageID;
        }
    }
}
