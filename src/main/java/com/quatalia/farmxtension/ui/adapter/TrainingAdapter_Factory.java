/*
 * Supplies TrainingAdapter instances for injection. create returns one shared factory, while get,
 * provideInstance and newTrainingAdapter each build a new adapter, so no adapter is shared.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class TrainingAdapter_Factory implements Factory<TrainingAdapter> {
  private static final TrainingAdapter_Factory INSTANCE = new TrainingAdapter_Factory();

  @Override
  public TrainingAdapter get() {
    return provideInstance();
  }

  public static TrainingAdapter_Factory create() {
    return INSTANCE;
  }

  public static TrainingAdapter provideInstance() {
    return new TrainingAdapter();
  }

  public static TrainingAdapter newTrainingAdapter() {
    return new TrainingAdapter();
  }
}
