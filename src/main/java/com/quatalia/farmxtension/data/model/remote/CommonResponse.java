package com.quatalia.farmxtension.data.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of the central and retail API answers: {"success", "message", "data"}.
 */
public class CommonResponse<T> {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
