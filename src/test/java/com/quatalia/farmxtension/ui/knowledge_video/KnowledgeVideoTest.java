/*
 * Opens the video library screen and reads its two rows through SignedInRule.rows. It then taps
 * the first row and builds the fullscreen player from the very intent that tap started. Last, it
 * checks that the player view's label shows the id taken from the row's link.
 */
package com.quatalia.farmxtension.ui.knowledge_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.player.YuuPlayerFullscreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The library's videos; a tap plays one over the whole screen. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeVideoTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    @Test
    public void videosAreListedAndATapPlaysOne() {
        KnowledgeVideoActivity videos = Robolectric.buildActivity(KnowledgeVideoActivity.class,
                KnowledgeVideoActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) videos.findViewById(android.R.id.content)).getChildAt(0);
        // The text of each row is gathered as a string, and the first one is passed as the
        // assertion message, so a failure prints what was actually shown.
        List<String> rows = SignedInRule.rows(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Making compost from coffee pulp"));

        // a youtu.be link: the id is its last part
        list.getChildAt(0).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        YuuPlayerFullscreen player = Robolectric.buildActivity(YuuPlayerFullscreen.class, play).setup().get();
        // Idling runs the queued main-thread work, so the player view's first child is in place
        // before its text is read.
        SignedInRule.idle();
        YouTubePlayerView view = (YouTubePlayerView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("\u25B6 compost02", ((TextView) view.getChildAt(0)).getText().toString());
    }
}
