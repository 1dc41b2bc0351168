package com.quatalia.farmxtension.ui.priceinfonew;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInfoNewActivity_MembersInjector implements MembersInjector<PriceInfoNewActivity> {
  private final Provider<PriceInfoNewPresenter> presenterProvider;

  public PriceInfoNewActivity_MembersInjector(Provider<PriceInfoNewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceInfoNewActivity> create(Provider<PriceInfoNewPresenter> presenterProvider) {
    return new PriceInfoNewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceInfoNewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PriceInfoNewActivity instance, PriceInfoNewPresenter presenter) {
    instance.presenter = presenter;
  }
}
