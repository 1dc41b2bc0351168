/*
 * Saves events through the form with EventsRule.save, opens the review and view screens on them,
 * and compares the visible text with fixed expected strings. texts walks a view tree and joins the
 * text of every visible TextView, each followed by a bar, so expected strings are bar-separated in
 * screen order and an empty answer shows as two bars in a row. The first test also taps the
 * treatment count and checks the intent for the sub-event list, which must carry the monitoring
 * uid and the treatment program.
 */
package com.quatalia.farmxtension.ui.review_events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.questioner.EventsRule;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity;
import com.quatalia.farmxtension.ui.view_event.ViewEventActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An event reviewed: its answers by section (option codes shown by name) with the number of its
 * treatments, which open the treatment list; and the same answers in the view screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewEventsTest {

    @Rule
    public EventsRule rule = new EventsRule();

    /**
     * Depth first, parent before children, children in index order. Visibility is checked only on
     * the TextView itself, not on its parents, so a visible TextView inside a hidden group is
     * still included.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** A pest monitoring saved through its form. */
    private static String monitoring(String date, String pest) {
        // Returns what EventsRule.save returns, which the tests use as the event uid in later
        // intents.
        return EventsRule.save(FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), EventsRule.PEST), date, pest);
    }

    @Test
    public void reviewShowsAnswersBySectionAndVisitCountThatOpensTheVisits() {
        String monitoring = monitoring("2024-03-01", "Berry borer");
        // Saved from the new-event intent for the monitoring uid and the treatment program, which
        // makes it the one treatment counted in the review.
        EventsRule.save(FormSectionActivity.getNewEventIntent(RuntimeEnvironment.getApplication(), monitoring, EventsRule.TREATMENT),
                null, "Trap");
        ReviewEventsActivity review = Robolectric.buildActivity(ReviewEventsActivity.class,
                ReviewEventsActivity.getStartIntent(RuntimeEnvironment.getApplication(), monitoring)).setup().get();
        // Text is read only after idle(), so the answers are loaded into the screen first.
        SignedInRule.idle();
        assertEquals("Pest monitoring", review.getTitle().toString());
        String header = texts(review.findViewById(R.id.text_container));
        assertTrue(header, header.startsWith("Observation date|2024-03-01|Pest found|Berry borer|"));
        ViewGroup content = review.findViewById(R.id.layout_content);
        String answers = texts(content);
        // Note followed by two bars is an empty answer, and Pest treatment followed by 1 is the
        // count from the treatment saved above.
        assertTrue(answers, answers.startsWith("Observation|Observation date|2024-03-01|Pest found|Berry borer|Note||Traps set in all|0|Pest treatment|1|"));

        // the treatment row (its count inside) is the last of the Observation card
        ((View) content.getChildAt(0).findViewById(R.id.count).getParent().getParent()).performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(SubEventsActivity.class.getName(), next.getComponent().getClassName());
        // The extras are read under the keys arg:mainEventUid and arg:programUid, so a renamed key
        // fails here.
        assertEquals(monitoring, next.getStringExtra("arg:mainEventUid"));
        assertEquals(EventsRule.TREATMENT, next.getStringExtra("arg:programUid"));
    }

    @Test
    public void viewScreenShowsTheAnswersUnderTheProgramName() {
        // The view screen gets a plain intent carrying only the arg:eventUID extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewEventActivity.class).putExtra("arg:eventUID", monitoring("2024-03-02", "Leaf rust"));
        ViewEventActivity view = Robolectric.buildActivity(ViewEventActivity.class, intent).setup().get();
        SignedInRule.idle();
        assertEquals(view.getString(R.string.view_program, "Pest monitoring"), view.getTitle().toString());
        String answers = texts(view.findViewById(R.id.viewpager_viewevent));
        // contains rather than startsWith, so text placed before the Observation section in the
        // pager does not matter.
        assertTrue(answers, answers.contains("Observation|Observation date|2024-03-02|Pest found|Leaf rust|"));
    }
}
