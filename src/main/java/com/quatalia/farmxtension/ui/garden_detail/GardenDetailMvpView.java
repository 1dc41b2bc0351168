/*
 * Callbacks through which the presenter delivers garden detail rows, map geometry rows, failures
 * and empty results to the screen.
 */
package com.quatalia.farmxtension.ui.garden_detail;

import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface GardenDetailMvpView extends MvpView {
    void onEmpty();
    void onError(String error);
    void showRequestSuccess(ArrayList data);
    void showRequestFailed(String message);
    void onMarkerSuccess(List<HashMap> data);
}
