/*
 * View contract for the profile screen's profile-detail results and farmer-lookup completion.
 */
package com.quatalia.farmxtension.ui.sme_profile;

import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.ui.base.MvpView;

public interface SmeProfileMvpView extends MvpView {
    void onProfileDetailSuccess(Supplier supplier);
    void onProfileDetailError(String err);
    void onLookupSuccess();
}
