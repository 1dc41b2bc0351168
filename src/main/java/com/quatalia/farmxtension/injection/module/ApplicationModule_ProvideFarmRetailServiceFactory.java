/*
 * Lets the farm retail service be fetched through the Factory interface from one stored
 * ApplicationModule. get and provideInstance both end in the proxy method, which calls
 * provideFarmRetailService and throws a NullPointerException with a fixed message if the result is
 * null.
 */
package com.quatalia.farmxtension.injection.module;

import com.quatalia.farmxtension.data.remote.FarmRetailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFarmRetailServiceFactory implements Factory<FarmRetailService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFarmRetailServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again; nothing is cached here.
   */
  @Override
  public FarmRetailService get() {
    return provideInstance(module);
  }

  public static FarmRetailService provideInstance(ApplicationModule module) {
    return proxyProvideFarmRetailService(module);
  }

  public static ApplicationModule_ProvideFarmRetailServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFarmRetailServiceFactory(module);
  }

  public static FarmRetailService proxyProvideFarmRetailService(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFarmRetailService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
