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
 * visits, which open the visit list; and the same answers in the view screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewEventsTest {

    @Rule
    public EventsRule rule = new EventsRule();

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void reviewShowsAnswersBySectionAndVisitCountThatOpensTheVisits() {
        EventsRule.event("EVvisit0001", EventsRule.VISIT, "2024-03-03 08:00:00", "SYNCED", "DEsurvey001", "EVsurvey001",
                EventsRule.NOTE, "Weeding");
        ReviewEventsActivity review = Robolectric.buildActivity(ReviewEventsActivity.class,
                ReviewEventsActivity.getStartIntent(RuntimeEnvironment.getApplication(), "EVsurvey001")).setup().get();
        SignedInRule.idle();
        assertEquals("Farm survey", review.getTitle().toString());
        String header = texts(review.findViewById(R.id.text_container));
        assertTrue(header, header.startsWith("Farmer name|Budi Santoso|Crop|Coffee|"));
        ViewGroup content = review.findViewById(R.id.layout_content);
        String answers = texts(content);
        assertTrue(answers, answers.startsWith("General|Farmer name|Budi Santoso||Crop|Crop|Coffee|Visit|1|"));

        // the visit row (its count inside) is the last of the Crop card
        ((View) content.getChildAt(2).findViewById(R.id.count).getParent().getParent()).performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(SubEventsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EVsurvey001", next.getStringExtra("arg:mainEventUid"));
        assertEquals(EventsRule.VISIT, next.getStringExtra("arg:programUid"));
    }

    @Test
    public void viewScreenShowsTheAnswersUnderTheProgramName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewEventActivity.class).putExtra("arg:eventUID", "EVsurvey002");
        ViewEventActivity view = Robolectric.buildActivity(ViewEventActivity.class, intent).setup().get();
        SignedInRule.idle();
        assertEquals(view.getString(R.string.view_program, "Farm survey"), view.getTitle().toString());
        String answers = texts(view.findViewById(R.id.viewpager_viewevent));
        assertTrue(answers, answers.contains("General|Farmer name|Siti Aminah|Crop|Crop|Pepper|"));
    }
}
