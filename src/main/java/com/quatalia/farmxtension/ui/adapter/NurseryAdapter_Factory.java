/*
 * Supplies NurseryAdapter for dependency injection: create returns one shared factory, and get or
 * either static method builds a fresh adapter, since the adapter takes no arguments.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class NurseryAdapter_Factory implements Factory<NurseryAdapter> {
  private static final NurseryAdapter_Factory INSTANCE = new NurseryAdapter_Factory();

  public static NurseryAdapter_Factory create() {
    return INSTANCE;
  }

  public static NurseryAdapter newNurseryAdapter() {
    return new NurseryAdapter();
  }

  public static NurseryAdapter provideInstance() {
    return new NurseryAdapter();
  }

  @Override
  public NurseryAdapter get() {
    return provideInstance();
  }
}
