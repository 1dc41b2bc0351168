/*
 * Presenter behind the export screen: each public get method fetches one kind of record list from
 * DataManager on the IO scheduler and hands it to the attached ExportMvpView on the main thread
 * through a matching success or error callback. Every subscription is added to mDisposables, and
 * all but the sale-detail load also overwrite mDisposable with the latest one, so detachView can
 * cancel pending work. Loads are independent and may run at the same time; callbacks recheck
 * getMvpView before touching the view.
 */
package com.quatalia.farmxtension.ui.export;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Ao;
import com.quatalia.farmxtension.data.model.AoDetail;
import com.quatalia.farmxtension.data.model.Coaching;
import com.quatalia.farmxtension.data.model.CoachingDetail;
import com.quatalia.farmxtension.data.model.Customer;
import com.quatalia.farmxtension.data.model.Expense;
import com.quatalia.farmxtension.data.model.Product;
import com.quatalia.farmxtension.data.model.Sale;
import com.quatalia.farmxtension.data.model.SaleDetail;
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
public class ExportPresenter extends BasePresenter<ExportMvpView> {

    /**
     * Source of every list this presenter loads; set once in the constructor and also exposed
     * through getDataManager.
     */
    private final DataManager mDataManager;
    /**
     * Holds only the subscription of the most recent load to reach onSubscribe; earlier ones stay
     * reachable only through mDisposables. getTransactionDetail never sets it.
     */
    private Disposable mDisposable;
    /**
     * Holds every load's subscription; cleared, not disposed, in detachView so it can be reused.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Construction only stores the DataManager; no query starts until one of the get methods is
     * called.
     */
    @Inject
    public ExportPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ExportMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // mDisposable is null until the first load subscribes; disposing it is harmless even
        // though clear below disposes the same subscription again, since RxJava disposal is
        // idempotent.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // clear disposes every tracked subscription, cancelling in-flight loads so their callbacks
        // stop, and leaves the container empty for the next attach.
        mDisposables.clear();
    }

    public void getAoDetails() {
        checkViewAttached();

        // subscribeOn applies to the upstream wherever it sits in the chain, so the query runs on
        // an IO thread even though observeOn comes first; observeOn moves onNext and onError onto
        // the main thread where the view can be touched. Every load below uses this same chain.
        mDataManager.getAoDetailList("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<AoDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before any item is emitted, so the subscription is
                        // tracked before a result can arrive and detachView can cancel it at any
                        // point.
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<AoDetail> aoDetails) {
                        // getMvpView is rechecked because the view may have gone away while the
                        // query ran on the IO thread.
                        if (getMvpView() != null) {
                            getMvpView().onAoDetailsSuccess(aoDetails);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            // Only the message is forwarded; an exception without one reaches the
                            // view as null, and the stream ends here with no further items.
                            getMvpView().onAoDetailsError(e.getMessage());
                        }
                    }

                    // Completion calls nothing on the view, so a source that completes without
                    // emitting a list gives the screen no callback at all.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same shape as getAoDetails, differing only in the DataManager query and the callbacks it
     * drives.
     */
    public void getAoListForExport() {
        checkViewAttached();

        mDataManager.getAoListForExport()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Ao>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<Ao> aos) {
                        if (getMvpView() != null) {
                            getMvpView().onAoListSuccess(aos);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onAoListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getCoachingDetails() {
        checkViewAttached();

        // Results go to the coaching-detail callbacks; otherwise identical to getAoDetails.
        mDataManager.getCoachingDetails("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<CoachingDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<CoachingDetail> coachingDetails) {
                        if (getMvpView() != null) {
                            getMvpView().onCoachingDetailListSuccess(coachingDetails);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCoachingDetailListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getCoachingListForExport() {
        checkViewAttached();

        mDataManager.getCoachingListForExport()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Coaching>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<Coaching> coachings) {
                        if (getMvpView() != null) {
                            getMvpView().onCoachingListSuccess(coachings);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCoachingListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * page and itemPerPage go unchanged to DataManager; no range check is done here.
     */
    public void getCustomerFDPList(int page, int itemPerPage) {
        checkViewAttached();
        // With no view present the method returns before building the chain, so no query is
        // started.
        if (getMvpView() == null) {
            return;
        }

        mDataManager.getCustomerFDPAsCustomerList(page, itemPerPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Customer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<Customer> customers) {
                        if (getMvpView() != null) {
                            getMvpView().onCustomerFdpListSuccess(customers);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCustomerListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getCustomerList() {
        checkViewAttached();
        if (getMvpView() == null) {
            return;
        }

        mDataManager.getCustomerList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Customer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<Customer> customers) {
                        if (getMvpView() != null) {
                            getMvpView().onCustomerListSuccess(customers);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onCustomerListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Gives callers the same DataManager the loads use, so they can run queries outside these
     * callbacks.
     */
    public DataManager getDataManager() {
        return mDataManager;
    }

    public void getExpenseList() {
        checkViewAttached();
        // No getMvpView guard precedes the query here or in getSupplierList; only
        // checkViewAttached runs first.
        mDataManager.getExpenseListForExport()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Expense>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<Expense> expenses) {
                        if (getMvpView() != null) {
                            getMvpView().onExpenseListSuccess(expenses);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onExpenseListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getProducts() {
        checkViewAttached();
        if (getMvpView() == null) {
            return;
        }

        // Arguments are fixed, so every call issues the same product query regardless of screen
        // state.
        mDataManager.getProducts(0, 0.0, 0.0, "product_name", "ASC")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Product>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<Product> products) {
                        if (getMvpView() != null) {
                            getMvpView().onProductSuccess(products);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onProductError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getSupplierList() {
        checkViewAttached();

        mDataManager.getSupplierList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Supplier>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<Supplier> suppliers) {
                        if (getMvpView() != null) {
                            getMvpView().onSupplierListSuccess(suppliers);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onSupplierListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks getMvpView before checkViewAttached, the reverse of the customer and product loads;
     * with no view it returns before any query starts.
     */
    public void getTransactionDetail() {
        if (getMvpView() == null) {
            return;
        }
        checkViewAttached();

        mDataManager.getSaleDetailList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<SaleDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only added to mDisposables, so mDisposable keeps the previous load's
                        // subscription; this load is cancelled solely by the clear in detachView.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<SaleDetail> saleDetails) {
                        if (getMvpView() != null) {
                            getMvpView().onTransactionDetailsSuccess(saleDetails);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onTransactionDetailsError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same guard order as getTransactionDetail: no view means no query is issued.
     */
    public void getTransactionList() {
        if (getMvpView() == null) {
            return;
        }
        checkViewAttached();

        mDataManager.getTransactionListForExport()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Sale>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<Sale> sales) {
                        if (getMvpView() != null) {
                            getMvpView().onTransactionListSuccess(sales);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onTransactionListError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
