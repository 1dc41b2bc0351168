/*
 * Runs the Ao list screen's data work through DataManager: a local Ao list stream, a one-value
 * summary pair, a blocking garden count, local deletes, and two API downloads that are stored
 * locally. Each RxJava chain subscribes on the io scheduler and delivers on the main thread. Every
 * call to the view is guarded by a getMvpView null check. A stored farmer download triggers a new
 * summary request. The Ao download reports its end, on success or failure, through
 * downloadCompleted.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class AoListPresenter extends BasePresenter<AoListMvpView>{
   private final DataManager mDataManager;
   /**
    * Holds whichever summary, Ao download or farmer download subscription was started last.
    */
   private Disposable mDisposable;
   /**
    * The local Ao list subscription, kept separately so that detachView can always end it.
    */
   private Disposable mListDisposable;

   @Inject
   public AoListPresenter(DataManager dataManager) {
      mDataManager = dataManager;
   }

   @Override
   public void attachView(AoListMvpView v) {
      super.attachView(v);
   }

   public void deleteAo(Ao ao, boolean isDeletedFromApi) {
      // The flag is passed through unchanged; the list screen passes false.
      mDataManager.deleteAo(ao, isDeletedFromApi);
   }

   @Override
   public void detachView() {
      super.detachView();
      // Disposes the list subscription, and the other subscription stored last, since each other subscribe overwrites mDisposable.
      if (mListDisposable != null) mListDisposable.dispose();
      if (mDisposable != null) mDisposable.dispose();
   }

   public void getAoList() {
      checkViewAttached();
      // There is no take(1) here, so every list the data layer emits reaches the view until
      // detachView disposes the subscription.
      mDataManager.getAoList()
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(new Observer<List<Ao>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
               if (getMvpView() != null) getMvpView().onAoListError(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
               mListDisposable = d;
            }

            @Override
            public void onNext(List<Ao> aoList) {
               if (getMvpView() != null) {
                  // An empty list goes to onAoListEmpty instead of onAoListSuccess, so the
                  // activity can show its empty layout.
                  if (aoList.size() <= 0) {
                     getMvpView().onAoListEmpty();
                  } else {
                     getMvpView().onAoListSuccess(aoList);
                  }
               }
            }
         });
   }

   public void getCustomerAndAoResult() {
      checkViewAttached();
      // take(1) ends the subscription after the first pair, so a fresh summary needs a new call,
      // as made after deletes and farmer downloads.
      mDataManager.getCustomerAndAoResult()
         .take(1)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(new Observer<Pair<Integer, Integer>>() {
               @Override
               public void onComplete() {

               }

               @Override
               public void onError(Throwable e) {
                  e.printStackTrace();
                  if (getMvpView() != null) getMvpView().onGetAoSummaryError(e.getMessage());
               }

               @Override
               public void onSubscribe(Disposable d) {
                  mDisposable = d;
               }

               @Override
               public void onNext(Pair<Integer, Integer> data) {
                  if (getMvpView() != null) getMvpView().onGetAoSummarySuccess(data);
               }
         });
   }

   public int getGardenCount(String farmerId) {
      // blockingFirst waits on the calling thread for the first value; it throws if the stream
      // fails or ends without one.
      return mDataManager.getGardenCount(farmerId).blockingFirst();
   }

   public void requestAoFromApi() {
      // Sends the request header and the random user name from DataManager; take(1) keeps only the
      // first response.
      mDataManager.getRetailService().getAoList(mDataManager.getRequestHeader(), mDataManager.getUserNameRandom())
         .take(1)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeOn(Schedulers.io())
         .subscribe(new Observer<CommonResponse<CommonListData<JsonObject>>>() {
				@Override
				public void onComplete() {
                  // Completion and error both end in downloadCompleted, so the activity's progress
                  // dialog closes either way.
                  if (getMvpView() != null) getMvpView().downloadCompleted();
				}

				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
					if (getMvpView() != null) getMvpView().downloadCompleted();
				}

				@Override
				public void onSubscribe(Disposable d) {
					mDisposable = d;
				}

				@Override
				public void onNext(CommonResponse<CommonListData<JsonObject>> response) {
               // Storage failures are printed and swallowed, so onComplete still follows and the
               // dialog still closes.
               try {
                  // A response with no data or no list is skipped, and nothing is stored.
                  if (response.getData() != null && response.getData().list != null) {
                     mDataManager.insertAoFromApi(response);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
				}
			});
   }

   public void requestCustomerFdpFromApiAsJson(String customerName, String phone) {
      mDataManager.requestCustomerFdpListAsJson(customerName, phone)
         .observeOn(AndroidSchedulers.mainThread())
			.subscribeOn(Schedulers.io())
         .take(1)
         .subscribe(new Observer<CommonResponse<CommonListData<JsonObject>>>() {
				@Override
				public void onComplete() {

				}

				@Override
				public void onError(Throwable e) {
					// Errors are only printed; the view gets no callback, so the summary keeps its
					// previous value.
					e.printStackTrace();
				}

				@Override
				public void onSubscribe(Disposable d) {
					mDisposable = d;
				}

				@Override
				public void onNext(CommonResponse<CommonListData<JsonObject>> response) {
					if (response.getData() != null && response.getData().list != null) {
						mDataManager.insertCustomerFdpFromApiJson(response);
						// The summary counts the farmers, and it takes one value per request.
						if (getMvpView() != null) getCustomerAndAoResult();
					}
				}
			});
   }
}
