/*
 * Robolectric tests that drive the coaching screens through their real views and then check what
 * those screens wrote, using raw SQL against the app's BriteDatabase. Each test is signed in as
 * "rahmat" by the rule and gets the database fresh in setUp. Screens are chained by building each
 * activity from the intent the previous one started. openForm goes through the list's Add button,
 * save fills and submits the form, and addPlanRow runs the detail form and hands its RESULT_OK
 * back to the coaching form by hand. The click and dialog helpers call SignedInRule.idle after
 * each tap, so callers can assert right after they return.
 */
package com.quatalia.farmxtension.ui.coaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.remote.BackendRedirect;
import com.quatalia.farmxtension.ui.SignedInRule;
import com.squareup.sqlbrite2.BriteDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Coaching visits: the form (farmer, date, times, place, notes), its plan rows, the signature pad
 * and the list with delete and download; the field agent "rahmat" looks after farmer 1102, whom
 * the list downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingTest {

    /**
     * The stored_by assertion in the first test expects this user name, so the two have to change
     * together.
     */
    @Rule public final SignedInRule user = new SignedInRule("rahmat", "agen456");

    private Application app;
    /**
     * Points at the same database the activities write to; tests read it directly instead of going
     * through the screens.
     */
    private BriteDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Fetched from the application's component rather than built here, so reads see the rows
        // the screens stored.
        db = ((BoilerplateApplication) app).getComponent().databaseHelper().getBriteDb();
    }

    private static void click(Activity activity, int id) {
        // performClick runs the view's listener synchronously; the idle call after it lets callers
        // inspect the outcome as soon as click returns.
        activity.findViewById(id).performClick();
        SignedInRule.idle();
    }

    /** Taps the button of the dialog shown last (date and time pickers, confirmations). */
    private static void button(int which) {
        // Only the most recent dialog is reachable, so callers must tap it before anything else
        // opens a new one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be a platform AlertDialog or an AndroidX one; any other Dialog
        // type would fail the cast in the else branch.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(which).performClick();
        else ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        SignedInRule.idle();
    }

    /** Taps entry {@code index} of the list dialog shown last. */
    private static void pickItem(int index) {
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is built from the adapter for the index; the
        // index also serves as the item id.
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        SignedInRule.idle();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String value(String sql) {
        try (Cursor cursor = db.query(sql)) {
            // Returns the first column of the first row, or null when the query matches nothing;
            // try-with-resources closes the cursor either way.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The form, opened by the list's Add. */
    private CoachingAddActivity openForm() {
        CoachingListActivity list = openList();
        click(list, R.id.btnAdd);
        // The form is built from the exact intent the list started, so it receives the same extras
        // a real Add would pass.
        return Robolectric.buildActivity(CoachingAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private void addCoaching(String notes) {
        save(openForm(), notes);
    }

    /** Fills the form for farmer 1102 (in place) and saves it. */
    private void save(CoachingAddActivity form, String notes) {
        click(form, R.id.layPickCustomer);
        // Entry 0 of the farmer picker is the farmer the asserts below expect: Siti Aminah, phone
        // 081200000102, stored as farmer_id 1102.
        pickItem(0);
        click(form, R.id.etTanggal);
        // The positive button accepts whatever the date picker proposes; the two time pickers
        // below are accepted the same way.
        button(DialogInterface.BUTTON_POSITIVE);
        click(form, R.id.etJam1);
        button(DialogInterface.BUTTON_POSITIVE);
        click(form, R.id.etJam2);
        button(DialogInterface.BUTTON_POSITIVE);
        // Choosing rbYes is what the first test later reads back as farmer_in_place = 1.
        click(form, R.id.rbYes);
        ((EditText) form.findViewById(R.id.etNotes)).setText(notes);
        assertEquals("Siti Aminah", text(form, R.id.tvCustomerName));
        assertEquals("081200000102", text(form, R.id.tvCustomerPhone));
        // Checking that Save is enabled before tapping it makes an incomplete form fail here,
        // rather than at the isFinishing check.
        assertTrue(form.findViewById(R.id.btnSave).isEnabled());
        click(form, R.id.btnSave);
        // The form finishing is taken as the sign that the save went through.
        assertTrue(form.isFinishing());
    }

    private CoachingListActivity openList() {
        return Robolectric.buildActivity(CoachingListActivity.class, CoachingListActivity.getStartIntent(app)).setup().get();
    }

    /** Adds a plan row through the detail form: question {@code index} of the picker, delayed. */
    private Intent addPlanRow(CoachingAddActivity form, int index, String recommendation) {
        click(form, R.id.btnAddFdp);
        // The detail form is started for a result; its intent is kept so the same request can be
        // answered through receiveResult below.
        Intent detailIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        CoachingFdpAddActivity detail = Robolectric.buildActivity(CoachingFdpAddActivity.class, detailIntent).setup().get();
        // Save is disabled on a fresh detail form, before any question is chosen.
        assertFalse(detail.findViewById(R.id.btnSave).isEnabled());
        click(detail, R.id.etQuestion);
        pickItem(index);
        ((EditText) detail.findViewById(R.id.etRecommendation)).setText(recommendation);
        // rbDelayed is stored as followup_status 2 and labelled "Delayed" in the plan row.
        click(detail, R.id.rbDelayed);
        click(detail, R.id.btnSave);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Separately built activities do not pass results to each other, so RESULT_OK is delivered
        // to the form by hand; the plan-row count checked by callers depends on it.
        shadowOf(form).receiveResult(detailIntent, Activity.RESULT_OK, null);
        return detailIntent;
    }

    @Test
    public void coachingWithTwoPlanRowsIsStoredUploadedAndListed() {
        CoachingAddActivity form = openForm();
        addPlanRow(form, 0, "Open the canopy");
        // Picker indices 0 and 6 give two different questions, so two plan rows appear.
        addPlanRow(form, 6, "Use the recommended dose");
        assertEquals(2, SignedInRule.rows(form.findViewById(R.id.rvFdp)).size());
        save(form, "Prune the old branches");

        assertEquals("1102", value("SELECT farmer_id FROM coaching"));
        assertEquals("1", value("SELECT farmer_in_place FROM coaching"));
        assertEquals("Prune the old branches", value("SELECT comment FROM coaching"));
        assertEquals("rahmat", value("SELECT stored_by FROM coaching"));
        // SYNCED on the coaching, together with two SYNCED detail rows, is what this test counts
        // as uploaded.
        assertEquals("SYNCED", value("SELECT action FROM coaching"));
        // The subselect ties the details to the coaching's uid, which only works while exactly one
        // coaching row exists.
        assertEquals("2", value("SELECT count(*) FROM coaching_detail WHERE action = 'SYNCED'"
                + " AND coaching_uid = (SELECT uid FROM coaching)"));

        List<String> rows = SignedInRule.rows(openList().findViewById(R.id.rvCoaching));
        assertEquals(1, rows.size());
        // The row text is passed as the failure message, so a mismatch shows what the list
        // actually rendered.
        assertTrue(rows.get(0), rows.get(0).contains("Siti Aminah - 1102"));
    }

    @Test
    public void deletingFromTheListNullifiesTheCoaching() {
        addCoaching("Weeding");
        CoachingListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rvCoaching);
        // The returned rows are ignored; the call comes before getChildAt(0) reads a child.
        SignedInRule.rows(rv);
        rv.getChildAt(0).findViewById(R.id.ib_product_more).performClick();
        SignedInRule.popup("Delete");
        // Confirms the delete prompt that the popup's Delete entry opens.
        button(DialogInterface.BUTTON_POSITIVE);

        // Deleting keeps the row but sets its status to Nullified, and the list then hides it and
        // shows its empty layout.
        assertEquals("Nullified", value("SELECT status FROM coaching"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.layEmptyList).getVisibility());
    }

    @Test
    public void downloadRestoresCoachingsKeptByTheBackend() {
        addCoaching("Fertilize in March");
        // Only the local copy is removed after the synced save, so whatever the list shows after
        // the download must come from the backend.
        db.delete("coaching", null);
        CoachingListActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.layEmptyList).getVisibility());

        shadowOf(list).clickMenuItem(R.id.action_request_ao);
        button(DialogInterface.BUTTON_POSITIVE);

        assertEquals("Fertilize in March", value("SELECT comment FROM coaching"));
        assertEquals(1, SignedInRule.rows(list.findViewById(R.id.rvCoaching)).size());
    }

    @Test
    public void failedDownloadClosesTheProgressDialog() {
        // Port 1 on localhost accepts no connection, so the download request fails.
        System.setProperty(BackendRedirect.PROPERTY, "http://127.0.0.1:1");
        CoachingListActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.action_request_ao);
        button(DialogInterface.BUTTON_POSITIVE);

        // After the failure the latest dialog is the progress dialog, and it must have been
        // dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
    }

    @Test
    public void planRowIsAddedThroughTheDetailFormAndEditedInPlace() {
        CoachingAddActivity form = openForm();
        Intent detailIntent = addPlanRow(form, 1, "Cut the suckers");

        // Picker index 1 is stored as question_id 2; Delayed becomes followup_status 2, and
        // activity_type comes out as 1.
        assertEquals("2", value("SELECT question_id FROM coaching_detail"));
        assertEquals("2", value("SELECT followup_status FROM coaching_detail"));
        assertEquals("1", value("SELECT activity_type FROM coaching_detail"));
        // The detail row carries the coaching uid that the form put in the detail intent's extras.
        assertEquals(detailIntent.getStringExtra("coaching_uid"), value("SELECT coaching_uid FROM coaching_detail"));

        RecyclerView rv = form.findViewById(R.id.rvFdp);
        List<String> rows = SignedInRule.rows(rv);
        assertEquals(1, rows.size());
        // The row label is the zero-padded question number, " - ", then the question text.
        assertTrue(rows.get(0), rows.get(0).contains("02 - Are suckers and water shoots removed?"));
        assertTrue(rows.get(0), rows.get(0).contains("Delayed"));

        // Tapping layHistory reopens the same detail activity, now filled from the existing row.
        rv.getChildAt(0).findViewById(R.id.layHistory).performClick();
        Intent editIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        CoachingFdpAddActivity edit = Robolectric.buildActivity(CoachingFdpAddActivity.class, editIntent).setup().get();
        assertEquals("02 - Are suckers and water shoots removed?", text(edit, R.id.etQuestion));
        assertEquals("Cut the suckers", text(edit, R.id.etRecommendation));
        ((EditText) edit.findViewById(R.id.etRecommendation)).setText("Cut the suckers twice");
        click(edit, R.id.btnSave);

        // Saving the edit updates the row in place: one row, not two.
        assertEquals("1", value("SELECT count(*) FROM coaching_detail"));
        assertEquals("Cut the suckers twice", value("SELECT recommendation FROM coaching_detail"));
    }

    @Test
    public void blankSignaturePadLeavesTheFormWithoutSignature() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CoachingAddActivity form = openForm();
        click(form, R.id.btnAddSignature);
        // The signature pad is a fragment, found in the form's fragment manager by
        // SignatureDialog.TAG.
        SignatureDialog pad = (SignatureDialog) form.getSupportFragmentManager().findFragmentByTag(SignatureDialog.TAG);
        // OK is tapped on a pad that has never been drawn on.
        pad.getView().findViewById(R.id.btn_ok).performClick();
        SignedInRule.idle();

        // With nothing drawn, the signature image area stays GONE.
        assertEquals(View.GONE, form.findViewById(R.id.layImageSignature).getVisibility());
    }
}
