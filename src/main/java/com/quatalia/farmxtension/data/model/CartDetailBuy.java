/*
 * Has the same shape as CartDetail but holds a supplier in place of a customer; the four public
 * final fields are set once by the constructor.
 */
package com.quatalia.farmxtension.data.model;

import java.util.List;

/**
 * A purchase with its payment method, supplier and lines.
 */
public class CartDetailBuy {

    public final Sale sale;
    public final PaymentMethod paymentMethod;
    public final Supplier supplier;
    public final List<SaleDetail> saleDetails;

    public CartDetailBuy(Sale sale, PaymentMethod paymentMethod, Supplier supplier, List<SaleDetail> saleDetails) {
        this.sale = sale;
        this.paymentMethod = paymentMethod;
        this.supplier = supplier;
        this.saleDetails = saleDetails;
    }
}
