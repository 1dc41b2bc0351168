/*
 * Presenter of the barcode screen, scoped with ConfigPersistent; it keeps the DataManager it is
 * given but does no work of its own.
 */
package com.quatalia.farmxtension.ui.barcode;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import javax.inject.Inject;

@ConfigPersistent
public class BarcodePresenter extends BasePresenter<BarcodeMvpView> {

    private final DataManager mDataManager;

    @Inject
    public BarcodePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
