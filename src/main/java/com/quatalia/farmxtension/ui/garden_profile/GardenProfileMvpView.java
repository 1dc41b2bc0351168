/*
 * Callbacks that the garden profile presenter uses to deliver the garden list, empty or failed
 * states, errors and map event results.
 */
package com.quatalia.farmxtension.ui.garden_profile;

import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface GardenProfileMvpView extends MvpView {
    void showRequestEmpty();

    void showRequestFailed(String error);

    void showRequestSuccess(ArrayList res);

    void onEmpty();

    void onError(String error);

    void onMarkerSuccess(List<HashMap> res);
}
