/*
 * Downloads one URL in a WorkManager job and hands the body to a follow-up worker chained behind
 * it. request and requestPerProgram build the input, and enqueue chains the download before
 * postAction. doWork fetches the URL with the application's HTTP client, stores the body in the
 * static RESULT map under its own work id, and outputs that id as "key". WorkManager passes this
 * output on as the follow-up's input. The map lives only in process memory, so a body is found
 * only while the process that downloaded it is alive.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.BasicAuthInterceptor;
import com.quatalia.farmxtension.util.ExceptionConverter;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL of the event server and keeps the body in memory under this worker's id; the
 * worker chained after it takes it with {@link #takeResult(String)} (output "key"). The inputs
 * "base_url", "programs" and "millis" are handed on, so a per-program chain can go on.
 */
public class DownloadDataWorker extends Worker {

    public static final String URL = "url";
    public static final String BASE_URL = "base_url";
    public static final String PROGRAMS = "programs";
    public static final String MILLIS = "millis";

    /**
     * Shared by every download in the process and touched only through the synchronized putResult
     * and takeResult. Bodies go here rather than into the output Data because Data is limited to
     * 10240 bytes. An entry that is never taken stays in memory.
     */
    private static final HashMap<String, String> RESULT = new HashMap<>();

    public DownloadDataWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        try {
            // The "target" header carries AppHelper.appMode(). A missing "url" input makes the
            // builder throw, and the catch below turns that into failure.
            Request request = new Request.Builder()
                    .addHeader("Accept", "application/json")
                    .addHeader("target", AppHelper.appMode())
                    .url(input.getString(URL))
                    .build();
            BasicAuthInterceptor auth = null;
            // Basic auth is added only when both the username and the password are non-empty.
            // Otherwise null goes to getHttpClient.
            if (DataManager.usernameUploadDataWorker.length() > 0 && DataManager.passwordUploadDataWorker.length() > 0) {
                auth = new BasicAuthInterceptor(DataManager.usernameUploadDataWorker, DataManager.passwordUploadDataWorker);
            }
            // try-with-resources closes the response, and with it the connection, on every path
            // out of this block.
            try (Response response = BoilerplateApplication.get(getApplicationContext()).getHttpClient(auth).newCall(request).execute()) {
                // A non-2xx status ends as failure with a localized message, not retry, so the
                // follow-up in the chain does not run.
                if (!response.isSuccessful()) {
                    return Result.failure(new Data.Builder().putString("error",
                            ExceptionConverter.getLocalizedMessage(getApplicationContext(), response.code(), response.message()).getFormattedMessage()).build());
                }
                // Reads the whole body into memory as one string before storing it.
                putResult(getId().toString(), response.body().string());
            }
            // "key" is this worker's own id, the one the body was stored under. The other three
            // inputs are copied unchanged so a follow-up can queue the next program.
            return Result.success(new Data.Builder()
                    .putString("key", getId().toString())
                    .putString(BASE_URL, input.getString(BASE_URL))
                    .putString(PROGRAMS, input.getString(PROGRAMS))
                    .putString(MILLIS, input.getString(MILLIS))
                    .build());
        } catch (Exception e) {
            // Any exception, network errors included, gives failure rather than retry.
            return Result.failure(new Data.Builder().putString("error",
                    ExceptionConverter.getLocalizedMessage(getApplicationContext(), e).getFormattedMessage()).build());
        }
    }

    private static synchronized void putResult(String key, String result) {
        RESULT.put(key, result);
    }

    /**
     * The body downloaded by the worker of that id; removed, so a second take gives null.
     */
    public static synchronized String takeResult(String key) {
        return key == null ? null : RESULT.remove(key);
    }

    /**
     * Downloads url, then runs postAction on it. Returns the id of postAction's work.
     */
    public static UUID request(String url, Class<? extends ListenableWorker> postAction) {
        // Passes no tag and no per-program inputs, so the follow-up receives only "key" and nulls
        // for the rest.
        return enqueue(new Data.Builder().putString(URL, url).build(), postAction, null);
    }

    /**
     * Downloads the events of the first program of programs (";"-separated) changed since millis,
     * then runs postAction on them; the other programs go on in the output, for the next request.
     */
    public static UUID requestPerProgram(String baseUrl, String programs, String millis,
                                         Class<? extends ListenableWorker> postAction, String tag) {
        // The split stops after the first ";". Example: "p1;p2;p3" gives list[0] "p1" and rest
        // "p2;p3", while "p1" alone gives rest "".
        String[] list = programs.split(";", 2);
        String rest = list.length > 1 ? list[1] : "";
        // baseUrl must already end where a query parameter can follow, such as with "?". Example:
        // "X?", "p1;p2" and an empty millis give "X?ProgramUid=p1&DateTimeFilter=0" and PROGRAMS
        // "p2". MILLIS keeps the original, still empty, value.
        Data input = new Data.Builder()
                .putString(URL, baseUrl + "ProgramUid=" + list[0] + "&DateTimeFilter=" + (TextUtils.isEmpty(millis) ? "0" : millis))
                .putString(BASE_URL, baseUrl)
                .putString(PROGRAMS, rest)
                .putString(MILLIS, millis)
                .build();
        return enqueue(input, postAction, tag);
    }

    /**
     * Both jobs wait for a connected network and retry with exponential backoff starting at 30
     * seconds. postAction starts only after the download succeeds, and the same tag, when given,
     * goes on both jobs. The id of postAction is returned, so the caller observes the end of the
     * chain.
     */
    private static UUID enqueue(Data input, Class<? extends ListenableWorker> postAction, String tag) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest.Builder download = new OneTimeWorkRequest.Builder(DownloadDataWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setInputData(input);
        OneTimeWorkRequest.Builder post = new OneTimeWorkRequest.Builder(postAction)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS);
        if (tag != null) {
            download.addTag(tag);
            post.addTag(tag);
        }
        OneTimeWorkRequest postRequest = post.build();
        WorkManager.getInstance(BoilerplateApplication.mContext).beginWith(download.build()).then(postRequest).enqueue();
        return postRequest.getId();
    }
}
