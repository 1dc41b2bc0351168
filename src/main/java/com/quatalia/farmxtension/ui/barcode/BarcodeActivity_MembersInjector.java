/*
 * Puts a BarcodePresenter into BarcodeActivity's presenter field, for Dagger member injection.
 */
package com.quatalia.farmxtension.ui.barcode;

public final class BarcodeActivity_MembersInjector {
  public static void injectMPresenter(BarcodeActivity instance, BarcodePresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
