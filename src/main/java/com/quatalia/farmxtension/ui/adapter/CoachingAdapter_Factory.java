/*
 * Supplies CoachingAdapter instances for Dagger: create always returns the one shared factory,
 * while get, provideInstance and newCoachingAdapter each build a fresh adapter with its
 * no-argument constructor.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class CoachingAdapter_Factory implements Factory<CoachingAdapter> {
  private static final CoachingAdapter_Factory INSTANCE = new CoachingAdapter_Factory();

  @Override
  public CoachingAdapter get() {
    return provideInstance();
  }

  public static CoachingAdapter_Factory create() {
    return INSTANCE;
  }

  public static CoachingAdapter provideInstance() {
    return new CoachingAdapter();
  }

  public static CoachingAdapter newCoachingAdapter() {
    return new CoachingAdapter();
  }
}
