/*
 * Backs the add-task screen by forwarding each call to the DataManager. addTask stores an
 * AgriCalendar and returns the long that the DataManager gives back. The other methods fetch the
 * lookup lists and single entries the screen uses to fill its choices: categories, money units,
 * statuses and commodities. No method here switches threads, so every call runs synchronously on
 * the caller's thread.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.DashMenu;
import com.quatalia.farmxtension.data.model.TaskCategory;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class AgriCalAddPresenter extends BasePresenter<AgriCalAddMvpView> {

    private final DataManager mDataManager;
    private Disposable mDisposable;

    @Inject
    public AgriCalAddPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void attachView(AgriCalAddMvpView mvpView) {
        super.attachView(mvpView);

    }

    public DataManager getDataManager(){
        return mDataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    public long addTask(AgriCalendar agriCalendar){
        // Only addTask checks for an attached view first; the lookup getters can be called without
        // one.
        checkViewAttached();
        return mDataManager.addTask(agriCalendar);
    }

    public List<DashMenu> getCategories(){
        return mDataManager.getTaskCategories();
    }


    public DashMenu getUnit(int position){
        return mDataManager.getMoneyUnit(position);
    }

    public List<DashMenu> getUnits(){
        return mDataManager.getMoneyUnits();
    }

    public List<DashMenu> getStatuses(){
        return mDataManager.getTaskStatuses();
    }

    public List<DashMenu> getCommodities(){
        return mDataManager.getCommodities();
    }

    public DashMenu getCommodity(int id){
        return mDataManager.getCommodity(id);
    }

    public DashMenu getTaskStatus(int id){
        return mDataManager.getTaskStatus(id);
    }



    public TaskCategory getTaskCategory(int task_category_id){
        return mDataManager.getTaskCategory(task_category_id);
    }

}
