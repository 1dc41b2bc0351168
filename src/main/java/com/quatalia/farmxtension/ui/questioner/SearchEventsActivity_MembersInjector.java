package com.quatalia.farmxtension.ui.questioner;

import com.quatalia.farmxtension.ui.adapter.SearchEventAdapterNew;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchEventsActivity_MembersInjector implements MembersInjector<SearchEventsActivity> {
  private final Provider<SearchEventsPresenter> mPresenterProvider;

  private final Provider<SearchEventAdapterNew> adapterProductProvider;

  public SearchEventsActivity_MembersInjector(Provider<SearchEventsPresenter> mPresenterProvider,
      Provider<SearchEventAdapterNew> adapterProductProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProductProvider = adapterProductProvider;
  }

  public static MembersInjector<SearchEventsActivity> create(Provider<SearchEventsPresenter> mPresenterProvider,
      Provider<SearchEventAdapterNew> adapterProductProvider) {
    return new SearchEventsActivity_MembersInjector(mPresenterProvider, adapterProductProvider);
  }

  @Override
  public void injectMembers(SearchEventsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectAdapterProduct(instance, adapterProductProvider.get());
  }

  public static void injectMPresenter(SearchEventsActivity instance, SearchEventsPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectAdapterProduct(SearchEventsActivity instance, SearchEventAdapterNew adapterProduct) {
    instance.adapter = adapterProduct;
  }
}
