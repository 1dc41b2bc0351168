package com.quatalia.koltipaylib.ui.payment.bulky.model;

import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;
import com.quatalia.koltipaylib.ui.payment.model.reference.KpPaymentStatusItem;
import com.quatalia.koltipaylib.ui.payment.model.reference.KpReference;

import java.util.List;

/**
 * Lookups in the payment reference that was last stored (KoltipayManager.setPaymentReference).
 * With no reference stored, the lists are null and the language id is empty; otherwise the
 * language id is the server's default (the first listed).
 */
public class KpEPaymentReference {

    private KpEPaymentReference() {
    }

    private static KpReference reference() {
        return KoltiPayApp.getComponent().dataManager().getPaymentReference();
    }

    public static String findPaymentLanguageID() {
        KpReference reference = reference();
        return (reference != null && reference.getLanguage() != null && !reference.getLanguage().isEmpty())
                ? reference.getLanguage().get(0).getLanguageID() : "";
    }

    public static List<KpPaymentStatusItem> findListPaymentStatus() {
        KpReference reference = reference();
        return reference != null ? reference.getPaymentStatus() : null;
    }

    public static List<PaymentMethodTrace> findListPaymentMethod() {
        KpReference reference = reference();
        return reference != null ? reference.getPaymentMethod() : null;
    }
}
