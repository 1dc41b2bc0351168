/*
 * Drives UpdatePasswordActivity under Robolectric while SignedInRule keeps user SignedInRule.USER
 * signed in with password "kopi123". Each test opens the screen, fills the three password fields,
 * taps btn_register and reads the message of the dialog shown last. The first test then asks the
 * data manager `rule.dm` to sign in, so the server itself confirms which password it accepts. The
 * second test walks the checks in order: a missing current password, then a mismatched retype,
 * then a request that fails.
 */
package com.quatalia.farmxtension.ui.update_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Changing the password: the new one is what later sign-ins take; the current one is asked for
 * first; a change that cannot reach the server is told and the button comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordTest {

    /**
     * JUnit runs the rule's before() ahead of every test, so each test starts signed in and with
     * the reference lists downloaded.
     */
    @Rule
    public SignedInRule rule = new SignedInRule();

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static UpdatePasswordActivity open() {
        return Robolectric.buildActivity(UpdatePasswordActivity.class,
                UpdatePasswordActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void changedPasswordIsTheOneLaterSignInsTake() {
        UpdatePasswordActivity screen = open();
        ((EditText) screen.findViewById(R.id.old_password)).setText("kopi123");
        ((EditText) screen.findViewById(R.id.new_password)).setText("kopi456");
        ((EditText) screen.findViewById(R.id.retype_password)).setText("kopi456");
        // The click starts the request; idle() then runs what it posted to the main looper, so the
        // result dialog exists before it is read.
        screen.findViewById(R.id.btn_register).performClick();
        SignedInRule.idle();
        assertEquals("Password changed", message(ShadowDialog.getLatestDialog()));

        // Both sign-ins go to the server, so this proves the server stored "kopi456" and no longer
        // accepts "kopi123".
        assertTrue(rule.dm.loginUsername(SignedInRule.USER, "kopi456").blockingFirst().get("success").getAsBoolean());
        assertFalse(rule.dm.loginUsername(SignedInRule.USER, "kopi123").blockingFirst().get("success").getAsBoolean());
    }

    @Test
    public void currentPasswordIsAskedAndARefusedChangeIsTold() {
        UpdatePasswordActivity screen = open();
        ((EditText) screen.findViewById(R.id.new_password)).setText("kopi456");
        screen.findViewById(R.id.btn_register).performClick();
        // There is no idle() before this read: the dialog is expected to show from within the
        // click, before any request is made.
        assertEquals(screen.getString(R.string.enter_current_password), message(ShadowDialog.getLatestDialog()));

        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) screen.findViewById(R.id.old_password)).setText("kopi123");
        ((EditText) screen.findViewById(R.id.retype_password)).setText("kopi465");
        screen.findViewById(R.id.btn_register).performClick();
        assertEquals("Passwords do not match", message(ShadowDialog.getLatestDialog()));

        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) screen.findViewById(R.id.retype_password)).setText("kopi456");
        // no server listens on the discard port
        System.setProperty("farmx.backend", "http://127.0.0.1:9");
        screen.findViewById(R.id.btn_register).performClick();
        SignedInRule.idle();
        // After the failed request, an error dialog stays open and the button comes back in place
        // of the spinner, so the user can try again.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_register).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar_circular).getVisibility());
    }
}
