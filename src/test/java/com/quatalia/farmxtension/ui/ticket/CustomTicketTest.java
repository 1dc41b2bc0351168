/*
 * Fills the help request form and sends it twice: first with an email lacking an at sign, then
 * with a well-formed address. The bad email must set the field error from valid_email_message and
 * open no dialog. After the good one, the confirmation dialog's negative button sends the request,
 * and the outcome is read from a shared preferences file whose full dump must contain both the
 * message and the email.
 */
package com.quatalia.farmxtension.ui.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.hbb20.CountryCodePicker;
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
 * The help-center request: refused without a valid email, sent (with the user's message) to the
 * support chat once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomTicketTest {

    @Rule
    public SignedInRule rule = new SignedInRule();

    private static void type(CustomTicketActivity ticket, int id, String text) {
        ((EditText) ticket.findViewById(id)).setText(text);
    }

    @Test
    public void requestWithTheUsersMessageGoesToTheSupportChat() {
        CustomTicketActivity ticket = Robolectric.buildActivity(CustomTicketActivity.class,
                CustomTicketActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        type(ticket, R.id.input_fullname, "Budi Santoso");
        // the country picker starts on Indonesia
        assertEquals("62", ((CountryCodePicker) ticket.findViewById(R.id.ccp)).getSelectedCountryCode());
        type(ticket, R.id.input_phone, "81200000001");
        type(ticket, R.id.input_email, "budi-at-tani");
        type(ticket, R.id.input_message, "Please delete my garden data");
        ticket.findViewById(R.id.btn_send).performClick();
        // The error is set on the email field itself, with the text of valid_email_message.
        assertEquals(ticket.getString(R.string.valid_email_message), ((EditText) ticket.findViewById(R.id.input_email)).getError().toString());
        // A null latest dialog proves that no confirmation opened for the invalid email.
        assertNull(ShadowDialog.getLatestDialog());

        type(ticket, R.id.input_email, "budi@tani.example");
        ticket.findViewById(R.id.btn_send).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SignedInRule.idle();
        // getAll().toString() dumps every entry, so the checks look for substrings, not for a key.
        String sent = RuntimeEnvironment.getApplication().getSharedPreferences("freshchat", Context.MODE_PRIVATE).getAll().toString();
        assertTrue(sent, sent.contains("Please delete my garden data"));
        assertTrue(sent, sent.contains("budi@tani.example"));
    }
}
