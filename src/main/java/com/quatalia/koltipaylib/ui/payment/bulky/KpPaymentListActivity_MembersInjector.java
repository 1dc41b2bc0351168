package com.quatalia.koltipaylib.ui.payment.bulky;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KpPaymentListActivity_MembersInjector implements MembersInjector<KpPaymentListActivity> {
  private final Provider<KpPaymentBulkyPresenter> bulkyPresenterProvider;

  public KpPaymentListActivity_MembersInjector(Provider<KpPaymentBulkyPresenter> bulkyPresenterProvider) {
    this.bulkyPresenterProvider = bulkyPresenterProvider;
  }

  public static MembersInjector<KpPaymentListActivity> create(
      Provider<KpPaymentBulkyPresenter> bulkyPresenterProvider) {
    return new KpPaymentListActivity_MembersInjector(bulkyPresenterProvider);
  }

  @Override
  public void injectMembers(KpPaymentListActivity instance) {
    injectBulkyPresenter(instance, bulkyPresenterProvider.get());
  }

  public static void injectBulkyPresenter(KpPaymentListActivity instance, KpPaymentBulkyPresenter bulkyPresenter) {
    instance.bulkyPresenter = bulkyPresenter;
  }
}
