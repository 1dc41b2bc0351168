/*
 * Dagger members injector that fills the activity's @Inject fields from three providers.
 * injectMembers takes one instance from each provider on every call and writes it straight into
 * the matching package-private field through the static helpers, which can also be called one at a
 * time. Whether each get() yields a new or a shared object depends on how the providers are bound.
 */
package com.quatalia.farmxtension.ui.coaching;

import com.quatalia.farmxtension.ui.adapter.CoachingAdapter;
import com.quatalia.farmxtension.ui.customer.CustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachingListActivity_MembersInjector implements MembersInjector<CoachingListActivity> {
  private final Provider<CoachingListPresenter> mPresenterProvider;

  private final Provider<CoachingAdapter> mAdapterProvider;

  private final Provider<CustomerPresenter> customerPresenterProvider;

  public CoachingListActivity_MembersInjector(Provider<CoachingListPresenter> mPresenterProvider,
      Provider<CoachingAdapter> mAdapterProvider, Provider<CustomerPresenter> customerPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.customerPresenterProvider = customerPresenterProvider;
  }

  public static MembersInjector<CoachingListActivity> create(
      Provider<CoachingListPresenter> mPresenterProvider,
      Provider<CoachingAdapter> mAdapterProvider, Provider<CustomerPresenter> customerPresenterProvider) {
    // Returns a new injector around the given providers on each call.
    return new CoachingListActivity_MembersInjector(mPresenterProvider, mAdapterProvider, customerPresenterProvider);
  }

  @Override
  public void injectMembers(CoachingListActivity instance) {
    // The three fields are set in a fixed order: list presenter, adapter, customer presenter.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectCustomerPresenter(instance, customerPresenterProvider.get());
  }

  public static void injectMPresenter(CoachingListActivity instance,
      CoachingListPresenter mPresenter) {
    // Writes the package-private field directly, which is why this class sits in the activity's
    // package.
    instance.presenter = mPresenter;
  }

  public static void injectMAdapter(CoachingListActivity instance, CoachingAdapter mAdapter) {
    instance.adapter = mAdapter;
  }

  public static void injectCustomerPresenter(CoachingListActivity instance,
      CustomerPresenter customerPresenter) {
    instance.customerPresenter = customerPresenter;
  }
}
