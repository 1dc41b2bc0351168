package com.quatalia.koltipaylib.ui.payment.bulky;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KpCashPaymentActivity_MembersInjector implements MembersInjector<KpCashPaymentActivity> {
  private final Provider<KpPaymentBulkyPresenter> paymentBulkyPresenterProvider;

  public KpCashPaymentActivity_MembersInjector(Provider<KpPaymentBulkyPresenter> paymentBulkyPresenterProvider) {
    this.paymentBulkyPresenterProvider = paymentBulkyPresenterProvider;
  }

  public static MembersInjector<KpCashPaymentActivity> create(
      Provider<KpPaymentBulkyPresenter> paymentBulkyPresenterProvider) {
    return new KpCashPaymentActivity_MembersInjector(paymentBulkyPresenterProvider);
  }

  @Override
  public void injectMembers(KpCashPaymentActivity instance) {
    injectPaymentBulkyPresenter(instance, paymentBulkyPresenterProvider.get());
  }

  public static void injectPaymentBulkyPresenter(KpCashPaymentActivity instance, KpPaymentBulkyPresenter paymentBulkyPresenter) {
    instance.paymentBulkyPresenter = paymentBulkyPresenter;
  }
}
