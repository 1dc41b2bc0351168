/*
 * Exercises MainActivity2, the signed-in dashboard, under Robolectric. Helpers set up state before
 * the activity is built. located grants fine location and plants a last known GPS fix. money and
 * task save records marked TO_POST through user.dm. open builds the activity and runs the pending
 * main-thread work. Tests then read views by id through SignedInRule.text, rows and lines, tap
 * them, and check either the next started intent or single values read from the local database
 * through KtvDbHelper.
 */
package com.quatalia.farmxtension.ui.main;

import static com.quatalia.farmxtension.ui.SignedInRule.idle;
import static com.quatalia.farmxtension.ui.SignedInRule.rows;
import static com.quatalia.farmxtension.ui.SignedInRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.AgriCalendar;
import com.quatalia.farmxtension.data.model.MoneyIn;
import com.quatalia.farmxtension.data.model.User2;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarActivity;
import com.quatalia.farmxtension.ui.demoplot.DemoplotActivity;
import com.quatalia.farmxtension.ui.farmer_profile.FarmerProfileActivity;
import com.quatalia.farmxtension.ui.field_agent.FieldAgentActivity;
import com.quatalia.farmxtension.ui.financial_calendar.FinancialCalendarActivity;
import com.quatalia.farmxtension.ui.forecast.ForecastActivity;
import com.quatalia.farmxtension.ui.garden_profile.GardenProfileActivity;
import com.quatalia.farmxtension.ui.knowledge_manual.KnowledgeManualActivity;
import com.quatalia.farmxtension.ui.knowledge_video.KnowledgeVideoActivity;
import com.quatalia.farmxtension.ui.money.MoneyActivity;
import com.quatalia.farmxtension.ui.news.NewsActivity;
import com.quatalia.farmxtension.ui.news_detail.NewsDetailActivity;
import com.quatalia.farmxtension.ui.player.YuuPlayerFullscreen;
import com.quatalia.farmxtension.ui.priceinfonew.PriceInfoNewActivity;
import com.quatalia.farmxtension.ui.training.TrainingActivity;
import com.squareup.sqlbrite2.BriteDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The home screen of a signed-in farmer: its cards and lists, and the screens its taps open. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public final SignedInRule user = new SignedInRule();

    /**
     * setup takes the activity through create, start and resume. The idle afterwards lets the work
     * queued during those steps finish, so callers can read filled views at once.
     */
    static MainActivity2 open() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class,
                MainActivity2.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        return main;
    }

    /** The device knows where it is: near Ulubelu. */
    static void located() {
        located(-5.3, 104.57);
    }

    /**
     * Grants the permission and sets the last known GPS fix on the shadow LocationManager. The fix
     * is stamped with the current time. Calling it again replaces the earlier fix, which is how
     * the weather test moves the device.
     */
    private static void located(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** A money-out entry of the user, sent to the server as it is saved. */
    static void money(SignedInRule user, String uid) {
        // Every date field gets the same fixed timestamp, the id is left null, and TO_POST queues
        // the entry for upload. The idle at the end lets that upload run before the caller goes
        // on.
        String now = "2024-03-05 08:00:00";
        user.dm.addMoneyIn(MoneyIn.builder().uid(uid).inDate(now).notes("bus to market").moneyType(MoneyIn.MONEY_OUT)
                .createdBy(SignedInRule.USER).modifiedBy(SignedInRule.USER).dateCreated(now).dateModified(now)
                .statusCode("Active").categoryId(3).unitId(4).quantity("1").farmNumber(0).commodityOrTypeId(4).id(null)
                .action("TO_POST").numberOfDays(1).pricePerUnit(15000D).price(15000D).build());
        idle();
    }

    /** A farm task of the user, sent to the server as it is saved. */
    static void task(SignedInRule user, String uid) {
        // Built the same way as money: one fixed timestamp for start, end, creation and change,
        // and TO_POST to queue the upload. The idle lets the upload finish before the caller
        // deletes or reads rows.
        String now = "2024-03-05 08:00:00";
        user.dm.addTask(AgriCalendar.builder().uid(uid).startDate(now).endDate(now).notes("prune").reminder("")
                .statusCode("Active").taskCategoryId(1).commodityId(1).unitId(1).locationId(1).taskStatusId(1).id(null)
                .dateCreated(now).dateModified(now).action("TO_POST").numberOfDays(1).pricePerUnit(0D).price(0D)
                .quantity("").createdBy(SignedInRule.USER).modifiedBy(SignedInRule.USER).build());
        idle();
    }

    /**
     * Runs one query through KtvDbHelper and returns its single value as text, so counts come back
     * as strings such as "0".
     */
    private static String value(String sql, String... args) {
        return KtvDbHelper.getInstance().getValue(sql, args);
    }

    /**
     * Collects the title text of each row of one of the dashboard's plain lists, in child order.
     */
    private static List<String> lines(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Which text view holds a row's title depends on the list: tvJudul for news rows,
            // txt_manual_title for manual rows, and txt_field_agent for any other list, here the
            // field agents.
            out.add(text(list.getChildAt(i), list.getId() == R.id.lay_news ? R.id.tvJudul
                    : list.getId() == R.id.lay_manual ? R.id.txt_manual_title : R.id.txt_field_agent));
        }
        return out;
    }

    @Test
    public void farmerSeesRankWeatherNewsVideosManualsAndAgents() {
        // The location is set before open, so the weather card loads during the first start
        // instead of showing its empty state.
        located();
        MainActivity2 main = open();
        View home = main.findViewById(R.id.dash_container);

        assertEquals("Welcome, Budi Santoso", text(home, R.id.tv_greetings));
        // the farmer's own rank is posted first, then read: no points yet, last of four
        assertEquals("Rank 4 of 4 members", text(home, R.id.tvRanking));
        assertTrue(user.dm.isRankPosted());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_weather_content).getVisibility());
        // The temperature depends on the weather data, so only its shape is checked: digits with
        // an optional decimal part, such as 27 or 27.5.
        assertTrue(text(home, R.id.txt_degree), text(home, R.id.txt_degree).matches("\\d+(\\.\\d+)?"));
        // The place named comes from the farmer's district, not from the GPS fix; the weather test
        // shows it staying the same after the device moves.
        assertEquals("Tanggamus", text(home, R.id.txt_location));
        assertEquals(Arrays.asList("Farmer group meeting in Ngarip", "Coffee price rises in Tanggamus", "Pruning after harvest"),
                lines(main.findViewById(R.id.lay_news)));
        // The video list is a RecyclerView and is read through rows; the plain ViewGroup lists go
        // through lines.
        List<String> videos = rows(main.findViewById(R.id.rv_video));
        assertEquals(2, videos.size());
        assertTrue(videos.get(0), videos.get(0).contains("Making compost from coffee pulp"));
        assertEquals(Arrays.asList("Post-harvest handling", "Good agricultural practice for robusta"),
                lines(main.findViewById(R.id.lay_manual)));
        assertEquals(Arrays.asList("Rahmat Hidayat", "Help Desk"), lines(main.findViewById(R.id.lay_field_agents)));
    }

    @Test
    public void menuEntriesAndLinksOpenTheirScreens() {
        MainActivity2 main = open();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // The result is dropped. The call comes before the lookups so that the menu's entry views
        // are in place when findViewById searches them.
        rows(menu);
        // A LinkedHashMap keeps the taps in insertion order, pairing each view with the activity
        // class its tap must start.
        Map<View, Class<?>> taps = new LinkedHashMap<>();
        taps.put(menu.findViewById(R.id.btn_home_farmer_profile), FarmerProfileActivity.class);
        taps.put(menu.findViewById(R.id.btn_home_farm_profile), GardenProfileActivity.class);
        taps.put(menu.findViewById(R.id.btn_home_training), TrainingActivity.class);
        taps.put(menu.findViewById(R.id.btn_home_demoplot), DemoplotActivity.class);
        taps.put(menu.findViewById(R.id.btn_home_price_info), PriceInfoNewActivity.class);
        taps.put(menu.findViewById(R.id.btn_home_agri_calendar), AgriCalendarActivity.class);
        taps.put(menu.findViewById(R.id.btn_home_money), MoneyActivity.class);
        taps.put(menu.findViewById(R.id.btn_home_fin_calendar), FinancialCalendarActivity.class);
        taps.put(menu.findViewById(R.id.btn_home_library), KnowledgeManualActivity.class);
        taps.put(main.findViewById(R.id.lblCurrentWeatherViewAll), ForecastActivity.class);
        taps.put(main.findViewById(R.id.lblNewsViewAll), NewsActivity.class);
        taps.put(main.findViewById(R.id.lblVideoViewAll), KnowledgeVideoActivity.class);
        taps.put(main.findViewById(R.id.lblTrainingViewAll), KnowledgeManualActivity.class);
        taps.put(main.findViewById(R.id.lblFieldAgentViewAll), FieldAgentActivity.class);
        taps.put(((ViewGroup) main.findViewById(R.id.lay_field_agents)).getChildAt(0), FieldAgentActivity.class);
        taps.put(main.findViewById(R.id.btn_edit_photo), FarmerProfileActivity.class);
        // getNextStartedActivity takes the intent off the queue, so each pass sees only what its
        // own tap started. A tap that starts nothing gives null and fails on getComponent.
        for (Map.Entry<View, Class<?>> tap : taps.entrySet()) {
            tap.getKey().performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(tap.getValue().getName(), started.getComponent().getClassName());
        }

        // Tapping the news list as a whole opens the first news item, and its title travels as the
        // title extra.
        main.findViewById(R.id.rvNews).performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("Farmer group meeting in Ngarip", news.getStringExtra("title"));
        RecyclerView videos = main.findViewById(R.id.rv_video);
        // rows is called again so the video list has children before the second one is tapped;
        // that video's id travels in PARAM_VIDEO_ID.
        rows(videos);
        videos.getChildAt(1).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(YuuPlayerFullscreen.class.getName(), video.getComponent().getClassName());
        assertEquals("stump01", video.getStringExtra(YuuPlayerFullscreen.PARAM_VIDEO_ID));
    }

    @Test
    public void otherUsersGetFourEntriesAndTheirTypeInsteadOfARank() {
        // Signs in another account through user.dm, stores the answer under the key user in the
        // app's preferences file, and sets it as the current user. All three happen before open,
        // so the dashboard reads this account from its first start.
        JsonObject answer = user.dm.loginUsername("rahmat", "agen456").blockingFirst();
        RuntimeEnvironment.getApplication().getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE)
                .edit().putString("user", answer.toString()).commit();
        user.dm.setUser(User2.Builder.fromJson(answer));
        MainActivity2 main = open();

        // This account gets four menu entries and no rank stars, and its rank line shows the
        // account type string instead of a rank.
        assertEquals(Arrays.asList("Trainings", "Demo Plots", "Price Info", "Training Manuals"), rows(main.findViewById(R.id.rv_menu)));
        assertEquals(View.GONE, main.findViewById(R.id.ratingBar).getVisibility());
        assertEquals("field_agent", text(main.findViewById(R.id.dash_container), R.id.tv_your_monthly_rank));
        assertFalse(user.dm.isRankPosted());
        // no farmer profile event is made for them
        assertEquals("0", value("select count(*) from EventFlow"));
    }

    @Test
    public void rankCardSharesAPictureOfTheRankToChatApps() {
        // Two activities are registered as targets for image shares, one in a chat app's package
        // and one in a gallery, so the share has candidates to pick from.
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        IntentFilter images = new IntentFilter(Intent.ACTION_SEND);
        // addDataType declares a checked exception for a malformed type. Any exception in this
        // setup becomes an AssertionError, so it fails the test.
        try {
            images.addDataType("image/*");
            for (ComponentName app : new ComponentName[]{new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"),
                    new ComponentName("com.example.gallery", "com.example.gallery.Import")}) {
                apps.addActivityIfNotPresent(app);
                apps.addIntentFilterForActivity(app, images);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        MainActivity2 main = open();

        // Tapping the rank stars opens ShareRankDialog; the idle lets the fragment transaction run
        // so that findFragmentByTag finds it.
        main.findViewById(R.id.ratingBar).performClick();
        idle();
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ShareRankDialog.TAG)).getView();
        assertEquals("Nice work, Budi Santoso!", text(dialog, R.id.tvUserName));
        // The month is formatted the same way at test time, so the expected text follows the
        // current month and the default locale.
        assertEquals("You are ranked #4 in " + new SimpleDateFormat("MMMM", Locale.getDefault()).format(new Date()),
                text(dialog, R.id.tvDescription));
        dialog.findViewById(R.id.btnShare).performClick();

        // The share goes out wrapped in a chooser. The inner intent is pinned to the chat app's
        // package and carries a text and an image stream, and the chooser offers no extra initial
        // intents.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Download the app:\nhttps://bit.ly/3ceMJh1", share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(0, ((Object[]) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)).length);
    }

    /**
     * A pull far enough: the layout shows its spinner and, once the spinner has moved into place
     * (an animation Robolectric doesn't draw), tells its listener.
     */
    private static void pull(SwipeRefreshLayout layout) {
        // setRefreshing only shows the spinner. The listener is read from the private mListener
        // field and called directly, and the idle then lets the refresh it starts finish.
        layout.setRefreshing(true);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    @Test
    public void weatherComesWithALocationFixOnPullOrRefreshTap() {
        // Opened without a fix, the dashboard shows the empty weather state and hides the weather
        // content.
        MainActivity2 main = open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_weather_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_weather_content).getVisibility());

        // The fix is set only after open, so the weather can appear only once the pull asks for it
        // again.
        located();
        SwipeRefreshLayout pull = main.findViewById(R.id.dash_container);
        pull(pull);

        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_weather_content).getVisibility());
        assertEquals("Tanggamus", text(pull, R.id.txt_location));
        // The spinner must be off again once the refresh has finished.
        assertFalse(pull.isRefreshing());

        // in Bandar Lampung now, where it is warmer; the farmer's district stays the place named
        String before = text(pull, R.id.txt_degree);
        located(-5.43, 105.26);
        // The refresh icon asks for the weather at the new fix without a pull, and the idle lets
        // that load finish before the temperature is read.
        main.findViewById(R.id.iv_refresh_weather).performClick();
        idle();
        assertNotEquals(before, text(pull, R.id.txt_degree));
        assertEquals("Tanggamus", text(pull, R.id.txt_location));
        // After the load the icon must be enabled again, so another refresh tap stays possible.
        assertTrue(main.findViewById(R.id.iv_refresh_weather).isEnabled());
    }

    @Test
    public void firstStartFetchesTheRecordsNotHereAndMakesTheFarmerProfileEvent() {
        // on the server: a money entry and two tasks, one of them also kept here
        money(user, "m-server");
        task(user, "t-server");
        task(user, "t-here");
        // The rows are then removed from the local tables with raw SQL, leaving only the server's
        // copies. The money entry is gone entirely, t-server is removed, and t-here stays.
        BriteDatabase db = user.dm.getDatabaseHelper().getBriteDb();
        db.execute("DELETE FROM money_in");
        db.execute("DELETE FROM agri_calendar WHERE uid = 't-server'");

        // open starts the first-run sync. Advancing the main looper by one second lets delayed
        // work run, after which the money entry is back and marked SYNCED.
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("SYNCED", value("select action from money_in where uid = 'm-server'"));
        // a task kept here stops the download of the others
        assertEquals("0", value("select count(*) from agri_calendar where uid = 't-server'"));

        // the farmer's profile event, from the sign-in's profile, waits to be sent
        String farmer = value("select uId from EventFlow where program = 'PCJS21a5qWr'");
        // The event's uId must be the fixed id expected from the sign-in profile. Its StateFlow
        // row holds TO_POST, meaning it is saved here and waiting for upload.
        assertEquals("1806011204800001", farmer);
        assertEquals("TO_POST", value("select action from StateFlow where eventUid = ?", farmer));
        // Each answer is a TrackedEntityDataValueFlow row. The query takes the event and a data
        // element id, in that order, and returns that answer's stored text.
        String answer = "select value from TrackedEntityDataValueFlow where event = ? and dataElement = ?";
        assertEquals("Budi Santoso", value(answer, farmer, "hgRo1qiF4rQ"));
        assertEquals("081200000001", value(answer, farmer, "HPWIySnKrLy"));
        assertEquals("1", value(answer, farmer, "x9BFASr6QF1"));
        assertEquals("1980-04-12", value(answer, farmer, "O1UIrn5Fgnr"));
    }
}
