package com.quatalia.farmxtension.ui.synchronize;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.questioner.EventsRule;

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

    private static final String PEST = "tPm5Kq8WzR2";

    @Rule
    public EventsRule rule = new EventsRule();

    @Test
    public void finishedEventsNotSentAreUploaded() {
        // of a downloaded program: the sync downloads the forms again
        EventsRule.event("EVnew000001", PEST, "2024-05-01 08:00:00", "TO_POST", "PMnote00001", "Ani");
        EventsRule.event("EVedit00001", PEST, "2024-05-02 08:00:00", "TO_UPDATE", "PMnote00001", "Joko");
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class, SyncActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        SignedInRule.idle();
        assertEquals("0", EventsRule.value("select count(*) from StateFlow where action <> 'SYNCED'"));
        assertEquals(sync.getString(R.string.x_of_y_events_sent, 2, 2), ((TextView) sync.findViewById(R.id.txt_sync_status)).getText().toString());

        sync.findViewById(R.id.btn_sync).performClick();
        assertEquals(sync.getString(R.string.all_data_already_sync), ((TextView) sync.findViewById(R.id.txt_sync_status)).getText().toString());
    }
}
