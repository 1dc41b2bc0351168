/*
 * Supplies PickFarmerAdapter for dependency injection: create hands back one shared factory, and
 * get, provideInstance and newPickFarmerAdapter each build a new adapter, so every call returns a
 * separate adapter with its own lists and selection.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class PickFarmerAdapter_Factory implements Factory<PickFarmerAdapter> {
  private static final PickFarmerAdapter_Factory INSTANCE = new PickFarmerAdapter_Factory();

  public static PickFarmerAdapter_Factory create() {
    return INSTANCE;
  }

  public static PickFarmerAdapter newPickFarmerAdapter() {
    return new PickFarmerAdapter();
  }

  public static PickFarmerAdapter provideInstance() {
    return new PickFarmerAdapter();
  }

  @Override
  public PickFarmerAdapter get() {
    return provideInstance();
  }
}
