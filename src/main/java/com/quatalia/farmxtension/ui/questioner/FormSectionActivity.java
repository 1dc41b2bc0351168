/*
 * Opens one event as a questionnaire with one tab page per section of the program's stage.
 * onCreate resolves the event in one of three ways: from saved state after recreation, from the
 * intent when an existing event is opened, or by creating a new event when no uid is given. Each
 * section becomes a DataEntryFragment, or a CoachingTaskFragment when it holds the task data
 * element, and all pages share one FormSectionAdapter. Save stores the event, sends sub-indicators
 * and finishes. When the screen finishes without that save, onDestroy discards a new event or
 * forgets an opened one, so isNew must survive recreation.
 */
package com.quatalia.farmxtension.ui.questioner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.coaching_task.CoachingTaskFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.hisp.dhis.client.sdk.ui.adapters.FormSectionAdapter;

/**
 * The questionnaire form of one event, one page per section of its program stage. A new event
 * (main event, or sub-event of a main event) is made when the form opens and removed again when
 * the form is left without saving. Saving marks the event completed and queues its upload.
 */
public class FormSectionActivity extends BaseActivity {

    /**
     * Intent extras; ARG_MAIN_EVENT_UID may be null for a main event, and ARG_READ_ONLY defaults
     * to false.
     */
    private static final String ARG_EVENT_UID = "arg:eventUid";
    private static final String ARG_MAIN_EVENT_UID = "arg:mainEventUid";
    private static final String ARG_PROGRAM_UID = "arg:programUid";
    private static final String ARG_READ_ONLY = "arg:readOnly";
    /**
     * Saved-state keys, so a recreated activity keeps the same event instead of creating another
     * one.
     */
    private static final String STATE_EVENT_UID = "state:eventUid";
    private static final String STATE_IS_NEW = "state:isNew";

    /**
     * Null after onCreate only when event creation failed, and in that case the activity finishes
     * at once.
     */
    private String eventUid;
    /**
     * True when this screen created the event itself; onDestroy uses it to choose between
     * discarding and forgetting the event.
     */
    private boolean isNew;
    /**
     * Set only by Save, so onDestroy does not undo an event that was saved.
     */
    private boolean isSaved;

    /** A form for a new event of the program, or null when the program has no form. */
    public static Intent getNewMainEventIntent(Context context, String programUid) {
        return getNewEventIntent(context, null, programUid);
    }

    /** A form for a new event of the program linked to the main event, or null without a form. */
    public static Intent getNewEventIntent(Context context, String mainEventUid, String programUid) {
        // Checks for a program stage before any event is created, so callers get null instead of
        // an empty form.
        if (TextUtils.isEmpty(DataEntryPresenterImpl.value("select uId from ProgramStageFlow where program = ?", programUid))) {
            return null;
        }
        Intent intent = new Intent(context, FormSectionActivity.class);
        intent.putExtra(ARG_PROGRAM_UID, programUid);
        intent.putExtra(ARG_MAIN_EVENT_UID, mainEventUid);
        return intent;
    }

    public static Intent getOpenEventIntent(Context context, String eventUid) {
        return getOpenEventIntent(context, null, eventUid, false);
    }

    public static Intent getOpenEventIntent(Context context, String mainEventUid, String eventUid) {
        return getOpenEventIntent(context, mainEventUid, eventUid, false);
    }

    /**
     * No program uid is put here; onCreate reads the program from the stored event.
     */
    public static Intent getOpenEventIntent(Context context, String mainEventUid, String eventUid, boolean readOnly) {
        Intent intent = new Intent(context, FormSectionActivity.class);
        intent.putExtra(ARG_EVENT_UID, eventUid);
        intent.putExtra(ARG_MAIN_EVENT_UID, mainEventUid);
        intent.putExtra(ARG_READ_ONLY, readOnly);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_section);

        String mainEventUid = getIntent().getStringExtra(ARG_MAIN_EVENT_UID);
        boolean readOnly = getIntent().getBooleanExtra(ARG_READ_ONLY, false);
        // Restored state takes priority over the intent; without it, a rotation would create a
        // second new event.
        if (savedInstanceState != null) {
            eventUid = savedInstanceState.getString(STATE_EVENT_UID);
            isNew = savedInstanceState.getBoolean(STATE_IS_NEW);
        } else {
            eventUid = getIntent().getStringExtra(ARG_EVENT_UID);
            // A missing event uid means a new form, so the event is created now and linked to the
            // main event when one was given.
            if (eventUid == null) {
                isNew = true;
                eventUid = DataEntryPresenterImpl.createEvent(getIntent().getStringExtra(ARG_PROGRAM_UID), mainEventUid);
            }
        }
        // Event creation can return null; in that case the user sees a message and no form is
        // built.
        if (eventUid == null) {
            Toast.makeText(this, R.string.default_survey_empty, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The program is read from the stored event, so new and opened events follow the same path
        // from here on.
        String programUid = DataEntryPresenterImpl.value("select program from EventFlow where uId = ?", eventUid);
        String programName = KtvDbHelper.getUidtoName(programUid);
        setToolbarTitle(programName);

        // Section names use the translation for the language set in ktv_setting when one exists,
        // and fall back to the section's own name; sections are ordered by sortOrder.
        ArrayList<HashMap<String, String>> sections = DataEntryPresenterImpl.query(
                "select pss.uId uid, ifnull(trans.value, pss.name) name from ProgramStageSectionFlow pss\n" +
                "join ProgramStageFlow ps on ps.uId = pss.programStage\n" +
                "left join ktv_translation trans on trans.language = (select setting_value from ktv_setting where setting_key = 'lang') and trans.objectuid = pss.uId and trans.objectproperty = 'name'\n" +
                "where ps.program = ? order by pss.sortOrder", programUid);
        if (sections.isEmpty()) {
            // A stage without sections is shown as one page with all its fields.
            HashMap<String, String> stage = new HashMap<>();
            // The stage uid goes in the uid slot, so the single page is keyed by the stage uid.
            stage.put("uid", DataEntryPresenterImpl.value("select uId from ProgramStageFlow where program = ?", programUid));
            stage.put("name", programName);
            sections.add(stage);
        }

        FormSectionAdapter adapter = new FormSectionAdapter(getSupportFragmentManager());
        for (HashMap<String, String> section : sections) {
            // the coaching-task sections (with the task category, e6wHQ9Hp7xF) have their own form
            if (!TextUtils.isEmpty(DataEntryPresenterImpl.value("select dataElement from ProgramStageDataElementFlow where programStageSection = ? and dataElement = ?", section.get("uid"), "e6wHQ9Hp7xF"))) {
                // Both fragment kinds get the same arguments and the shared adapter, so tabs
                // follow section order whichever kind each section is.
                CoachingTaskFragment fragment = CoachingTaskFragment.newInstanceForSection(mainEventUid, eventUid, section.get("uid"), readOnly);
                fragment.setSectionAdapter(adapter);
                adapter.addSection(section.get("name"), fragment);
                continue;
            }
            DataEntryFragment fragment = DataEntryFragment.newInstanceForSection(mainEventUid, eventUid, section.get("uid"), readOnly);
            fragment.setSectionAdapter(adapter);
            adapter.addSection(section.get("name"), fragment);
        }
        ViewPager viewPager = findViewById(R.id.viewpager_form);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tablayout_form);
        tabLayout.setupWithViewPager(viewPager);
        // With a single page the tab strip is hidden; for example, a stage without sections gets
        // one added page and no tabs.
        tabLayout.setVisibility(sections.size() > 1 ? View.VISIBLE : View.GONE);

        Button btnSave = findViewById(R.id.btn_save);
        // Read-only forms have no Save button, so they can only be left, and onDestroy then calls
        // forget for the opened event.
        btnSave.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        btnSave.setOnClickListener(v -> {
            // Both calls run before isSaved is set and finish is called, so onDestroy sees the
            // flag.
            DataEntryPresenterImpl.saveEvent(eventUid);
            DataEntryPresenterImpl.sendSubIndicators(mainEventUid, eventUid);
            isSaved = true;
            Toast.makeText(this, R.string.saved_and_inprocess_sync, Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_EVENT_UID, eventUid);
        outState.putBoolean(STATE_IS_NEW, isNew);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing tells leaving the form apart from a configuration change, where the event
        // must survive for the recreated activity.
        if (isFinishing() && eventUid != null && !isSaved) {
            // An unsaved new event is discarded; an event that was opened is only passed to
            // forget.
            if (isNew) DataEntryPresenterImpl.discardEvent(eventUid);
            else DataEntryPresenterImpl.forget(eventUid);
        }
    }
}
