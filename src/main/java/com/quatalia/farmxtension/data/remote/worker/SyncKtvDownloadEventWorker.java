/*
 * Takes one downloaded reply, holding events grouped by program uid, out of DownloadDataWorker by
 * the key input and writes it into the local eventflow, trackedentitydatavalueflow and stateflow
 * tables through KtvDbHelper. The reply's success flag decides whether rows are parsed at all.
 * Each event becomes insert or update statements, chosen by a count query, collected in a
 * StringBuffer and run through execMultiSql at most once a second plus once at the end.
 * Per-program progress is published with setProgressAsync while events are processed. Each return
 * path first calls executeNextRequest, so a failed or empty batch still hands the remaining
 * programs back to DownloadDataWorker.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;

import java.util.Iterator;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncKtvDownloadEventWorker extends Worker {


    public static String TAG = SyncKtvDownloadEventWorker.class.getSimpleName();
    public static Activity activity = null;
    /**
     * Time of the last published progress; it starts at 0, so the first update always goes out.
     */
    private long lastProgressUpdate = 0;

    /**
     * Keys of the progress Data that observers read: program uid, display text and a percentage
     * from 0 to 100.
     */
    public static final String PROGRESS_TEXT = "PROGRESS_TEXT";
    public static final String PROGRESS = "PROGRESS";
    public static final String PROGRAM_UID = "PROGRAM_UID";

    public static final String WORKER_TAG = "PER_PROGRAM";

    private Context mContext;

    public SyncKtvDownloadEventWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);

        this.mContext = context;
    }

    /**
     * Hands base_url, the remaining programs and millis to DownloadDataWorker.requestPerProgram
     * with this class as the worker; nothing is scheduled when base_url or programs is empty,
     * which ends the chain.
     */
    private void executeNextRequest(String base_url, String programs, String millis) {
        if (!TextUtils.isEmpty(base_url) && !TextUtils.isEmpty(programs)) {
            DownloadDataWorker.requestPerProgram(base_url, programs, millis, SyncKtvDownloadEventWorker.class, null);
        }
    }

    /**
     * Percentage is the integer (completed*100)/total plus waste/total, truncated and capped at
     * 100. doWork passes completed 0 and total 1, so waste is the whole value: the second of four
     * events gives waste 25.0 and progress 25. Calls within 100 ms of the last published one are
     * dropped.
     */
    private void updateProgress(String programUid, int completed, int total, double waste, String text) {
        if (System.currentTimeMillis() - lastProgressUpdate > 100) {
            int progress = ((int) ((completed * 100) / total + waste / total));
            if (progress > 100) {
                progress = 100;
            }
            Data progressData = new Data.Builder()
                    .putString(PROGRAM_UID, programUid)
                    .putString(PROGRESS_TEXT, text)
                    .putInt(PROGRESS, progress)
                    .build();

            setProgressAsync(progressData);

            lastProgressUpdate = System.currentTimeMillis();
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        BoilerplateApplication.get(mContext).getComponent().dataManager();
        Data input = getInputData();
        String key = input.getString("key");
        String base_url = input.getString("base_url");
        String programs = input.getString("programs");
        String millis = input.getString("millis");
        try {
            // A null result is handled as an empty response and ends as success below.
            String results = DownloadDataWorker.takeResult(key);
            if (results != null) {
                String msg = "";
                int result = 0;
                JSONObject jObject = new JSONObject(results);
                // The flag may arrive as a number or a boolean: getInt fails on true or false, and
                // the fallback maps true to 1 and also reads message for the error output. If
                // message is missing there, that JSONException reaches the outer catch.
                if (jObject.has("success")) {
                    try {
                        result = jObject.getInt("success");
                    } catch (Exception e) {
                        result = jObject.getBoolean("success") ? 1 : 0;
                        msg = jObject.getString("message");
                    }
                }
                StringBuffer sb_sql = new StringBuffer();
                // A missing success key leaves result 0, so the batch takes the failure branch
                // with an empty error message.
                if (result == 1) {
                    if (jObject.has("rows")) {
                        // rows maps each program uid to an array of event objects.
                        JSONObject allprogramsevents = jObject.getJSONObject("rows");
                        KtvDbHelper sqlite = KtvDbHelper.getInstance();
                        Iterator<String> prgram_key = allprogramsevents.keys();
                        // With start at 0 the first event's statements are flushed at once; after
                        // that a flush needs more than 1000 ms since the previous one.
                        long start = 0;
                        while (prgram_key.hasNext()) {
                            String key_pro = prgram_key.next();//key_pro = programuid
                            // Quote-doubled copy for SQL text; the raw key_pro is still used for
                            // the JSON lookup, the name lookup and progress.
                            String programUid = key_pro.replace("'", "''");
                            JSONArray event = allprogramsevents.getJSONArray(key_pro);
                            String programName = KtvDbHelper.getUidtoName(key_pro);
                            for (int e = 0; e < event.length(); e++) { // event json each program
                                // Share of this program's events already handled, e.g. index 3 of
                                // 10 events gives 30.0.
                                double waste = (e * 100.0) / (event.length());
                                String progressText = mContext.getString(R.string.inserting_data) + " " + programName;
                                updateProgress(key_pro, 0, 1, waste, progressText);
                                JSONObject e_json = event.getJSONObject(e);//object 1 event of program
                                Iterator<String> e_key = e_json.keys();
                                // Defaults for fields an event may omit; latitude and longitude
                                // stay 0 because no JSON key sets them.
                                String uid = "";
                                String lastupdated = "";
                                String orgunit = "";
                                String storedby = "";
                                String created = "";
                                String eventdate = "";
                                String latitude = "0";
                                String longitude = "0";
                                String progstage = "";
                                /////////////////// json to sql /////////////////////
                                // quotes are doubled so the values stay valid SQL literals
                                while (e_key.hasNext()) {
                                    String key_e_json = e_key.next();
                                    // Known keys fill event columns; every other key is taken as a
                                    // data element uid whose value goes to
                                    // trackedentitydatavalueflow.
                                    if ("id".equals(key_e_json)) {
                                        // the server row id is not stored
                                    } else if ("uid".equals(key_e_json)) {
                                        uid = e_json.getString(key_e_json).replace("'", "''");
                                    } else if ("cuid".equals(key_e_json)) {
                                        orgunit = e_json.getString(key_e_json).replace("'", "''");
                                    } else if ("username".equals(key_e_json)) {
                                        storedby = e_json.getString(key_e_json).replace("'", "''");
                                    } else if ("created".equals(key_e_json)) {
                                        created = e_json.getString(key_e_json).replace("'", "''");
                                    } else if ("lastupdate".equals(key_e_json)) {
                                        lastupdated = e_json.getString(key_e_json).replace("'", "''");
                                        // An empty lastupdate falls back to created, which only
                                        // holds a value if the created key came earlier in the key
                                        // order.
                                        if ("".equals(lastupdated)) {
                                            lastupdated = created;
                                        }
                                    } else if ("eventdate".equals(key_e_json)) {
                                        eventdate = e_json.getString(key_e_json).replace("'", "''");
                                    } else if ("program".equals(key_e_json)) {
                                        e_json.getString(key_e_json);
                                    } else if ("programstage".equals(key_e_json)) {
                                        progstage = e_json.getString(key_e_json).replace("'", "''");
                                    } else {
                                        String value_e_json = e_json.getString(key_e_json);
                                        String dataElement = key_e_json.replace("'", "''");
                                        try {
                                            // Single quotes and their HTML entity form both become
                                            // doubled quotes before the value is placed in SQL
                                            // text.
                                            value_e_json = value_e_json.replaceAll("'", "''").replaceAll("&#39;", "''");
                                            String sql = "select count(*) from trackedentitydatavalueflow where event='" + uid + "' and dataelement='" + dataElement + "'";
                                            String check = sqlite.getValue(sql);
                                            // A count of 0 means no stored value for this event
                                            // and data element, so an insert is queued; otherwise
                                            // an update.
                                            if (check.equalsIgnoreCase("0")) {
                                                sb_sql.append("insert into trackedentitydatavalueflow (event,dataelement,storedby,value) values('" + uid + "','" + dataElement + "','" + storedby + "','" + value_e_json + "');\n");
                                            } else {
                                                sb_sql.append("update trackedentitydatavalueflow  set storedby='" + storedby + "',value='" + value_e_json + "' where event='" + uid + "' and dataelement='" + dataElement + "';\n");
                                            }
                                        } catch (Exception ex) {
                                            // An error here skips only this data value; the rest
                                            // of the event is still processed.
                                            System.out.println("EXCEPTION in insert data: " + ex);
                                        }
                                    }

                                }
                                try {
                                    // Event rows follow the same count-then-insert-or-update rule,
                                    // keyed by uid.
                                    String sql_evt = "select count(*) from eventflow where uid='" + uid + "'";
                                    String check_evt = "";
                                    check_evt = sqlite.getValue(sql_evt);
                                    if (check_evt.equalsIgnoreCase("0")) {
                                        // A new event needs an event date: it takes created, or
                                        // when that is empty too the current time as yyyy-MM-dd
                                        // HH:mm:ss, which also becomes created.
                                        if (TextUtils.isEmpty(eventdate)) {
                                            if (!TextUtils.isEmpty(created))
                                                eventdate = created;
                                            else {
                                                DateTime currentime1 = DateTime.now();
                                                eventdate = currentime1.toString("yyyy-MM-dd HH:mm:ss");
                                                created = eventdate;
                                            }
                                        }
                                        // New events are stored as COMPLETED with duedate
                                        // 2050-12-31, and a stateflow row marks them SYNCED.
                                        sb_sql.append("insert into eventflow (uid,created,createdBy,modifiedBy,lastupdated,status,program,programstage,orgunit,eventdate,latitude,longitude,duedate) values('" + uid + "','" + created + "','" + storedby + "','" + storedby + "','" + lastupdated + "','" + "COMPLETED" + "','" + programUid + "','" + progstage + "','" + orgunit + "','" + eventdate + "'," + latitude + "," + longitude + ",'2050-12-31');\n");
                                        sb_sql.append("insert into stateflow (eventUid,itemtype,action)\nvalues('" + uid + "','org.hisp.dhis.client.sdk.models.event.Event','SYNCED');");
                                    } else {
                                        // An existing event keeps its created, program, stage and
                                        // org unit columns; only lastupdated, status, coordinates
                                        // and duedate are rewritten, and its state is set back to
                                        // SYNCED.
                                        sb_sql.append("update eventflow set lastupdated='" + lastupdated + "'" + ",status='" + "COMPLETED" + "',latitude=" + latitude + ",longitude=" + longitude + ", duedate='" + "2050-12-31" + "' where uid='" + uid + "';");
                                        sb_sql.append("update stateflow set action='" + ReportEntity.Status.SYNCED + "' where eventUid='" + uid + "';");
                                    }
                                    // flush the collected statements at most once per second
                                    if (System.currentTimeMillis() - start > 1000) {
                                        start = System.currentTimeMillis();
                                        sqlite.execMultiSql(sb_sql.toString());
                                        sb_sql.setLength(0);
                                    }
                                } catch (Exception ex) {
                                    // An error while building or flushing moves on to the next
                                    // event; statements left in sb_sql stay queued for a later
                                    // flush.
                                    System.out.println("EXCEPTION in insert data: " + ex);
                                }

                            }

                        }
                        try {
                            // Flushes whatever the one-second batching left behind. An error here
                            // chains the next program and reports failure.
                            sqlite.execMultiSql(sb_sql.toString());
                        } catch (Exception e) {
                            System.out.println(e);
                            sqlite.closeDb();
                            executeNextRequest(base_url, programs, millis);
                            Data output = new Data.Builder()
                                    .putString("error", e.getMessage())
                                    .build();
                            return Result.failure(output);
                        }
                        // The database is closed on both the success and the flush-error path
                        // before the next request is chained.
                        sqlite.closeDb();
                        executeNextRequest(base_url, programs, millis);
                        Data output = new Data.Builder().build();
                        return Result.success(output);
                    } else { // no events returned
                        // No rows key means nothing to write, and the batch still counts as
                        // success.
                        executeNextRequest(base_url, programs, millis);
                        Data output = new Data.Builder().build();
                        return Result.success(output);
                    }
                } else {
                    // The server reported failure; its message, possibly empty, is returned as
                    // error output.
                    executeNextRequest(base_url, programs, millis);
                    Data output = new Data.Builder()
                            .putString("error", msg)
                            .build();

                    return Result.failure(output);
                }
            } else {
                // empty response
                executeNextRequest(base_url, programs, millis);
                Data output = new Data.Builder()
                        .build();

                return Result.success(output);
            }
        } catch (JSONException e) {
            // Malformed JSON outside the per-item catches ends here: the next request is still
            // chained and the parser message is returned as error.
            executeNextRequest(base_url, programs, millis);
            Data output = new Data.Builder()
                    .putString("error", e.getMessage())
                    .build();

            return Result.failure(output);
        }
    }
}
