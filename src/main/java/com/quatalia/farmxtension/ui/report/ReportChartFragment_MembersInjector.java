/*
 * Assigns the presenter to a ReportChartFragment: injectMembers takes a value from the stored
 * provider on each call and hands it to injectMPresenter, which writes the fragment's presenter
 * field directly.
 */
package com.quatalia.farmxtension.ui.report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportChartFragment_MembersInjector implements MembersInjector<ReportChartFragment> {
    private final Provider<ReportChartPresenter> mPresenterProvider;

    public ReportChartFragment_MembersInjector(Provider<ReportChartPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ReportChartFragment> create(Provider<ReportChartPresenter> mPresenterProvider) {
        return new ReportChartFragment_MembersInjector(mPresenterProvider);
    }

    /**
     * Static, so the field can be set without an injector instance or provider.
     */
    public static void injectMPresenter(ReportChartFragment instance, ReportChartPresenter mPresenter) {
        instance.presenter = mPresenter;
    }

    @Override
    public void injectMembers(ReportChartFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }
}
