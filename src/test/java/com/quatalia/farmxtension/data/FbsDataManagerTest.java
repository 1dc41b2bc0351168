/*
 * Checks that the app component hands out one cached FbsDataManager that shares its preferences
 * helper, and that signing in through it stores the user name and object type and lets an
 * authenticated profile request through. It also checks that the user can still be read back after
 * the in-memory user is cleared. A second test drives a wrong-password login, a registration whose
 * passwords differ, a valid registration and a phone-number login. JUnit builds a new BackendRule
 * for each test, so no server or app state carries over between tests.
 */
package com.quatalia.farmxtension.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application component and sign-in through FbsDataManager against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FbsDataManagerTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void componentHandsOutOneFbsDataManager() {
        DataManager dataManager = backend.app.getComponent().dataManager();
        assertTrue(dataManager instanceof FbsDataManager);
        // A second call must return the very same object, which proves the component caches the
        // manager instead of building a new one per call.
        assertSame(dataManager, backend.app.getComponent().dataManager());
        // The manager must reuse the component's preferences helper rather than own a separate
        // one; otherwise stored login data would diverge between them.
        assertSame(backend.app.getComponent().preferencesHelper(), dataManager.getPreferencesHelper());
    }

    @Test
    public void signedInUserReachesTheServersWithItsToken() {
        FbsDataManager dataManager = backend.dataManager();
        backend.signIn("budi", "kopi123");

        assertEquals("budi", dataManager.getUserName());
        assertEquals("farmer", dataManager.getObjectType());
        // The profile request is sent under the token the sign-in stored, and the test expects
        // exactly one profile entry back; blockingFirst waits for the first emission.
        CommonResponse<CommonListData<JsonObject>> profile = dataManager.getFarmerProfile().blockingFirst();
        assertEquals(1, profile.getData().list.size());

        // a new app process reads the user back from the stored answer
        dataManager.setUser(null);
        // This passes only if getUserName falls back to the persisted login answer when no user
        // object is held in memory.
        assertEquals("budi", dataManager.getUserName());
    }

    @Test
    public void wrongPasswordAndBadRegistrationAreRefused() {
        FbsDataManager dataManager = backend.dataManager();
        // A refused login still emits a JSON body, with success false and the reason under
        // data.detail, instead of an error signal.
        JsonObject wrong = dataManager.loginEmail("budi@tani.example", "nope").blockingFirst();
        assertFalse(wrong.get("success").getAsBoolean());
        assertEquals("Wrong password", wrong.getAsJsonObject("data").get("detail").getAsString());

        // The password and its confirmation differ here, so the refusal arrives as success false
        // in the emitted body.
        JsonObject mismatch = dataManager.requestSignin("sari@tani.example", "secret1", "secret2",
                "Sari", "farmer", "081299999999", "farmer").blockingFirst();
        assertFalse(mismatch.get("success").getAsBoolean());

        // The same request with matching passwords registers the user, and loginPhoneNumber then
        // accepts the phone number given here with that password.
        JsonObject registered = dataManager.requestSignin("sari@tani.example", "secret1", "secret1",
                "Sari", "farmer", "081299999999", "farmer").blockingFirst();
        assertTrue(registered.get("success").getAsBoolean());
        assertTrue(dataManager.loginPhoneNumber("081299999999", "secret1").blockingFirst().get("success").getAsBoolean());
    }
}
