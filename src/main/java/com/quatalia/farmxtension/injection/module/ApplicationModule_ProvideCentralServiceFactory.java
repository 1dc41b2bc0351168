/*
 * Lets the central service be fetched through the Factory interface from one stored
 * ApplicationModule. get and provideInstance both route to the proxy method, which calls
 * provideCentralService and throws a NullPointerException if that returns null.
 */
package com.quatalia.farmxtension.injection.module;

import com.quatalia.farmxtension.data.remote.CentralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCentralServiceFactory implements Factory<CentralService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCentralServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * No caching here; each call asks the module again.
   */
  @Override
  public CentralService get() {
    return provideInstance(module);
  }

  public static CentralService provideInstance(ApplicationModule module) {
    return proxyProvideCentralService(module);
  }

  public static ApplicationModule_ProvideCentralServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCentralServiceFactory(module);
  }

  public static CentralService proxyProvideCentralService(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCentralService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
