/*
 * Builds and uploads the JSON for unsynced questionnaire events. getPayload queries the local
 * event tables and lets SQLite assemble one document of the form { "events": [...] } from
 * completed events whose state is neither SYNCED nor TO_DELETE. sync passes such a payload,
 * together with the upload URL from the app settings, to UploadDataWorker. The class holds no
 * state, and getInstance lazily creates the single shared instance.
 */
package com.quatalia.farmxtension;

import android.util.Log;

import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.remote.worker.SyncKtvUploadEventWorker;
import com.quatalia.farmxtension.data.remote.worker.UploadDataWorker;
import com.quatalia.farmxtension.ui.questioner.SyncEvent;

import java.util.UUID;

public class KtvSyncEvent implements SyncEvent {

    private static KtvSyncEvent INSTACE;

    public static KtvSyncEvent getInstance() {
        if (INSTACE == null) {
            INSTACE = new KtvSyncEvent();
        }
        return INSTACE;
    }

    @Override
    public UUID sync(String payload) {
        Log.e("FBS", "SYNC EVENT: " + payload);
        // The upload URL is read from the sync_upload_event_url setting on each call, so a changed
        // setting applies to the next sync. The returned UUID is whatever UploadDataWorker.request
        // gives back.
        return UploadDataWorker.request(KtvDbHelper.getKtvSetting("sync_upload_event_url"), SyncKtvUploadEventWorker.class, payload);
    }

    @Override
    public String getPayload(String eventId) {
        // Escape quotes so the id cannot break out of the SQL string literals
        String safeId = eventId == null ? null : eventId.replace("'", "''");
        // Probe query: a non-empty result means some data value of this event holds the event's
        // own id as its value. That case takes the first branch, which gathers linked events;
        // otherwise only this one event is sent.
        String query = "select event from TrackedEntityDataValueFlow where event = '" + safeId + "' and value = '" + safeId + "'";
        String result = KtvDbHelper.getInstance().getValue(query);
        // The linked set is found in two steps: first the events holding the id as a value, then
        // every event holding one of those ids. For id E1 held by E1 and by E2, the first step
        // gives {E1, E2}, and the second picks E1, E2 and any event holding E2. Events with no
        // StateFlow row have a null action, fail the NOT IN test and are left out. Rows are
        // ordered by created ascending.
        if (result.length() > 0) {
            // SQLite builds the JSON by string concatenation: one object per row of t1, with a
            // fixed zero coordinate, created filled from eventDate, an empty lastUpdated when it
            // is null, and a dataValues array from the correlated subquery. group_concat separates
            // the objects with commas. An empty or null value is replaced by its type's default:
            // INTEGER, NUMBER and TIME give 0, TRUE_ONLY gives false, and anything else gives a
            // dash. If t1 has no rows, group_concat yields NULL and so does the whole
            // concatenation.
            query = "select '{ \"events\": [' || group_concat(\n" +
                    "'{ \"coordinate\": { \"latitude\": 0, \"longitude\": 0}, ' ||\n" +
                    "'\"created\": \"' || t1.eventDate || '\", ' ||\n" +
                    "'\"eventDate\": \"' || t1.eventDate || '\", ' ||\n" +
                    "'\"lastUpdated\": \"' || IFNULL(t1.lastUpdated, '') || '\", ' ||\n" +
                    "'\"orgUnit\": \"' || t1.orgUnit || '\", ' ||\n" +
                    "'\"program\": \"' || t1.program || '\", ' ||\n" +
                    "'\"programName\": \"' || t1.programName || '\", ' ||\n" +
                    "'\"programStage\": \"' || t1.programStage || '\", ' ||\n" +
                    "'\"status\": \"' || t1.status || '\", ' ||\n" +
                    "'\"action\": \"' || t1.action || '\", ' ||\n" +
                    "'\"event\": \"' || t1.uid || '\", ' ||\n" +
                    "(select '\"dataValues\": [ ' || group_concat('{\"dataElement\": \"' || TrackedEntityDataValueFlow.dataElement || '\", ' ||\n" +
                    "\t   '\"fieldName\": \"' || DataElementFlow.name || '\", ' ||\n" +
                    "\t   '\"storedBy\": \"' || TrackedEntityDataValueFlow.storedBy || '\", ' ||\n" +
                    "\t   '\"value\": \"' || \n" +
                    "\t CASE WHEN TrackedEntityDataValueFlow.value <> \"\" THEN \n" +
                    "\t       CASE WHEN DataElementFlow.valueType == \"TIME\" THEN \n" +
                    "\t\t           TrackedEntityDataValueFlow.value  \n" +
                    "\t\t       ELSE \n" +
                    "\t\t           TrackedEntityDataValueFlow.value  \n" +
                    "\t\t     END          WHEN DataElementFlow.valueType == \"INTEGER\" THEN \n" +
                    "\t        '0' \n" +
                    "          WHEN DataElementFlow.valueType == \"NUMBER\" THEN \n" +
                    "\t        '0' \n" +
                    "          WHEN DataElementFlow.valueType == \"TIME\" THEN \n" +
                    "\t        '0' \n" +
                    "          WHEN DataElementFlow.valueType == \"TRUE_ONLY\" THEN \n" +
                    "\t        'false' \n" +
                    "\t     ELSE \n" +
                    "\t        '-'  \n" +
                    "\t     END \n" +
                    "\t || '\"} ') || ']' from TrackedEntityDataValueFlow \n" +
                    "\t   left join DataElementFlow on DataElementFlow.uid = TrackedEntityDataValueFlow.dataElement \n" +
                    "\t   where TrackedEntityDataValueFlow.event = t1.uid group by event) || '}'\n" +
                    "\t   ) || '] }'\n" +
                    "\t   \n" +
                    "from (\n" +
                    "select EventFlow.created, StateFlow.action, EventFlow.lastUpdated, EventFlow.eventDate, EventFlow.orgUnit, EventFlow.program, ProgramFlow.name programName, EventFlow.programStage, EventFlow.status, EventFlow.uid, StateFlow.\"action\"  from EventFlow\n" +
                    "left join StateFlow on StateFlow.eventUid = eventFlow.uid\n" +
                    "left join ProgramFlow on ProgramFlow.uid = eventFlow.program\n" +
                    "where stateflow.\"action\" NOT IN ('SYNCED', 'TO_DELETE') and eventflow.status = 'COMPLETED' and EventFlow.uid in (\n" +
                    "select distinct event from TrackedEntityDataValueFlow where TrackedEntityDataValueFlow.value in (select distinct event from TrackedEntityDataValueFlow where TrackedEntityDataValueFlow.value = '" + safeId + "')\n" +
                    ") order by EventFlow.created asc) t1 ";
            // The single column of the one result row is the whole JSON document.
            String payload = KtvDbHelper.getInstance().getValue(query);

            return payload;
        }
        else {
            // Same JSON shape, but t1 holds at most the event whose uid equals the id, under the
            // same state and status filters. Its CASE has no TIME branch, so an empty TIME value
            // becomes a dash here instead of 0.
            query = "\n" +
                    "select '{ \"events\": [' || group_concat(\n" +
                    "'{ \"coordinate\": { \"latitude\": 0, \"longitude\": 0}, ' ||\n" +
                    "'\"created\": \"' || t1.eventDate || '\", ' ||\n" +
                    "'\"eventDate\": \"' || t1.eventDate || '\", ' ||\n" +
                    "'\"lastUpdated\": \"' || IFNULL(t1.lastUpdated, '') || '\", ' ||\n" +
                    "'\"orgUnit\": \"' || t1.orgUnit || '\", ' ||\n" +
                    "'\"program\": \"' || t1.program || '\", ' ||\n" +
                    "'\"programName\": \"' || t1.programName || '\", ' ||\n" +
                    "'\"programStage\": \"' || t1.programStage || '\", ' ||\n" +
                    "'\"status\": \"' || t1.status || '\", ' ||\n" +
                    "'\"action\": \"' || t1.action || '\", ' ||\n" +
                    "'\"event\": \"' || t1.uid || '\", ' ||\n" +
                    "(select '\"dataValues\": [ ' || group_concat('{\"dataElement\": \"' || TrackedEntityDataValueFlow.dataElement || '\", ' ||\n" +
                    "\t   '\"fieldName\": \"' || DataElementFlow.name || '\", ' ||\n" +
                    "\t   '\"storedBy\": \"' || TrackedEntityDataValueFlow.storedBy || '\", ' ||\n" +
                    "\t   '\"value\": \"' || \n" +
                    "\t CASE WHEN TrackedEntityDataValueFlow.value <> \"\" THEN \n" +
                    "\t   TrackedEntityDataValueFlow.value\n" +
                    "         WHEN DataElementFlow.valueType == \"INTEGER\" THEN \n" +
                    "\t        '0' \n" +
                    "          WHEN DataElementFlow.valueType == \"NUMBER\" THEN \n" +
                    "\t        '0' \n" +
                    "          WHEN DataElementFlow.valueType == \"TRUE_ONLY\" THEN \n" +
                    "\t        'false' \n" +
                    "\t     ELSE \n" +
                    "\t        '-'  \n" +
                    "\t     END \n" +
                    "\t || '\"} ') || ']' from TrackedEntityDataValueFlow \n" +
                    "\t   left join DataElementFlow on DataElementFlow.uid = TrackedEntityDataValueFlow.dataElement \n" +
                    "\t   where TrackedEntityDataValueFlow.event = t1.uid group by event) || '}'\n" +
                    "\t   ) || '] }'\n" +
                    "\t   \n" +
                    "from (\n" +
                    "select EventFlow.created, StateFlow.action, EventFlow.lastUpdated, EventFlow.eventDate, EventFlow.orgUnit, EventFlow.program, ProgramFlow.name programName, EventFlow.programStage, EventFlow.status, EventFlow.uid, StateFlow.\"action\" from EventFlow\n" +
                    "left join StateFlow on StateFlow.eventUid = eventFlow.uid\n" +
                    "left join ProgramFlow on ProgramFlow.uid = eventFlow.program\n" +
                    "where stateflow.\"action\" NOT IN ('SYNCED', 'TO_DELETE') and eventflow.status = 'COMPLETED'  and eventflow.uid = '" + safeId + "') t1 ";
            // The column is NULL when the event is not COMPLETED, has no state row, or is already
            // SYNCED or TO_DELETE.
            String payload = KtvDbHelper.getInstance().getValue(query);
            return payload;
        }
    }
}
