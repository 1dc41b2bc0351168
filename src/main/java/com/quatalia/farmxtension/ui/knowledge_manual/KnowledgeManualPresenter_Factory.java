/*
 * Creates KnowledgeManualPresenter objects for the dependency graph. get and provideInstance both
 * build a new presenter from the provider's current DataManager, and create only wraps the
 * provider.
 */
package com.quatalia.farmxtension.ui.knowledge_manual;

import com.quatalia.farmxtension.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeManualPresenter_Factory implements Factory<KnowledgeManualPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public KnowledgeManualPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public KnowledgeManualPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static KnowledgeManualPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new KnowledgeManualPresenter_Factory(dataManagerProvider);
  }

  /**
   * Nothing is cached here, so each call returns a separate presenter.
   */
  public static KnowledgeManualPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new KnowledgeManualPresenter(dataManagerProvider.get());
  }
}
