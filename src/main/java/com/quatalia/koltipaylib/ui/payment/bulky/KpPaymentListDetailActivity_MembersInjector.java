/*
 * Assigns the presenter to a KpPaymentListDetailActivity; the field must not be private.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

public final class KpPaymentListDetailActivity_MembersInjector {
  public static void injectPresenter(KpPaymentListDetailActivity instance, KpPaymentBulkyPresenter presenter) {
    instance.presenter = presenter;
  }
}
