/*
 * Builds one fixed Authorization value from a user and password at construction. intercept()
 * rewrites each request that passes through to carry it, then hands the request on down the chain.
 */
package com.quatalia.farmxtension.util;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds HTTP basic authentication to every request of the client it is added to.
 */
public class BasicAuthInterceptor implements Interceptor {

    private final String credentials;

    public BasicAuthInterceptor(String user, String password) {
        // Encoded once: the value is "Basic " followed by the Base64 of user:password.
        this.credentials = Credentials.basic(user, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any Authorization the request already had instead of adding a second
        // one.
        Request authenticatedRequest = request.newBuilder()
                .header("Authorization", credentials).build();
        return chain.proceed(authenticatedRequest);
    }
}
