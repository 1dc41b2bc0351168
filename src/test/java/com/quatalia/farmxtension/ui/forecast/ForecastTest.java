/*
 * Opens the weather forecast screen under SignedInRule and checks both of its states. With a
 * "latlon" preference stored, the empty layout hides, and the chart and the day-grouped list show.
 * With no place stored, only the empty state is visible.
 */
package com.quatalia.farmxtension.ui.forecast;

import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The weather forecast of the farmer's stored place, downloaded when the screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ForecastTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    private ForecastActivity open() {
        return Robolectric.buildActivity(ForecastActivity.class,
                ForecastActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void forecastOfTheStoredPlaceIsDownloadedAndListedByDay() {
        // The place is stored as "latitude,longitude" in one preference string.
        user.dm.getPreferencesHelper().put("latlon", "-5.3,104.57");
        ForecastActivity forecast = open();

        assertEquals(View.GONE, forecast.findViewById(R.id.layEmpty).getVisibility());
        assertEquals(View.VISIBLE, forecast.findViewById(R.id.chart).getVisibility());
        List<String> shown = rows(forecast.findViewById(R.id.rvForecast));
        // At least one day header and two hourly rows.
        assertTrue(shown.toString(), shown.size() >= 3);
        // A day header ends with a four-digit year.
        assertTrue(shown.get(0), shown.get(0).matches(".*\\d{4}"));
        // Hourly rows begin with an HH:mm time and end with a temperature in °C.
        assertTrue(shown.get(1), shown.get(1).matches("\\d\\d:\\d\\d .*°C"));
    }

    @Test
    public void withoutAStoredPlaceTheEmptyStateShows() {
        // No "latlon" is stored here, so there is no place to forecast.
        ForecastActivity forecast = open();

        assertEquals(View.VISIBLE, forecast.findViewById(R.id.layEmpty).getVisibility());
        assertEquals(View.GONE, forecast.findViewById(R.id.rvForecast).getVisibility());
    }
}
