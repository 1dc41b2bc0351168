/*
 * Callbacks a reference-data screen receives: agronomist profile loaded, initialisation finished,
 * or initialisation failed with its exception.
 */
package com.quatalia.farmxtension.ui.main;

import com.quatalia.farmxtension.ui.base.MvpView;

public interface ReferenceMvpView extends MvpView{
    void onAgronomistProfileSuccess();
    void onInitCompleted();
    void onInitError(Exception e);
}
