/*
 * A payment-method-list row holding a group title; its TYPE_HEADER type marks it for header
 * rendering.
 */
package com.quatalia.koltipaylib.ui.payment.model;

public class KpHeaderItem extends KpListItem {

    private final String title;

    public KpHeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
