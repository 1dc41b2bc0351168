/*
 * Fills the sign-in-free SME profile screen's injected fields for Dagger: it keeps one Provider
 * per dependency and, in injectMembers, takes an instance from each and assigns it to the
 * activity's package-private field. The static inject methods do a single assignment each, so
 * callers can set a field without this class's instance. Whether each get returns a new object or
 * a shared one depends on the providers' bindings.
 */
package com.quatalia.farmxtension.ui.sme_profile;

import com.quatalia.farmxtension.ui.adapter.NurseryAdapter;
import com.quatalia.farmxtension.ui.nursery.NurseryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmeProfileActivity_MembersInjector implements MembersInjector<SmeProfileActivity> {
  /**
   * The Provider for the profile presenter; its value goes into profilePresenter.
   */
  private final Provider<SmeProfilePresenter> mPresenterProvider;

  private final Provider<NurseryListPresenter> mListPresenterProvider;

  private final Provider<NurseryAdapter> mAdapterProvider;

  public SmeProfileActivity_MembersInjector(Provider<SmeProfilePresenter> mPresenterProvider,
      Provider<NurseryListPresenter> mListPresenterProvider,
      Provider<NurseryAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mListPresenterProvider = mListPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SmeProfileActivity> create(
      Provider<SmeProfilePresenter> mPresenterProvider,
      Provider<NurseryListPresenter> mListPresenterProvider,
      Provider<NurseryAdapter> mAdapterProvider) {
    return new SmeProfileActivity_MembersInjector(mPresenterProvider, mListPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SmeProfileActivity instance) {
    // Sets the profile presenter, then the list presenter, then the adapter; none of the three
    // depends on another's assignment.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMListPresenter(instance, mListPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and in this package.
   */
  public static void injectMPresenter(SmeProfileActivity instance,
      SmeProfilePresenter mPresenter) {
    instance.profilePresenter = mPresenter;
  }

  public static void injectMListPresenter(SmeProfileActivity instance,
      NurseryListPresenter mListPresenter) {
    instance.nurseryListPresenter = mListPresenter;
  }

  public static void injectMAdapter(SmeProfileActivity instance, NurseryAdapter mAdapter) {
    instance.nurseryAdapter = mAdapter;
  }
}
