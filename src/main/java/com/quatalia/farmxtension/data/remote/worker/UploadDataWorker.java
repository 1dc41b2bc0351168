/*
 * Posts a JSON payload to a URL through WorkManager and hands the server's response to later work
 * in a chain. The static request methods build the input data, enqueue a token-refresh step before
 * the upload and optionally a post-action worker after it, and return the id of the last worker
 * the caller waits on. doWork reads the payload either from an in-memory map filled by request,
 * keyed by payload key, or from KtvSyncEvent by event uid. It posts the payload with OkHttp and
 * stores the response body in a second static map under its own worker id for takeResult. Failures
 * put an error message in the output and, for event uploads, mark the event's stateflow row as
 * error.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;
import android.text.TextUtils;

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
import com.quatalia.farmxtension.KtvSyncEvent;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.data.model.ExceptionModel;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.BasicAuthInterceptor;
import com.quatalia.farmxtension.util.ExceptionConverter;
import com.quatalia.farmxtension.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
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

public class UploadDataWorker extends Worker {

    /**
     * Tag on every event upload, and also the unique-work name, so all event uploads share one
     * sequential chain.
     */
    public static final String KEY_UPLOAD_TAG = "UPLOAD_DATA";

    /**
     * Tag on the workers queued after an event upload.
     */
    public static final String KEY_RESULT_TAG = "SYNC_RESULT";

    public static final String URL = "url";

    public static final String AUTH_USER= "auth_user";

    public static final String AUTH_PWD = "auth_pwd";

    public static final String EVENT_UID = "event_uid";

    public static final String PROGRESS = "PROGRESS";

    public static final String PROGRESS_TEXT = "PROGRESS_TEXT";

    public static final String CONTENT_TYPE = "content_type";

    /**
     * Input key naming the entry in PAYLOAD; when present, it takes precedence over EVENT_UID for
     * finding the payload.
     */
    public static final String PAYLOAD_KEY = "payload_key";

    // Payloads waiting to be uploaded, keyed by the payload key passed in the input data
    private static HashMap<String, String> PAYLOAD = new HashMap<>();

    // Response bodies of finished uploads, keyed by the worker id
    private static HashMap<String, String> RESULT = new HashMap<>();

    public static String TAG = UploadDataWorker.class.getSimpleName();

    private Context mContext;

    private String escapeJson(String payload) {
        String AB, BS, CR, FF, NL, TB, DL;

        BS = "\\";
        AB = BS + BS + "b";
        FF = BS + BS + "f";
        NL = BS + BS + "n";
        CR = BS + BS + "r";
        TB = BS + BS + "t";
        DL = BS + "/";

        return payload.replace(BS, BS + BS).replace("\b", AB).replace("\f", FF)
                .replace("\n", NL).replace("\r", CR).replace("\t", TB)
                .replace("/", DL);
    }

    public UploadDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
        // Publishes 0% at construction, so observers see a progress value before doWork runs.
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
    }

    @NonNull
    @Override
    public Result doWork() {
        String url = getInputData().getString(URL);
        String usr = getInputData().getString(AUTH_USER);
        String pwd = getInputData().getString(AUTH_PWD);
        String eventUid = getInputData().getString(EVENT_UID);
        String contentType = getInputData().getString(CONTENT_TYPE);

        String payloadKey = getInputData().getString(PAYLOAD_KEY);
        // takePayload removes the entry, so a payload can be read by only one run. Because the map
        // lives in process memory, a run after the process restarts gets null and fails.
        String payload = (payloadKey != null) ? takePayload(payloadKey) :
                KtvSyncEvent.getInstance().getPayload(eventUid);
        if (payload == null) {
            return Result.failure();
        }

        // The app mode is sent in the target header.
        String targetApp = AppHelper.appMode();
        boolean inDev = "devel".equalsIgnoreCase(targetApp);

        try {
            // Every run of CR and LF characters collapses to one comma: "a\r\nb" becomes "a,b"
            // because the + takes both characters in one match.
            payload = payload.replaceAll("(\\r|\\n|\\r\\n)+", ",");
        } catch (Exception e) {
           e.printStackTrace();
        }

        LogUtil.info(AppHelper.getCurrUser() + " # " + eventUid + " # sync event " + payload);
        // The event uids listed in the payload go into the success output, so chained workers know
        // which events were sent.
        ArrayList<String> eventUids = parseEventFromPayloadString(payload);
        // An event sent meanwhile (by an upload queued after this one) leaves nothing to post.
        if (payloadKey == null && eventUids.isEmpty()) {
            return Result.success(new Data.Builder().putStringArray("events", new String[0]).build());
        }

        setProgressAsync(new Data.Builder().putString(PROGRESS_TEXT, "uploading data ").build());
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());

        try {
            // Content type defaults to application/json, and the body is typed with that value
            // plus a UTF-8 charset.
            RequestBody body = RequestBody.create(payload,
                    MediaType.parse(((contentType != null) ? contentType : "application/json") + "; charset=utf-8"));

            // The header uses the same content-type default. Plus signs in the URL become spaces
            // before OkHttp parses it, e.g. a+b becomes a b.
            Request request = new Request.Builder()
                    .addHeader("Content-Type",(contentType == null) ? "application/json" : contentType)
                    .addHeader("target", targetApp)
                    .addHeader("version_code", "1099")
                    .addHeader("version_name", "1.5.106")
                    .url(url.replace("+", " ")).post(body)
                    .build();

            BasicAuthInterceptor auth = null;
            // Basic auth is added only when both user and password are non-empty; otherwise the
            // client is requested without an interceptor.
            if (usr.length() > 0 && pwd.length() > 0) {
                auth = new BasicAuthInterceptor(usr, pwd);
            }

            Response res = BoilerplateApplication.get(mContext).getHttpClient(auth).newCall(request).execute();

            // Only status 200 counts as success. Any other status, including other 2xx codes, is
            // reported as an error, not retried.
            if (res.code() == 200) {
                InputStream inputStream = null;
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                try {
                    byte[] buf = new byte[4096];
                    double total = 0;
                    int len;
                    inputStream = res.body().byteStream();

                    // contentLength is -1 when the length is unknown, so progress is reported only
                    // when size is positive; e.g. 2048 of 8192 bytes read gives 25.
                    double size = res.body().contentLength();
                    while ((len = inputStream.read(buf)) != -1) {
                        total += len;
                        outputStream.write(buf, 0, len);
                        if (size > 0) setProgressAsync(new Data.Builder().putInt(PROGRESS, (int) ((total / size) * 100)).build());
                    }

                    String responseString = outputStream.toString();
                    // The body is parked in RESULT under this worker's id, and that id goes out as
                    // key, so a following worker can fetch it with takeResult.
                    putResult(getId().toString(), responseString);
                    setProgressAsync(new Data.Builder().putInt(PROGRESS, 100).build());
                    // The output also lists the event uids, and WorkManager feeds this output into
                    // the next worker's input.
                    return Result.success(new Data.Builder().putString("key", getId().toString()).putStringArray("events", eventUids.toArray(new String[0])).build());
                } catch (Exception e) {
                    // A failure while reading the body becomes a localized message and, for event
                    // uploads, is recorded in the database the same way as the other failure
                    // paths.
                    ExceptionModel error = ExceptionConverter.getLocalizedMessage(BoilerplateApplication.mContext, e);
                    Data output = new Data.Builder().putString("error", error.getFormattedMessage()).build();

                    // Database errors while recording the failure are ignored, so the failure
                    // result is still returned.
                    try {
                        if (eventUid != null) {
                            LogUtil.info(AppHelper.getCurrUser() + " # " + eventUid + " # sync event exc " + output.getString("error"));
                            String errorMessage = output.getString("error");
                            // Single quotes in the message are doubled so it can sit inside the
                            // SQL string literal; a null or empty message becomes an empty
                            // description.
                            String description = (TextUtils.isEmpty(errorMessage) ? "" : errorMessage).replace("'", "''");
                            KtvDbHelper.getInstance().execMultiSql("update stateflow set action = '" + ReportEntity.Status.ERROR + "', description = '" + description + "'  where eventUid = '" + eventUid + "'");
                            KtvDbHelper.getInstance().insertStateDetail(eventUid, "ERROR", "Sync Survey (API)", output.getString("error"));
                        }
                    } catch (Exception err) {}

                    return Result.failure(output);
                } finally {
                    // Both streams are closed whatever path the read took, and close errors are
                    // ignored.
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else {
                // The response is closed at once because only its code and message are used
                // afterwards.
                res.close();
                LogUtil.info(AppHelper.getCurrUser() + " # " + eventUid + " # sync event err http " + res.code() + " : " + res.message());
                ExceptionModel error = ExceptionConverter.getLocalizedMessage(BoilerplateApplication.mContext, res.code(), res.message());
                Data output = new Data.Builder().putString("error", error.getFormattedMessage()).build();

                if (eventUid != null) {
                    try {
                        String errorMessage = output.getString("error");
                        String description = (TextUtils.isEmpty(errorMessage) ? "" : errorMessage).replace("'", "''");
                        KtvDbHelper.getInstance().execMultiSql("update stateflow set action = '" + ReportEntity.Status.ERROR + "', description = '" + description + "'  where eventUid = '" + eventUid + "'");
                        KtvDbHelper.getInstance().insertStateDetail(eventUid, "ERROR", "Sync Survey (API)", output.getString("error"));
                    } catch (Exception err) {}
                }

                return Result.failure(output);
            }
        } catch (Exception e) {
            // Exceptions thrown before a response, such as connection failures, end as failure
            // with a localized message rather than as retry.
            ExceptionModel error = ExceptionConverter.getLocalizedMessage(BoilerplateApplication.mContext, e);
            Data output = new Data.Builder().putString("error", error.getFormattedMessage()).build();

            try {
                if (eventUid != null) {
                    LogUtil.info(AppHelper.getCurrUser() + " # " + eventUid + " # sync event exc " + output.getString("error"));
                    String errorMessage = output.getString("error");
                    String description = (TextUtils.isEmpty(errorMessage) ? "" : errorMessage).replace("'", "''");
                    KtvDbHelper.getInstance().execMultiSql("update stateflow set action = '" + ReportEntity.Status.ERROR + "', description = '" + description + "'  where eventUid = '" + eventUid + "'");
                    KtvDbHelper.getInstance().insertStateDetail(eventUid, "ERROR", "Sync Survey (API)", output.getString("error"));
                }
            } catch (Exception err) {}

            return Result.failure(output);
        }
    }

    /**
     * Returns the event field of each object under events, in order; e.g.
     * {"events":[{"event":"A"},{"event":"B"}]} gives [A, B]. A payload without events gives an
     * empty list, and a parse error keeps whatever was collected before it.
     */
    public static ArrayList<String> parseEventFromPayloadString(String payload) {
        ArrayList<String> out = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(payload);
            if (json.has("events")) {
                JSONArray events = json.getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    out.add(events.getJSONObject(i).getString("event"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * The maps are written by request callers and read by worker threads, so every access goes
     * through these methods, which are synchronized on the class.
     */
    private static synchronized void putPayload(String key, String payload) {
        PAYLOAD.put(key, payload);
    }

    private static synchronized void putResult(String key, String result) {
        RESULT.put(key, result);
    }

    /**
     * Queues an upload for an event whose payload KtvSyncEvent holds. Every call appends to the
     * one unique chain named KEY_UPLOAD_TAG, so event uploads run one after another;
     * APPEND_OR_REPLACE starts a new chain when the existing one has failed or been cancelled.
     * Returns the post action's id when one is given, else the upload's id.
     */
    public static UUID request(String url, Class<? extends ListenableWorker> postAction, String eventUid) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        String usr = DataManager.usernameUploadDataWorker;
        String pwd = DataManager.passwordUploadDataWorker;

        BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().dataManager();

        Data input = new Data.Builder()
                .putLong("sync_time", System.currentTimeMillis())
                .putString(URL, url)
                .putString(AUTH_USER, usr)
                .putString(AUTH_PWD, pwd)
                .putString(EVENT_UID, eventUid)
                .build();

        // The event-specific tag lets the upload of a single event be found or cancelled by tag.
        OneTimeWorkRequest upload = new OneTimeWorkRequest.Builder(UploadDataWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setInputData(input)
                .addTag(KEY_UPLOAD_TAG)
                .addTag(KEY_UPLOAD_TAG + "_" + eventUid)
                .build();

        // S3UploaderWorker is enqueued only in the post-action branch, where it runs after
        // postUpload.
        OneTimeWorkRequest s3Upload = new OneTimeWorkRequest.Builder(S3UploaderWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .addTag(KEY_RESULT_TAG)
                .addTag(KEY_RESULT_TAG + "_" + eventUid)
                .build();

        if (postAction != null) {
            OneTimeWorkRequest postUpload = new OneTimeWorkRequest.Builder(postAction)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                    .addTag(KEY_RESULT_TAG)
                    .addTag(KEY_RESULT_TAG + "_" + eventUid)
                    .build();

            WorkManager.getInstance(BoilerplateApplication.mContext)
                    .beginUniqueWork(KEY_UPLOAD_TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, RefreshTokenWorker.getTokenWorker(constraints))
                    .then(upload)
                    .then(postUpload)
                    .then(s3Upload)
                    .enqueue();

            return postUpload.getId();
        } else {
            WorkManager.getInstance(BoilerplateApplication.mContext)
                    .beginUniqueWork(KEY_UPLOAD_TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, RefreshTokenWorker.getTokenWorker(constraints))
                    .then(upload)
                    .enqueue();

            return upload.getId();
        }
    }

    /**
     * Queues an upload of a payload given directly. The payload is stored in PAYLOAD under a fresh
     * random key, and only the key travels in the input data, so the payload itself never enters
     * WorkManager's size-limited input. Without a post action, the upload is enqueued alone, with
     * no token refresh and no unique chain.
     */
    public static UUID request(String url, Class<? extends ListenableWorker> postAction, String contentType, String payload) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();


        String usr = DataManager.usernameUploadDataWorker;
        String pwd = DataManager.passwordUploadDataWorker;
        String key = UUID.randomUUID().toString();
        Data input = new Data.Builder()
                .putString(URL, url)
                .putString(AUTH_USER, usr)
                .putString(AUTH_PWD, pwd)
                .putString(CONTENT_TYPE, contentType)
                .putString(PAYLOAD_KEY, "" + key)
                .build();

        putPayload("" + key, payload);

        OneTimeWorkRequest upload = new OneTimeWorkRequest.Builder(UploadDataWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setInputData(input)
                .build();

        if (postAction != null) {
            OneTimeWorkRequest postUpload = new OneTimeWorkRequest.Builder(postAction)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                    .build();

            // With a post action, the chain is token refresh, upload, then post action, started on
            // its own rather than appended to the event chain.
            WorkManager.getInstance(BoilerplateApplication.mContext)
                    .beginWith(RefreshTokenWorker.getTokenWorker(constraints))
                    .then(upload)
                    .then(postUpload)
                    .enqueue();
            return postUpload.getId();
        } else {
            WorkManager.getInstance(BoilerplateApplication.mContext).enqueue(upload);
            return upload.getId();
        }
    }

    /**
     * Reads and removes the entry in one locked step, so two runs cannot both get the same
     * payload.
     */
    private static synchronized String takePayload(String key) {
        String payload = PAYLOAD.get(key);
        PAYLOAD.remove(key);
        return payload;
    }

    /**
     * Returns the response stored for a worker id and removes it, so each result can be taken
     * once; returns null when none is stored.
     */
    public static synchronized String takeResult(String id) {
        String outputString = RESULT.get(id);
        RESULT.remove(id);
        return outputString;
    }
}
