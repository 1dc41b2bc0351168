/*
 * Declares two weather-service calls on one Retrofit base address and builds the client for them.
 * getWeatherByLatLon returns an RxJava Observable for subscribers. getForecastByLatLon returns a
 * Call, which the caller runs itself, for example synchronously with execute() inside a worker.
 * The client is wrapped by BackendRedirect, so that redirection setting also applies to both
 * calls.
 */
package com.quatalia.farmxtension.data.remote;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Current weather and the 5-day / 3-hour forecast for a coordinate.
 */
public interface WeatherService {

    /**
     * The relative paths "weather" and "forecast" resolve against this base. Retrofit requires a
     * base URL ending in "/", and the slash keeps the "data/2.5/" segments in the final address.
     */
    String API_BASE_URL = "https://api.openweathermap.org/data/2.5/";

    String APP_ID = "";

    @GET("weather")
    Observable<JsonObject> getWeatherByLatLon(@Query("lat") double lat, @Query("lon") double lon,
                                              @Query("units") String units, @Query("lang") String lang,
                                              @Query("appid") String appId);

    /**
     * Unlike the current-weather call, this takes no lang parameter. With units "metric" the
     * temperatures come back in degrees Celsius.
     */
    @GET("forecast")
    Call<JsonObject> getForecastByLatLon(@Query("lat") double lat, @Query("lon") double lon,
                                         @Query("units") String units, @Query("appid") String appId);

    class Creator {
        public static WeatherService newWeatherService() {
            // Waits at most 20 seconds to connect and 30 seconds between reads before the call
            // fails with an IOException.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(BackendRedirect.with(builder).build())
                    .build();
            return retrofit.create(WeatherService.class);
        }
    }
}
