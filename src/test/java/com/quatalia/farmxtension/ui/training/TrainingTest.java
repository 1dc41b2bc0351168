/*
 * Opens the trainings screen once as the rule's default user and once after signing in as a field
 * agent, and both must pass the same checks in assertCards. The agent switch logs in through
 * user.dm, stores the answer JSON under the user key in the com.quatalia.fbs preferences, and sets
 * the user before the screen opens, so the activity sees the new account. Both roles are expected
 * to show the same cards, a count of 2 and 5 days.
 */
package com.quatalia.farmxtension.ui.training;

import static com.quatalia.farmxtension.ui.SignedInRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.User2;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The trainings screen: a farmer sees the trainings attended, a field agent the trainings held,
 * each as a card with topic and place, plus their count and days.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Rule public final SignedInRule user = new SignedInRule();

    /**
     * Built when the test instance is created, before the rule runs, and shared by open and the
     * agent sign-in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private TrainingActivity open() {
        TrainingActivity screen = Robolectric.buildActivity(TrainingActivity.class, TrainingActivity.getStartIntent(app)).setup().get();
        SignedInRule.idle();
        return screen;
    }

    /**
     * The participated count must read 2 while cards are read at children 0 and 2, so the list
     * holds more than two child views.
     */
    private static void assertCards(TrainingActivity screen, String days) {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layData).getVisibility());
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.txt_training_participated));
        assertEquals(days, text(screen.getWindow().getDecorView(), R.id.txt_training_days));
        ViewGroup cards = screen.findViewById(R.id.list_training);
        assertEquals("Pruning and stumping", text(cards.getChildAt(0), R.id.txt_type));
        assertEquals("Fertilizer planning", text(cards.getChildAt(2), R.id.txt_type));
        // Only the first card's place is checked, and only for Lampung appearing in the text.
        assertTrue(text(cards.getChildAt(0), R.id.txt_place).contains("Lampung"));
    }

    @Test
    public void farmerSeesTheTrainingsAttended() {
        assertCards(open(), "5");
    }

    @Test
    public void fieldAgentSeesTheTrainingsHeld() {
        JsonObject answer = user.dm.loginUsername("rahmat", "agen456").blockingFirst();
        // commit writes the preference before open() starts the screen, so the activity reads the
        // agent's JSON.
        app.getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE)
                .edit().putString("user", answer.toString()).commit();
        user.dm.setUser(User2.Builder.fromJson(answer));

        assertCards(open(), "5");
    }
}
