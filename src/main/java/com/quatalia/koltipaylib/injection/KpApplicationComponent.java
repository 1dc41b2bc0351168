/*
 * Singleton-scoped Dagger root component: its builder takes a ready KoltipayManager, dataManager()
 * hands that instance back, and activityComponent() creates a KpActivityComponent.
 */
package com.quatalia.koltipaylib.injection;

import com.quatalia.koltipaylib.core.KoltipayManager;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface KpApplicationComponent {

    KoltipayManager dataManager();

    KpActivityComponent activityComponent();

    @Component.Builder
    interface Builder {
        /**
         * The manager is bound as given, so it must be set before build() or the build fails.
         */
        @BindsInstance
        Builder koltipayManager(KoltipayManager koltipayManager);

        KpApplicationComponent build();
    }
}
