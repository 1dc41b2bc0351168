/*
 * Builds the settings download URL for the signed-in user and supplies an empty KML area list.
 */
package com.quatalia.farmxtension;

import com.quatalia.farmxtension.util.AppHelper;

public class KtvSettingModule {

    static public String EMAIL_SUPPORT = "support@company.example";

    /**
     * The modes live and devel pick their own hosts; any other mode value falls through to the
     * demo host. The user name is appended as the last query parameter.
     */
    static public String getServerUrl() {
        String server = AppHelper.appMode();
        if (server.equals("live")) {
            return "https://app.server.example/api/index.php/data_adm/sync_data/view_to_mobile?sqlview=getCollectivaSetting&UserName=" + AppHelper.getFbsUserName();
        } else if (server.equals("devel")) {
            return "https://devel.server.example/api/index.php/data_adm/sync_data/view_to_mobile?sqlview=getCollectivaSetting&UserName=" + AppHelper.getFbsUserName();
        } else {
            return "https://demo.server.example/api/index.php/data_adm/sync_data/view_to_mobile?sqlview=getCollectivaSetting&UserName=" + AppHelper.getFbsUserName();
        }
    }

    /**
     * A new empty array on each call, so callers that loop over it do nothing.
     */
    static public String[] getKMLAreaString() {
        String[] data = {};
        return data;
    }

}
