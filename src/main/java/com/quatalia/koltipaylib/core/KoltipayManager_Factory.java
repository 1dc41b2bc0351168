/*
 * Supplies KoltipayManager instances for injection, each built over a service taken from the
 * provider.
 */
package com.quatalia.koltipaylib.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KoltipayManager_Factory implements Factory<KoltipayManager> {
  private final Provider<KpEmoneyService> mServiceProvider;

  public KoltipayManager_Factory(Provider<KpEmoneyService> mServiceProvider) {
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public KoltipayManager get() {
    // Nothing is cached here: every get builds a new manager and asks the provider again.
    return provideInstance(mServiceProvider);
  }

  public static KoltipayManager provideInstance(Provider<KpEmoneyService> mServiceProvider) {
    return new KoltipayManager(mServiceProvider.get());
  }

  public static KoltipayManager_Factory create(Provider<KpEmoneyService> mServiceProvider) {
    return new KoltipayManager_Factory(mServiceProvider);
  }
}
