package com.quatalia.farmxtension.ui.barcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeActivity_MembersInjector implements MembersInjector<BarcodeActivity> {
  private final Provider<BarcodePresenter> mPresenterProvider;

  public BarcodeActivity_MembersInjector(Provider<BarcodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BarcodeActivity> create(Provider<BarcodePresenter> mPresenterProvider) {
    return new BarcodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BarcodeActivity instance, BarcodePresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
