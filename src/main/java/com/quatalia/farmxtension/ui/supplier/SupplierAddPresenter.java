/*
 * Loads the lookup lists the add-supplier screen needs and passes them to an attached
 * SupplierAddMvpView. Each loader subscribes to a DataManager stream with the work on the io
 * scheduler and delivery on the main thread. An empty list or any error becomes the matching Empty
 * callback, and a non-empty list becomes the Success callback. Every subscription goes into
 * mCompositeDisposable, which detachView clears, and callbacks are skipped once the view is gone.
 * addSupplier is a direct pass-through that returns DataManager's long result.
 */
package com.quatalia.farmxtension.ui.supplier;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.LegalStatus;
import com.quatalia.farmxtension.data.model.Region;
import com.quatalia.farmxtension.data.model.SmeCategory;
import com.quatalia.farmxtension.data.model.Supplier;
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
public class SupplierAddPresenter extends BasePresenter<SupplierAddMvpView> {
    private final DataManager mDataManager;
    /**
     * Holds only the most recently started subscription, since each onSubscribe below overwrites
     * it.
     */
    private Disposable mDisposable;
    /** Holds every subscription started below; detachView clears them all. */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    public SupplierAddPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(SupplierAddMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // That subscription is also in the composite, so clear disposes it too. In RxJava a second
        // dispose has no further effect.
        if (mDisposable != null) mDisposable.dispose();
        // clear, unlike dispose, leaves the composite usable, so a presenter reattached to a new
        // view can still track new subscriptions.
        mCompositeDisposable.clear();
    }

    public void getProvinces(){
        checkViewAttached();
        // observeOn makes onNext and onError run on the main thread, where view callbacks belong.
        // subscribeOn moves the DataManager work to io, wherever it appears in the chain.
        mDataManager.getProvinces()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Region>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<Region> contacts) {
                        // The view may have detached while the request ran; the result is then
                        // dropped.
                        if (getMvpView() != null){
                            if (contacts.size() <= 0){
                                getMvpView().onProvinceEmpty();
                            }else {
                                getMvpView().onProvinceSuccess(contacts);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        // An error reaches the view as onProvinceEmpty, the same callback as an
                        // empty result; the Throwable itself is not passed on.
                        if (getMvpView() != null) getMvpView().onProvinceEmpty();
                    }
                });
    }

    public void getDistricts(Integer districtID){
        checkViewAttached();
        // districtID is handed to DataManager.getDistricts unchanged, and the results follow the
        // same empty, non-empty and error rules as provinces.
        mDataManager.getDistricts(districtID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Region>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<Region> districts) {
                        if (getMvpView() != null){
                            if (districts.size() <= 0){
                                getMvpView().onDistrictEmpty();
                            }else {
                                getMvpView().onDistrictSuccess(districts);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) getMvpView().onDistrictEmpty();
                    }
                });
    }

    public void getCurrentVillage(String villageCode){
        checkViewAttached();
        // Unlike the list loaders, this emits a single Region, which is passed on without any
        // emptiness check.
        mDataManager.getVillage(villageCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Region>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Region model) {
                        if (getMvpView() != null){
                            getMvpView().onCurrentVillageSuccess(model);
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to a separate callback with the exception message, which can
                        // be null when the Throwable has none.
                        if (getMvpView() != null) getMvpView().onCurrentVillageError(e.getMessage());
                    }
                });
    }

    public void getSmeCategories(){
        checkViewAttached();
        // Same pattern as the other loaders: empty list or error gives onSmeCategoryEmpty,
        // otherwise onSmeCategorySuccess.
        mDataManager.getSmeCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<SmeCategory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<SmeCategory> smeCategories) {
                        if (getMvpView() != null){
                            if (smeCategories.size() <= 0){
                                getMvpView().onSmeCategoryEmpty();
                            }else {
                                getMvpView().onSmeCategorySuccess(smeCategories);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) getMvpView().onSmeCategoryEmpty();
                    }
                });
    }

    public void getLegalStatuses(){
        checkViewAttached();
        // Same pattern: empty list or error gives onLegalStatusEmpty, otherwise
        // onLegalStatusSuccess.
        mDataManager.getLegalStatuses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<LegalStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<LegalStatus> legalStatuses) {
                        if (getMvpView() != null){
                            if (legalStatuses.size() <= 0){
                                getMvpView().onLegalStatusEmpty();
                            }else {
                                getMvpView().onLegalStatusSuccess(legalStatuses);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) getMvpView().onLegalStatusEmpty();
                    }
                });
    }

    /**
     * Runs on the calling thread and returns whatever long DataManager.addSupplier produces.
     * Neither onAddSupplier callback is called from here, so the caller must read the result
     * itself.
     */
    public long addSupplier(Supplier supplier, String accessToken) {
        checkViewAttached();
        return mDataManager.addSupplier(supplier, accessToken);
    }

    public void deleteSupplier(Supplier supplier) {
        checkViewAttached();
    }
}
