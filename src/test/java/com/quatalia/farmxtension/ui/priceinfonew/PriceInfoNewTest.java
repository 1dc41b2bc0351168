package com.quatalia.farmxtension.ui.priceinfonew;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The latest price of each collector, as the farmer reads it: the price in rupiah, the change with
 * the Indonesian decimal mark and the day it was collected.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceInfoNewTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    @Test
    public void latestPricesShowInRupiahWithTheirChangeAndDay() {
        PriceInfoNewActivity prices = Robolectric.buildActivity(PriceInfoNewActivity.class,
                PriceInfoNewActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) prices.findViewById(android.R.id.content)).getChildAt(0);
        List<String> rows = SignedInRule.rows(list);

        // 31.000 on 1 March, then 32.500 on 15 March: up 4,8 %, the arrow up
        assertEquals(3, rows.size());
        assertEquals("Rp32.500,00 4,8% Tanggamus Pak Harun  Kg 15 Mar 2024", rows.get(0));
        assertEquals(0f, list.getChildAt(0).findViewById(R.id.ivPriceInfoPercentage).getRotation(), 0f);
        // 68.000, then 65.000: down 4,4 %, the arrow down
        assertEquals("Rp65.000,00 -4,4% Lampung Barat Ibu Wati  Kg 24 Mar 2024", rows.get(1));
        assertEquals(180f, list.getChildAt(1).findViewById(R.id.ivPriceInfoPercentage).getRotation(), 0f);
    }
}
