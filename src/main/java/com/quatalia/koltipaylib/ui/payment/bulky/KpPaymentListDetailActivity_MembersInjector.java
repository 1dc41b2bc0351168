package com.quatalia.koltipaylib.ui.payment.bulky;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KpPaymentListDetailActivity_MembersInjector implements MembersInjector<KpPaymentListDetailActivity> {
  private final Provider<KpPaymentBulkyPresenter> presenterProvider;

  public KpPaymentListDetailActivity_MembersInjector(Provider<KpPaymentBulkyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KpPaymentListDetailActivity> create(
      Provider<KpPaymentBulkyPresenter> presenterProvider) {
    return new KpPaymentListDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KpPaymentListDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(KpPaymentListDetailActivity instance, KpPaymentBulkyPresenter presenter) {
    instance.presenter = presenter;
  }
}
