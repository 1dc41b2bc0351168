/*
 * Marker view type for the barcode screen; it adds nothing to MvpView.
 */
package com.quatalia.farmxtension.ui.barcode;

import com.quatalia.farmxtension.ui.base.MvpView;

public interface BarcodeMvpView extends MvpView {
}
