/*
 * Wraps one ApplicationModule so the Bluetooth reader service can be fetched through the Factory
 * interface. get, provideInstance and the proxy method all end in provideBluetoothService. The
 * proxy rejects a null result with a NullPointerException that carries a fixed message.
 */
package com.quatalia.farmxtension.injection.module;

import com.quatalia.farmxtension.data.remote.BluetoothReaderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBluetoothServiceFactory implements Factory<BluetoothReaderService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBluetoothServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Keeps no instance, so every call reaches provideBluetoothService again.
   */
  @Override
  public BluetoothReaderService get() {
    return provideInstance(module);
  }

  public static BluetoothReaderService provideInstance(ApplicationModule module) {
    return proxyProvideBluetoothService(module);
  }

  public static ApplicationModule_ProvideBluetoothServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBluetoothServiceFactory(module);
  }

  public static BluetoothReaderService proxyProvideBluetoothService(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBluetoothService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
