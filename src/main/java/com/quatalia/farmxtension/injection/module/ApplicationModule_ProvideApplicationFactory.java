/*
 * Calls provideApplication on the given module and throws a NullPointerException with a fixed
 * message if it returns null.
 */
package com.quatalia.farmxtension.injection.module;

import android.app.Application;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory {
  public static Application proxyProvideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
