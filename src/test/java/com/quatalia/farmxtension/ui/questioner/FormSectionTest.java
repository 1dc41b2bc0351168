/*
 * Drives the questionnaire form with EventsRule, which signs the user in and downloads forms
 * before each test, then checks what the form leaves in the event tables. The helpers page, find
 * and collect reach views by type and depth-first position instead of by id, while download
 * fetches the program's events over HTTP with Basic auth. The tests cover saving a new event,
 * which must be stored COMPLETED, marked SYNCED and present in the download. They also cover a
 * form left unsaved, which must leave no event behind, an edit that replaces a value instead of
 * adding one, a read-only view, and the event search returning the picked event as its result.
 */
package com.quatalia.farmxtension.ui.questioner;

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
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.ui.SignedInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

/**
 * The questionnaire form: a new event filled in section by section and saved (stored completed
 * and uploaded), left without saving, opened read-only, and looked up through the event search.
 */
@RunWith(RobolectricTestRunner.class)
public class FormSectionTest {

    /**
     * The rule's no-argument constructor downloads the forms, which every test here relies on to
     * open the farmer profile form.
     */
    @Rule
    public EventsRule rule = new EventsRule();

    static FormSectionActivity open(Intent intent) {
        FormSectionActivity form = Robolectric.buildActivity(FormSectionActivity.class, intent).setup().get();
        SignedInRule.idle();
        return form;
    }

    /** The rows of the form page in view. */
    public static RecyclerView page(FormSectionActivity form) {
        // The current page index is used as an index into all RecyclerViews found depth-first
        // under the pager, so this assumes each page holds one list, in page order.
        ViewPager pager = form.findViewById(R.id.viewpager_form);
        RecyclerView rows = (RecyclerView) find(pager, RecyclerView.class, pager.getCurrentItem());
        // rows is called on the list before it is returned, as EventsRule.fill also does before
        // each row it fills.
        SignedInRule.rows(rows);
        return rows;
    }

    /** The n-th view of the type below root, depth first. */
    static View find(View root, Class<?> type, int n) {
        // The whole subtree is collected before indexing, so an n past the last match throws
        // IndexOutOfBoundsException instead of returning null.
        List<View> found = new ArrayList<>();
        collect(root, type, found);
        return found.get(n);
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        // A matching view is added before its children are visited, so a parent comes before its
        // descendants, and a matching ViewGroup is both counted and searched.
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** The program's events as the event server hands them out (with the settings' credentials). */
    public static String download(String program) throws Exception {
        // The base URL comes from the farmx.backend system property, and the query names the
        // program and the signed-in user.
        URLConnection connection = new URL(System.getProperty("farmx.backend") + "/events/download?ProgramUid=" + program
                + "&UserName=" + SignedInRule.USER).openConnection();
        // The header is the standard Basic form, the Base64 of "username:password" built from the
        // two static DataManager fields.
        connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                (DataManager.usernameUploadDataWorker + ":" + DataManager.passwordUploadDataWorker).getBytes(StandardCharsets.UTF_8)));
        // With the "\A" delimiter, Scanner returns the whole body as one token; an empty body
        // makes next throw NoSuchElementException.
        try (InputStream in = connection.getInputStream(); Scanner all = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return all.next();
        }
    }

    /** A farmer's profile saved through its form with the name given. */
    private static String profile(String name) {
        // The null leaves the first row untouched and the name goes into the second row, which is
        // the EditText at index 1 that the other tests read.
        return EventsRule.save(FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), EventsRule.PROFILE), null, name);
    }

    @Test
    public void newEventFilledInAndSavedIsStoredCompletedAndUploaded() throws Exception {
        FormSectionActivity form = open(FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), EventsRule.PROFILE));
        assertEquals("Farmer profile", form.getTitle().toString());
        RecyclerView general = page(form);
        assertEquals("FarmerID", ((TextView) find(general, TextView.class, 0)).getText().toString());
        ((EditText) find(general, EditText.class, 1)).setText("Ani Lestari");

        ((ViewPager) form.findViewById(R.id.viewpager_form)).setCurrentItem(1);
        SignedInRule.idle();
        RecyclerView crop = page(form);
        ((TextView) find(crop, TextView.class, 1)).performClick();
        // Item 1 of the dialog is the option asserted as "Inactive" below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        SignedInRule.idle();
        // page(form) is called again so that the view is looked up after the pick has been
        // handled, rather than reusing the earlier list.
        assertEquals("Inactive", ((TextView) find(page(form), TextView.class, 1)).getText().toString());

        form.findViewById(R.id.btn_save).performClick();
        SignedInRule.idle();
        assertTrue(form.isFinishing());
        // The new event's uid is found through the typed name, since the form itself does not
        // expose it.
        String uid = EventsRule.value("select event from TrackedEntityDataValueFlow where value = 'Ani Lestari'");
        assertEquals(EventsRule.PROFILE, EventsRule.value("select program from EventFlow where uId = ?", uid));
        assertEquals("COMPLETED", EventsRule.value("select status from EventFlow where uId = ?", uid));
        assertEquals("2", EventsRule.value("select value from TrackedEntityDataValueFlow where event = ? and dataElement = ?", uid, "d75R0NSAder"));
        // Beyond the COMPLETED status, the event's StateFlow row must read SYNCED, and the
        // download below must contain the uid.
        assertEquals("SYNCED", EventsRule.value("select action from StateFlow where eventUid = ?", uid));
        assertTrue(download(EventsRule.PROFILE).contains(uid));
    }

    @Test
    public void formLeftWithoutSavingKeepsNoEventAndSavedEventEditedAgainIsUploadedAsUpdate() {
        profile("Budi Santoso");
        String siti = profile("Siti Aminah");
        ActivityController<FormSectionActivity> left = Robolectric.buildActivity(FormSectionActivity.class,
                FormSectionActivity.getNewMainEventIntent(RuntimeEnvironment.getApplication(), EventsRule.PROFILE)).setup();
        SignedInRule.idle();
        // Two profiles were saved, so the third event counted here exists only because the form is
        // open.
        assertEquals("3", EventsRule.value("select count(*) from EventFlow"));
        left.get().finish();
        // finish is called before the lifecycle is torn down; afterwards the count must drop back
        // to the two saved events.
        left.pause().stop().destroy();
        assertEquals("2", EventsRule.value("select count(*) from EventFlow"));

        FormSectionActivity form = open(FormSectionActivity.getOpenEventIntent(RuntimeEnvironment.getApplication(), siti));
        EditText name = (EditText) find(page(form), EditText.class, 1);
        assertEquals("Siti Aminah", name.getText().toString());
        name.setText("Siti A.");
        form.findViewById(R.id.btn_save).performClick();
        SignedInRule.idle();
        assertEquals("Siti A.", EventsRule.value("select value from TrackedEntityDataValueFlow where event = ? and dataElement = 'hgRo1qiF4rQ'", siti));
        // The count of 1 shows that saving the edit replaced the value instead of adding a second
        // one for the same data element.
        assertEquals("1", EventsRule.value("select count(*) from TrackedEntityDataValueFlow where event = ? and dataElement = 'hgRo1qiF4rQ'", siti));
        assertEquals("SYNCED", EventsRule.value("select action from StateFlow where eventUid = ?", siti));
    }

    @Test
    public void readOnlyFormShowsValuesLockedWithoutSave() {
        // The trailing true opens the saved profile read-only, and the test checks this through
        // the hidden save button and the disabled name field.
        FormSectionActivity form = open(FormSectionActivity.getOpenEventIntent(RuntimeEnvironment.getApplication(), null, profile("Budi Santoso"), true));
        assertEquals(View.GONE, form.findViewById(R.id.btn_save).getVisibility());
        EditText name = (EditText) find(page(form), EditText.class, 1);
        assertEquals("Budi Santoso", name.getText().toString());
        assertFalse(name.isEnabled());
    }

    @Test
    public void searchNarrowsByTypedTextAndReturnsThePickedEvent() {
        profile("Budi Santoso");
        String siti = profile("Siti Aminah");
        // Empty excludeUids and filter strings put no limit on the search, so both saved profiles
        // are listed at first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchEventsActivity.class)
                .putExtra("arg:programUid", EventsRule.PROFILE).putExtra("arg:dataelement", "GDfarmerUid")
                .putExtra("arg:excludeUids", "").putExtra("arg:filter", "");
        SearchEventsActivity search = Robolectric.buildActivity(SearchEventsActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.rvList);
        assertEquals(2, SignedInRule.rows(list).size());
        ((EditText) search.findViewById(R.id.input_search)).setText("siti");
        List<String> rows = SignedInRule.rows(list);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Farmer Name: Siti Aminah"));
        list.getChildAt(0).findViewById(R.id.row).performClick();
        // Picking a row ends the search with RESULT_OK and returns both the event uid and the data
        // element it was asked for.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(siti, shadowOf(search).getResultIntent().getStringExtra("eventUid"));
        assertEquals("GDfarmerUid", shadowOf(search).getResultIntent().getStringExtra("dataelement"));
    }
}
