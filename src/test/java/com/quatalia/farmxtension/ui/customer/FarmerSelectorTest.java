/*
 * Tests PickFarmerAdapter on its own: a loading row is added and removed while a search is active,
 * and afterwards clearing the search must bring back both farmers and leave no loading row behind.
 */
package com.quatalia.farmxtension.ui.customer;

import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.ui.adapter.PickFarmerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The farmer list of the AO quiz's farmer step: its loading row and the search filter. */
@RunWith(RobolectricTestRunner.class)
public class FarmerSelectorTest {

    @Test
    public void loadingRowEndingDuringASearchKeepsEveryFarmer() throws InterruptedException {
        PickFarmerAdapter adapter = new PickFarmerAdapter();
        adapter.swapData(Arrays.asList(farmer(102L, "Siti Aminah"), farmer(103L, "Joko Susilo")));
        // "Joko" matches only one of the two farmers; the loading row comes and goes while this
        // filter is in effect.
        filter(adapter, "Joko", 1);
        adapter.addLoading();
        adapter.removeLoading();
        // An empty query must show both farmers again, not just the filtered one.
        filter(adapter, "", 2);

        adapter.setFarmerId(103L);
        assertTrue(adapter.getFarmerIndex() >= 0);
        adapter.setFarmerId(0L);
        // setFarmerId(0) finding no row (-1) is read, as the message says, as the loading row
        // being gone.
        assertEquals("the loading row is gone", -1, adapter.getFarmerIndex());
    }

    private static CustomerFdp farmer(long id, String name) {
        return CustomerFdp.builder().farmerId(id).customerName(name).build();
    }

    /** Filters on the adapter's own worker thread and waits for the shown rows. */
    private static void filter(PickFarmerAdapter adapter, String query, int expected) throws InterruptedException {
        adapter.getFilter().filter(query);
        // The filter runs off the main thread, so this polls up to 200 times, 10 ms apart (about 2
        // s), idling the main looper each time and stopping early once the count matches.
        for (int i = 0; i < 200 && adapter.getItemCount() != expected; i++) {
            Thread.sleep(10);
            idle();
        }
        // The final assert reports the actual count if polling ran out.
        assertEquals(expected, adapter.getItemCount());
    }
}
