/*
 * Extends the shared data layer with calls to the central server: three login variants,
 * registration, fetching and storing the user's metadata, and an update check. Each sign-in or
 * registration method builds a JSON object from its arguments, serializes it to a string and
 * passes it, with a fresh empty header map, to the matching central service call. The metadata
 * fetch authenticates with the basic-auth value from AppHelper instead, and its answer can be kept
 * as text in preferences.
 */
package com.quatalia.farmxtension.data;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.local.DatabaseHelper;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.data.remote.BluetoothReaderService;
import com.quatalia.farmxtension.data.remote.CentralService;
import com.quatalia.farmxtension.data.remote.FarmRetailService;
import com.quatalia.farmxtension.data.remote.WeatherService;
import com.quatalia.farmxtension.ui.newsignin.NewSigninMvpView;
import com.quatalia.farmxtension.util.AppHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The DataManager of the FBS flavour: adds sign-in, registration, the user's metadata and the
 * update check of the central server.
 */
@Singleton
public class FbsDataManager extends DataManager {

    @Inject
    public FbsDataManager(WeatherService weatherService, PreferencesHelper preferencesHelper,
                          DatabaseHelper databaseHelper, FarmRetailService frService,
                          BluetoothReaderService btService, CentralService centralService) {
        // All six collaborators go straight to the base class; this subclass holds no state of its
        // own and reaches them only through the inherited getters.
        super(weatherService, preferencesHelper, databaseHelper, frService, btService, centralService);
    }

    /**
     * Headers of the requests made before anyone is signed in.
     */
    private Map<String, String> publicHeader() {
        // A new empty map on each call, so these requests add no header of their own and a caller
        // changing one map cannot affect another request.
        return new HashMap<>();
    }

    public Observable<JsonObject> loginEmail(String email, String password) {
        JsonObject body = new JsonObject();
        // Gson stores a null argument as a JSON null under its key rather than leaving the key
        // out.
        body.addProperty("email", email);
        body.addProperty("password", password);
        // The three login methods differ only in the identifier key of the body and the service
        // endpoint called.
        return getCentralService().loginEmail(publicHeader(), body.toString());
    }

    public Observable<JsonObject> loginUsername(String username, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        return getCentralService().loginUsername(publicHeader(), body.toString());
    }

    public Observable<JsonObject> loginPhoneNumber(String phoneNumber, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("phone_number", phoneNumber);
        body.addProperty("password", password);
        return getCentralService().loginPhoneNumber(publicHeader(), body.toString());
    }

    /**
     * Registers a new user; the answer is the signed-in user, as a login's.
     */
    public Observable<JsonObject> requestSignin(String email, String password, String confirmPassword, String name,
                                                String userType, String phoneNumber, String roleName) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("confirm_password", confirmPassword);
        body.addProperty("name", name);
        body.addProperty("usertype", userType);
        body.addProperty("phone_number", phoneNumber);
        body.addProperty("role_name", roleName);
        // The body is sent as one serialized string, so key spellings must stay exactly as the
        // server reads them.
        return getCentralService().register(publicHeader(), body.toString());
    }

    /**
     * The signed-in user's metadata (their settings on the servers).
     */
    public Observable<JsonObject> getMetaData() {
        // Unlike the sign-in calls, this one sends the basic-auth value from AppHelper instead of
        // the empty public header map.
        return getCentralService().getMetaData(AppHelper.getBasicAuth());
    }

    /**
     * Keeps the metadata answer under the key the sign-in screen names.
     */
    public void setMetaData(JsonObject metaData, NewSigninMvpView view, String metaKey) {
        // The whole object is saved as serialized JSON text, so a reader must parse it back; a
        // null metaData throws here before anything is stored.
        getPreferencesHelper().put(metaKey, metaData.toString());
    }

    public Observable<JsonObject> checkUpdate() {
        // Sends neither a header map nor a body, unlike every other central call here.
        return getCentralService().checkUpdate();
    }
}
