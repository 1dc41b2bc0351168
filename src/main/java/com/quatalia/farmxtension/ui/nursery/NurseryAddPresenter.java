/*
 * Presenter for the add-nursery screen. It forwards a new nursery and its giLandID to the
 * DataManager and returns the resulting long unchanged, and detachView disposes mDisposable when
 * it is set.
 */
package com.quatalia.farmxtension.ui.nursery;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@ConfigPersistent public class NurseryAddPresenter extends BasePresenter<NurseryAddMvpView> {
  private final DataManager mDataManager;
  private Disposable mDisposable;

  @Inject public NurseryAddPresenter(
          DataManager mDataManager) {
    this.mDataManager = mDataManager;
  }

  @Override public void attachView(NurseryAddMvpView mvpView) {
    super.attachView(mvpView);
  }

  /**
   * Runs synchronously on the caller's thread and calls neither of the view's callbacks, so the
   * caller must handle the returned value.
   */
  public long addNursery(Nursery data, String giLandID){
    checkViewAttached();
    return mDataManager.addNursery(data, giLandID);
  }

  @Override public void detachView() {
    super.detachView();
    if (this.mDisposable != null) {
      this.mDisposable.dispose();
    }
  }

  public DataManager getDataManager() {
    return mDataManager;
  }
}
