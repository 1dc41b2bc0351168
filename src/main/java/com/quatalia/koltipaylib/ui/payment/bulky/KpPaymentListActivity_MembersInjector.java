/*
 * Assigns the bulky presenter to a KpPaymentListActivity; the field must be reachable from this
 * package.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

public final class KpPaymentListActivity_MembersInjector {
  public static void injectBulkyPresenter(KpPaymentListActivity instance, KpPaymentBulkyPresenter bulkyPresenter) {
    instance.bulkyPresenter = bulkyPresenter;
  }
}
