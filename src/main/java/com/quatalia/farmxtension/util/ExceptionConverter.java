/*
 * Turns a failure into an ExceptionModel holding a code, a short title and a message. Exceptions
 * get code 0, because no HTTP status exists for them. HTTP failures keep their status code and get
 * a title chosen by range.
 */
package com.quatalia.farmxtension.util;

import android.content.Context;

import com.quatalia.farmxtension.data.model.ExceptionModel;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a failed request (an exception or an HTTP status) into a message a user can read.
 */
public class ExceptionConverter {

    public static ExceptionModel getLocalizedMessage(Context context, Exception e) {
        if (e instanceof SocketTimeoutException) {
            return new ExceptionModel(0, "Timeout", "The server did not answer in time");
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new ExceptionModel(0, "No connection", "The server cannot be reached");
        }
        // Exceptions other than timeouts and connection failures are titled with their class name,
        // such as "IOException"; a null message becomes "".
        String message = e.getLocalizedMessage();
        return new ExceptionModel(0, e.getClass().getSimpleName(), message == null ? "" : message);
    }

    public static ExceptionModel getLocalizedMessage(Context context, int code, String message) {
        String title;
        // Worked cases: 403 gives "Not authorized", 404 gives "Not found", 502 gives "Server
        // error", and 400 or 409 fall through to "Request failed".
        if (code == 401 || code == 403) {
            title = "Not authorized";
        } else if (code == 404) {
            title = "Not found";
        } else if (code >= 500) {
            title = "Server error";
        } else {
            title = "Request failed";
        }
        return new ExceptionModel(code, title, message == null ? "" : message);
    }
}
