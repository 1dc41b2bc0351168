/*
 * Runs the real sign-in screen against BackendRule, then works through screens that depend on the
 * downloaded forms: the farmer profile, the farm calendar, the garden list, event lists,
 * sub-events and a coaching task. Before each test, the RxJava 2, RxAndroid and RxJava 1
 * schedulers are pointed at the calling thread, so saving and uploading finish inside performClick
 * and idle; after each test they are reset. Forms are filled through EventsRule and
 * FormSectionTest helpers. Results are checked in the views, in local tables read through
 * EventsRule.value, and in what FormSectionTest.download returns from the backend.
 */
package com.quatalia.farmxtension.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.BackendRule;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.quatalia.farmxtension.ui.agri_calendar.AgriCalendarActivity;
import com.quatalia.farmxtension.ui.coaching_task.CoachingTaskFragment;
import com.quatalia.farmxtension.ui.farmer_profile.FarmerProfileActivity;
import com.quatalia.farmxtension.ui.garden_profile.GardenProfileActivity;
import com.quatalia.farmxtension.ui.main_events.MainEventsActivityNewUI;
import com.quatalia.farmxtension.ui.questioner.DataEntryFragment;
import com.quatalia.farmxtension.ui.questioner.EventsRule;
import com.quatalia.farmxtension.ui.questioner.FormSectionActivity;
import com.quatalia.farmxtension.ui.questioner.FormSectionTest;
import com.quatalia.farmxtension.ui.signin.SigninActivity;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;

/**
 * A fresh install: signing in brings the user's forms (settings, metadata, translations) from the
 * backend stand-in, so the farmer's profile, the gardens, the event lists and the forms work with
 * nothing put in by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class FreshStartTest {

    /**
     * Program id of the pest monitoring form, used to open new main events and to find them in
     * EventFlow.
     */
    private static final String PEST_MONITORING = "tPm5Kq8WzR2";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Trampoline and immediate run each task on the thread that schedules it, so the io work of
     * sign-in, saving and upload completes before the next line. Both RxJava generations are
     * hooked because both are used here.
     */
    @Before
    public void runInPlace() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaHooks.setOnIOScheduler(s -> rx.schedulers.Schedulers.immediate());
    }

    /**
     * Resets all three sets of hooks, so the same-thread scheduling does not carry into later
     * tests.
     */
    @After
    public void reset() {
        RxJavaHooks.reset();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Signs in as budi on the sign-in screen and opens the dashboard it leads to. */
    private static MainActivity2 signIn() {
        // The sign-in tap starts an intent for the dashboard, and that same intent builds
        // MainActivity2. Each idle lets the downloads and the dashboard's loads settle.
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class,
                SigninActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) signin.findViewById(R.id.edittext_username)).setText("budi");
        ((EditText) signin.findViewById(R.id.edittext_password)).setText("kopi123");
        signin.findViewById(R.id.button_log_in).performClick();
        SignedInRule.idle();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, shadowOf(signin).getNextStartedActivity()).setup().get();
        SignedInRule.idle();
        return main;
    }

    /**
     * Builds an activity from the given intent and idles, so the screen's loads are done when it
     * is returned.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        SignedInRule.idle();
        return activity;
    }

    /** The value of the profile row labelled {@code label}. */
    private static String row(FarmerProfileActivity profile, String label) {
        // Walks the profile's form rows in order and returns the value beside the first matching
        // label. Rows without a txt_label are skipped, and a missing label fails the test with the
        // label's name.
        ViewGroup rows = profile.findViewById(R.id.lay_data_form);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView rowLabel = rows.getChildAt(i).findViewById(R.id.txt_label);
            if (rowLabel != null && label.equals(rowLabel.getText().toString())) {
                return ((TextView) rows.getChildAt(i).findViewById(R.id.txt_value)).getText().toString();
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void signInBringsTheFormsAndTheProfileShowsNameAndAge() {
        MainActivity2 main = signIn();
        // The photo edit button on the dashboard starts the farmer profile, and its intent is
        // opened on the next line.
        main.findViewById(R.id.btn_edit_photo).performClick();
        FarmerProfileActivity profile = open(FarmerProfileActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Budi Santoso", ((TextView) profile.findViewById(R.id.txt_farmer_name)).getText().toString());
        // The age is computed from the same birth date at test time, so the expectation stays
        // right as years pass. Period.between counts whole years only, so the age goes up on the
        // birthday itself.
        int age = Period.between(LocalDate.of(1980, 4, 12), LocalDate.now()).getYears();
        assertEquals(String.valueOf(age), row(profile, "Age"));

        // the farm calendar's recommendation names the plant phase and the rainfall
        AgriCalendarActivity calendar = open(AgriCalendarActivity.class, AgriCalendarActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        String phase = ((TextView) calendar.findViewById(R.id.tvRecommendPlantPhase)).getText().toString();
        String rainfall = ((TextView) calendar.findViewById(R.id.tvRecommendRainfall)).getText().toString();
        // The phase must be non-empty and must not start with phase_, which would be a raw key
        // rather than a shown name. The rainfall text must end with " rainfall".
        assertTrue(phase + " / " + rainfall, !phase.isEmpty() && !phase.startsWith("phase_") && rainfall.endsWith(" rainfall"));
    }

    @Test
    public void gardenAddedThroughTheFormIsListedUploadedAndCounted() throws Exception {
        signIn();
        // The garden is given number 3, area 1.5 and harvest 700; the list then shows the area
        // with an Ha suffix.
        addGarden("3", "1.5", "700");

        GardenProfileActivity gardens = open(GardenProfileActivity.class, GardenProfileActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        ViewGroup list = gardens.findViewById(R.id.list_garden);
        assertEquals("Own land", ((TextView) list.getChildAt(0).findViewById(R.id.txt_land_ownership)).getText().toString());
        assertEquals("1.5 Ha", ((TextView) list.getChildAt(0).findViewById(R.id.txt_size)).getText().toString());
        // The garden event is found by its program id. SYNCED in StateFlow and its uid appearing
        // in the backend's download both show that it was uploaded.
        String garden = EventsRule.value("select uId from EventFlow where program = 'S0Y7DQf45Ij'");
        assertEquals("SYNCED", EventsRule.value("select action from StateFlow where eventUid = ?", garden));
        assertTrue(FormSectionTest.download("S0Y7DQf45Ij").contains(garden));

        FarmerProfileActivity profile = open(FarmerProfileActivity.class, FarmerProfileActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        // One garden of 1.5 gives a count of 1 and a total of 1.5.
        assertEquals("1", ((TextView) profile.findViewById(R.id.txt_farm_data_no_of_garden)).getText().toString());
        assertEquals("1.5", ((TextView) profile.findViewById(R.id.txt_farm_data_total_farm_size)).getText().toString());
    }

    /** Adds a garden (own land) through the garden list's add button and the form. */
    private static void addGarden(String number, String area, String harvest) {
        GardenProfileActivity gardens = open(GardenProfileActivity.class,
                GardenProfileActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        gardens.findViewById(R.id.add_garden).performClick();
        // The add button starts the form, and that intent is built into FormSectionActivity so the
        // form shows the garden program's rows.
        FormSectionActivity form = open(FormSectionActivity.class, shadowOf(gardens).getNextStartedActivity());
        // rows: farmer link, number, area, ownership, commodity, harvest, status
        EventsRule.fill(FormSectionTest.page(form), null, number, area, "Own land", null, harvest);
        // The save and its upload run on the calling thread; the idle finishes any main-thread
        // work that follows.
        form.findViewById(R.id.btn_save).performClick();
        SignedInRule.idle();
    }

    @Test
    public void gardenDeletedLeavesTheProfileTotals() {
        signIn();
        // Two gardens with different areas, 0.75 and 1.5, so the one left after the delete can be
        // matched against the total.
        addGarden("1", "0.75", "500");
        addGarden("2", "1.5", "700");
        GardenProfileActivity gardens = open(GardenProfileActivity.class, GardenProfileActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        ViewGroup list = gardens.findViewById(R.id.list_garden);
        // a row and a spacer per garden
        assertEquals(4, list.getChildCount());
        // Deleting the first row asks for a confirmation. SignedInRule.confirm answers it, after
        // which one row and its spacer are left.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        SignedInRule.confirm();
        assertEquals(2, list.getChildCount());
        String left = ((TextView) list.getChildAt(0).findViewById(R.id.txt_size)).getText().toString();

        FarmerProfileActivity profile = open(FarmerProfileActivity.class, FarmerProfileActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        assertEquals("1", ((TextView) profile.findViewById(R.id.txt_farm_data_no_of_garden)).getText().toString());
        // The total drops to the remaining garden's area. txt_size shows the area with " Ha" and
        // the profile total shows it without, so 1.5 Ha in the list matches 1.5 in the profile.
        assertEquals(left, ((TextView) profile.findViewById(R.id.txt_farm_data_total_farm_size)).getText().toString() + " Ha");
    }

    @Test
    public void eventListShowsTheOptionsNames() {
        signIn();
        // A new main event of the pest monitoring program, with only the pest found row given a
        // value.
        FormSectionActivity form = open(FormSectionActivity.class, FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), PEST_MONITORING));
        // rows: date, pest found, note
        EventsRule.fill(FormSectionTest.page(form), null, "Berry borer");
        form.findViewById(R.id.btn_save).performClick();
        SignedInRule.idle();

        MainEventsActivityNewUI events = open(MainEventsActivityNewUI.class,
                MainEventsActivityNewUI.getStartIntent(RuntimeEnvironment.getApplication(), PEST_MONITORING));
        List<String> rows = SignedInRule.rows(events.findViewById(R.id.rvList));
        assertEquals(1, rows.size());
        // The list row shows the chosen option's name together with its label.
        assertTrue(rows.get(0), rows.get(0).contains("Pest found: Berry borer"));
    }

    @Test
    public void coachingTaskIsGivenRowAfterRowSavedAndUploaded() throws Exception {
        signIn();
        // Opening a new main event already creates its EventFlow row, so its uid can be read
        // before anything is saved.
        FormSectionActivity form = open(FormSectionActivity.class, FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), "bS3dvUaGP65"));
        String coaching = EventsRule.value("select uId from EventFlow where program = 'bS3dvUaGP65'");
        ((ViewPager) form.findViewById(R.id.viewpager_form)).setCurrentItem(1);
        // After the pager moves to the second page, the idle lets that page's fragments build
        // their views.
        SignedInRule.idle();
        // the visit section before it is plain rows; the task has its own form
        assertTrue(SignedInRule.tab(form, DataEntryFragment.class) instanceof RecyclerView);
        View task = SignedInRule.tab(form, CoachingTaskFragment.class);
        // budi's partner (9) takes the mars rows; each row opens once the one before it has a value
        int[] rows = {R.id.categoryTask, R.id.marsCategory, R.id.topicMars, R.id.recommendationMars, R.id.recommendationDetails,
                R.id.activityType, R.id.target, R.id.deadline, R.id.coachingStatus, R.id.statusNote};
        String[] values = {"Regular", "Farm renovation", "Pruning", "Train the farmer", "Prune after harvest",
                "Practice", "20 trees", "2025-02-01", "Delayed", "Rain"};
        // rows and values are paired by index. At each step the current row's input must be
        // enabled and the next row's disabled before the value is entered, so the array order is
        // the order in which the form unlocks them.
        for (int i = 0; i < rows.length; i++) {
            TextView input = (TextView) ((ViewGroup) task.findViewById(rows[i])).getChildAt(1);
            assertTrue(values[i], input.isEnabled());
            // The last row has no next row, which is why this check is bounded.
            if (i + 1 < rows.length) assertFalse(values[i + 1], ((ViewGroup) task.findViewById(rows[i + 1])).getChildAt(1).isEnabled());
            EventsRule.enter(input, values[i]);
        }
        form.findViewById(R.id.btn_save).performClick();
        SignedInRule.idle();
        // Some choices are stored as numeric codes, 1 and 2 here, while the deadline and the note
        // are uploaded exactly as entered.
        assertEquals("1", EventsRule.value("select value from TrackedEntityDataValueFlow where event = ? and dataElement = 'e6wHQ9Hp7xF'", coaching));
        assertEquals("2", EventsRule.value("select value from TrackedEntityDataValueFlow where event = ? and dataElement = 'CTstatus001'", coaching));
        assertEquals("SYNCED", EventsRule.value("select action from StateFlow where eventUid = ?", coaching));
        String uploaded = FormSectionTest.download("bS3dvUaGP65");
        assertTrue(uploaded, uploaded.contains("\"CTdeadline1\":\"2025-02-01\"") && uploaded.contains("\"CTstatusNot\":\"Rain\""));
    }

    @Test
    public void mainEventOpenedAfterATreatmentShowsTheSumAndSavesIt() throws Exception {
        signIn();
        FormSectionActivity monitoring = open(FormSectionActivity.class, FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), PEST_MONITORING));
        // The uid is read before the save, and the same event is reopened by it later.
        String mainEvent = EventsRule.value("select uId from EventFlow where program = ?", PEST_MONITORING);
        EventsRule.fill(FormSectionTest.page(monitoring), null, "Leaf rust");
        monitoring.findViewById(R.id.btn_save).performClick();
        SignedInRule.idle();
        // Opens the sub-event list for this main event under the given id; its add button starts a
        // new treatment form.
        SubEventsActivity treatments = open(SubEventsActivity.class, SubEventsActivity.getStartIntent(RuntimeEnvironment.getApplication(), mainEvent, "tPtReat0001"));
        treatments.findViewById(R.id.fab_add_quesioner).performClick();
        FormSectionActivity treatment = open(FormSectionActivity.class, shadowOf(treatments).getNextStartedActivity());
        // Only the fourth row, traps set, gets a value: 6.
        EventsRule.fill(FormSectionTest.page(treatment), null, null, null, "6");
        treatment.findViewById(R.id.btn_save).performClick();
        SignedInRule.idle();

        // Reopening the saved main event fills its fourth row from its treatments, 6 from the
        // single one, and saving stores and uploads that sum.
        FormSectionActivity reopened = open(FormSectionActivity.class, FormSectionActivity.getOpenEventIntent(RuntimeEnvironment.getApplication(), mainEvent));
        assertEquals("6", field(FormSectionTest.page(reopened), 3).getText().toString());
        reopened.findViewById(R.id.btn_save).performClick();
        SignedInRule.idle();
        assertEquals("6", EventsRule.value("select value from TrackedEntityDataValueFlow where event = ? and dataElement = 'PMtraps0001'", mainEvent));
        assertTrue(FormSectionTest.download(PEST_MONITORING).contains("\"PMtraps0001\":\"6\""));
    }

    @Test
    public void subEventsSavedUpdateTheMainEventsOpenForm() {
        signIn();
        FormSectionActivity monitoring = open(FormSectionActivity.class, FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), PEST_MONITORING));
        String mainEvent = EventsRule.value("select uId from EventFlow where program = ?", PEST_MONITORING);
        // Two treatments with 3 and 4 traps are added while the monitoring form stays open and
        // unsaved, so the open form should show 3 + 4 = 7.
        for (String traps : new String[]{"3", "4"}) {
            SubEventsActivity treatments = open(SubEventsActivity.class, SubEventsActivity.getStartIntent(RuntimeEnvironment.getApplication(), mainEvent, "tPtReat0001"));
            treatments.findViewById(R.id.fab_add_quesioner).performClick();
            FormSectionActivity treatment = open(FormSectionActivity.class, shadowOf(treatments).getNextStartedActivity());
            // rows: pest monitoring link, treatment, date, traps set
            EventsRule.fill(FormSectionTest.page(treatment), null, null, null, traps);
            treatment.findViewById(R.id.btn_save).performClick();
            SignedInRule.idle();
        }
        // rows: date, pest found, note, traps set in all (the sum over its treatments)
        assertEquals("7", field(FormSectionTest.page(monitoring), 3).getText().toString());
    }

    /**
     * Reads the input of a form row, which is the second child of the row at the given position on
     * the RecyclerView page.
     */
    private static TextView field(RecyclerView rows, int row) {
        return (TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(1);
    }
}
