/*
 * Declares the Retrofit endpoints the app uses for the retail and cloud backends, and builds the
 * client that serves them. Write calls (PUT and POST) take an already serialized JSON string and a
 * caller-built header map and return raw Calls. List and lookup reads return RxJava Observables
 * that Gson parses into CommonResponse wrappers. Creator.newFarmRetailService assembles the OkHttp
 * stack (an optional TLS 1.2 context, Chucker and body logging, a header-setting network
 * interceptor, timeouts), passes it through RetrofitUrlManager and BackendRedirect, and then
 * creates the proxy. RetrofitUrlManager reads the Domain-Name header that most endpoints carry to
 * pick the host for each request.
 */
package com.quatalia.farmxtension.data.remote;

import android.util.Log;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.model.AppVersion;
import com.quatalia.farmxtension.data.model.Farmer;
import com.quatalia.farmxtension.data.model.Nursery;
import com.quatalia.farmxtension.data.model.ResponseCentral;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;
import com.quatalia.farmxtension.util.MyGsonTypeAdapterFactory;

import io.reactivex.Observable;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Relative paths resolve against API_SERVER_RETAIL plus API_BASE_RESOURCE, set in the Creator,
 * unless a method supplies a full URL.
 */
public interface FarmRetailService {
    /**
     * Update calls send the body string as it is, because the scalars converter is registered
     * first and handles String parameters, so callers must pass JSON they have already serialized;
     * the header map is merged with the fixed headers.
     */
    @Headers({"Content-Type: application/json",
            "Domain-Name: farmretail"})
    @PUT("ao")
    Call<ResponseBody> updateAo(@HeaderMap Map<String, String> headers, @Body String body);

    @Headers({"Content-Type: application/json",
            "Domain-Name: farmretail"})
    @PUT("ao_detail")
    Call<ResponseBody> updateAoDetail(@HeaderMap Map<String, String> headers, @Body String body);

    @Headers({"Content-Type: application/json",
            "Domain-Name: farmretail"})
    @PUT("coaching")
    Call<ResponseBody> updateCoaching(@HeaderMap Map<String, String> headers, @Body String body);

    @Headers({"Content-Type: application/json",
            "Domain-Name: farmretail"})
    @PUT("coaching_detail")
    Call<ResponseBody> updateCoachingDetail(@HeaderMap Map<String, String> headers, @Body String body);

    @Headers({"Content-Type: application/json",
            "Domain-Name: farmretail"})
    @PUT("nursery")
    Call<ResponseBody> updateNursery(@HeaderMap Map<String, String> headers, @Body String body);

    @GET
    @Streaming
    Call<ResponseBody> downloadFinancialReport(@Url String url);

    /**
     * Create calls mirror the update calls on the same paths, using POST instead of PUT.
     */
    @Headers({"Content-Type: application/json",
            "Domain-Name: farmretail"})
    @POST("ao")
    Call<ResponseBody> addAo(@HeaderMap Map<String, String> headers, @Body String model);

    @Headers({"Content-Type: application/json",
            "Domain-Name: farmretail"})
    @POST("ao_detail")
    Call<ResponseBody> addAoDetail(@HeaderMap Map<String, String> headers, @Body String model);





    @Headers({"Content-Type: application/json",
            "Domain-Name: farmretail"})
    @POST("coaching")
    Call<ResponseBody> addCoaching(@HeaderMap Map<String, String> headers, @Body String model);

    @Headers({"Content-Type: application/json",
            "Domain-Name: farmretail"})
    @POST("coaching_detail")
    Call<ResponseBody> addCoachingDetail(@HeaderMap Map<String, String> headers, @Body String model);


    @Headers({"Content-Type: application/json",
            "Domain-Name: farmretail"})
    @POST("nursery")
    Call<ResponseBody> addNursery(@HeaderMap Map<String, String> headers, @Body String model);


    /**
     * Each of the three values fills one path segment; Retrofit URL-encodes them, so a value
     * containing a slash stays in a single segment.
     */
    @Headers({"Accept: application/json",
            "Domain-Name: farmretail"})
    @GET("customersfdp/createdby/{createdBy}/start_date/{startDate}/end_date/{endDate}/useJwtInfo")
    Observable<CommonResponse<CommonListData<JsonObject>>> getCustomerFdpListAsJson(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy, @Path("startDate") String startDate, @Path("endDate") String endDate);




    /**
     * Rows come back as raw JsonObject and callers pick the fields themselves, unlike the nursery
     * and farmer lists, which Gson maps to model classes.
     */
    @Headers({"Accept: application/json",
            "Domain-Name: farmretail"})
    @GET("ao/{createdBy}/useJwtInfo")
    Observable<CommonResponse<CommonListData<JsonObject>>> getAoList(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy);

    @Headers({"Accept: application/json",
            "Domain-Name: farmretail"})
    @GET("coaching/{createdBy}/useJwtInfo")
    Observable<CommonResponse<CommonListData<JsonObject>>> getCoachingList(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy);


    /**
     * Gson maps each row to Nursery using the lower_case_with_underscores naming policy and the
     * custom type adapter factory from the Creator.
     */
    @Headers({"Accept: application/json",
            "Domain-Name: farmretail"})
    @GET("nursery/{createdBy}/useJwtInfo")
    Observable<CommonResponse<CommonListData<Nursery>>> getNurseryList(@HeaderMap Map<String, String> headers, @Path("createdBy") String createdBy);


    @Headers({"Accept: application/json",
            "Domain-Name: farmretail"})
    @GET("farmers/useJwtInfo")
    Observable<CommonResponse<CommonListData<Farmer>>> getFarmerList(@HeaderMap Map<String, String> headers);


    /**
     * The caller builds the full lookup URL, so the base URL is not used for this call.
     */
    @Headers({
            "Accept: application/json",
            "Domain-Name: farmretail"})
    @GET
    Observable<CommonResponse<CommonListData<JsonObject>>> lookupFarmer(@Url String url,@HeaderMap Map<String, String> headers);


    /**
     * An absolute URL in the annotation bypasses the base URL; no Content-Type is declared here,
     * but the network interceptor in the Creator sets JSON on every POST.
     */
    @POST("https://app.profile-api.example/api/index.php/farmer-apps/profile")
    Observable<JsonObject> getProfileDashboard(@Header("Authorization") String Authorization, @Body String body);

    /**
     * Also an absolute URL; the response is parsed into ResponseCentral rather than
     * CommonResponse.
     */
    @GET("http://version-api.example:8281/fbs/latest-app-version")
    Observable<ResponseCentral<AppVersion>> getVersion(@HeaderMap Map<String, String> headers);


    //global
    @Headers({"Content-Type: application/json",
            "Domain-Name: farmcloud"})
    @POST("api/post")
    Observable<JsonObject> requestGlobal(@Header("Authorization") String Authorization, @Body String body);



    /**
     * Works like requestGlobal, but the caller supplies the URL in place of the fixed api/post
     * path.
     */
    @Headers({"Content-Type: application/json",
            "Domain-Name: farmcloud"})
    @POST
    Observable<JsonObject> requestDirect(@Url String url,@Header("Authorization") String Authorization, @Body String body);


    /**
     * Unlike the other relative endpoints it carries no Domain-Name header and no fixed Accept
     * header, so it relies on what the client's interceptors add.
     */
    @GET("chat")
    Observable<JsonObject> getCharUserName(@HeaderMap Map<String, String> headers);



    class Creator {
        /**
         * Each call builds a fresh OkHttp client, interceptor chain, Gson and Retrofit instance,
         * so returned services share none of them.
         */
        public static FarmRetailService newFarmRetailService() {

            // Routes OkHttp's log lines to Logcat under the interceptor's class name; BODY level
            // logs the headers and full bodies of every request and response.
            final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
                Log.d(HttpLoggingInterceptor.class.getSimpleName(), message);
            });
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Base URL for relative paths; Retrofit rejects a base URL that does not end with a
            // slash, so API_BASE_RESOURCE must supply one.
            final String apiBaseUrl = DataManager.API_SERVER_RETAIL + DataManager.API_BASE_RESOURCE;


            // The custom TLS setup is attempted only when the retail server URL starts with https,
            // in any letter case; otherwise OkHttp keeps its default socket factory.
            if ((DataManager.API_SERVER_RETAIL).toLowerCase().startsWith("https")) {
                try {



                    // Passing a null KeyStore makes the factory use the platform's default trusted
                    // certificates.
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                            TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init((KeyStore) null);
                    TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();


                    // Make sure the default setup provides a single X509 trust manager
                    if ((trustManagers.length != 1) || (!(trustManagers[0] instanceof X509TrustManager))) {
                        // OkHttp needs an X509TrustManager alongside the socket factory, so
                        // anything other than exactly one such manager aborts the custom setup.
                        throw new IllegalStateException(("Unexpected default trust managers:"
                                + Arrays.toString(trustManagers)));
                    }

                    X509TrustManager trustManager = ((X509TrustManager) trustManagers[0]);

                    // Fixes the context protocol at TLSv1.2 while keeping the default certificate
                    // trust; null key managers mean no client certificate is offered.
                    SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                    sslContext.init(null, new TrustManager[]{trustManager}, null);

                    final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                    builder.sslSocketFactory(sslSocketFactory, trustManager);

                } catch (Exception e) {
                    // Any failure here leaves the builder without a custom socket factory, so
                    // requests fall back to OkHttp's defaults instead of the build failing.
                    e.printStackTrace();
                }
            }

            // Application interceptors run first (Chucker capture, then logging); the network
            // interceptor runs closer to the wire, so the headers it adds appear in neither the
            // Chucker nor the log output.
            builder.addInterceptor(new ChuckerInterceptor(BoilerplateApplication.mContext))
            .addInterceptor(httpLoggingInterceptor)
                    .networkInterceptors().add(chain -> {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();


                requestBuilder.addHeader("Accept", "application/json");
                // Content-Type is replaced (header, not addHeader) only for POST and PUT, so every
                // write is labeled JSON while GET requests get no body type.
                if (original.method().equalsIgnoreCase("post") || original.method().equalsIgnoreCase("put"))
                    requestBuilder.header("Content-Type", "application/json");


                Request request = requestBuilder.build();
                return chain.proceed(request);
            });

            // Connecting and writing give up after 10 seconds, reading after 30.
            builder.connectTimeout(10, TimeUnit.SECONDS)   // connect
                    .writeTimeout(10, TimeUnit.SECONDS)    // write
                    .readTimeout(30, TimeUnit.SECONDS);


            // RetrofitUrlManager wraps the builder so the Domain-Name header can choose the host
            // per request; BackendRedirect wraps that result before build, so its changes apply to
            // the same client.
            OkHttpClient client = BackendRedirect.with(RetrofitUrlManager.getInstance().with(builder))
                    .build();

            // Maps camelCase fields to lower_case_with_underscores JSON names and parses dates
            // with the given pattern; generateNonExecutableJson affects only JSON that Gson
            // writes.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create()) // <--- custom type adapter
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .generateNonExecutableJson()
                    .create();

            // Scalars is registered before Gson, so String bodies and String results pass through
            // as text and Gson handles every other type; the RxJava2 adapter is what lets methods
            // return Observable.
            Retrofit httpClient = new Retrofit.Builder()
                    .baseUrl(apiBaseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client).build();


            return httpClient.create(FarmRetailService.class);
        }
    }
}
