/*
 * Drives a payment screen in the Koltipay library: it fetches the bank account, service charge,
 * payment reference and payment methods, then builds and posts the payment submit and status-check
 * requests. Every request follows one pattern: get a URL and headers from KoltipayManager,
 * subscribe on an I/O thread, handle the result on the Android main thread, and pass it to the
 * attached KpPaymentMvpView. Each subscription is added to one CompositeDisposable, which
 * detachView clears. The view reads the fetched charge and bank account and passes them back into
 * prepareSubmit, which assembles the submit body and hands it to postTrace.
 */
package com.quatalia.koltipaylib.ui.payment;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;
import com.quatalia.koltipaylib.model.ReturnPaymentTrace;
import com.quatalia.koltipaylib.ui.base.KpBasePresenter;
import com.quatalia.koltipaylib.ui.payment.model.KpPaymentRespons;
import com.quatalia.koltipaylib.ui.payment.model.reference.KpReference;

import io.gsonfire.builders.JsonObjectBuilder;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class KpPaymentPresenter extends KpBasePresenter<KpPaymentMvpView> {
    /**
     * Supplies endpoint URLs, header maps, request observables, and the cached payment data read
     * and written through its getters and setters.
     */
    private final KoltipayManager mDataManager;
    private int kodeLang = 2;
    private Disposable mDisposable;
    /**
     * Holds the Disposable of every request started here, so detachView can cancel all pending
     * requests at once.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * These keep the last successful responses. prepareSubmit does not read them; it takes the
     * service charge and bank account as parameters.
     */
    private JsonObject mBankAccount;
    private JsonObject mServiceCharge;
    private JsonObject mPaymentReference;

    @Inject
    public KpPaymentPresenter(KoltipayManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Posts the caller's data to the payment_status endpoint and shows the resulting payment on
     * the view. A response that is null or not successful is ignored without telling the view;
     * only a transport or parse error reaches KpshowFailed.
     */
    public void checkPaymentStatus(JsonObject data) {
        checkViewAttached();
        if(getMvpView() == null)return;

        String url = mDataManager.getUrlPayTrace("payment_status");

        HashMap<String, String> headers = mDataManager.getHeaderTrace(true);

        // The server expects the payload nested under a single "data" key, for example {"data":
        // {...caller's fields...}}.
        JsonObject POST_DATA = new JsonObjectBuilder()
                .set("data", data)
                .build();

        // subscribeOn puts the network call on the I/O scheduler wherever it appears in the chain,
        // and observeOn delivers the callbacks on the main thread, where the view may be touched.
        mDataManager.postPaymentSubmitTrace(url, headers, POST_DATA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<KpPaymentRespons>() {
                    @Override
                    public void onSubscribe(Disposable d) {mCompositeDisposable.add(d);}
                    @Override
                    public void onNext(KpPaymentRespons response) {
                        // The view can be detached while the request is in flight, so it is
                        // checked again on arrival rather than relying on the earlier check.
                        if(getMvpView() != null) {
                            if(response != null) {
                                if(response.isSuccess()) {
                                    getMvpView().KpshowSuccessPayStatus(response.getKpPayment());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(getMvpView() != null) {
                            getMvpView().KpshowFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the payment_charge endpoint for the fee of a payment method and amount. It does not
     * call checkViewAttached, so it can run without a view; the result is then only stored in
     * mServiceCharge. sendData is passed back to the view unchanged so the caller can tell which
     * request the answer belongs to.
     */
    public void checkServiceCharge(PaymentMethodTrace item, String totalPaid, boolean sendData) {
        String url = mDataManager.getUrlPayTrace("payment_charge");

        // Produces a body such as {"data": {"PaymentMethodID": 3, "TotalPaid": "50000"}}, with
        // TotalPaid kept as the caller's string.
        JsonObject POST_DATA = new JsonObjectBuilder()
                .set("data", new JsonObjectBuilder()
                        .set("PaymentMethodID", item.getPaymentMethodID())
                        .set("TotalPaid", totalPaid)
                ).build();

        mDataManager.postPaymentTrace(url, mDataManager.getHeaderTrace(true), POST_DATA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {mCompositeDisposable.add(d);}
                    @Override
                    public void onNext(JsonObject response) {
                        // The response must contain a "data" member. When it is not an object,
                        // nothing is stored and the view gets no callback.
                        if(response.get("data").isJsonObject()) {
                            mServiceCharge = response.get("data").getAsJsonObject();
                            if(getMvpView() != null) getMvpView().KpshowSuccessCharge(mServiceCharge, sendData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(getMvpView() != null) {
                            getMvpView().KpshowFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
        // clear disposes the current subscriptions but leaves the container usable, so requests
        // made after a later attachView are still tracked; dispose would make every later add
        // dispose at once.
        mCompositeDisposable.clear();
    }


    /**
     * Loads the supplier's bank account with a GET request whose query takes the SupplierID from
     * the manager's payment payload.
     */
    public void getBankAccount() {
        checkViewAttached();

        JsonObject data = mDataManager.getPayloadPayment();

        HashMap<String, String> PAYLOAD_POST = new HashMap<>();

        String url = mDataManager.getUrlPayTrace("payment_bank");

        // A payload without SupplierID sends an empty string instead of failing here. SupplierType
        // is always sent as "Farmer".
        PAYLOAD_POST.put("SupplierID",
                (data.get("SupplierID") != null) ? data.get("SupplierID").getAsString() : "");
        PAYLOAD_POST.put("SupplierType", "Farmer");

        // Passes false to getHeaderTrace, as the other GET requests here do, while the POST
        // requests pass true.
        mDataManager.getPaymentTrace(url, mDataManager.getHeaderTrace(false), PAYLOAD_POST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {mCompositeDisposable.add(d);}
                    @Override
                    public void onNext(JsonObject response) {
                        // This endpoint answers under "results", unlike the "data" key used by the
                        // charge and reference endpoints.
                        if(response.get("results").isJsonObject()) {
                            mBankAccount = response.get("results").getAsJsonObject();
                            if(getMvpView() != null) getMvpView().KpshowSuccessBankAccount(mBankAccount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(getMvpView() != null) {
                            // Errors from the lookup requests go to showConnectionError with 0 as
                            // its second argument, not to KpshowFailed as the payment requests do.
                            getMvpView().showConnectionError(e.getMessage(),0);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * When a reference is already cached, the view is first told with an empty JsonObject; the
     * request below still runs, and the view is told again with the fresh data when it arrives.
     */
    public void getPaymentReference() {
        checkViewAttached();
        if(mDataManager.getPaymentReference() != null) {
            getMvpView().KpshowSuccessPaymentReference(new JsonObject());
        }
        String url = mDataManager.getUrlPayTrace("payment_reference");

        mDataManager.getPaymentReferenceTrace(url, mDataManager.getHeaderTrace(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {mCompositeDisposable.add(d);}
                    @Override
                    public void onNext(JsonObject response) {
                        if(response.get("data").isJsonObject()) {
                            mPaymentReference = response.get("data").getAsJsonObject();
                            // Parsing into KpReference and serialising again keeps only the fields
                            // KpReference maps. That string is what the manager caches, while the
                            // view receives the full raw object.
                            KpReference reference = new Gson().fromJson(mPaymentReference, KpReference.class);
                            String referenceJson = new Gson().toJson(reference);
                            mDataManager.setPaymentReference(referenceJson);
                            if(getMvpView() != null) getMvpView().KpshowSuccessPaymentReference(mPaymentReference);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(getMvpView() != null) {
                            getMvpView().showConnectionError(e.getMessage(),0);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Posts a payment body and turns the reply into one view callback. checkViewAttached runs
     * first, and the method returns without posting when no view is attached.
     */
    public void postTrace(String url, HashMap headers, JsonObject POST_DATA) {
        checkViewAttached();
        if(getMvpView() == null)return;
        // Wraps the prepared body under "data", the same shape checkPaymentStatus sends.
        JsonObject data = new JsonObjectBuilder().set("data", POST_DATA).build();

        mDataManager.postPaymentSubmitTrace(url, headers, data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<KpPaymentRespons>() {
                    @Override
                    public void onSubscribe(Disposable d) {mCompositeDisposable.add(d);}
                    @Override
                    public void onNext(KpPaymentRespons response) {
                        if(getMvpView() != null) {
                            if(response != null) {
                                // Three outcomes are handled. A success with status 99 is shown as
                                // a failure, any other non-null status as a success, and a
                                // non-success as a failure. A success whose status ID is null
                                // produces no callback.
                                if(response.isSuccess() &&
                                        response.getKpPayment().getPaymentStatusID() != null) {
                                    // status 99 means the payment failed
                                    if(response.getKpPayment().getPaymentStatusID() == 99) {
                                        // The server's error text is used only when it is
                                        // non-empty. For example, a status 99 reply with
                                        // ErrorMessage "" shows "failed".
                                        String mess = (response.getErrorMessage() != null &&
                                                response.getErrorMessage().length() > 0)
                                                ? response.getErrorMessage() : "failed";
                                        getMvpView().KpshowFailed(mess);
                                    } else {
                                        getMvpView().KpshowSuccess(response.getKpPayment());
                                    }
                                } else if(!response.isSuccess()) {
                                    getMvpView().KpshowFailed((response.getErrorMessage() != null &&
                                            response.getErrorMessage().length() > 0)
                                            ? response.getErrorMessage() : "failed");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(getMvpView() != null) {
                            getMvpView().KpshowFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the payment_submit body from the chosen method, service charge, bank account and
     * transaction data, then posts it through postTrace. The body has a header object plus a
     * PaymentDetail array of one or two detail entries chosen by ISEMONEY and isDualPayment. bayar
     * is the e-money amount, vendor_investor the amount of the second detail, and lender_investor
     * the header total.
     */
    public void prepareSubmit(PaymentMethodTrace item, JsonObject serviceCharge,
                              JsonObject bankAccount, String bayar,
                              String vendor_investor,
                              String lender_investor,
                              boolean isDualPayment,
                              boolean ISEMONEY,
                              String uid_vendorinv_lenderinv_e,
                              String pin,
                              JsonObject submitData) {
        String mXendit = "";
        String url = mDataManager.getUrlPayTrace("payment_submit");
        // Both detail uids derive from the transaction uid. For example, "T1" gives "T1_a" and
        // "T1_b". These reads are outside any try, so submitData must contain "uid" or the method
        // throws to its caller.
        String uid_a = submitData.get("uid").getAsString() + "_a";
        String uid_b = submitData.get("uid").getAsString() + "_b";
        JsonArray PaymentDetail = new JsonArray();

        JsonObject POST_DATA = new JsonObject();
        JsonObject PAYMENT_0 = new JsonObject();
        JsonObject PAYMENT_1 = new JsonObject();
        JsonObject PAYMENT_EMONEY_OK = new JsonObject();
        // Each try block leaves its detail as the empty JsonObject created above if building
        // throws. A null serviceCharge stops the submit when PAYMENT_1 is to be sent.
        try{
            // An empty override, compared case-insensitively, falls back to uid_a. A null override
            // is not equal to "", so it is used as the uid as is.
            String UID_A = (("".equalsIgnoreCase(uid_vendorinv_lenderinv_e)) ? uid_a : uid_vendorinv_lenderinv_e);
            // The e-money detail: method 1, charge type 2, no fees, TotalPaid from bayar, and the
            // merchant token from the manager.
            PAYMENT_EMONEY_OK = new JsonObjectBuilder()
                    .set("uid", UID_A)
                    .set("PaymentMethodID", 1)
                    .set("ServiceChargeType", 2)
                    .set("ServiceCharge",0)
                    .set("TotalServiceCharge", 0)
                    .set("TotalPaid", bayar)
                    .set("TotalPaidWithServiceCharge", 0)
                    .set("EmoneyToken",mDataManager.getKoltipayToken("token_Merchant"))
                    .set("PIN", "")
                    .set("DetailNotes","")
                    .build();
            // A zero-amount detail with method 0 that takes PAYMENT_1's place in the dual e-money
            // case, sharing the uid_b suffix.
            PAYMENT_0 = new JsonObjectBuilder()
                    .set("uid", uid_b)
                    .set("PaymentMethodID", 0)
                    .set("ServiceChargeType",0)
                    .set("ServiceCharge",0)
                    .set("TotalServiceCharge", 0)
                    .set("TotalPaid", 0)
                    .set("TotalPaidWithServiceCharge", 0)
                    .set("EmoneyToken","")
                    .set("PIN", "")
                    .set("DetailNotes","")
                    .build();

        }catch (Exception e){Log.d("sbmt0:",e.getMessage());}
        try{
            // The charge fields are copied as strings, with "" for any key the charge object
            // lacks. TotalPaid is vendor_investor, and the member token and PIN authorise this
            // detail.
            PAYMENT_1 = new JsonObjectBuilder()
                    .set("uid", uid_b)
                    .set("PaymentMethodID", item.getPaymentMethodID())
                    .set("ServiceChargeType", serviceCharge.get("ServiceChargeType") != null ? serviceCharge.get("ServiceChargeType").getAsString() : "")
                    .set("ServiceCharge", serviceCharge.get("ServiceCharge") != null ? serviceCharge.get("ServiceCharge").getAsString() : "")
                    .set("TotalServiceCharge", serviceCharge.get("TotalServiceCharge") != null ? serviceCharge.get("TotalServiceCharge").getAsString() : "")
                    .set("TotalPaid", vendor_investor != null ? vendor_investor : "")
                    .set("TotalPaidWithServiceCharge", serviceCharge.get("TotalPaidWithServiceCharge") != null ? serviceCharge.get("TotalPaidWithServiceCharge").getAsString() : "")
                    .set("EmoneyToken",mDataManager.getKoltipayToken("token_Member"))
                    .set("PIN", pin)
                    .set("DetailNotes","")
                    .build();
        }catch (Exception e){
            Log.d("sbmt1:",e.getMessage());
            // PAYMENT_1 is sent unless the dual e-money payment replaces it with PAYMENT_0.
            if (!(ISEMONEY && isDualPayment)) {
                if(getMvpView() != null) {getMvpView().KpshowFailed("error data");}
                return;
            }
        }

        // The header PaymentMethodID is 99 for any e-money submit, whatever method was picked.
        // Otherwise it is the selected item's ID.
        Integer paymentMethodID;
        // The possible detail lists are: e-money dual → [PAYMENT_EMONEY_OK, PAYMENT_0]; e-money
        // single → [PAYMENT_EMONEY_OK, PAYMENT_1]; otherwise [PAYMENT_1].
        if(ISEMONEY){
            paymentMethodID = 99;
            if(isDualPayment){
                PaymentDetail.add(PAYMENT_EMONEY_OK);
                PaymentDetail.add(PAYMENT_0);
            }else {
                PaymentDetail.add(PAYMENT_EMONEY_OK);
                PaymentDetail.add(PAYMENT_1);
            }
        }else {
            paymentMethodID = item.getPaymentMethodID();
            PaymentDetail.add(PAYMENT_1);
        }

        // TransactionDate and TransactionNumber have no null guard. A missing key throws, is
        // caught, and sets POST_DATA to null.
        try{
            // Optional transaction and bank fields default to "" when absent. TotalPaid defaults
            // to "0" when lender_investor is null, and FCMToken falls back to mXendit.
            POST_DATA = new JsonObjectBuilder()
                    .set("uid", ((submitData.get("uid") != null) ? submitData.get("uid").getAsString() : ""))
                    .set("SupplyTransID", (submitData.get("SupplyTransID") != null) ? submitData.get("SupplyTransID").getAsString() : "")
                    .set("PartnerName", (submitData.get("PartnerName") != null) ? submitData.get("PartnerName").getAsString() : "")
                    .set("BuyingUnitName", (submitData.get("BuyingUnitName") != null) ? submitData.get("BuyingUnitName").getAsString() : "")
                    .set("TransactionDate", submitData.get("TransactionDate").getAsString())
                    .set("TransactionNumber", submitData.get("TransactionNumber").getAsString())
                    .set("SupplierID", (submitData.get("SupplierID") != null) ? submitData.get("SupplierID").getAsString() : "")
                    .set("SupplierName", (submitData.get("SupplierName") != null) ? submitData.get("SupplierName").getAsString() : "")
                    .set("SupplierType", (submitData.get("SupplierType") != null) ? submitData.get("SupplierType").getAsString() : "")
                    .set("BankCode", (bankAccount.get("BankCode") != null) ? bankAccount.get("BankCode").getAsString() : "")
                    .set("BankName", (bankAccount.get("BankName") != null) ? bankAccount.get("BankName").getAsString() : "")
                    .set("AccountNumber", (bankAccount.get("AccountNumber") != null) ? bankAccount.get("AccountNumber").getAsString() : "")
                    .set("AccountName", (bankAccount.get("AccountName") != null) ? bankAccount.get("AccountName").getAsString() : "")
                    .set("AccountEmoney", (bankAccount.get("AccountEmoney") != null) ? bankAccount.get("AccountEmoney").getAsString() : "")
                    .set("AccountUsername", (bankAccount.get("AccountUsername") != null) ? bankAccount.get("AccountUsername").getAsString() : "")
                    .set("AccountPhoneNumber", (bankAccount.get("AccountPhoneNumber") != null) ? bankAccount.get("AccountPhoneNumber").getAsString() : "")
                    .set("PaymentMethodID", paymentMethodID)
                    .set("TotalPaid", lender_investor != null ? lender_investor : "0")
                    .set("Notes", "")
                    .set("FarmerSignature","")
                    .set("FCMToken", (submitData.get("FCMToken") != null) ? submitData.get("FCMToken").getAsString() : mXendit)
                    .set("LanguageID", mDataManager.getLanguageId())
                    .set("PaymentDetail", PaymentDetail)
                    .build();
        }catch (Exception e){POST_DATA = null; Log.d("sbmt2:",e.getMessage());}


        // POST_DATA starts as an empty JsonObject and is replaced only when the build at 330
        // succeeds. A caught failure there sets it to null, so nothing is posted; the "error data"
        // branches are reached only if POST_DATA is null or JsonNull.
        if (POST_DATA != null) {
            if (!POST_DATA.isJsonNull()) {
                // Uses the same header mode as the other POST requests. postTrace shows the
                // outcome, including its own failure message.
                postTrace(url, mDataManager.getHeaderTrace(true), POST_DATA);
            } else {
                if(getMvpView() != null) {getMvpView().KpshowFailed("error data");}
            }
        } else {
            if(getMvpView() != null) {getMvpView().KpshowFailed("error data");}
        }
    }

    /**
     * Fetches the list of payment methods once and caches it in the manager as a JSON string. It
     * does nothing when a non-empty list is already cached.
     */
    public void requestPaymentMethodFromApi() {
        if(mDataManager.getPaymentMethod() != null && mDataManager.getPaymentMethod().size() > 0)return;
        String url = mDataManager.getUrlPayTrace("payment_method");

        HashMap<String, String> data = new HashMap<>();

        mDataManager.getPaymentTrace(url, mDataManager.getHeaderTrace(false), data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {mCompositeDisposable.add(d);}
                    @Override
                    public void onNext(JsonObject response) {
                        // The whole response is parsed into ReturnPaymentTrace. Only its results
                        // list is kept, serialised back to JSON for the manager's string store.
                        ReturnPaymentTrace returnPaymentTrace = new Gson().fromJson(response.toString(), ReturnPaymentTrace.class);
                        if(returnPaymentTrace.getResults() != null) {
                            if(returnPaymentTrace.getResults() != null) {
                                List<PaymentMethodTrace> mPaymentMethodTrace = returnPaymentTrace.getResults();
                                String saveUser = new Gson().toJson(mPaymentMethodTrace);
                                mDataManager.setPaymentMethod(saveUser);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged. The view is not told, and the cache stays
                        // empty, so a later call tries again.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Adds no behaviour to the base attach. Call it before the methods that call
     * checkViewAttached.
     */
    @Override
    public void attachView(KpPaymentMvpView mvpView) {
        super.attachView(mvpView);
    }
}
