package com.quatalia.koltipaylib;

import android.content.Context;

import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.injection.DaggerKpApplicationComponent;
import com.quatalia.koltipaylib.injection.KpApplicationComponent;

import javax.inject.Provider;

/**
 * Entry point of the payment library. The host application calls init once at start; the screens
 * and helpers then reach the context and the KoltipayManager through the static members.
 */
public class KoltiPayApp {

    public static Context mContext;

    private static KpApplicationComponent mComponent;

    private KoltiPayApp() {
    }

    /**
     * The context is kept before the manager is asked for, because creating the manager builds the
     * Retrofit client, which reads the "mode" preference through this context.
     */
    public static void init(Context context, Provider<KoltipayManager> koltipayManager) {
        mContext = context;
        mComponent = DaggerKpApplicationComponent.builder()
                .koltipayManager(koltipayManager.get())
                .build();
    }

    public static Context getmContext() {
        return mContext;
    }

    public static KpApplicationComponent getComponent() {
        return mComponent;
    }
}
