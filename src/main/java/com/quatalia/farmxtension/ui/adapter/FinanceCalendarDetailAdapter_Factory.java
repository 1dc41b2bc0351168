/*
 * Builds FinanceCalendarDetailAdapter instances for dependency injection. get and both static
 * builders return a new adapter each call, while create returns one shared factory.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class FinanceCalendarDetailAdapter_Factory implements Factory<FinanceCalendarDetailAdapter> {
  /**
   * The factory keeps no state, so a single instance is enough.
   */
  private static final FinanceCalendarDetailAdapter_Factory INSTANCE = new FinanceCalendarDetailAdapter_Factory();

  @Override
  public FinanceCalendarDetailAdapter get() {
    return provideInstance();
  }

  public static FinanceCalendarDetailAdapter provideInstance() {
    return new FinanceCalendarDetailAdapter();
  }

  public static FinanceCalendarDetailAdapter_Factory create() {
    return INSTANCE;
  }

  /**
   * The same result as provideInstance: an empty adapter.
   */
  public static FinanceCalendarDetailAdapter newFinanceCalendarDetailAdapter() {
    return new FinanceCalendarDetailAdapter();
  }
}
