/*
 * Presenter behind the bulky payment screens. It reads and writes the local payment tables through
 * KpDbHelper, calls remote endpoints through KoltipayManager, and reports results to the attached
 * view. The local methods run synchronously on the caller's thread, while the three API methods
 * subscribe on an io scheduler and deliver on the main thread. The usual path is purchaseSelect or
 * purchaseSelectAll to tick rows, then getPaymentList to show them, then setPaymentBulky to group
 * the ticked rows under a new bulky uid, then submitApiPayment to upload the group built by
 * payloadSubmitBulky. Every public operation except payloadSubmitBulky starts with
 * checkViewAttached.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.database.DatabaseUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.core.KpDbHelper;
import com.quatalia.koltipaylib.ui.base.KpBasePresenter;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPayment;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentBulky;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentReference;

import io.gsonfire.builders.JsonObjectBuilder;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class KpPaymentBulkyPresenter extends KpBasePresenter<KpPaymentBulkyMvpView> {
    private final KoltipayManager mDataManager;
    /**
     * Set only by the subscription in getApiPaymentList; detachView disposes it.
     */
    private Disposable mDisposable;

    @Inject
    public KpPaymentBulkyPresenter(KoltipayManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(KpPaymentBulkyMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // This stays null until getApiPaymentList has subscribed at least once.
        if (mDisposable != null)
            mDisposable.dispose();
    }

    /*API CEKLIS*/

    public void getApiPaymentList() {
        checkViewAttached();
        // When no view is attached, the method returns without sending a request.
        if (getMvpView() == null)
            return;

        HashMap<String, String> headers = mDataManager.getHeaderTrace(true);
        // Adds the language id and application id to the trace headers before the list request.
        headers.put("language-id", KpEPaymentReference.findPaymentLanguageID());
        headers.put("application-id", "YOUR_APPLICATION_ID");

        // observeOn puts onNext and onError on the UI thread, and subscribeOn moves the request
        // itself onto an io thread.
        mDataManager.getPaymentReferenceTrace("https://traceability-devel.example/api/payment/list", headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (getMvpView() == null || jsonObject == null)
                    return;

                JsonArray data = jsonObject.getAsJsonArray("data");
                if (data.size() > 0) {
                    // The list is saved locally first. Only if setDbPayment reports success is the
                    // screen refreshed from the database, and the blank filter means it then shows
                    // every single and bulky row.
                    boolean mBool = KpEPayment.setDbPayment(data);
                    if (mBool) {
                        getPaymentList(" ");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The view receives connection errors with code 0, whatever the cause.
                if (getMvpView() != null)
                    getMvpView().showConnectionError(e.getMessage(), 0);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /*API CEK*/
    public void checkApiPayment(String uid) {
        checkViewAttached();
        if (getMvpView() == null)
            return;

        HashMap<String, String> headers = mDataManager.getHeaderTrace(true);
        // The body wraps the same payload that submitApiPayment sends, under the key data.
        JsonObject body = new JsonObjectBuilder()
                .set("data", payloadSubmitBulky(uid))
                .build();

        mDataManager.postPaymentTrace("https://traceability-demo.example/api/payment/check-payment-bulky-status", headers, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                getMvpView();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getMvpView() != null)
                    getMvpView().showConnectionError(e.getMessage(), 0);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*API SUBMIT*/

    public void submitApiPayment(String uid) {
        checkViewAttached();
        if (getMvpView() == null)
            return;

        HashMap<String, String> headers = mDataManager.getHeaderTrace(true);
        // The payload is read from the database at the moment of this call. The rows must
        // therefore already carry this uid in uidBulky, which setPaymentBulky does.
        JsonObject body = new JsonObjectBuilder()
                .set("data", payloadSubmitBulky(uid))
                .build();

        mDataManager.postPaymentTrace("https://traceability-demo.example/api/payment/submit-payment-bulky", headers, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JsonObject jsonObject) {
                getMvpView();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getMvpView() != null)
                    getMvpView().showConnectionError(e.getMessage(), 0);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the upload payload from every payment whose uidBulky equals uid. With no such rows,
     * PaymentDetail is an empty array. PaymentMethodID is the stored bulky record's; without one it
     * comes from the stored "pickPaymentMethodID" and falls back to "1".
     */
    public JsonObject payloadSubmitBulky(String uid) {
        // sqlEscapeString quotes the uid and doubles any inner quote; for example, ab'c becomes
        // 'ab''c'.
        String query = " where uidBulky = " + DatabaseUtils.sqlEscapeString(uid) + ";";
        List<KpEPayment> payments = KpEPayment.getPaymentList(query);
        Gson gson = new Gson();
        // Gson serialises each KpEPayment by its fields, and each one becomes one element of
        // PaymentDetail.
        JsonArray jsonArray = gson.toJsonTree(payments).getAsJsonArray();
        // The bulky record's payment method is looked up with a bound parameter, and only the
        // first row is used.
        ArrayList<HashMap<String, String>> bulky = KpDbHelper.getInstance().execSql2("select PaymentMethodID from ktv_lib_payment_bulky where uid = ?", uid);

        JsonObject body = new JsonObjectBuilder()
                .set("uid", uid)
                .set("PartnerName", "")
                .set("BuyingUnitName", "")
                .set("PaymentMethodID", bulky.isEmpty() ? mDataManager.get("pickPaymentMethodID", "1") : bulky.get(0).get("PaymentMethodID"))
                .set("Notes", "")
                .set("PaymentDetail", jsonArray)
                .build();

        return body;
    }

    /*DRAFT BULKY*/

    public void purchaseSelect(String uid, int sel) {
        try {
            checkViewAttached();
            // A null uid ends the call before any update, so no summary reaches the view.
            if (uid == null)
                return;

            String sql = " update ktv_lib_payment set PurchaseSelect = '" + sel + "' where uid = " + DatabaseUtils.sqlEscapeString(uid) + ";";
            KpDbHelper.getInstance().execSql(sql);
            // The summary is recomputed after the update so its totals include this change. Any
            // failure, including a missing view, is only printed.
            getMvpView().showPurchaseSumTotalPaid(KpEPayment.purchaseSelectSummary());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void purchaseSelectAll(int sel) {
        try {
            checkViewAttached();
            // Only unpaid rows, the ones with a checkbox, are selected or cleared together.
            String sql = " update ktv_lib_payment set PurchaseSelect = '" + sel + "' where IFNULL(PaymentStatusID, '0') = '0';";
            KpDbHelper.getInstance().execSql(sql);
            // The view receives the summary recomputed after the bulk update.
            getMvpView().showPurchaseSumTotalPaid(KpEPayment.purchaseSelectSummary());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows single and bulky payments as one list. filter is appended after the alias x1, so it
     * must be a full clause on x1 columns, for example " WHERE x1.PurchaseSelect = '1' ".
     */
    public void getPaymentList(String filter) {
        checkViewAttached();
        List<KpEPayment> models = new ArrayList<>();
        try {
            // Single payments and bulky payments merged into one list, then filtered by the caller's clause
            String qry = " SELECT x1.* FROM (SELECT \n" +
                    " IFNULL(uid,'') uid\n" +
                    " ,IFNULL(TransID,'') TransID\n" +
                    " ,IFNULL(TransNumber,'') TransNumber\n" +
                    " ,IFNULL(SupplierName,'') SupplierName\n" +
                    " ,IFNULL(SupplierID,'') SupplierID\n" +
                    " ,IFNULL(DateTransaction,'') DateTransaction\n" +
                    " ,IFNULL(Commodity,'') Commodity\n" +
                    " ,IFNULL(CommodityType,'') CommodityType\n" +
                    " ,IFNULL(IsDelivered,'0') IsDelivered\n" +
                    " ,IFNULL(IsPartiallyPay,'0') IsPartiallyPay\n" +
                    " ,IFNULL(PaymentStatusID,'0') PaymentStatusID\n" +
                    " ,IFNULL(PaymentStatusName,'') PaymentStatusName\n" +
                    " ,IFNULL(TotalPaid,'0') TotalPaid\n" +
                    " ,IFNULL(TotalPaidPayment,'0') TotalPaidPayment\n" +
                    " ,IFNULL(TotalPaidCash,'0') TotalPaidCash\n" +
                    " ,IFNULL(NettWeight,'0') NettWeight\n" +
                    " ,IFNULL(UnitType,'0') UnitType\n" +
                    " ,IFNULL(PurchaseSelect,'0') PurchaseSelect,\n" +
                    " IFNULL(Sync,'false') Sync\n" +
                    " ,'Single' PaymentType\n" +
                    " ,'0' PaymentCart\n" +
                    " ,'' PaymentExpired\n" +
                    " FROM ktv_lib_payment \n" +
                    " UNION ALL \n" +
                    " SELECT \n" +
                    "  IFNULL(b.uid,'') uid,\n" +
                    " '' TransID,\n" +
                    " '' TransNumber,\n" +
                    " '' SupplierName,\n" +
                    " '' SupplierID,\n" +
                    " '' DateTransaction,\n" +
                    " '' Commodity,\n" +
                    " '' CommodityType,\n" +
                    " '0' IsDelivered,\n" +
                    " '1' IsPartiallyPay,\n" +
                    " IFNULL(b.PaymentStatusID,'0') PaymentStatusID,\n" +
                    " IFNULL(b.PaymentStatusName,'') PaymentStatusName,\n" +
                    " IFNULL(b.SumTotalPaid,'0') TotalPaid,\n" +
                    " IFNULL(b.SumTotalPaidPayment,'0') TotalPaidPayment,\n" +
                    " IFNULL(b.SumTotalPaidCash,'0') TotalPaidCash,\n" +
                    " (Select IFNULL(sum(NettWeight),0) from ktv_lib_payment where uidBulky = b.uid ) NettWeight,\n" +
                    " '' UnitType,\n" +
                    " '0' PurchaseSelect,\n" +
                    " 'true' Sync,\n" +
                    " 'Bulky' PaymentType,\n" +
                    " (Select count() from ktv_lib_payment where uidBulky = b.uid ) paymentCart\n" +
                    " ,b.ExpiredDate expiredDate\n" +
                    " FROM  ktv_lib_payment_bulky b ) x1 " + filter;


            // Result columns take their names from the first SELECT of the UNION ALL. The bulky
            // row's count and ExpiredDate therefore arrive as PaymentCart and PaymentExpired, not
            // as paymentCart and expiredDate.
            ArrayList payments = KpDbHelper.getInstance().execSql2(qry);
            Gson gson = new Gson();
            JsonArray jsonArray = gson.toJsonTree(payments).getAsJsonArray();
            // Each row map goes through JSON into a KpEPayment. Thanks to the IFNULL defaults,
            // single rows carry '0' or '' instead of null; for example, a missing TotalPaidCash
            // reads '0'.
            for (int i = 0; i < jsonArray.size(); i++) {
                KpEPayment m = KpEPayment.fromJson(jsonArray.get(i).getAsJsonObject());
                models.add(m);
            }
            // The view is called even when the list is empty. On any exception it gets
            // showErrorPaymentList with the message instead.
            getMvpView().showSuccessPaymentList(models);
        } catch (Exception e) {
            getMvpView().showErrorPaymentList(e.getMessage());
        }
    }

    /**
     * Groups the ticked payments under uid. In one batch it stamps uidBulky on every row with
     * purchaseSelect '1' and inserts a bulky record holding their summed totals; it then reads
     * that record back and passes it to the view.
     */
    public void setPaymentBulky(String uid) {
        checkViewAttached();
        StringBuilder sql = new StringBuilder();
        try {
            sql.append("update ktv_lib_payment set uidBulky = " + DatabaseUtils.sqlEscapeString(uid) + "  where purchaseSelect = '1' ;");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The totals come from the current selection before the batch runs, and a missing key
        // falls back to "0".
        HashMap mapGroup = KpEPayment.purchaseSelectSummary();
        String mTotalPaidGroup = mapGroup.get("TotalPaid") != null ? mapGroup.get("TotalPaid").toString() : "0";
        String mTotalPaidCashGroup = mapGroup.get("TotalPaidCash") != null ? mapGroup.get("TotalPaidCash").toString() : "0";
        String mTotalPaidPaymentGroup = mapGroup.get("TotalPaidPayment") != null ? mapGroup.get("TotalPaidPayment").toString() : "0";

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid", uid);
        // A new record always starts as method 1, Cash, with status 0, Unpaid; its other text
        // fields start empty.
        jsonObject.addProperty("PaymentMethodID", "1");
        jsonObject.addProperty("PaymentMethodName", "Cash");
        jsonObject.addProperty("PaymentStatusID", "0");
        jsonObject.addProperty("PaymentStatusName", "Unpaid");
        jsonObject.addProperty("PaymentCountDown", "0");
        jsonObject.addProperty("EmoneyToken", "");
        jsonObject.addProperty("VirtualAccount", "");
        jsonObject.addProperty("Notes", "");
        jsonObject.addProperty("CompanyCode", "");
        jsonObject.addProperty("PartnerName", "");
        jsonObject.addProperty("ExpiredDate", "");
        jsonObject.addProperty("PIN", "");
        jsonObject.addProperty("BuyingUnitName", "");
        jsonObject.addProperty("SumTotalPaid", mTotalPaidGroup);
        jsonObject.addProperty("SumTotalPaidCash", mTotalPaidCashGroup);
        jsonObject.addProperty("SumTotalPaidPayment", mTotalPaidPaymentGroup);
        jsonObject.addProperty("TotalServiceCharge", "");
        jsonObject.addProperty("TotalPaidPaymentWithServiceCharge", "");

        // The insert text returned here is appended after the update, so both statements run in
        // one execMultiSql call.
        String tbl = KpEPaymentBulky.insertTableData(jsonObject);
        sql.append(tbl);

        try {
            if (sql.length() > 0) {
                KpDbHelper.getInstance().execMultiSql(sql.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the write fails, the view gets no callback.
            return;
        }

        try {
            // Reading the row back passes the stored values on. A missing row or a read error
            // leaves the view without a callback.
            ArrayList payment = KpDbHelper.getInstance().execSql2("select * from ktv_lib_payment_bulky where uid = " + DatabaseUtils.sqlEscapeString(uid));

            Gson gson = new Gson();
            JsonArray jsonArray = gson.toJsonTree(payment).getAsJsonArray();
            if (jsonArray.size() > 0) {
                KpEPaymentBulky m = KpEPaymentBulky.fromJson(jsonArray.get(0).getAsJsonObject());
                getMvpView().showSuccessBindPaymentBulky(m);
            }
        } catch (Exception e) {

        }

    }

    /**
     * filter is appended directly after the table name, so it needs its own leading space, as in "
     * where uid = 'x'". Only the first matching record is sent, through the same callback that
     * setPaymentBulky uses.
     */
    public void getPaymentBulkyList(String filter) {
        checkViewAttached();
        List<KpEPaymentBulky> models = new ArrayList<>();
        try {
            String qry = "select *  from ktv_lib_payment_bulky" + filter;

            ArrayList payment = KpDbHelper.getInstance().execSql2(qry);
            Gson gson = new Gson();
            JsonArray jsonArray = gson.toJsonTree(payment).getAsJsonArray();

            if (jsonArray.size() > 0) {
                KpEPaymentBulky m = KpEPaymentBulky.fromJson(jsonArray.get(0).getAsJsonObject());
                getMvpView().showSuccessBindPaymentBulky(m);
            }

        } catch (Exception e) {
            getMvpView().showErrorPaymentList(e.getMessage());
        }
    }

}
