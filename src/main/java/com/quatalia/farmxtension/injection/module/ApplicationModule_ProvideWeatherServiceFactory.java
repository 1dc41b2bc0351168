/*
 * Lets the weather service be fetched through the Factory interface from one stored
 * ApplicationModule. get and provideInstance both end in the proxy method, which calls
 * provideWeatherService and throws a NullPointerException on a null result.
 */
package com.quatalia.farmxtension.injection.module;

import com.quatalia.farmxtension.data.remote.WeatherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideWeatherServiceFactory implements Factory<WeatherService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideWeatherServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module anew; this class keeps no instance.
   */
  @Override
  public WeatherService get() {
    return provideInstance(module);
  }

  public static WeatherService provideInstance(ApplicationModule module) {
    return proxyProvideWeatherService(module);
  }

  public static ApplicationModule_ProvideWeatherServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideWeatherServiceFactory(module);
  }

  public static WeatherService proxyProvideWeatherService(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWeatherService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
