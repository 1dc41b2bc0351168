/*
 * Two callbacks through which LookupFarmerPresenter reports a farmer lookup: either an error
 * message or the parsed Farmer.
 */
package com.quatalia.farmxtension.ui.farmer;

import com.quatalia.farmxtension.data.model.Farmer;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface LookupFarmerMvpView extends MvpView {
    void showRequestFailed(String errorMsg);

    void showRequestSuccess(Farmer farmer);
}
