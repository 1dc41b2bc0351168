package com.quatalia.farmxtension.data.remote;

import com.quatalia.farmxtension.data.DataManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Service of the Bluetooth reader (scale / printer) bridge. No present screen calls it yet; the
 * application component builds it for DataManager.
 */
public interface BluetoothReaderService {

    class Creator {
        public static BluetoothReaderService newBluetoothReaderService() {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(DataManager.API_SERVER_RETAIL + DataManager.API_BASE_RESOURCE)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(BackendRedirect.with(new OkHttpClient.Builder()).build())
                    .build();
            return retrofit.create(BluetoothReaderService.class);
        }
    }
}
