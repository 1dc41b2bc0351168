/*
 * Fills the presenter and detail-adapter fields of a CoachingAddActivity from two Dagger
 * providers. A caller builds it with create, then injectMembers asks each provider for an instance
 * and hands it to the matching static setter, which writes the activity's field directly.
 */
package com.quatalia.farmxtension.ui.coaching;

import com.quatalia.farmxtension.ui.adapter.CoachingDetailAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachingAddActivity_MembersInjector implements MembersInjector<CoachingAddActivity> {
  private final Provider<CoachingPresenter> mPresenterProvider;

  private final Provider<CoachingDetailAdapter> cdAdapterProvider;

  public CoachingAddActivity_MembersInjector(Provider<CoachingPresenter> mPresenterProvider,
      Provider<CoachingDetailAdapter> cdAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cdAdapterProvider = cdAdapterProvider;
  }

  public static MembersInjector<CoachingAddActivity> create(
      Provider<CoachingPresenter> mPresenterProvider,
      Provider<CoachingDetailAdapter> cdAdapterProvider) {
    return new CoachingAddActivity_MembersInjector(mPresenterProvider, cdAdapterProvider);
  }

  @Override
  public void injectMembers(CoachingAddActivity instance) {
    // The presenter field is written before the adapter field, and each value comes from a get
    // call on its provider made at injection time.
    injectMPresenter(instance, mPresenterProvider.get());
    injectCdAdapter(instance, cdAdapterProvider.get());
  }

  public static void injectMPresenter(CoachingAddActivity instance,
      CoachingPresenter mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectCdAdapter(CoachingAddActivity instance,
      CoachingDetailAdapter cdAdapter) {
    instance.detailAdapter = cdAdapter;
  }
}
