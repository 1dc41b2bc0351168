/*
 * Builds the manual list screen with a signed-in user from SignedInRule, checks the two rows it
 * draws, then taps the second row and checks the view request it starts. Only the started intent
 * is read, so no document viewer runs.
 */
package com.quatalia.farmxtension.ui.knowledge_manual;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's training manuals; a tap opens the manual's document. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeManualTest {

    /**
     * Gives the test a signed-in user before the activity is built.
     */
    @Rule
    public final SignedInRule user = new SignedInRule();

    @Test
    public void manualsAreListedAndATapOpensTheDocument() {
        KnowledgeManualActivity manuals = Robolectric.buildActivity(KnowledgeManualActivity.class,
                KnowledgeManualActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The list is found by position rather than by id: the content frame's first child, then
        // that view's first child. Any layout change that wraps or reorders these views breaks the
        // casts or the row count.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) manuals.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(2, list.getChildCount());
        assertEquals("Good agricultural practice for robusta", SignedInRule.text(list.getChildAt(1), R.id.txt_manual_title));
        assertEquals("2023-11-01", SignedInRule.text(list.getChildAt(1), R.id.txt_manual_subtitle));

        list.getChildAt(1).performClick();
        Intent document = shadowOf(manuals).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        assertEquals("https://docs.example/gap-robusta.pdf", document.getDataString());
    }
}
