package com.quatalia.farmxtension.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The latest app version the server offers, and whether installing it is required.
 */
public class AppVersion {

    @SerializedName("version")
    private String version;
    @SerializedName("update_url")
    private String updateUrl;
    @SerializedName("force_update")
    private boolean forceUpdate;

    public String getVersion() {
        return version;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
