/*
 * Builds FinanceAdapter instances for dependency injection: get and both static builders return a
 * new adapter on each call, and create hands out one shared factory.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class FinanceAdapter_Factory implements Factory<FinanceAdapter> {
  /**
   * The factory holds no state, so a single instance serves every caller.
   */
  private static final FinanceAdapter_Factory INSTANCE = new FinanceAdapter_Factory();

  @Override
  public FinanceAdapter get() {
    return provideInstance();
  }

  public static FinanceAdapter provideInstance() {
    return new FinanceAdapter();
  }

  public static FinanceAdapter_Factory create() {
    return INSTANCE;
  }

  public static FinanceAdapter newFinanceAdapter() {
    return new FinanceAdapter();
  }
}
