/*
 * Sends the payment calls through the injected service and keeps the library's state as strings in
 * one private preferences file named after the package. Every preference read goes through the
 * context that KoltiPayApp.init stores, so init must have run before any of them. Stored JSON (the
 * method list, the payment reference and the host payload) is parsed again on every read.
 * getDataPayMethod turns a method list into header and entry rows for a list screen.
 */
package com.quatalia.koltipaylib.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.model.PaymentMethodTrace;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentReference;
import com.quatalia.koltipaylib.ui.payment.model.KpEventItem;
import com.quatalia.koltipaylib.ui.payment.model.KpHeaderItem;
import com.quatalia.koltipaylib.ui.payment.model.KpListItem;
import com.quatalia.koltipaylib.ui.payment.model.KpPaymentRespons;
import com.quatalia.koltipaylib.ui.payment.model.reference.KpReference;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The library's data manager: the payment server calls and the values kept in the library's
 * preferences (picked method, tokens, balance, the stored payment reference and method list).
 */
@Singleton
public class KoltipayManager {

    public static final String API_SERVER_EWALLET = "https://ewallet-devel.example/";
    public static final String API_SERVER_EWALLET_LIVE = "https://ewallet.example/";
    public static final String API_SERVER_TRACE = "https://traceability-demo.example/";
    public static final String buildPackage = "com.quatalia.koltipaylib";

    /**
     * Keys under which setPaymentMethod and setPaymentReference store raw JSON, which the matching
     * getters parse back.
     */
    private static final String PREF_PAYMENT_METHOD = "paymentMethod";
    private static final String PREF_PAYMENT_REFERENCE = "paymentReference";

    private final KpEmoneyService mService;

    @Inject
    public KoltipayManager(KpEmoneyService mService) {
        this.mService = mService;
    }

    private SharedPreferences getPreferences() {
        return KoltiPayApp.getmContext().getSharedPreferences(buildPackage, Context.MODE_PRIVATE);
    }

    public String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    /**
     * apply writes to disk in the background, but get sees the new value at once.
     */
    public void put(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Full URL of a traceability payment call, by its key: "payment_status" is
     * .../api/payment/status, and so on.
     */
    public String getUrlPayTrace(String key) {
        // replace drops every occurrence of the prefix, so "payment_status" gives the trace base
        // plus "api/payment/status", and a key without the prefix is appended unchanged.
        return API_SERVER_TRACE + "api/payment/" + key.replace("payment_", "");
    }

    /**
     * A new, mutable map each call; with auth it carries the host's token.
     */
    public HashMap<String, String> getHeaderTrace(boolean auth) {
        HashMap<String, String> headers = new HashMap<>();
        if (auth) {
            // With no parent token stored, the header is "Bearer " followed by nothing, because
            // getParentToken defaults to an empty string.
            headers.put("Authorization", "Bearer " + getParentToken());
        }
        return headers;
    }

    public Observable<KpPaymentRespons> postPaymentSubmitTrace(String url, HashMap<String, String> headers, JsonObject body) {
        return mService.postPaymentSubmitTrace(url, headers, body);
    }

    public Observable<JsonObject> postPaymentTrace(String url, HashMap<String, String> headers, JsonObject body) {
        return mService.postPaymentTrace(url, headers, body);
    }

    public Observable<JsonObject> getPaymentTrace(String url, HashMap<String, String> headers, HashMap<String, String> query) {
        return mService.getPaymentTrace(url, headers, query);
    }

    public Observable<JsonObject> getPaymentReferenceTrace(String url, HashMap<String, String> headers) {
        return mService.getPaymentReferenceTrace(url, headers);
    }

    /**
     * The transaction the host hands in for a single payment, kept as JSON.
     */
    public JsonObject getPayloadPayment() {
        // With nothing stored, the "{}" default yields an empty object.
        return JsonParser.parseString(get("payloadPayment", "{}")).getAsJsonObject();
    }

    public KpReference getPaymentReference() {
        // Gson returns null for the null default, so this stays null until setPaymentReference has
        // stored something.
        return new Gson().fromJson(get(PREF_PAYMENT_REFERENCE, null), KpReference.class);
    }

    public void setPaymentReference(String json) {
        put(PREF_PAYMENT_REFERENCE, json);
    }

    public List<PaymentMethodTrace> getPaymentMethod() {
        // The same null-until-stored rule holds here, and the TypeToken keeps the element type so
        // the list holds PaymentMethodTrace objects rather than maps.
        return new Gson().fromJson(get(PREF_PAYMENT_METHOD, null),
                new TypeToken<List<PaymentMethodTrace>>() {}.getType());
    }

    public void setPaymentMethod(String json) {
        put(PREF_PAYMENT_METHOD, json);
    }

    /**
     * The methods grouped by PaymentGroupID, in the order the groups first appear, each group
     * under a header row.
     */
    public List<KpListItem> getDataPayMethod(List<PaymentMethodTrace> methods) {
        // methods must be non-null, and an empty list gives an empty result.
        List<KpListItem> items = new ArrayList<>();
        List<Integer> groups = new ArrayList<>();
        // The first pass collects distinct group ids in first-seen order, e.g. groups 2, 1, 2 give
        // [2, 1].
        for (PaymentMethodTrace method : methods) {
            if (!groups.contains(method.getPaymentGroupID())) groups.add(method.getPaymentGroupID());
        }
        for (Integer group : groups) {
            // Per group, the first matching method supplies the header text, so for groups 2, 1, 2
            // the rows are header 2, first, third, header 1, second.
            boolean header = false;
            for (PaymentMethodTrace method : methods) {
                if (method.getPaymentGroupID() != group) continue;
                if (!header) {
                    items.add(new KpHeaderItem(method.getPaymentGroup()));
                    header = true;
                }
                items.add(new KpEventItem(method));
            }
        }
        return items;
    }

    /**
     * With no token stored, the key itself comes back.
     */
    public String getKoltipayToken(String key) {
        // Falls back to the key itself, e.g. an unset "token" key returns "token".
        return get(key, key);
    }

    public String getSaldoKoltipay() {
        // Defaults when unset: balance "0", currency "Rp", parent token empty.
        return get("saldo", "0");
    }

    public String getKpCurrency() {
        return get("currency", "Rp");
    }

    public String getParentToken() {
        return get("parentToken", "");
    }

    public String getLanguageId() {
        // Delegates to a static lookup on KpEPaymentReference, and no preference is read here.
        return KpEPaymentReference.findPaymentLanguageID();
    }
}
