/*
 * Hands out MonthSelectorAdapter objects for injection. create returns the single shared factory,
 * and get, provideInstance and newMonthSelectorAdapter all call the no-argument constructor, so
 * each request gets a separate adapter with its own selection.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class MonthSelectorAdapter_Factory implements Factory<MonthSelectorAdapter> {
  private static final MonthSelectorAdapter_Factory INSTANCE = new MonthSelectorAdapter_Factory();

  @Override
  public MonthSelectorAdapter get() {
    return provideInstance();
  }

  public static MonthSelectorAdapter provideInstance() {
    return new MonthSelectorAdapter();
  }

  public static MonthSelectorAdapter_Factory create() {
    return INSTANCE;
  }

  public static MonthSelectorAdapter newMonthSelectorAdapter() {
    return new MonthSelectorAdapter();
  }
}
