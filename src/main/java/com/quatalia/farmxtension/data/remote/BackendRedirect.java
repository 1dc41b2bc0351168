package com.quatalia.farmxtension.data.remote;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The backend setting: when the system property "farmx.backend" holds a base address (for example
 * http://127.0.0.1:8123), every request of a client built with {@link #with} goes to that address,
 * path and query kept, and carries the host it was meant for in "X-Forwarded-Host". Unset, the
 * request leaves unchanged. Added last, after RetrofitUrlManager, so it sees the final host.
 */
public final class BackendRedirect implements Interceptor {

    public static final String PROPERTY = "farmx.backend";

    public static OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new BackendRedirect());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.trim().isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(backend.trim());
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(url)
                .header("X-Forwarded-Host", request.url().host())
                .build());
    }
}
