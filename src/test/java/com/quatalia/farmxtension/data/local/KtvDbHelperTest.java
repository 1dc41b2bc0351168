/*
 * Loads questionnaire metadata and one downloaded event with the same multi-statement SQL the
 * download worker runs. It then reads the event back through KtvDbHelper the way the event lists
 * and the review screen do. It also checks name and option lookups, the program picker tree, and
 * how nullifying a value or deleting an event changes the event's sync state. Every test starts
 * from loadMetadataAndEvent on the fresh database from DbTestBase.
 */
package com.quatalia.farmxtension.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.hisp.dhis.client.sdk.ui.models.Picker;
import org.hisp.dhis.client.sdk.ui.models.ReportEntity;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;

/**
 * Events (questionnaires) written with the SQL the download worker runs, read back as the event
 * lists and the review screen do, and deleted from a list.
 */
public class KtvDbHelperTest extends DbTestBase {

    private KtvDbHelper ktv;

    /**
     * Writes two programs, one stage of P1, and two data elements, where DE2 uses option set OS1.
     * It then writes the stage's element order with DE1 first, one option, and ktv_programs rows
     * that put P2 under P1.
     */
    private void loadMetadataAndEvent() {
        ktv = KtvDbHelper.getInstance();
        // The stored name value contains a semicolon inside quotes and is asserted back whole, so
        // execMultiSql must split statements only outside quoted text.
        ktv.execMultiSql("insert into ProgramFlow (uId, name) values ('P1', 'Farmer Profile');"
                + "insert into ProgramFlow (uId, name) values ('P2', 'Garden');"
                + "insert into ProgramStageFlow (uId, program) values ('S1', 'P1');"
                + "insert into DataElementFlow (uId, name, displayName, valueType, optionSet) values ('DE1', 'name', 'Name', 'TEXT', null);"
                + "insert into DataElementFlow (uId, name, displayName, valueType, optionSet) values ('DE2', 'gender', 'Gender', 'TEXT', 'OS1');"
                + "insert into ProgramStageDataElementFlow (programStage, dataElement, sortOrder, displayInReports) values ('S1', 'DE2', 2, 1);"
                + "insert into ProgramStageDataElementFlow (programStage, dataElement, sortOrder, displayInReports) values ('S1', 'DE1', 1, 1);"
                + "insert into OptionFlow (uId, optionSet, code, name) values ('O1', 'OS1', '1', 'Male');"
                + "insert into ktv_programs (programuid, parent_uid, programorder, icon) values ('P1', '', 1, 'ic_farmer.png');"
                + "insert into ktv_programs (programuid, parent_uid, programorder, icon) values ('P2', 'P1', 1, 'ic_garden.png')");
        // as SyncKtvDownloadEventWorker stores a downloaded event
        ktv.execMultiSql("insert into eventflow (uid,created,createdBy,modifiedBy,lastupdated,status,program,programstage,"
                + "orgunit,eventdate,latitude,longitude,duedate) values('E1','2024-03-05','farmer1','farmer1','2024-03-05',"
                + "'COMPLETED','P1','S1','','2024-03-05',0,0,'2050-12-31'); "
                + "insert into stateflow (eventUid,itemtype,action) values('E1','org.hisp.dhis.client.sdk.models.event.Event','SYNCED');"
                + "insert into trackedentitydatavalueflow (event,dataelement,storedby,value) values('E1','DE1','farmer1','Budi; Tani');"
                + "insert into trackedentitydatavalueflow (event,dataelement,storedby,value) values('E1','DE2','farmer1','1'); ");
    }

    @Test
    public void downloadedEventIsShownWithItsValuesInFormOrder() {
        loadMetadataAndEvent();

        // Values come in the sortOrder of ProgramStageDataElementFlow, so DE1, with sortOrder 1,
        // is index 0 even though its order row was inserted second.
        ReportEntity event = ktv.getEvent("E1");
        assertEquals("P1", event.getProgramUid());
        assertEquals(2, event.getDataSize());
        assertEquals("Name", event.getDataLabel(0));
        assertEquals("Budi; Tani", event.getDataValue(0));
        // DE2's stored code 1 is translated through option set OS1 to the option name.
        assertEquals("Male", KtvDbHelper.getOptCodetoDesc(event.getDataelementUid(1), event.getDataValue(1)));
        assertNull(ktv.getEvent("E9"));
        assertEquals("Farmer Profile", KtvDbHelper.getUidtoName("P1"));
        // execSql2 returns each row as a map keyed by column name, and the key is uId, as the
        // table declares it, although the query wrote uid.
        List<HashMap<String, String>> rows = ktv.execSql2("select EventFlow.uid, stateflow.`action` from EventFlow"
                + " left join StateFlow on StateFlow.eventUid = EventFlow.uId");
        assertEquals("E1", rows.get(0).get("uId"));
        // The picker root has one child, and P2's entry carries its icon file name as its hint.
        Picker programs = ktv.getKtvProgram();
        assertEquals("ic_garden.png", programs.getPicker("P2").getHint());
        assertEquals(1, programs.getChildren().size());
    }

    @Test
    public void deletedGardenAndEventAreMarkedForUpload() {
        loadMetadataAndEvent();

        // The element uid here has no value row for E1 beforehand, yet a value row reads nullified
        // afterwards, and the event state moves from SYNCED to TO_UPDATE.
        ktv.updateTrackedEntitiyDataValueToNullified("nullified", "E1", "ZqL8EuLHiAV", "farmer1", true);
        assertEquals("nullified", ktv.getValue("select value from TrackedEntityDataValueFlow where dataElement = 'ZqL8EuLHiAV'"));
        assertEquals("TO_UPDATE", ktv.getValue("select action from StateFlow where eventUid = 'E1'"));
        // deleteEvent keeps the event and flips its state to TO_DELETE so that the deletion can be
        // uploaded.
        ktv.deleteEvent("E1");
        assertEquals("TO_DELETE", ktv.getValue("select action from StateFlow where eventUid = 'E1'"));
        // getValue yields an empty string, not null, when no row matches.
        assertEquals("", ktv.getValue("select value from TrackedEntityDataValueFlow where event = 'E9'"));
    }
}
