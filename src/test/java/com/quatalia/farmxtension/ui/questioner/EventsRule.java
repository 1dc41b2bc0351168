package com.quatalia.farmxtension.ui.questioner;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.quatalia.farmxtension.KtvCustomModule;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.SignedInRule;

import java.util.List;
import java.util.UUID;

import ktv.metadata.KtvMetadata;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * User "budi" signed in against the backend stand-in (see SignedInRule), the user's settings (event
 * sync URLs and credentials) and forms downloaded from it, the rx 1 io work run in place, and, by
 * hand, the questionnaire metadata of a farm survey program (sections General and Crop) with a child
 * program Visit, plus two surveys.
 */
public class EventsRule extends SignedInRule {

    public static final String SURVEY = "PRGsurvey01";
    public static final String VISIT = "PRGvisit001";
    public static final String NAME = "DEname00001";
    public static final String CROP = "DEcrop00001";
    public static final String NOTE = "DEnote00001";

    @Override
    protected void before() {
        super.before();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // the reference lists are in already
        KtvMetadata.sync(new KtvCustomModule() {
            @Override
            public List<UUID> syncDownloadCustomMetadata() {
                return null;
            }
        });

        row("ProgramFlow", "uId", SURVEY, "name", "Farm survey");
        row("ProgramFlow", "uId", VISIT, "name", "Visit");
        row("ktv_programs", "programuid", SURVEY, "parent_uid", "", "programorder", 1);
        row("ktv_programs", "programuid", VISIT, "parent_uid", SURVEY, "programorder", 1);
        row("ProgramStageFlow", "uId", "STGsurvey01", "program", SURVEY);
        row("ProgramStageFlow", "uId", "STGvisit001", "program", VISIT);
        row("ProgramStageSectionFlow", "uId", "SECgeneral1", "programStage", "STGsurvey01", "name", "General", "sortOrder", 1);
        row("ProgramStageSectionFlow", "uId", "SECcrop0001", "programStage", "STGsurvey01", "name", "Crop", "sortOrder", 2);
        row("DataElementFlow", "uId", NAME, "name", "Farmer name", "displayName", "Farmer name", "valueType", "TEXT");
        row("DataElementFlow", "uId", CROP, "name", "Crop", "displayName", "Crop", "valueType", "TEXT", "optionSet", "OScrop00001");
        row("DataElementFlow", "uId", "DEsurvey001", "name", "Survey", "displayName", "Survey", "formName", SURVEY + "#link",
                "valueType", "SEARCH_EVENT");
        row("DataElementFlow", "uId", NOTE, "name", "Note", "displayName", "Note", "valueType", "TEXT");
        row("OptionFlow", "uId", "OPcoffee001", "optionSet", "OScrop00001", "code", "1", "name", "Coffee");
        row("OptionFlow", "uId", "OPpepper001", "optionSet", "OScrop00001", "code", "2", "name", "Pepper");
        row("ProgramStageDataElementFlow", "programStage", "STGsurvey01", "programStageSection", "SECgeneral1",
                "dataElement", NAME, "sortOrder", 1, "displayInReports", 1);
        row("ProgramStageDataElementFlow", "programStage", "STGsurvey01", "programStageSection", "SECcrop0001",
                "dataElement", CROP, "sortOrder", 2, "displayInReports", 1);
        row("ProgramStageDataElementFlow", "programStage", "STGvisit001", "dataElement", "DEsurvey001", "sortOrder", 1,
                "displayInReports", 0);
        row("ProgramStageDataElementFlow", "programStage", "STGvisit001", "dataElement", NOTE, "sortOrder", 2,
                "displayInReports", 1);

        event("EVsurvey001", SURVEY, "2024-03-01 08:00:00", "SYNCED", NAME, "Budi Santoso", CROP, "1");
        event("EVsurvey002", SURVEY, "2024-03-02 08:00:00", "SYNCED", NAME, "Siti Aminah", CROP, "2");
    }

    @Override
    protected void after() {
        RxJavaHooks.reset();
        super.after();
    }

    /**
     * The farmer's profile (Budi) and two gardens of 0.8 and 1.2 ha (950 and 1300 kg a year), in
     * the downloaded farmer profile and garden programs.
     */
    public static void farm() {
        event("EVfarmer001", "PCJS21a5qWr", "2024-01-05 08:00:00", "SYNCED", "hgRo1qiF4rQ", "Budi Santoso",
                "UaGtgyPm2MH", "1001", "HPWIySnKrLy", "081200000001");
        event("EVgarden001", "S0Y7DQf45Ij", "2024-01-10 09:00:00", "SYNCED", "vZtX8ZqcC9x", "1", "oAXtDalvOSJ", "0.8",
                "GDownership", "1", "GDcommodity", "1", "ZqL8EuLHiAV", "active", "a3N3Y3Ev0vV", "950");
        event("EVgarden002", "S0Y7DQf45Ij", "2024-01-11 09:00:00", "SYNCED", "vZtX8ZqcC9x", "2", "oAXtDalvOSJ", "1.2",
                "GDownership", "1", "GDcommodity", "2", "ZqL8EuLHiAV", "active", "a3N3Y3Ev0vV", "1300");
    }

    /** A completed event in the given state with its values (data element, value, ...). */
    public static void event(String uid, String program, String created, String action, String... values) {
        row("EventFlow", "uId", uid, "created", created, "lastUpdated", created, "eventDate", created, "status", "COMPLETED",
                "program", program, "programStage", KtvDbHelper.getInstance().getValue(
                        "select uId from ProgramStageFlow where program = ?", program), "orgUnit", "");
        row("StateFlow", "eventUid", uid, "itemType", "org.hisp.dhis.client.sdk.models.event.Event", "action", action);
        for (int i = 0; i < values.length; i += 2) {
            row("TrackedEntityDataValueFlow", "event", uid, "dataElement", values[i], "storedBy", USER, "value", values[i + 1]);
        }
    }

    /** Inserts (or replaces) a row given as column, value, column, value, ... */
    public static void row(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        db().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static String value(String sql, String... args) {
        return KtvDbHelper.getInstance().getValue(sql, args);
    }

    private static SQLiteDatabase db() {
        return ((com.quatalia.farmxtension.BoilerplateApplication) org.robolectric.RuntimeEnvironment.getApplication())
                .getComponent().databaseHelper().getBriteDb().getWritableDatabase();
    }
}
