/*
 * Serves the single-Ao screen: it loads one Ao, saves one, and reads a farmer's gardens, one
 * garden's details and the user's name from DataManager. The load and save chains run on the io
 * scheduler and report to the view on the main thread, with each view call guarded by a getMvpView
 * null check. The garden reads block the caller until their first value arrives.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.GardenFdp;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class AoPresenter extends BasePresenter<AoMvpView> {

   private final DataManager mDataManager;
   /**
    * Overwritten by each getAo and saveAo subscription, so detachView disposes only the one
    * started last.
    */
   private Disposable mDisposable;

   @Inject
   public AoPresenter(DataManager dataManager) {
      mDataManager = dataManager;
   }

   @Override
   public void attachView(AoMvpView v) {
      super.attachView(v);
   }

   @Override
   public void detachView() {
      super.detachView();
      if (mDisposable != null) mDisposable.dispose();
   }

   public void getAo(String aoId) {
      checkViewAttached();
      mDataManager.getAo(aoId)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(new Observer<Ao>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
               if (getMvpView() != null) getMvpView().onGetAoError(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
               mDisposable = d;
            }

            @Override
            public void onNext(Ao ao) {
               if (getMvpView() != null) getMvpView().onGetAoSuccess(ao);
            }
         });
   }

   public List<GardenFdp> getGardenFdp(String farmerId) {
      // blockingFirst waits on the calling thread and throws if the stream fails or ends without a
      // value.
      return mDataManager.getGardenList(farmerId).blockingFirst();
   }

   public GardenFdp getGardenFdpDetail(String gardenLocalId, String farmerId) {
      return mDataManager.getGardenDetail(gardenLocalId, farmerId).blockingFirst();
   }

   public String getUserName() {
      // The user is read twice; when there is no user, the result is an empty string.
      return (mDataManager.getUser() != null) ? mDataManager.getUser().name() : "";
   }

   public void saveAo(Ao ao, final boolean edit) {
      checkViewAttached();
      mDataManager.saveAo(ao, edit)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(new Observer<Ao>() {
               @Override
               public void onComplete() {

               }

               @Override
               public void onError(Throwable e) {
                  if (getMvpView() != null) getMvpView().onSaveAoError(e.getMessage());
               }

               @Override
               public void onSubscribe(Disposable d) {
                  mDisposable = d;
               }

               @Override
               public void onNext(Ao ao) {
                  // Only an edited Ao is synced here, with the false flag. When edit is false, no
                  // sync call is made.
                  if (edit) mDataManager.syncAo(ao, false);
                  if (getMvpView() != null) getMvpView().onSaveAoSuccess(ao);
               }
         });
   }
}
