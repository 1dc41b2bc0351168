/*
 * Mutable holder for one payment instruction's name, content and position; the strings start as
 * null and order as 0 until their setters run.
 */
package com.quatalia.koltipaylib.ui.payment.model;

public class KpPaymentInstructionItem {

    private int order;
    private String content;
    private String name;

    public void setOrder(int order) {
        this.order = order;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
