/*
 * Callbacks the profile screen implements to show empty, failed or successful data requests.
 */
package com.quatalia.farmxtension.ui.farmer_profile;

import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.ArrayList;

public interface FarmerProfileMvpView extends MvpView {
    void showRequestEmpty();
    void showRequestFailed(String message);
    void showRequestSuccess(ArrayList data);
}
