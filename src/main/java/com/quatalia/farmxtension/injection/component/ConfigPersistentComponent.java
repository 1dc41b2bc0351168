package com.quatalia.farmxtension.injection.component;

import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.injection.module.ActivityModule;

import dagger.Component;

/**
 * A component whose lifetime is the life of the application, less configuration changes: the
 * screens keep it across a rotation, so its @ConfigPersistent presenters survive.
 */
@ConfigPersistent
@Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {

    ActivityComponent activityComponent(ActivityModule activityModule);
}
