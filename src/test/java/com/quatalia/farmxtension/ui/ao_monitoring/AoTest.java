package com.quatalia.farmxtension.ui.ao_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.squareup.sqlbrite2.BriteDatabase;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * AO monitoring: the list with its completion summary, and the quiz wizard (farmer, start page,
 * one page per question) for farmer 102 of user "budi".
 */
@RunWith(RobolectricTestRunner.class)
public class AoTest {

    @Rule public final SignedInRule user = new SignedInRule();

    private Application app;
    private BriteDatabase db;
    private AoQuizActivity quiz;

    @Before
    public void setUp() {
        // Results reach the screens through the main looper, after the calling method returns,
        // as on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        app = RuntimeEnvironment.getApplication();
        db = ((BoilerplateApplication) app).getComponent().databaseHelper().getBriteDb();
        ContentValues farmer = new ContentValues();
        farmer.put("farmer_id", 102);
        farmer.put("customer_name", "Siti Aminah");
        farmer.put("garden_count", 1);
        farmer.put("stored_by", SignedInRule.USER);
        db.insert("customer_fdp", farmer);
        ContentValues garden = new ContentValues();
        garden.put("farmer_id", 102);
        garden.put("garden_nr", "1");
        garden.put("batas_utara", "river");
        garden.put("batas_timur", "road");
        garden.put("batas_selatan", "forest");
        garden.put("batas_barat", "village");
        garden.put("status_ao", "Pass");
        db.insert("garden_fdp", garden);
        user.aoQuestions();
        ContentValues reason = new ContentValues();
        reason.put("id", 1);
        reason.put("fail_reason_name", "Too much shade");
        reason.put("possible_fix", "Thin the shade trees");
        reason.put("fail_reason_name_id", "Terlalu teduh");
        reason.put("possible_fix_id", "Kurangi pohon pelindung");
        db.insert("ao_fail_reason", reason);
    }

    private String value(String sql) {
        try (Cursor cursor = db.query(sql)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The view of the page the quiz shows. */
    private View page() {
        SignedInRule.idle();
        ViewPager vp = quiz.findViewById(R.id.vp);
        Fragment fragment = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return fragment.getView();
    }

    private void tap(int id) {
        page().findViewById(id).performClick();
        SignedInRule.idle();
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    private static void pickItem(int index) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        SignedInRule.idle();
    }

    /**
     * Farmer 102 on the first page (which stays while no farmer is picked), garden 1 and plot 3
     * on the start page.
     */
    private void startNewAo() {
        quiz = Robolectric.buildActivity(AoQuizActivity.class,
                AoQuizActivity.getStartIntent(app).putExtra("mode", "add")).setup().get();
        RecyclerView farmers = page().findViewById(R.id.rv_farmer);
        SignedInRule.rows(farmers);
        tap(R.id.btnNext);
        assertEquals(quiz.getString(R.string.cart_no_customer_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewPager) quiz.findViewById(R.id.vp)).getCurrentItem());
        farmers.getChildAt(0).findViewById(R.id.lay_customer).performClick();
        tap(R.id.btnNext);

        assertEquals("Siti Aminah", text(R.id.tvFarmerName));
        tap(R.id.etGardenNumber);
        pickItem(0);
        tap(R.id.etPlotNumber);
        pickItem(2);
        assertTrue(text(R.id.tvBoundaries), text(R.id.tvBoundaries).contains("river"));
        tap(R.id.btnNext);
    }

    @Test
    public void quizStoresTheAoAndEveryAnswer() {
        startNewAo();
        assertEquals("102", value("SELECT farmer_id FROM ao"));
        assertEquals("1", value("SELECT garden_number FROM ao"));
        assertEquals("3", value("SELECT plot_number FROM ao"));

        assertEquals("01 of 02", text(R.id.tvQuizNo));
        tap(R.id.rbMonMedium);
        tap(R.id.rbCompGood);
        tap(R.id.btnNext);

        assertEquals("02 of 02", text(R.id.tvQuizNo));
        tap(R.id.rbMonBad);
        tap(R.id.rbCompBad);
        tap(R.id.etReason);
        FailReasonDialog dialog = null;
        for (Fragment f : quiz.getSupportFragmentManager().getFragments()) {
            if (f instanceof FailReasonDialog) dialog = (FailReasonDialog) f;
        }
        RecyclerView reasons = dialog.getView().findViewById(R.id.rvDlgCategory);
        SignedInRule.rows(reasons);
        reasons.getChildAt(0).performClick();
        SignedInRule.idle();
        assertEquals("Too much shade", text(R.id.etReason));
        assertEquals("Thin the shade trees", text(R.id.etFix));
        tap(R.id.btnSave);

        String uid = value("SELECT uid FROM ao");
        assertEquals("M", value("SELECT monitoring FROM ao_detail WHERE question_id = 1 AND ao_uid = '" + uid + "'"));
        assertEquals("G", value("SELECT competence FROM ao_detail WHERE question_id = 1 AND ao_uid = '" + uid + "'"));
        assertEquals("1", value("SELECT fail_reason_id FROM ao_detail WHERE question_id = 2 AND ao_uid = '" + uid + "'"));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void goingBackKeepsTheAnswersOnTheSameAo() {
        startNewAo();
        tap(R.id.rbMonGood);
        tap(R.id.rbCompGood);
        tap(R.id.btnNext);
        tap(R.id.btnPrev);
        assertEquals("01 of 02", text(R.id.tvQuizNo));
        tap(R.id.rbMonBad);
        tap(R.id.btnNext);

        assertEquals("1", value("SELECT count(*) FROM ao"));
        assertEquals("1", value("SELECT count(*) FROM ao_detail"));
        assertEquals("B", value("SELECT monitoring FROM ao_detail WHERE ao_uid = (SELECT uid FROM ao)"));
    }

    @Test
    public void listShowsTheAoAndTheSummaryFollowsADelete() {
        ContentValues ao = new ContentValues();
        ao.put("uid", "AO-1");
        ao.put("farmer_id", "102");
        ao.put("monitor_date", 1700000000000L);
        ao.put("monitored_by", "Budi");
        ao.put("status", "Active");
        ao.put("action", "SYNCED");
        ao.put("stored_by", SignedInRule.USER);
        db.insert("ao", ao);
        for (int q = 1; q <= 14; q++) {
            ContentValues detail = new ContentValues();
            detail.put("ao_uid", "AO-1");
            detail.put("question_id", q);
            detail.put("monitoring", "G");
            detail.put("competence", "G");
            db.insert("ao_detail", detail);
        }

        AoListActivity list = Robolectric.buildActivity(AoListActivity.class, AoListActivity.getStartIntent(app)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvAo);
        List<String> rows = SignedInRule.rows(rv);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Siti Aminah - 102"));
        assertTrue(rows.get(0), rows.get(0).contains("14"));
        assertEquals("1 of 1 done (100.0%)", ((TextView) list.findViewById(R.id.tvSummary)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.ib_product_more).performClick();
        SignedInRule.popup("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInRule.idle();

        assertEquals("Nullified", value("SELECT status FROM ao"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.layEmptyList).getVisibility());
        assertEquals("0 of 1 done (0.0%)", ((TextView) list.findViewById(R.id.tvSummary)).getText().toString());
    }
}
