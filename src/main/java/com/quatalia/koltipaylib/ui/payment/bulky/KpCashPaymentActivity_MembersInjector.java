/*
 * Sets the presenter field of a KpCashPaymentActivity by direct assignment, so that field must be
 * reachable from this package.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

public final class KpCashPaymentActivity_MembersInjector {
  public static void injectPaymentBulkyPresenter(KpCashPaymentActivity instance, KpPaymentBulkyPresenter paymentBulkyPresenter) {
    instance.paymentBulkyPresenter = paymentBulkyPresenter;
  }
}
