/*
 * Groups one sale with its payment method, customer and sale lines in public final fields, which
 * are set once by the constructor.
 */
package com.quatalia.farmxtension.data.model;

import java.util.List;

/**
 * A sale with its payment method, customer and lines.
 */
public class CartDetail {

    public final Sale sale;
    public final PaymentMethod paymentMethod;
    public final Customer customer;
    public final List<SaleDetail> saleDetails;

    public CartDetail(Sale sale, PaymentMethod paymentMethod, Customer customer, List<SaleDetail> saleDetails) {
        this.sale = sale;
        this.paymentMethod = paymentMethod;
        this.customer = customer;
        this.saleDetails = saleDetails;
    }
}
