/*
 * Queues and runs a background HTTP POST through WorkManager, publishing progress while the
 * response is read and recording failures for an event in the local database. The static request
 * methods put the URL, upload credentials from DataManager, and either a content type and payload
 * key or an event id into input Data. They then enqueue this worker, optionally followed by a
 * second worker class that runs only after this one succeeds and receives its output Data as
 * input. doWork reads those inputs back, sends the request with optional basic auth, and streams
 * the response to publish percent progress. On a non-200 code or an exception, it writes an ERROR
 * state for the event and fails.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.local.PreferencesHelper;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.BasicAuthInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowUploadProgressWorker extends Worker {
    /**
     * Context given by WorkManager, kept to reach the application's HTTP client in doWork.
     */
    private Context mContext;

    /**
     * Tag put on each upload request from the event-based request overload; a second tag appends
     * the event id, e.g. UPLOAD_DATA_abc for event abc, so callers can watch one event's upload.
     */
    public static final String KEY_UPLOAD_TAG = "UPLOAD_DATA";
    /**
     * Matching tags for the follow-up worker in that overload, such as SYNC_RESULT_abc.
     */
    public static final String KEY_RESULT_TAG = "SYNC_RESULT";

    /**
     * PROGRESS carries an int percent, PROGRESS_TEXT a status message.
     */
    public static final String PROGRESS = "PROGRESS";
    public static final String PROGRESS_TEXT = "PROGRESS_TEXT";
    public static String TAG = "ShowUploadProgressWorker";
    /**
     * Input Data keys written by the request overloads and read back in doWork; the first overload
     * fills CONTENT_TYPE and PAYLOAD_KEY, the second EVENT_UID instead.
     */
    public static final String URL = "url";
    public static final String AUTH_USER = "auth_user";
    public static final String AUTH_PWD = "auth_pwd";
    public static final String PAYLOAD_KEY = "payload_key";
    public static final String CONTENT_TYPE = "content_type";
    public static final String EVENT_UID = "event_uid";

    public ShowUploadProgressWorker(@NonNull Context context,
                                    @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
        // Publishes 0 percent as soon as the worker is built, so observers see a value before
        // doWork starts.
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
    }

    /**
     * Collects the "event" string of each object in the payload's "events" array, in order. A
     * payload without that key yields an empty list. A JSON error, such as invalid text or an
     * entry without "event", is printed and stops parsing, returning the ids read so far, e.g.
     * ["a"] for {"events":[{"event":"a"},{}]}.
     */
    public static ArrayList<String> parseEventFromPayloadString(String payload){
        ArrayList<String> events = new ArrayList<>();
        try{
            JSONObject jsonObject = new JSONObject(payload);

            if (jsonObject.has("events")) {
                JSONArray eventsArray = jsonObject.getJSONArray("events");
                for(int a = 0; a< eventsArray.length();a++){
                    JSONObject eventObject = eventsArray.getJSONObject(a);
                    events.add(eventObject.getString("event"));
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return events;
    }

    /**
     * Enqueues a plain upload with no tags or unique name, so calling it twice runs two
     * independent uploads. When clz is given, it is chained to run after the upload and its id is
     * returned; otherwise the upload's own id is returned.
     */
    public static UUID request(String url, Class<? extends ListenableWorker> clz, String contentType,
                               String payloadKey){
        // Both requests wait for a connected network before they start.
        Constraints myConstraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();


        long tsLong = System.currentTimeMillis();

        // Credentials are read from DataManager's static fields at enqueue time, so later changes
        // to those fields do not reach work already queued.
        Data data = new Data.Builder()
                .putString(URL, url)
                .putString(AUTH_USER, DataManager.usernameUploadDataWorker)
                .putString(AUTH_PWD,  DataManager.passwordUploadDataWorker)
                .putString(CONTENT_TYPE, contentType)
                .putString(PAYLOAD_KEY, payloadKey)
                .build();

        OneTimeWorkRequest oneTimeWorkRequest =
                new OneTimeWorkRequest.Builder(ShowUploadProgressWorker.class)
                        .setConstraints(myConstraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                                30, TimeUnit.SECONDS)
                        .setInputData(data)
                        .build();


        if(clz != null){
            OneTimeWorkRequest postWorker = new OneTimeWorkRequest.Builder(clz)
                    .setConstraints(myConstraints)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                            30, TimeUnit.SECONDS).build();

            // WorkManager starts postWorker only after the upload succeeds, passing the upload's
            // output Data (worker id and events) as its input; if the upload fails, postWorker is
            // marked failed without running.
            WorkManager.getInstance(BoilerplateApplication.mContext).beginWith(oneTimeWorkRequest)
                    .then(postWorker)
                    .enqueue();

            return postWorker.getId();
        }else{
            WorkManager.getInstance(BoilerplateApplication.mContext).
                    enqueue(oneTimeWorkRequest);

            return oneTimeWorkRequest.getId();
        }
    }

    /**
     * Event-based variant: the work is unique per eventUid with REPLACE, so a new request for the
     * same event cancels any pending or running chain for it and starts over. The tags let callers
     * query the work by event.
     */
    public static UUID request(String url, Class<? extends ListenableWorker> clz
            , String eventUid){
        Constraints myConstraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();


        String kpsUserName = DataManager.usernameUploadDataWorker;
        String kpsPassword = DataManager.passwordUploadDataWorker;

        BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().dataManager();


        Data data = new Data.Builder()
                .putString(URL, url)
                .putString(AUTH_USER, kpsUserName)
                .putString(AUTH_PWD,  kpsPassword)
                .putString(EVENT_UID, eventUid)
                .build();

        OneTimeWorkRequest oneTimeWorkRequest =
                new OneTimeWorkRequest.Builder(ShowUploadProgressWorker.class)
                        .setConstraints(myConstraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                                30, TimeUnit.SECONDS)
                        .setInputData(data)
                        .addTag(KEY_UPLOAD_TAG)
                        .addTag(KEY_UPLOAD_TAG + "_" + eventUid)
                        .build();



        if(clz != null){
            OneTimeWorkRequest postWorker = new OneTimeWorkRequest.Builder(clz)
                    .setConstraints(myConstraints)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                            30, TimeUnit.SECONDS)
                    .addTag(KEY_RESULT_TAG)
                    .addTag(KEY_RESULT_TAG + "_" + eventUid)
                    .build();

            // The whole chain is registered under the unique name eventUid, so REPLACE applies to
            // the upload and its follow-up together.
            WorkManager.getInstance(BoilerplateApplication.mContext).beginUniqueWork(eventUid, ExistingWorkPolicy.REPLACE,oneTimeWorkRequest)
                    .then(postWorker)
                    .enqueue();

            // The returned id belongs to the follow-up, the request that ends the chain.
            return postWorker.getId();
        }else{
            WorkManager.getInstance(BoilerplateApplication.mContext).
                    beginUniqueWork(eventUid, ExistingWorkPolicy.REPLACE,oneTimeWorkRequest)
                    .enqueue();

            return oneTimeWorkRequest.getId();
        }
    }

    @NonNull
    @Override
    public Result doWork() {

        // A missing key yields null; the first overload never sets EVENT_UID, so for those uploads
        // eventUid is null and the database updates below are skipped.
        String url = getInputData().getString(URL);
        String kpsUserName = getInputData().getString(AUTH_USER);
        String kpsPassword = getInputData().getString(AUTH_PWD);
        String eventUid = getInputData().getString(EVENT_UID);

        String contentType = getInputData().getString(CONTENT_TYPE);

        String payloadKey = getInputData().getString(PAYLOAD_KEY);

        InputStream in = null;
        String  payload = "";

        try{
            payload = payload.replaceAll("(\\r|\\n|\\r\\n)+", ",");
        }catch (Exception e){}



        // Event ids found in the payload are returned in the success output under "events".
        ArrayList<String> events = parseEventFromPayloadString(payload);
        String prefixMessageUpload = "uploading data ";

        setProgressAsync(new Data.Builder().putString(PROGRESS_TEXT, prefixMessageUpload).build());

        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try{
            String appMode = AppHelper.appMode();
            String scannerId = AppHelper.getCurrUser();
            String deviceId = "com.quatalia.fbs-"+ appMode + "-" + scannerId + "-" + AppHelper.appUniqID();
            PreferencesHelper mPrefsHelper = PreferencesHelper.getInstance();

            String fcmId = mPrefsHelper.getString("fcmId", "");

            // The content type defaults to application/json when none was given, and the body's
            // media type always adds a UTF-8 charset, e.g. text/plain becomes "text/plain;
            // charset=utf-8".
            RequestBody body = RequestBody.create(payload, MediaType.parse((contentType!=null?contentType:"application/json")+"; charset=utf-8"));

            // The target header carries the app mode from AppHelper. Plus signs in the stored URL
            // are turned into spaces before sending, e.g. "a+b" becomes "a b".
            Request request = new Request.Builder()
                    .addHeader("content-type", (contentType!=null?contentType:"application/json"))
                    .addHeader("target", appMode)
                    .addHeader("version_code", "1099")
                    .addHeader("version_name", "1.5.106")
                    .url(url.replace("+"," "))
                    .post(body).build();


            BasicAuthInterceptor basicAuthInterceptor = null;
            // Basic auth is added only when both user and password are non-empty; otherwise null
            // is passed and getHttpClient is called without it. A missing credential key makes
            // length() throw, which the outer catch turns into a failure.
            if(kpsUserName.length() > 0 && kpsPassword.length() >0){
                basicAuthInterceptor = new BasicAuthInterceptor(kpsUserName, kpsPassword);
            }

            // execute() blocks this background thread until the response arrives; network errors
            // surface as exceptions handled below.
            Response response = BoilerplateApplication.get(mContext).getHttpClient(basicAuthInterceptor).newCall(request).execute();

            // Only a code of exactly 200 counts as success; other codes, including 201 or 204,
            // take the error branch.
            if(response.code() == 200) {
                // contentLength() is -1 when the server sends no length, and the fileSize > 0
                // check below then skips percent updates.
                long fileSize = response.body().contentLength();
                in = response.body().byteStream();

                // The body is copied 4 KiB at a time into bos, with progress published after each
                // chunk.
                byte[] buffer = new byte[4 * 1024]; // or other buffer size
                double soFar = 0;
                int read;

                while ((read = in.read(buffer)) != -1) {
                    soFar += read;
                    bos.write(buffer, 0, read);
                    if (fileSize > 0) {
                        // For example, with fileSize 10000 and a first read of 4096 bytes, percent
                        // is 0.4096 and 40 is published; the int cast truncates.
                        double percent = (soFar / (double) fileSize);
                        setProgressAsync(new Data.Builder().putInt(PROGRESS, (int) (percent*100.0)).build());
                    }
                }

                String jsonReceived = bos.toString();
                // 100 is published after the stream ends, which also covers bodies of unknown
                // length that showed no progress.
                setProgressAsync(new Data.Builder().putInt(PROGRESS, 100).build());

                // The output holds this worker's id under "key" and the event ids, and it becomes
                // the input of a chained follow-up worker.
                return Result.success(new Data.Builder().putString("key", getId().toString()).putStringArray("events", events.toArray(new String[0])).build());
            } else {
                // The error text combines code and reason, e.g. "500 : Internal Server Error".
                Data output = new Data.Builder()
                        .putString("error", response.code() + " : " + response.message())
                        .build();
                // The body is not read on this path, so the response is closed here to release the
                // connection.
                response.close();

                // For event uploads, the stateflow row is set to ERROR with the error text and a
                // detail record is added. Exceptions from either call are ignored, so the failure
                // result is still returned.
                if(eventUid != null) {
                    try {
                        // single quotes are doubled to keep the SQL literals intact
                        KtvDbHelper.getInstance().execMultiSql("update stateflow set action = '" + ReportEntity.Status.ERROR + "', description = '" + output.getString("error").replace("'", "''") + "'  where eventUid = '" + eventUid.replace("'", "''") + "'");
                        KtvDbHelper.getInstance().insertStateDetail(eventUid, "ERROR", "Sync Survey (API)", output.getString("error"));
                    } catch (Exception e) {

                    }
                }

                return Result.failure(output);

            }

        }catch (Exception e){
            // Any exception, including network errors and a missing credential, fails the work
            // with the exception's toString as the error text.
            Data output = new Data.Builder()
                    .putString("error", e.toString())
                    .build();

            // Same ERROR bookkeeping as the non-200 branch.
            if(eventUid != null) {
                try {
                    // single quotes are doubled to keep the SQL literals intact
                    KtvDbHelper.getInstance().execMultiSql("update stateflow set action = '" + ReportEntity.Status.ERROR + "', description = '" + output.getString("error").replace("'", "''") + "'  where eventUid = '" + eventUid.replace("'", "''") + "'");
                    KtvDbHelper.getInstance().insertStateDetail(eventUid, "ERROR", "Sync Survey (API)", output.getString("error"));
                } catch (Exception e1) {

                }
            }

            return Result.failure(output);

        }finally {
            // Streams are closed on every return path and close errors are ignored; in is still
            // null when no 200 body was opened.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }

        }
    }
}
