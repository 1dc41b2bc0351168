package com.quatalia.farmxtension.ui.coaching;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quatalia.farmxtension.ui.ao_monitoring.AoListActivity;
import com.quatalia.farmxtension.ui.ao_monitoring.AoQuizActivity;
import com.quatalia.farmxtension.ui.demoplot.DemoplotActivity;
import com.quatalia.farmxtension.ui.demoplot.DemoplotActionHistoryActivity;
import com.quatalia.farmxtension.ui.detail_action_plan.DetailActionPlanActivity;
import com.quatalia.farmxtension.ui.finance.SignedInRule;
import com.quatalia.farmxtension.ui.training.TrainingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpCoachingSmokeTest {
    @Rule public final SignedInRule user = new SignedInRule();

    private void start(Class<? extends Activity> c, Bundle extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (extras != null) i.putExtras(extras);
        try {
            Robolectric.buildActivity(c, i).setup().get();
            SignedInRule.idle();
            System.out.println("SMOKE OK " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + c.getSimpleName());
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void all() {
        start(CoachingListActivity.class, null);
        Bundle b = new Bundle(); b.putString("mode", "add");
        start(CoachingAddActivity.class, b);
        Bundle d = new Bundle(); d.putString("mode", "add"); d.putString("coaching_uid", "C1");
        start(CoachingFdpAddActivity.class, d);
        start(AoListActivity.class, null);
        start(AoQuizActivity.class, b);
        start(TrainingActivity.class, null);
        start(DemoplotActivity.class, null);
        Bundle h = new Bundle(); h.putString("demoplotId", "DP-01");
        start(DemoplotActionHistoryActivity.class, h);
        start(DetailActionPlanActivity.class, null);
    }
}
