/*
 * Marker view contract for the event viewer; it declares no callbacks.
 */
package com.quatalia.farmxtension.ui.view_event;

import com.quatalia.farmxtension.ui.base.MvpView;

public interface ViewEventMvpView extends MvpView {
}
