/*
 * Empty module passed when building an ActivityComponent; it provides no bindings.
 */
package com.quatalia.farmxtension.injection.module;

import dagger.Module;

@Module
public class ActivityModule {
}
