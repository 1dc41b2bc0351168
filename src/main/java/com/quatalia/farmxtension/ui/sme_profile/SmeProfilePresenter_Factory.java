/*
 * Builds SmeProfilePresenter instances for Dagger, taking a DataManager from the held Provider
 * each time. get and provideInstance create a new presenter on every call. create wraps a provider
 * in a factory, and newSmeProfilePresenter builds a presenter straight from a DataManager.
 */
package com.quatalia.farmxtension.ui.sme_profile;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmeProfilePresenter_Factory implements Factory<SmeProfilePresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public SmeProfilePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SmeProfilePresenter get() {
        return provideInstance(dataManagerProvider);
    }

    public static SmeProfilePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
        // The provider is asked for a DataManager on each call, so whether presenters share one
        // depends on that provider.
        return new SmeProfilePresenter(dataManagerProvider.get());
    }

    public static SmeProfilePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new SmeProfilePresenter_Factory(dataManagerProvider);
    }

    public static SmeProfilePresenter newSmeProfilePresenter(DataManager dataManager) {
        return new SmeProfilePresenter(dataManager);
    }
}
