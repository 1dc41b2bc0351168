package com.quatalia.koltipaylib.ui.payment.bulky;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KpPaymentMethodActivity_MembersInjector implements MembersInjector<KpPaymentMethodActivity> {
  private final Provider<KpPaymentBulkyPresenter> presenterProvider;

  public KpPaymentMethodActivity_MembersInjector(Provider<KpPaymentBulkyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KpPaymentMethodActivity> create(
      Provider<KpPaymentBulkyPresenter> presenterProvider) {
    return new KpPaymentMethodActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KpPaymentMethodActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(KpPaymentMethodActivity instance, KpPaymentBulkyPresenter presenter) {
    instance.presenter = presenter;
  }
}
