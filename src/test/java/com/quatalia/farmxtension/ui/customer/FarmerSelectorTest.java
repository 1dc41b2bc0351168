package com.quatalia.farmxtension.ui.customer;

import static com.quatalia.farmxtension.ui.finance.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.finance.SignedInRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.CustomerFdp;
import com.quatalia.farmxtension.ui.adapter.PickFarmerAdapter;
import com.quatalia.farmxtension.ui.ao_monitoring.AoHelper;
import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizActivity;
import com.quatalia.farmxtension.ui.finance.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.Arrays;

/** The farmer step of the AO quiz: the user's FDP farmers, the pick, and the search filter. */
@RunWith(RobolectricTestRunner.class)
public class FarmerSelectorTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    @Test
    public void pickedFarmerIsTakenToTheNextStep() {
        for (Object[] f : new Object[][]{{102, "Siti Aminah"}, {103, "Joko Susilo"}}) {
            ContentValues farmer = new ContentValues();
            farmer.put("farmer_id", (Integer) f[0]);
            farmer.put("customer_name", (String) f[1]);
            farmer.put("garden_count", 2);
            farmer.put("stored_by", SignedInRule.USER);
            user.dm.getDatabaseHelper().getBriteDb().insert("customer_fdp", farmer);
        }
        ContentValues quiz = new ContentValues();
        quiz.put("id", 1);
        quiz.put("question", "Question 1");
        user.dm.getDatabaseHelper().getBriteDb().insert("ao_quiz", quiz);

        // the questions arrive after onCreate, as on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
        Intent intent = AoQuizActivity.getStartIntent(RuntimeEnvironment.getApplication()).putExtra("mode", "add");
        AoQuizActivity quiz1 = Robolectric.buildActivity(AoQuizActivity.class, intent).setup().get();
        idle();
        RecyclerView list = quiz1.findViewById(R.id.rv_farmer);
        assertEquals(2, rows(list).size());
        quiz1.findViewById(R.id.btnNext).performClick();
        assertEquals(quiz1.getString(R.string.cart_no_customer_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewPager) quiz1.findViewById(R.id.vp)).getCurrentItem());

        View joko = list.getChildAt(rows(list).get(0).contains("Joko") ? 0 : 1);
        joko.findViewById(R.id.lay_customer).performClick();
        assertEquals("103", ((EditText) quiz1.findViewById(R.id.etFarmerId)).getText().toString());
        assertEquals(103L, AoHelper.getInstance().getFarmerId().longValue());
        assertEquals(2, AoHelper.getInstance().getFarmCount());

        quiz1.findViewById(R.id.btnNext).performClick();
        assertEquals(1, ((ViewPager) quiz1.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void loadingRowEndingDuringASearchKeepsEveryFarmer() throws InterruptedException {
        PickFarmerAdapter adapter = new PickFarmerAdapter();
        adapter.swapData(Arrays.asList(farmer(102L, "Siti Aminah"), farmer(103L, "Joko Susilo")));
        filter(adapter, "Joko", 1);
        adapter.addLoading();
        adapter.removeLoading();
        filter(adapter, "", 2);

        adapter.setFarmerId(103L);
        assertTrue(adapter.getFarmerIndex() >= 0);
        adapter.setFarmerId(0L);
        assertEquals("the loading row is gone", -1, adapter.getFarmerIndex());
    }

    private static CustomerFdp farmer(long id, String name) {
        return CustomerFdp.builder().farmerId(id).customerName(name).build();
    }

    /** Filters on the adapter's own worker thread and waits for the shown rows. */
    private static void filter(PickFarmerAdapter adapter, String query, int expected) throws InterruptedException {
        adapter.getFilter().filter(query);
        for (int i = 0; i < 200 && adapter.getItemCount() != expected; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(expected, adapter.getItemCount());
    }
}
