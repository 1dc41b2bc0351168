/*
 * Assigns the given PriceInfoNewPresenter to the activity's package-visible presenter field.
 */
package com.quatalia.farmxtension.ui.priceinfonew;

public final class PriceInfoNewActivity_MembersInjector {
  public static void injectPresenter(PriceInfoNewActivity instance, PriceInfoNewPresenter presenter) {
    instance.presenter = presenter;
  }
}
