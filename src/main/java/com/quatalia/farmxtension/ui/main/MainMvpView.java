/*
 * Marker view for the main screen, adding nothing to MvpView.
 */
package com.quatalia.farmxtension.ui.main;

import com.quatalia.farmxtension.ui.base.MvpView;

public interface MainMvpView extends MvpView {
}
