package com.quatalia.farmxtension.ui.coaching;

import com.quatalia.farmxtension.ui.adapter.CoachingAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and adapter fields directly, so both must stay non-private in the activity.
 */
public final class CoachingListActivity_MembersInjector implements MembersInjector<CoachingListActivity> {
  private final Provider<CoachingListPresenter> mPresenterProvider;

  private final Provider<CoachingAdapter> mAdapterProvider;

  public CoachingListActivity_MembersInjector(Provider<CoachingListPresenter> mPresenterProvider,
      Provider<CoachingAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CoachingListActivity> create(
      Provider<CoachingListPresenter> mPresenterProvider,
      Provider<CoachingAdapter> mAdapterProvider) {
    return new CoachingListActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CoachingListActivity instance) {
    // Each call takes a value from the provider. Whether that value is a new instance depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(CoachingListActivity instance,
      CoachingListPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMAdapter(CoachingListActivity instance, CoachingAdapter mAdapter) {
    instance.adapter = mAdapter;
  }
}
