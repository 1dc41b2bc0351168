/*
 * Loads sales chart data through DataManager and hands it to an attached DashMvpView, and reads
 * the product list synchronously. getChartData requires an attached view, and it cancels any
 * request still pending before it starts a new one. The new request runs on the io scheduler and
 * delivers its result on the main thread. mDisposable is the state these methods share:
 * getChartData replaces it, and detachView disposes it so a late response never reaches a detached
 * view.
 */
package com.quatalia.farmxtension.ui.report;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Product;
import com.quatalia.farmxtension.data.model.SaleChart;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.RxUtil;
import com.quatalia.farmxtension.ui.main.DashMvpView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class ReportChartPresenter extends BasePresenter<DashMvpView> {

    private final DataManager mDataManager;
    private final String TAG = ReportChartPresenter.class.getSimpleName();
    /**
     * Holds the subscription of the most recent getChartData call and is null until the first call
     * subscribes.
     */
    private Disposable mDisposable;

    @Inject
    public ReportChartPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(DashMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void getChartData(String startDate, String endDate, String productUid, boolean is31days) {
        checkViewAttached();
        // Cancelling the previous request keeps an older, slower response from overwriting the
        // chart for the newer range.
        RxUtil.dispose(mDisposable);
        // subscribeOn runs the request on the io scheduler wherever it sits in the chain.
        // observeOn moves onNext to the main thread so the view can be updated.
        mDataManager.getSalesSummary(startDate, endDate, productUid, is31days)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<SaleChart>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed and the view is not told, so the chart keeps its
                        // previous contents.
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // A later call disposes this before it subscribes again.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<SaleChart> m) {
                        if (getMvpView() != null) getMvpView().onSalesChartSuccess(m);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public List<Product> getProductList() {
        // blockingFirst blocks the calling thread until getProducts emits its first list. It
        // throws if the source errors or completes without emitting.
        return mDataManager.getProducts(0, Double.valueOf(0), Double.valueOf(0), "product_name", "ASC").blockingFirst();
    }
}
