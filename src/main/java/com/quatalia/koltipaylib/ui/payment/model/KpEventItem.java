/*
 * A payment-method-list row carrying one PaymentMethodTrace; its TYPE_EVENT type lets the list
 * tell it apart from header rows.
 */
package com.quatalia.koltipaylib.ui.payment.model;

import com.quatalia.koltipaylib.model.PaymentMethodTrace;

public class KpEventItem extends KpListItem {

    private final PaymentMethodTrace event;

    public KpEventItem(PaymentMethodTrace event) {
        this.event = event;
    }

    public PaymentMethodTrace getEvent() {
        return event;
    }

    @Override
    public int getType() {
        return TYPE_EVENT;
    }
}
