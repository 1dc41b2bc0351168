/*
 * Runs AO monitoring from a fresh database as the field agent rahmat. Main-thread results are
 * delivered through the main looper rather than in place, so every step idles the looper before
 * reading the screen. startNewAo walks the AO list's Add through the farmer page and the start
 * page, whose Next saves the AO. The tests then answer, revisit or delete that AO, checking the ao
 * and ao_detail tables, the backend's AO list and the queued sync work. Any error that reaches
 * RxJava's global handler is kept in uncaught.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.squareup.sqlbrite2.BriteDatabase;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * AO monitoring from a fresh start as the field agent "rahmat": the list downloads his farmers,
 * the quiz (farmer, start page, one page per shipped question) saves and uploads the AO.
 */
@RunWith(RobolectricTestRunner.class)
public class AoTest {

    /**
     * The rule's before() runs ahead of setUp, so setUp's scheduler and error handler replace the
     * ones it installed, and the rule's after() resets both.
     */
    @Rule public final SignedInRule user = new SignedInRule("rahmat", "agen456");

    private Application app;
    private BriteDatabase db;
    private AoQuizActivity quiz;
    /** What reaches RxJava's global error handler, which on a device ends the app. */
    private final List<Throwable> uncaught = new ArrayList<>();

    @Before
    public void setUp() {
        // Results reach the screens through the main looper, after the calling method returns,
        // as on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        // Collects errors instead of crashing the run; answeredAoIsSavedAndUploaded asserts the
        // list stays empty.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        app = RuntimeEnvironment.getApplication();
        db = ((BoilerplateApplication) app).getComponent().databaseHelper().getBriteDb();
    }

    /**
     * Returns the first column of the first row as a string, or null when the query returns no
     * row.
     */
    private String value(String sql) {
        try (Cursor cursor = db.query(sql)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The view of the page the quiz shows. */
    private View page() {
        // Idles first so page changes posted by the last tap have taken effect before the current
        // item is read.
        SignedInRule.idle();
        ViewPager vp = quiz.findViewById(R.id.vp);
        Fragment fragment = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return fragment.getView();
    }

    private void tap(int id) {
        page().findViewById(id).performClick();
        // Lets results that came through the main looper reach the screen before the next read.
        SignedInRule.idle();
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    /** Taps entry {@code index} of the list dialog shown last, which has {@code count} entries. */
    private static void pickItem(int index, int count) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Checking the count guards against tapping a different dialog that happens to be shown
        // last.
        assertEquals(count, items.getAdapter().getCount());
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        SignedInRule.idle();
    }

    private AoListActivity openList() {
        AoListActivity list = Robolectric.buildActivity(AoListActivity.class, AoListActivity.getStartIntent(app)).setup().get();
        // The list's data arrives through the main looper, after setup() returns.
        SignedInRule.idle();
        return list;
    }

    private static String summary(AoListActivity list) {
        return ((TextView) list.findViewById(R.id.tvSummary)).getText().toString();
    }

    /** The AOs that the backend holds for the user (deleted ones left out). */
    private List<JsonObject> backendAos() {
        // Asks the backend directly with the signed-in request header, bypassing the local tables.
        return user.dm.getRetailService().getAoList(user.dm.getRequestHeader(), "rahmat").blockingFirst().getData().list;
    }

    /**
     * From the AO list's Add: farmer Siti Aminah (1102) on the first page (which stays while no
     * farmer is picked), her garden 1 and plot 3 on the start page, whose Next saves the AO.
     */
    private void startNewAo() {
        AoListActivity list = openList();
        // Two farmers, none done yet.
        assertEquals("0 of 2 done (0.0%)", summary(list));
        list.findViewById(R.id.btnAdd).performClick();
        quiz = Robolectric.buildActivity(AoQuizActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView farmers = page().findViewById(R.id.rv_farmer);
        assertEquals(2, SignedInRule.rows(farmers).size());
        tap(R.id.btnNext);
        // Next with no farmer chosen only shows a toast.
        assertEquals(quiz.getString(R.string.cart_no_customer_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewPager) quiz.findViewById(R.id.vp)).getCurrentItem());
        // The first row is Siti Aminah, as the start page then shows.
        farmers.getChildAt(0).findViewById(R.id.lay_customer).performClick();
        tap(R.id.btnNext);

        assertEquals("Siti Aminah", text(R.id.tvFarmerName));
        tap(R.id.etGardenNumber);
        pickItem(0, 2);
        tap(R.id.etPlotNumber);
        // Zero-based index 2 of the ten plots is plot 3, the plot_number saved later; likewise
        // garden index 0 is garden 1.
        pickItem(2, 10);
        assertTrue(text(R.id.tvBoundaries), text(R.id.tvBoundaries).contains("River"));
        tap(R.id.btnNext);
    }

    @Test
    public void answeredAoIsSavedAndUploaded() throws Exception {
        startNewAo();
        // Fourteen questions, numbered with two digits, e.g. 04 of 14. Question 4 is marked bad
        // with a fail reason, and all others are marked good.
        for (int q = 1; q <= 14; q++) {
            assertEquals(String.format(Locale.US, "%02d of 14", q), text(R.id.tvQuizNo));
            if (q == 4) {
                tap(R.id.rbMonBad);
                tap(R.id.rbCompBad);
                tap(R.id.etReason);
                // The reason list opens as a FailReasonDialog fragment; the loop keeps the last
                // one found.
                FailReasonDialog dialog = null;
                for (Fragment f : quiz.getSupportFragmentManager().getFragments()) {
                    if (f instanceof FailReasonDialog) dialog = (FailReasonDialog) f;
                }
                RecyclerView reasons = dialog.getView().findViewById(R.id.rvDlgCategory);
                assertEquals(5, SignedInRule.rows(reasons).size());
                // Row 1 is the reason with id 2, checked below, and choosing it fills etFix with
                // its fix text.
                reasons.getChildAt(1).performClick();
                SignedInRule.idle();
                assertEquals("Collect and bury them each week", text(R.id.etFix));
            } else {
                tap(R.id.rbMonGood);
                tap(R.id.rbCompGood);
            }
            // The last page saves instead of moving on.
            tap(q < 14 ? R.id.btnNext : R.id.btnSave);
        }
        assertTrue(quiz.isFinishing());
        assertTrue(uncaught.toString(), uncaught.isEmpty());

        String uid = value("SELECT uid FROM ao");
        assertEquals("1102", value("SELECT farmer_id FROM ao"));
        assertEquals("1", value("SELECT garden_number FROM ao"));
        assertEquals("3", value("SELECT plot_number FROM ao"));
        // One answer row per question for this AO.
        assertEquals("14", value("SELECT count(*) FROM ao_detail WHERE ao_uid = '" + uid + "'"));
        assertEquals("2", value("SELECT fail_reason_id FROM ao_detail WHERE question_id = 4"));
        // The AO is marked SYNCED once the upload has gone through, and the backend lists the same
        // uid.
        assertEquals("SYNCED", value("SELECT action FROM ao"));
        assertEquals(uid, backendAos().get(0).get("uid").getAsString());
        // One SyncAoDetailWorker per answer, all 14 finished; get() waits on the query's future.
        List<WorkInfo> answers = WorkManager.getInstance(app).getWorkInfosByTag("SyncAoDetailWorker").get();
        assertEquals(14, answers.size());
        for (WorkInfo answer : answers) assertEquals(WorkInfo.State.SUCCEEDED, answer.getState());
        // One of the two farmers now has an AO: 1 / 2 = 50.0%.
        assertEquals("1 of 2 done (50.0%)", summary(openList()));
    }

    @Test
    public void goingBackKeepsTheFarmerAndTheAo() {
        startNewAo();
        // Answers question 1 and moves to question 2.
        tap(R.id.rbMonGood);
        tap(R.id.rbCompGood);
        tap(R.id.btnNext);
        // Back twice: first to question 1, then to the start page.
        tap(R.id.btnPrev);
        tap(R.id.btnPrev);
        assertEquals("Siti Aminah", text(R.id.tvFarmerName));
        // the farmer page, left two pages behind, lists the farmers again with hers chosen
        tap(R.id.btnPrev);
        RecyclerView farmers = page().findViewById(R.id.rv_farmer);
        assertEquals(2, SignedInRule.rows(farmers).size());
        assertTrue(((RadioButton) farmers.getChildAt(0).findViewById(R.id.radioButton)).isChecked());
        tap(R.id.btnNext);
        tap(R.id.btnNext);
        // Going forward again through the start page lands on question 1, with no second AO made.
        assertEquals("01 of 14", text(R.id.tvQuizNo));
        // Re-answered as bad; the single detail row below holds B, so the new answer replaces the
        // earlier good one.
        tap(R.id.rbMonBad);
        tap(R.id.btnNext);

        assertEquals("1", value("SELECT count(*) FROM ao"));
        assertEquals("1102", value("SELECT farmer_id FROM ao"));
        assertEquals("1", value("SELECT count(*) FROM ao_detail"));
        assertEquals("B", value("SELECT monitoring FROM ao_detail WHERE ao_uid = (SELECT uid FROM ao)"));
    }

    @Test
    public void deletedAoReachesTheBackend() {
        startNewAo();
        // Leaves the quiz right after the start page; the AO was already uploaded by that page's
        // Next.
        quiz.finish();
        assertEquals(1, backendAos().size());

        AoListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rvAo);
        List<String> rows = SignedInRule.rows(rv);
        // Rows show the farmer's name and id.
        assertTrue(rows.get(0), rows.get(0).contains("Siti Aminah - 1102"));
        rv.getChildAt(0).findViewById(R.id.ib_product_more).performClick();
        SignedInRule.popup("Delete");
        SignedInRule.confirm();

        // The AO row stays with status Nullified, while the list shows its empty view and the
        // backend no longer lists it.
        assertEquals("Nullified", value("SELECT status FROM ao"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.layEmptyList).getVisibility());
        assertEquals(0, backendAos().size());
    }
}
