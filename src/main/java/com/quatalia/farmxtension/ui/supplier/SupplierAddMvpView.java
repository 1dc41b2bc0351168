/*
 * Callbacks the add-supplier presenter uses to report results to its view. Each lookup list
 * (provinces, districts, sub-districts, villages, SME categories, legal statuses) has an Empty
 * method and a Success method that carries the non-empty list. Further methods cover a single
 * village lookup and adding a supplier.
 */
package com.quatalia.farmxtension.ui.supplier;

import com.quatalia.farmxtension.data.model.LegalStatus;
import com.quatalia.farmxtension.data.model.Region;
import com.quatalia.farmxtension.data.model.SmeCategory;
import com.quatalia.farmxtension.data.model.Supplier;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface SupplierAddMvpView extends MvpView {
    void onProvinceEmpty();
    void onProvinceSuccess(List<Region> contacts);
    void onDistrictEmpty();
    void onDistrictSuccess(List<Region> contacts);
    void onSubDistrictEmpty();
    void onSubDistrictSuccess(List<Region> contacts);
    void onVillageEmpty();
    void onVillageSuccess(List<Region> contacts);
    /**
     * Result of looking up one village by its code; the Error variant carries the failure message.
     */
    void onCurrentVillageSuccess(Region model);
    void onCurrentVillageError(String msg);
    void onSmeCategoryEmpty();
    void onSmeCategorySuccess(List<SmeCategory> smeCategories);
    void onLegalStatusEmpty();
    void onLegalStatusSuccess(List<LegalStatus> legalStatuses);
    void onAddSupplierSuccess(Supplier supplier);
    void onAddSupplierError(String msg);
}
