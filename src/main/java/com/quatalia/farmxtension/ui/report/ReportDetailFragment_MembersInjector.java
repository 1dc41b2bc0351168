/*
 * Sets ReportDetailFragment's injected fields from two providers. injectMembers asks each provider
 * for one value per call and assigns the presenter first, then the adapter. The static inject
 * methods write each field directly, so the fields must not be private. They can also be used to
 * set one field alone.
 */
package com.quatalia.farmxtension.ui.report;

import com.quatalia.farmxtension.ui.adapter.ReportAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailFragment_MembersInjector implements MembersInjector<ReportDetailFragment> {
  private final Provider<ReportPresenter> mPresenterProvider;

  private final Provider<ReportAdapter> mAdapterProvider;

  public ReportDetailFragment_MembersInjector(Provider<ReportPresenter> mPresenterProvider,
      Provider<ReportAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ReportDetailFragment> create(
      Provider<ReportPresenter> mPresenterProvider, Provider<ReportAdapter> mAdapterProvider) {
    return new ReportDetailFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ReportDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(ReportDetailFragment instance, ReportPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(ReportDetailFragment instance, ReportAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
