/*
 * Declares the four Retrofit payment calls as RxJava Observables, and each request runs when the
 * Observable is subscribed.
 */
package com.quatalia.koltipaylib.core;

import com.google.gson.JsonObject;
import com.quatalia.koltipaylib.ui.payment.model.KpPaymentRespons;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Calls of the payment servers. Every call takes the full URL, so one service reaches both the
 * e-wallet base URL and the traceability payment URLs.
 */
public interface KpEmoneyService {

    @POST
    Observable<KpPaymentRespons> postPaymentSubmitTrace(@Url String url,
                                                        @HeaderMap Map<String, String> headers,
                                                        @Body JsonObject body);

    @POST
    Observable<JsonObject> postPaymentTrace(@Url String url,
                                            @HeaderMap Map<String, String> headers,
                                            @Body JsonObject body);

    /**
     * Each query map entry becomes a query parameter.
     */
    @GET
    Observable<JsonObject> getPaymentTrace(@Url String url,
                                           @HeaderMap Map<String, String> headers,
                                           @QueryMap Map<String, String> query);

    /**
     * No query or body: only the URL and the headers shape this request.
     */
    @GET
    Observable<JsonObject> getPaymentReferenceTrace(@Url String url,
                                                    @HeaderMap Map<String, String> headers);
}
