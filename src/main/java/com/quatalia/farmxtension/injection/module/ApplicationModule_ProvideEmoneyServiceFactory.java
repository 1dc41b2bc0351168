/*
 * Lets the payment e-money service be fetched through the Factory interface from one stored
 * ApplicationModule. get and provideInstance both route to the proxy method, which calls
 * provideEmoneyService and throws a NullPointerException on null.
 */
package com.quatalia.farmxtension.injection.module;

import com.quatalia.koltipaylib.core.KpEmoneyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideEmoneyServiceFactory implements Factory<KpEmoneyService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEmoneyServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again; this class holds no instance.
   */
  @Override
  public KpEmoneyService get() {
    return provideInstance(module);
  }

  public static KpEmoneyService provideInstance(ApplicationModule module) {
    return proxyProvideEmoneyService(module);
  }

  public static ApplicationModule_ProvideEmoneyServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideEmoneyServiceFactory(module);
  }

  public static KpEmoneyService proxyProvideEmoneyService(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmoneyService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
