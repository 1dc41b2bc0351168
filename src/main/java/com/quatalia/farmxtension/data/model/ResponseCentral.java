package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The envelope of the version service: {"success", "message", "data": [...]}.
 */
public class ResponseCentral<T> {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<T> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The first element of data, or null when there is none.
     */
    @Nullable
    public T getFirstData() {
        return data == null || data.isEmpty() ? null : data.get(0);
    }
}
