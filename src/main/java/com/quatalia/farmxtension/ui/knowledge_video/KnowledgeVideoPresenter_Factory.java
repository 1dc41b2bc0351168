/*
 * Dagger factory that builds a new KnowledgeVideoPresenter on each get, taking the DataManager
 * from the provider at that moment; create wraps a provider, and provideInstance does the
 * construction without needing a factory object.
 */
package com.quatalia.farmxtension.ui.knowledge_video;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeVideoPresenter_Factory implements Factory<KnowledgeVideoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public KnowledgeVideoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public KnowledgeVideoPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static KnowledgeVideoPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new KnowledgeVideoPresenter_Factory(dataManagerProvider);
  }

  public static KnowledgeVideoPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // The provider is asked once for each presenter built.
    return new KnowledgeVideoPresenter(dataManagerProvider.get());
  }
}
