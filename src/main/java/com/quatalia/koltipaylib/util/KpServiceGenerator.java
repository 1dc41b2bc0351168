/*
 * Builds and keeps one static Retrofit client for the wallet API. createService builds it lazily
 * through changeApiBaseUrl, which chooses the base URL from the stored "mode" preference. It then
 * sets up OkHttp with error, Chucker and logging interceptors, a header-adding network interceptor
 * and timeouts, and wraps the builder with RetrofitUrlManager and BackendRedirect. Retrofit is
 * built with scalar and Gson converters and an RxJava2 adapter, stored in the static field, and
 * used to return a KpEmoneyService. env is only stored and read back by changeEnv and getKpEnv.
 */
package com.quatalia.koltipaylib.util;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.core.KpEmoneyService;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class KpServiceGenerator {
    /**
     * Replaced on every changeApiBaseUrl call, so later createService calls use the new base URL.
     * Services created earlier stay bound to the instance they came from.
     */
    private static Retrofit retrofit = null;
    private static String env = "live";

    private KpServiceGenerator() {
    }

    /**
     * Builds only once; a later rebuild must go through changeApiBaseUrl directly.
     */
    public static <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            changeApiBaseUrl();
        }
        return retrofit.create(serviceClass);
    }

    public static KpEmoneyService changeApiBaseUrl() {

        // Stays on the live server if the preferences cannot be read.
        String newApi = KoltipayManager.API_SERVER_EWALLET_LIVE;
        try {
            SharedPreferences prefs = KoltiPayApp.mContext.getSharedPreferences(
                    KoltipayManager.buildPackage, 0);

            String curMode = prefs.getString("mode", "live");

            // "live" or "production" in any case, and a missing value (default "live"), select the
            // live server; any other mode such as "staging" selects API_SERVER_EWALLET.
            if (!(curMode.equalsIgnoreCase("live")||curMode.equalsIgnoreCase("production"))){
                newApi = KoltipayManager.API_SERVER_EWALLET;
            }
            else {
                newApi = KoltipayManager.API_SERVER_EWALLET_LIVE;
            }
        }catch (Exception e){
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.v(HttpLoggingInterceptor.class.getSimpleName(), message));
        // Full request and response bodies are logged only in debuggable builds; otherwise logging
        // is NONE.
        boolean debuggable = (KoltiPayApp.getmContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // enabling HTTPS
        if (newApi.toLowerCase().startsWith("https")) {
            // Init with a null KeyStore loads the platform's default trust store. Exactly one
            // X509TrustManager is required before it is installed. Any failure is printed, and the
            // builder keeps its default socket factory.
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                httpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        httpClientBuilder.addInterceptor(new KpErrorMessageInterceptor())
                .addInterceptor(new ChuckerInterceptor(KoltiPayApp.getmContext()))
                .addInterceptor(logging)
                .networkInterceptors().add(chain -> {
            // Adds Accept to every request; Content-Type is set, replacing any existing value,
            // only for POST and PUT.
            Request original = chain.request();
            Request.Builder requestBuilder = original
                    .newBuilder()
                    .addHeader("Accept", "application/json");

            if (original.method().equalsIgnoreCase("post") || original.method().equalsIgnoreCase("put")) {
                requestBuilder.header("Content-Type", "application/json");
            }

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        httpClientBuilder.connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        // The builder goes through RetrofitUrlManager first and BackendRedirect second before the
        // client is built.
        OkHttpClient httpClient = com.quatalia.farmxtension.data.remote.BackendRedirect.with(RetrofitUrlManager.getInstance().with(httpClientBuilder)).build();

        // Lenient parsing accepts loosely formed JSON; dates use the fixed pattern with a literal
        // Z.
        Gson gson = new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create();

        // Scalars is registered first, so String and primitive bodies are handled by it before
        // Gson is tried.
        retrofit = new Retrofit.Builder()
                .baseUrl(newApi)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();

        return retrofit.create(KpEmoneyService.class);

    }

    /**
     * Only records the value; changeApiBaseUrl does not read env.
     */
    public static void changeEnv(String kpEnv){
        env = kpEnv;
    }

    public static String getKpEnv(){
        return env;
    }
}
