/*
 * Opens the field agent list for the signed-in user, checks that the agent comes before the help
 * desk, then taps the agent's call button. Confirming the dialog must start an ACTION_CALL intent
 * for the agent's number. The CALL_PHONE permission is granted before the activity is built, so
 * the call goes ahead without a permission prompt.
 */
package com.quatalia.farmxtension.ui.field_agent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
 * The field agents of the farmer's partner, from the backend stand-in, then the help desk; the
 * call button calls the agent once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldAgentTest {

    @Rule
    public SignedInRule rule = new SignedInRule();

    @Test
    public void agentsOfThePartnerAreListedAndCalled() {
        // Granted before the activity exists, so nothing it checks at creation or at call time
        // finds the permission missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        FieldAgentActivity agents = Robolectric.buildActivity(FieldAgentActivity.class,
                FieldAgentActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        SignedInRule.idle();
        ViewGroup list = agents.findViewById(R.id.list_agent);
        // a row and a spacer per agent
        assertEquals(4, list.getChildCount());
        // Child 0 is the first agent's row and child 1 its spacer, so the help desk row sits at
        // index 2.
        assertEquals("Rahmat Hidayat", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Help Desk", ((TextView) list.getChildAt(2).findViewById(R.id.txt_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.call_button).performClick();
        SignedInRule.idle();
        // The latest dialog is the confirmation the call button just opened; its positive button
        // is what places the call.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = shadowOf(agents).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The agent's number is passed as a tel: URI.
        assertEquals("tel:081200000002", call.getDataString());
    }
}
