/*
 * Callbacks a farmer screen implements so FarmerPresenter can report list loads (success, empty or
 * error) and single-farmer detail loads (success or error).
 */
package com.quatalia.farmxtension.ui.farmer;

import com.quatalia.farmxtension.data.model.Farmer;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface FarmerMvpView extends MvpView {
    void onFarmerListEmpty();

    void onFarmerListError(String errorMsg);

    void onFarmerListSuccess(List<Farmer> farmers);

    void onFarmerDetailError(String errorMsg);

    void onFarmerDetailSuccess(Farmer farmer);
}
