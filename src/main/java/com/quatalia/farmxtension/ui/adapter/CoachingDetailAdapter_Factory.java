/*
 * Supplies CoachingDetailAdapter instances for Dagger: create always hands back the single shared
 * factory, and get, provideInstance and newCoachingDetailAdapter each construct a new adapter with
 * its no-argument constructor.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class CoachingDetailAdapter_Factory implements Factory<CoachingDetailAdapter> {
  private static final CoachingDetailAdapter_Factory INSTANCE = new CoachingDetailAdapter_Factory();

  @Override
  public CoachingDetailAdapter get() {
    return provideInstance();
  }

  public static CoachingDetailAdapter_Factory create() {
    return INSTANCE;
  }

  public static CoachingDetailAdapter provideInstance() {
    return new CoachingDetailAdapter();
  }

  public static CoachingDetailAdapter newCoachingDetailAdapter() {
    return new CoachingDetailAdapter();
  }
}
