/*
 * Saves pest events while the rule switches between offline, online and unreachable, then opens
 * the sync screen and checks the StateFlow actions and the status text. The first test leaves two
 * events waiting, expects both to end SYNCED with a status of 2 of 2, and expects a second tap on
 * sync to report that all data is sent. The second expects an event whose upload ended in ERROR to
 * be resent and found in the server download. It also saves an event with no values, which is left
 * out of that download, so the status reads 1 of 2.
 */
package com.quatalia.farmxtension.ui.synchronize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.questioner.EventsRule;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.ui.questioner.FormSectionTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sync screen sends every finished event not sent yet, and tells how many went up.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Rule
    public EventsRule rule = new EventsRule();

    @Test
    public void finishedEventsNotSentAreUploaded() {
        // saved while offline: one new, one sent before and edited again
        String edited = EventsRule.save(FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), EventsRule.PEST), null, null, "Joko");
        rule.offline();
        EventsRule.save(FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), EventsRule.PEST), null, null, "Ani");
        EventsRule.save(FormSectionActivity.getOpenEventIntent(RuntimeEnvironment.getApplication(), edited), null, null, "Joko W.");
        // Exactly two events are waiting, one new and one edited.
        assertEquals("2", EventsRule.value("select count(*) from StateFlow where action in ('TO_POST', 'TO_UPDATE')"));
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class, SyncActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The rule goes online only after setup and before idle(), so the sending checked below
        // happens after the switch.
        rule.online();
        SignedInRule.idle();
        assertEquals("0", EventsRule.value("select count(*) from StateFlow where action <> 'SYNCED'"));
        assertEquals(sync.getString(R.string.x_of_y_events_sent, 2, 2), ((TextView) sync.findViewById(R.id.txt_sync_status)).getText().toString());

        sync.findViewById(R.id.btn_sync).performClick();
        // No idle() follows this click, so the message must already be set when the click returns.
        assertEquals(sync.getString(R.string.all_data_already_sync), ((TextView) sync.findViewById(R.id.txt_sync_status)).getText().toString());
    }

    @Test
    public void failedUploadIsResentAndOnlyWhatTheServerGotIsCounted() throws Exception {
        // Saving while the server is unreachable leaves this event's action as ERROR.
        rule.unreachable();
        String failed = EventsRule.save(FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), EventsRule.PEST), null, null, "Joko");
        rule.online();
        assertEquals("ERROR", EventsRule.value("select action from StateFlow where eventUid = ?", failed));
        // a visit saved with no values: its upload posts nothing
        String empty = EventsRule.save(FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), "FVvisit0001"));
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class, SyncActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        SignedInRule.idle();
        assertEquals("SYNCED", EventsRule.value("select action from StateFlow where eventUid = ?", failed));
        assertTrue(FormSectionTest.download(EventsRule.PEST).contains(failed));
        // FormSectionTest.download gives what the server holds for a program; the empty visit must
        // not be there.
        assertFalse(FormSectionTest.download("FVvisit0001").contains(empty));
        // Two events were processed but only one reached the server, so the status reads 1 of 2.
        assertEquals(sync.getString(R.string.x_of_y_events_sent, 1, 2), ((TextView) sync.findViewById(R.id.txt_sync_status)).getText().toString());
    }
}
