package com.quatalia.farmxtension.ui.update_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.finance.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Changing the password: asked for the current one first; a change that cannot reach the server
 * is told and the button comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordTest {

    @Rule
    public SignedInRule rule = new SignedInRule();

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void currentPasswordIsAskedAndARefusedChangeIsTold() {
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class,
                UpdatePasswordActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) screen.findViewById(R.id.new_password)).setText("kopi456");
        screen.findViewById(R.id.btn_register).performClick();
        assertEquals(screen.getString(R.string.enter_current_password), message(ShadowDialog.getLatestDialog()));

        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) screen.findViewById(R.id.old_password)).setText("kopi123");
        // no server listens on the discard port
        System.setProperty("farmx.backend", "http://127.0.0.1:9");
        screen.findViewById(R.id.btn_register).performClick();
        SignedInRule.idle();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_register).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar_circular).getVisibility());
    }
}
