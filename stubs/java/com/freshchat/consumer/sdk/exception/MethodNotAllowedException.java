// Stand-in for Freshchat's MethodNotAllowedException: the call is not allowed in the user's present state.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
