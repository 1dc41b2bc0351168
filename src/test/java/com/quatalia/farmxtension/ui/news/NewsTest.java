/*
 * Exercises the news screens with a signed-in user by driving NewsActivity under Robolectric,
 * asserting on its list, then tapping one row and starting NewsDetailActivity from the intent that
 * tap produced. The detail screen is checked through its text views in layout order, so the test
 * couples the list and detail screens only through that intent.
 */
package com.quatalia.farmxtension.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.news_detail.NewsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** All news of the server, newest first; a tap shows one whole. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    @Test
    public void newsAreListedAndATapShowsTheWholeItem() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class,
                NewsActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        SignedInRule.idle();
        // The list is reached by position, as the first child of the first child of the content
        // frame, so a layout that wraps or reorders these views breaks the casts or the counts.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) news.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(3, list.getChildCount());
        // Index 1 is asserted here and is also the row tapped below, so the detail screen must
        // show this same title.
        assertEquals("Coffee price rises in Tanggamus", SignedInRule.text(list.getChildAt(1), R.id.tvJudul));

        list.getChildAt(1).performClick();
        // The tap only records the intent it asked to start; building the detail activity from
        // that intent gives it exactly the extras the list passed.
        Intent open = shadowOf(news).getNextStartedActivity();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        ViewGroup item = (ViewGroup) ((ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        List<String> shown = new ArrayList<>();
        // Only TextView children are kept, in child order, so the expected list below depends on
        // order and ignores any non-text views.
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i) instanceof TextView) shown.add(((TextView) item.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Coffee price rises in Tanggamus", "2024-03-04T08:00:00",
                "Buyers in Tanggamus pay more for dry coffee cherries this month."), shown);
    }
}
