/*
 * Callbacks the price-info presenter uses to hand its screen either a loaded list or a failure
 * message.
 */
package com.quatalia.farmxtension.ui.priceinfonew;

import com.quatalia.farmxtension.data.model.priceinfo.PriceInfo;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface PriceInfoNewMvpView extends MvpView {
    void successGetListPriceInfo(List<PriceInfo> priceInfoList);
    void failedMessage(String message);
}
