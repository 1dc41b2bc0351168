/*
 * Loads sale-detail report rows for a date range and search text and passes them to the attached
 * report view as a success, an empty result or an error. It also offers a blocking fetch of the
 * product list. The view must be attached through attachView before getReportData runs. The one
 * report subscription is kept in mDisposable, so a new request or detachView can cancel the query
 * still running.
 */
package com.quatalia.farmxtension.ui.report;

import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.Product;
import com.quatalia.farmxtension.data.model.SaleReport;
import com.quatalia.farmxtension.injection.ConfigPersistent;
import com.quatalia.farmxtension.ui.base.BasePresenter;
import com.quatalia.farmxtension.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class ReportPresenter extends BasePresenter<ReportMvpView> {
    private final String TAG = ReportPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private Disposable mDisposable;

    @Inject
    public ReportPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(ReportMvpView mvpView) {
        super.attachView(mvpView);
    }


    @Override
    public void detachView() {
        super.detachView();
        // Cancels a report query still running when the view goes away.
        if (mDisposable != null) mDisposable.dispose();
    }

    public List<Product> getProductList(){
        // Asks for products ordered by product_name ascending and blocks the calling thread until
        // the first list is emitted.
        List<Product> productList = mDataManager.getProducts(0,0.0,0.0,"product_name","ASC").blockingFirst();
        return productList;
    }

    public void getReportData(String startDate, String endDate, String search){
        // Requires a view to be attached before any query starts.
        checkViewAttached();
        // Cancels the previous report query so that only the latest request delivers results.
        RxUtil.dispose(mDisposable);
        // The query runs on the io scheduler and its results arrive on the Android main thread,
        // where the view can be updated.
        mDataManager.getSaleDetailReport(startDate,endDate,search).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<List<SaleReport>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A later getReportData call disposes this before it subscribes again.
                mDisposable = d;
            }

            @Override
            public void onNext(List<SaleReport> saleReportList) {
                // The view may have detached while the query ran, so results are dropped in that
                // case.
                if (getMvpView()!=null){
                    // An empty list is reported through onSaleReportEmpty, not as a success with
                    // no rows.
                    if (saleReportList.size() > 0){
                        getMvpView().onSaleReportSuccess(saleReportList);
                    }else {
                        getMvpView().onSaleReportEmpty();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getMvpView()!=null){
                    // The message passed to the view can be null when the throwable carries none.
                    getMvpView().onSaleReportError(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
