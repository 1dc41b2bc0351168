/*
 * Presenter for the add-money-in form. It passes the form's lookups for categories, commodities,
 * types and units straight through to DataManager and stores a new entry with addMoneyIn.
 */
package com.quatalia.farmxtension.ui.money;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Implemetasi  method atau fungsi-fungsi yang  berkaitan dengan  kegiatan yang ada di dalam Activity atau Fragment
 * Presenter
 */

public class   MoneyInAddPresenter extends BasePresenter<MoneyInAddMvpView> {

    private final DataManager mDataManager;

    private Disposable mDisposable;

    @Inject
    public MoneyInAddPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * checkViewAttached runs before the entry is handed to DataManager, so no save is attempted
     * without an attached view.
     */
    public void addMoneyIn(MoneyIn model){
        checkViewAttached();
        mDataManager.addMoneyIn(model);
    }


    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach in which no subscription was ever assigned to
        // mDisposable.
        if (mDisposable != null)
            mDisposable.dispose();
    }

    public List<DashMenu> getInCategories() {
        return mDataManager.getMoneyCategories();
    }

    public List<DashMenu> getCommodities() {
        return mDataManager.getCommodities();
    }
    
    /**
     * Returns only the types for the given category id, so the type list depends on the category
     * chosen first.
     */
    public List<DashMenu> getMoneyTypes(int categoryId) {
        return mDataManager.getMoneyTypes(categoryId);
    }

    /**
     * Takes the value the caller passes as index, while the other single lookups take ids.
     */
    public DashMenu getCommodity(int index){
        return mDataManager.getCommodity(index);
    }
    
    public DashMenu getMoneyType(int typeId){
        return mDataManager.getMoneyType(typeId);
    }

    public DashMenu getInCategory(int categoryId){
        return mDataManager.getMoneyCategory(categoryId);
    }

    public DashMenu getUnit(int unitId) {
        return mDataManager.getMoneyUnit(unitId);
    }
    
    public List<DashMenu> getUnits() {
        return mDataManager.getMoneyUnits();
    }

    /**
     * Gives callers direct access to data operations that this presenter does not wrap.
     */
    public DataManager getDataManager(){
        return mDataManager;
    }


}
