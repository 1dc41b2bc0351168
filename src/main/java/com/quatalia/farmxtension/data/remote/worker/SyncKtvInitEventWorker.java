/*
 * Loads a downloaded JSON payload of data values for one event into the local KTV database as a
 * WorkManager job. The payload string comes from DownloadDataWorker under the input key. Each
 * row's non-metadata fields become insert or update statements on trackedentitydatavalueflow for
 * the event named by task_param. Statements collect in a buffer that is flushed through
 * KtvDbHelper.execMultiSql at most once a second and once more at the end, after which the
 * database is closed.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.local.KtvDbHelper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncKtvInitEventWorker extends Worker {

    private Context mContext;
    /**
     * Time in milliseconds of the last published progress; starting at 0 lets the first call
     * publish at once.
     */
    private long lastProgressUpdate = 0;
    public static String TAG = "SyncKtvInitEventWorker";
    public static final String PROGRESS_TEXT = "PROGRESS_TEXT";
    public static final String PROGRESS = "PROGRESS";

    public SyncKtvInitEventWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mContext = context;
    }

    /**
     * Publishes at most once per 100 ms and drops calls in between. The percentage is
     * pos*100/total in integer division, plus inPos/total, then truncated. doWork passes pos 0 and
     * total 1, so the result is inPos: row 3 of 12 gives 3*100.0/12 = 25.
     */
    private void updateProgress(int pos, int total, double inPos, String text) {
        if((System.currentTimeMillis()-lastProgressUpdate)>100){
            Data progress = new Data.Builder()
                    .putString(PROGRESS_TEXT,text)
                    .putInt(PROGRESS, (int) (pos*100/total+(inPos/total)))
                    .build();
            setProgressAsync(progress);
            lastProgressUpdate = System.currentTimeMillis();
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        BoilerplateApplication.get(mContext).getComponent().dataManager();
        Data inputData = getInputData();
        String key = inputData.getString("key");
        String taskid = inputData.getString("task_param");
        JSONObject resp;
        JSONObject rows;

        // A null payload ends the work below with an empty success.
        String data = DownloadDataWorker.takeResult(key);
        // A missing task id becomes empty, so the SQL below compares against '' rather than the
        // text null.
        if(taskid == null){
            taskid = "";
        }
        // taskid is only used inside SQL string literals
        taskid = taskid.replace("'", "''");

        if(data == null) {
            return Result.success(new Data.Builder()
                    .build());
        }
        StringBuffer insertSql;
        try {
            resp = new JSONObject(data);
            // Reads a program indicator's display description for the event's program, using the
            // parent program when parent_uid is not empty. A row key equal to it is skipped below,
            // so it is never stored as a data value.
            String displayName = KtvDbHelper.getInstance().getValue("select displayDescription from ProgramIndicatorFlow pif where pif.program = \n" +
                    "(select CASE kp.parent_uid\n" +
                    "           WHEN '' \n" +
                    "               THEN kp.programuid\n" +
                    "           ELSE kp.parent_uid\n" +
                    "       END puid\n" +
                    " from ktv_programs kp where kp.programuid  = (select ef.program from EventFlow ef where ef.uid = '"+taskid+"')) and pif.expression = 'C{iEykQdDyO3G}'\n");
            int success = resp.getInt("success");
            insertSql = new StringBuffer();
            // Any value other than 1 fails with the error "success false"; a missing success key
            // throws JSONException and also fails.
            if (success != 1) {
                return Result.failure(new Data.Builder()
                        .putString("error", "success false")
                        .build());
            }
            if (!resp.has("rows")) {
                return Result.success(new Data.Builder()
                        .build());
            }

            long lastTime = 0;
            // Data elements already queued for insert in this run, so a later row for the same
            // element is written as an update instead of a second insert.
            Set<String> queuedElements = new HashSet<>();

            // rows maps a uid to an array of row objects; the uid only selects the table name
            // shown in the progress text.
            rows = resp.getJSONObject("rows");
            Iterator<String> uidsRows = rows.keys();
            KtvDbHelper dbHelper= KtvDbHelper.getInstance();
            while (uidsRows.hasNext()) {
                String uid = uidsRows.next();
                JSONArray js = rows.getJSONArray(uid);
                String tableName = KtvDbHelper.getUidtoName(uid);

                for (int i = 0; i < js.length(); i++) {
                    updateProgress(0,1,i*100.0/js.length(),"inserting data "+tableName);
                    JSONObject ts = js.getJSONObject(i);
                    Iterator<String> keys = ts.keys();
                    String created="";
                    String eventdate="";
                    String storedby="";
                    while (keys.hasNext()) {
                        String key2 = keys.next();
                        // metadata keys are not stored as data values
                        if ("id".equals(key2) || "uid".equals(key2)) {

                        } else if ("cuid".equals(key2)) {

                        } else if ("username".equals(key2)) {
                            // storedby is reset for each row, so keys iterated before username in
                            // that row get an empty storedby.
                            storedby = ts.getString(key2).replace("'", "''");
                        } else if ("created".equals(key2)) {
                            created = ts.getString(key2);

                        } else if ("lastupdate".equals(key2)) {

                        } else if ("eventdate".equals(key2)) {
                            eventdate = ts.getString(key2);

                        } else if ("program".equals(key2)) {

                        } else if ("programstage".equals(key2)) {

                        } else {
                            String value = String.valueOf(ts.getString(key2));
                            if(key2.equals(displayName)){
                                continue;
                            }
                            if(value.contains("'")){
                                value = value.replace("'", "''");
                            }
                            String dataElement = key2.replace("'", "''");

                            try {
                                String count = dbHelper.getValue("select count(*) from trackedentitydatavalueflow where event='" + taskid + "' and dataelement='"+dataElement+"'");


                                // Inserts only when the database has no row for this event and
                                // element and the element was not queued before, since add returns
                                // false on a repeat. For example, two rows carrying element X with
                                // count 0 give one insert and then one update, which run in that
                                // order within the buffer.
                                if(count.equalsIgnoreCase("0") && queuedElements.add(dataElement)){
                                    insertSql.append("insert into trackedentitydatavalueflow (event,dataelement,storedby,value) values('"+taskid+"','"+dataElement+"','"+storedby+"','"+value+"');\n");
                                }else {
                                    insertSql.append("update trackedentitydatavalueflow  set storedby='"+storedby+"',value='"+value+"' where event='"+taskid+"' and dataelement='"+dataElement+"';\n");
                                }
                            }catch (Exception e){
                                System.out.println("EXCEPTION in insert data: "+e);
                            }

                        }

                    }

                    try {
                        String count = dbHelper.getValue("select count(*) from eventflow where uid='" + taskid + "'");

                        if(count.equalsIgnoreCase("0")){
                            if(TextUtils.isEmpty(eventdate) && TextUtils.isEmpty(created)){
                                eventdate = DateTime.now().toString("yyyy-MM-dd HH:mm:ss");

                            }


                        }
                        // Flushes at most once per second. If execMultiSql throws, the buffer is
                        // not reset, so its statements are sent again with the next flush.
                        if((System.currentTimeMillis()-lastTime)>1000){
                            lastTime = System.currentTimeMillis();
                            dbHelper.execMultiSql(insertSql.toString());
                            insertSql =new StringBuffer();
                        }
                    }catch (Exception e){
                        System.out.println("EXCEPTION in insert data: "+e);
                    }

                }

            }

            try{
                // An error in the final flush closes the database and fails with the message, or
                // "null" when the exception has none.
                dbHelper.execMultiSql(insertSql.toString());
            }catch (Exception e){
                System.out.println(e);
                dbHelper.closeDb();
                return Result.failure(new Data.Builder()
                        .putString("error", String.valueOf(e.getMessage()))
                        .build());
            }
            // Reached only after the final flush succeeds.
            dbHelper.closeDb();
            return Result.success(new Data.Builder()
                    .build());

        } catch (JSONException e) {
            // Malformed JSON or a missing expected key outside the inner try blocks ends here as a
            // failure carrying the parser message.
            return Result.failure(new Data.Builder()
                    .putString("error", e.getMessage())
                    .build());
        }

    }
}
