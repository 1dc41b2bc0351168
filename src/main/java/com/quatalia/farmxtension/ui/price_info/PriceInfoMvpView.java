/*
 * Callbacks the price presenter uses to hand the activity a non-empty price list, an empty result,
 * or an error message.
 */
package com.quatalia.farmxtension.ui.price_info;

import com.quatalia.farmxtension.data.model.PriceInfo;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface PriceInfoMvpView extends MvpView {

    void showRequestEmpty();
    void showRequestFailed(String message);
    void showRequestSuccess(List<PriceInfo> priceInfoList);
}
