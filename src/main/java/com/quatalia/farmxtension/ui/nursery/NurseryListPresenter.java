/*
 * Presenter for the nursery list. It loads nurseries through the DataManager, downloads them from
 * the server for the DataManager to store, and forwards deletes. Both loads run on the io
 * scheduler and report on the main thread, and each skips the view once it is detached. Every
 * subscription goes into one composite that detachView clears, while mDisposable tracks only the
 * latest.
 */
package com.quatalia.farmxtension.ui.nursery;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class NurseryListPresenter extends BasePresenter<NurseryListMvpView> {
  private final DataManager mDataManager;
  private Disposable mDisposable;
  /**
   * Cleared rather than disposed on detach, so it keeps accepting subscriptions if the presenter
   * is attached and loads again.
   */
  private final CompositeDisposable mDisposables = new CompositeDisposable();

  @Inject
  public NurseryListPresenter(DataManager mDataManager) {
    this.mDataManager = mDataManager;
  }

  @Override public void attachView(NurseryListMvpView mvpView) {
    super.attachView(mvpView);
  }

  @Override public void detachView() {
    super.detachView();
    // mDisposable is only the latest subscription; the composite clear below disposes earlier ones
    // too.
    if (this.mDisposable != null) this.mDisposable.dispose();
    mDisposables.clear();
  }

  public void getNurseryList() {
    checkViewAttached();
    // subscribeOn moves the DataManager work to the io scheduler and observeOn delivers every
    // callback on the main thread, so view calls are made on the UI thread.
    mDataManager.getNurseryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Nursery>>() {
                  @Override public void onSubscribe(Disposable d) {
                    mDisposable = d;
                    mDisposables.add(d);
                  }

                  @Override public void onNext(List<Nursery> data) {
                    // The view may have been detached while the load was running, so results
                    // arriving afterwards are dropped.
                    if (getMvpView() != null) {
                      // An empty list goes to onNurseryListEmpty, never to onNurseryListSuccess.
                      if (data.isEmpty()) {
                        getMvpView().onNurseryListEmpty();
                      } else {
                        getMvpView().onNurseryListSuccess(data);
                      }
                    }
                  }

                  @Override public void onError(Throwable e) {
                    if (getMvpView() != null) {
                      // getMessage can be null, so the view must accept a null error string.
                      getMvpView().onNurseryListError(e.getMessage());
                    }
                  }

                  @Override public void onComplete() {

                  }
                });
  }

  /**
   * Called directly with no view check and no subscription, so the DataManager call runs on the
   * caller's thread.
   */
  public void deleteNursery(Nursery nursery, boolean isOffline) {
    mDataManager.deleteNursery(nursery, isOffline);
  }

  public void requestNurseryFromApi() {
    checkViewAttached();
    mDataManager.requestNurseryListFromApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonResponse<CommonListData<Nursery>>>() {
                  @Override
                  public void onSubscribe(Disposable d) {
                    mDisposable = d;
                    mDisposables.add(d);
                  }

                  @Override
                  public void onNext(CommonResponse<CommonListData<Nursery>> responseFromApi) {
                    // The response is stored only while the view is attached and both data and its
                    // list are non-null; otherwise it is dropped. The insert runs on the main
                    // thread because of observeOn.
                    if (getMvpView() != null && responseFromApi.getData() != null){
                      if (responseFromApi.getData().list != null){
                        mDataManager.insertNurseryFromApi(responseFromApi);
                      }
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    // Errors are logged to Crashlytics and still end in downloadCompleted, so the
                    // view gets the same signal on failure as on success.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    if (getMvpView() != null){
                      getMvpView().downloadCompleted();
                    }
                  }

                  @Override
                  public void onComplete() {
                    if (getMvpView() != null){
                      getMvpView().downloadCompleted();
                    }
                  }
                });
  }
}
