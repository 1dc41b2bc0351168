/*
 * Builds FinanceCalendarAdapter instances for dependency injection. get and the static builders
 * create a fresh adapter each time.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class FinanceCalendarAdapter_Factory implements Factory<FinanceCalendarAdapter> {
  /**
   * Stateless, so one shared factory is returned by create.
   */
  private static final FinanceCalendarAdapter_Factory INSTANCE = new FinanceCalendarAdapter_Factory();

  @Override
  public FinanceCalendarAdapter get() {
    return provideInstance();
  }

  public static FinanceCalendarAdapter provideInstance() {
    return new FinanceCalendarAdapter();
  }

  public static FinanceCalendarAdapter_Factory create() {
    return INSTANCE;
  }

  /**
   * Gives the same result as provideInstance, a new adapter with no data yet.
   */
  public static FinanceCalendarAdapter newFinanceCalendarAdapter() {
    return new FinanceCalendarAdapter();
  }
}
