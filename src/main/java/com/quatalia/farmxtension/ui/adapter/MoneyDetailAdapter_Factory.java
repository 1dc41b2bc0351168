/*
 * Provides MoneyDetailAdapter for injection through one shared factory object. get,
 * provideInstance and newMoneyDetailAdapter each construct a new adapter with an empty list.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class MoneyDetailAdapter_Factory implements Factory<MoneyDetailAdapter> {
  private static final MoneyDetailAdapter_Factory INSTANCE = new MoneyDetailAdapter_Factory();

  @Override
  public MoneyDetailAdapter get() {
    return provideInstance();
  }

  public static MoneyDetailAdapter provideInstance() {
    return new MoneyDetailAdapter();
  }

  public static MoneyDetailAdapter_Factory create() {
    return INSTANCE;
  }

  public static MoneyDetailAdapter newMoneyDetailAdapter() {
    return new MoneyDetailAdapter();
  }
}
