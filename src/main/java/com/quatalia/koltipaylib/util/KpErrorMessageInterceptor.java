package com.quatalia.koltipaylib.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns an unsuccessful answer into an IOException carrying the server's message ("message" or
 * "ErrorMessage" of a JSON body, else the status line), so callers show that text.
 */
public class KpErrorMessageInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) {
            return response;
        }
        String message = response.code() + " " + response.message();
        try {
            String body = response.body() != null ? response.body().string() : "";
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            JsonElement text = json.has("message") ? json.get("message") : json.get("ErrorMessage");
            if (text != null && !text.isJsonNull()) message = text.getAsString();
        } catch (Exception ignored) {
        }
        response.close();
        throw new IOException(message);
    }
}
