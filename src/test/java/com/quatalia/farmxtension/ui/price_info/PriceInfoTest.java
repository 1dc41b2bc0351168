/*
 * Tests the price screen by starting PriceInfoActivity and reading rc_local, the one RecyclerView
 * that shows both the coffee and the pepper prices. Switching to the pepper tab must change the
 * rows, and pausing and then resuming the activity must bring back pepper rows rather than falling
 * back to coffee. A second test calls rule.unreachable before the activity starts and expects a
 * dialog to be showing once the pending work has run.
 */
package com.quatalia.farmxtension.ui.price_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The prices of the backend stand-in split into coffee and pepper tabs; the tab in view keeps its
 * prices when the screen comes back (and fetches them again); a fetch that fails is told.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceInfoTest {

    @Rule
    public SignedInRule rule = new SignedInRule();

    @Test
    public void pepperTabKeepsPepperPricesWhenTheScreenComesBack() {
        ActivityController<PriceInfoActivity> controller = Robolectric.buildActivity(PriceInfoActivity.class,
                PriceInfoActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup();
        PriceInfoActivity prices = controller.get();
        // The same RecyclerView is read for both tabs, so a tab switch is detected only by its
        // rows changing.
        RecyclerView local = prices.findViewById(R.id.rc_local);
        List<String> coffee = SignedInRule.rows(local);
        assertFalse(coffee.isEmpty());

        prices.findViewById(R.id.lay_pepper_data).performClick();
        List<String> pepper = SignedInRule.rows(local);
        assertFalse(pepper.isEmpty());
        // Without this inequality, a tab click that left the coffee rows in place would still pass
        // the checks above.
        assertNotEquals(coffee, pepper);

        // Pausing and resuming the controller stands for the screen coming back; the rows are then
        // read again from the same view.
        controller.pause().resume();
        assertEquals(pepper, SignedInRule.rows(local));
    }

    @Test
    public void pricesThatCannotBeFetchedAreToldAsAFailure() {
        // This must be called before the activity is built so that its first fetch already fails.
        rule.unreachable();
        Robolectric.buildActivity(PriceInfoActivity.class,
                PriceInfoActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup();
        SignedInRule.idle();
        // getLatestDialog returns null when no dialog was shown, so a missing failure message ends
        // in an exception here.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
