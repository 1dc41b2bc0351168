package com.quatalia.farmxtension.ui.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quatalia.farmxtension.data.model.Finance;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarActivity;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarAddActivity;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarActivity;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarDetailActivity;
import com.quatalia.farmxtension.ui.forecast.ForecastActivity;
import com.quatalia.farmxtension.ui.money.MoneyActivity;
import com.quatalia.farmxtension.ui.money.MoneyInAddActivity;
import com.quatalia.farmxtension.ui.report.ReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpSmokeTest {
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
        start(AgriCalendarActivity.class, null);
        Bundle b = new Bundle(); b.putString("mode", "add"); b.putLong("date", System.currentTimeMillis());
        start(AgriCalendarAddActivity.class, b);
        start(MoneyActivity.class, null);
        Bundle m = new Bundle(); m.putString("mode", "add"); m.putInt("type", 1);
        start(MoneyInAddActivity.class, m);
        start(FinancialCalendarActivity.class, null);
        Bundle f = new Bundle(); f.putString("mode", "view"); f.putInt("farm", 0); f.putParcelable("money", Finance.create(2, 2024, 0f, 0f, 0f));
        start(FinancialCalendarDetailActivity.class, f);
        start(FinanceActivity.class, null);
        start(ForecastActivity.class, null);
        start(ReportActivity.class, null);
    }
}
