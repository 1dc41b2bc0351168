/*
 * Dagger-style member injector for MoneyInAddActivity. It holds one provider per presenter, and
 * when it injects an activity it takes an instance from each provider and writes it into the
 * activity's package-visible fields. The static inject methods each make one assignment and can be
 * called directly.
 */
package com.quatalia.farmxtension.ui.money;

import com.quatalia.farmxtension.ui.common.TrackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyInAddActivity_MembersInjector implements MembersInjector<MoneyInAddActivity> {
    private final Provider<MoneyInAddPresenter> mAddPresenterProvider;

    private final Provider<TrackingPresenter> mTrackPresenterProvider;

    public MoneyInAddActivity_MembersInjector(Provider<MoneyInAddPresenter> mAddPresenterProvider, Provider<TrackingPresenter> mTrackPresenterProvider) {

        this.mAddPresenterProvider = mAddPresenterProvider;
        this.mTrackPresenterProvider = mTrackPresenterProvider;
    }

    public static MembersInjector<MoneyInAddActivity> create(Provider<MoneyInAddPresenter> mAddPresenterProvider, Provider<TrackingPresenter> mTrackPresenterProvider) {
        return new MoneyInAddActivity_MembersInjector(mAddPresenterProvider, mTrackPresenterProvider);
    }

    /**
     * Each call asks both providers again. Whether that gives new or shared presenters depends on
     * the providers.
     */
    @Override
    public void injectMembers(MoneyInAddActivity instance) {
        this.injectMAddPresenter(instance, mAddPresenterProvider.get());
        this.injectMTrackPresenter(instance, mTrackPresenterProvider.get());
    }

    public static void injectMAddPresenter(MoneyInAddActivity instance, MoneyInAddPresenter mAddPresenter) {
        instance.moneyInAddPresenter = mAddPresenter;
    }

    public static void injectMTrackPresenter(MoneyInAddActivity instance, TrackingPresenter mTrackPresenter) {
        instance.trackingPresenter = mTrackPresenter;
    }
}
