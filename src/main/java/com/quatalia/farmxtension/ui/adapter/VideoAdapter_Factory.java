/*
 * Supplies VideoAdapter instances for injection. create returns one shared factory, and each call
 * to get, provideInstance or newVideoAdapter builds a new adapter whose lifecycle is still unset.
 */
package com.quatalia.farmxtension.ui.adapter;

import dagger.internal.Factory;

public final class VideoAdapter_Factory implements Factory<VideoAdapter> {
  private static final VideoAdapter_Factory INSTANCE = new VideoAdapter_Factory();

  @Override
  public VideoAdapter get() {
    return provideInstance();
  }

  public static VideoAdapter_Factory create() {
    return INSTANCE;
  }

  public static VideoAdapter provideInstance() {
    return new VideoAdapter();
  }

  public static VideoAdapter newVideoAdapter() {
    return new VideoAdapter();
  }
}
