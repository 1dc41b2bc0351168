/*
 * Dagger factory that builds a new FieldAgentPresenter on each get, taking the DataManager from
 * the provider at that moment. create wraps a provider, and newFieldAgentPresenter builds a
 * presenter directly from a given DataManager.
 */
package com.quatalia.farmxtension.ui.field_agent;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldAgentPresenter_Factory implements Factory<FieldAgentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FieldAgentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FieldAgentPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static FieldAgentPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FieldAgentPresenter(dataManagerProvider.get());
  }

  public static FieldAgentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FieldAgentPresenter_Factory(dataManagerProvider);
  }

  public static FieldAgentPresenter newFieldAgentPresenter(DataManager dataManager) {
    return new FieldAgentPresenter(dataManager);
  }
}
