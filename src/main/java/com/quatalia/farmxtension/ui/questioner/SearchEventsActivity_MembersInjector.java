/*
 * Assigns a supplied presenter and adapter directly to the matching fields of a
 * SearchEventsActivity.
 */
package com.quatalia.farmxtension.ui.questioner;

import com.quatalia.farmxtension.ui.adapter.SearchEventAdapterNew;

public final class SearchEventsActivity_MembersInjector {
  public static void injectMPresenter(SearchEventsActivity instance, SearchEventsPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectAdapterProduct(SearchEventsActivity instance, SearchEventAdapterNew adapterProduct) {
    instance.adapter = adapterProduct;
  }
}
