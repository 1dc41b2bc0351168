/*
 * Supplies MoneyAdapter instances for injection. The shared factory from create builds a new
 * adapter on every get call, as do the static provideInstance and newMoneyAdapter.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class MoneyAdapter_Factory implements Factory<MoneyAdapter> {
  private static final MoneyAdapter_Factory INSTANCE = new MoneyAdapter_Factory();

  @Override
  public MoneyAdapter get() {
    return provideInstance();
  }

  public static MoneyAdapter provideInstance() {
    return new MoneyAdapter();
  }

  public static MoneyAdapter_Factory create() {
    return INSTANCE;
  }

  public static MoneyAdapter newMoneyAdapter() {
    return new MoneyAdapter();
  }
}
