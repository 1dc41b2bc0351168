/*
 * Assigns the presenter to a KpPaymentMethodActivity; the field must not be private.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

public final class KpPaymentMethodActivity_MembersInjector {
  public static void injectPresenter(KpPaymentMethodActivity instance, KpPaymentBulkyPresenter presenter) {
    instance.presenter = presenter;
  }
}
