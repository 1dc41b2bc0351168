/*
 * Downloads a URL's body in the background with WorkManager and passes it on through an in-memory
 * map. request() enqueues a download job that needs a network, optionally chained to a follow-up
 * worker. doWork() sends a GET with fixed headers and optional basic auth, and buffers the body
 * while it reports percent progress. It then stores the text in RESULT under the worker's UUID and
 * returns that UUID as output "key", which a consumer passes to takeResult to get the body once.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadDataWorkerSikkaProduct extends Worker {
    public static String TAG = DownloadDataWorkerSikkaProduct.class.getSimpleName();
    /**
     * Progress Data keys: PROGRESS holds an int percent from 0 to 100, and PROGRESS_TEXT holds a
     * status string.
     */
    public static final String PROGRESS = "PROGRESS";
    public static final String PROGRESS_TEXT = "PROGRESS_TEXT";

    public static final String URL = "url";
    public static final String AUTH_USER = "auth_user";
    public static final String AUTH_PWD = "auth_pwd";

    private Context mContext;

    /**
     * Downloaded bodies keyed by worker UUID string. The map is static, so it outlives the worker
     * instance but only lasts as long as the process.
     */
    private static HashMap<String, String> RESULT = new HashMap<>();

    private static synchronized void putResult(String key, String result) {
        RESULT.put(key, result);
    }

    /**
     * Returns the id of the last request in the chain. When outputwork is given this is the
     * follow-up's id, so observers see completion only after both jobs have run.
     */
    public static UUID request(String url, Class<? extends ListenableWorker> outputwork) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Credentials are read from DataManager's static fields when the job is enqueued, not when
        // it runs.
        Data inp = new Data.Builder()
                .putString(URL, url)
                .putString(AUTH_USER, DataManager.username)
                .putString(AUTH_PWD, DataManager.password)
                .build();
        OneTimeWorkRequest task1 = new OneTimeWorkRequest.Builder(DownloadDataWorkerSikkaProduct.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setInputData(inp)
                .build();

        if (outputwork != null) {
            OneTimeWorkRequest task2 = new OneTimeWorkRequest.Builder(outputwork)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                    .build();

            // The follow-up starts only after the download succeeds, and WorkManager passes it the
            // download's output Data, including "key", as its input.
            WorkManager.getInstance(BoilerplateApplication.mContext).beginWith(task1).then(task2).enqueue();

            return task2.getId();
        }

        WorkManager.getInstance(BoilerplateApplication.mContext).enqueue(task1);

        return task1.getId();
    }
    /**
     * Gets the body and removes it, so a second call with the same key, or a call with an unknown
     * key, returns null.
     */
    public static synchronized String takeResult(String key) {
        String result = RESULT.get(key);
        RESULT.remove(key);
        return result;
    }

    public DownloadDataWorkerSikkaProduct(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mContext = context;
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
    }

    @NonNull
    @Override
    public Result doWork() {
        String url = getInputData().getString(URL);
        String username = getInputData().getString(AUTH_USER);
        String password = getInputData().getString(AUTH_PWD);

        // Each setProgressAsync call replaces the whole progress Data, so the text lasts only
        // until the next update.
        setProgressAsync(new Data.Builder().putString(PROGRESS_TEXT, "downloading data ").build());
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());

        InputStream inputStream = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            // The target header is "production" when the app mode is "live" in any letter case,
            // for example "Live". Any other mode is sent unchanged.
            Request req = new Request.Builder()
                    .addHeader("commodity", "FBS")
                    .addHeader("target",   AppHelper.appMode().toLowerCase().equals("live")?"production":AppHelper.appMode())
                    .addHeader("username",   AppHelper.getCurrUser())
                    .addHeader("token",   AppHelper.getCognitoJwtToken())
                    .addHeader("Accept", "application/json")
                    .url(url).build();
            // Basic auth is added only when both the username and the password are non-empty.
            // Otherwise getHttpsClient receives null.
            BasicAuthInterceptor auth = null;
            if (username.length()>0 && password.length()>0) auth = new BasicAuthInterceptor(username, password);
            Response resp = BoilerplateApplication.get(mContext).getHttpsClient(auth)
                    .newCall(req)
                    .execute();
            double totalRead = 0;
            // Only status 200 is treated as success. Any other code, including other 2xx codes,
            // returns failure with an "error" string such as "404 : Not Found".
            if (resp.code() == HttpURLConnection.HTTP_OK) {
                inputStream = resp.body().byteStream();

                byte[] buffer = new byte[0x1000];
                // contentLength is -1 when the server sends no length, and in that case no
                // per-chunk progress is published.
                double totalSize = resp.body().contentLength();
                double progress;
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    totalRead += bytesRead;
                    output.write(buffer, 0, bytesRead);

                    // Example: after 8192 of 16384 bytes, progress is (8192/16384)*100 = 50.
                    progress = (totalRead / totalSize) * 100;
                    if (totalSize > 0) setProgressAsync(new Data.Builder().putInt(PROGRESS, (int) progress).build());
                }
                String data = output.toString();
                // The result is stored before success is returned, so it is already present when
                // observers see the key.
                putResult(getId().toString(), data);

                setProgressAsync(new Data.Builder().putInt(PROGRESS, 100).build());
                Data data1 = new Data.Builder().putString("key", getId().toString()).build();
                return Result.success(data1);
            } else {
                Data error = new Data.Builder().putString("error", resp.code() + " : " + resp.message()).build();
                resp.close();
                return Result.failure(error);
            }
        } catch (Exception e) {
            // Any exception ends as a permanent failure, not a retry, with its toString in
            // "error".
            Data error = new Data.Builder().putString("error", e.toString()).build();
            return Result.failure(error);
        } finally {
            // Both streams are closed on every path, and errors from closing are ignored.
            try { output.close(); } catch (IOException ignored) {}
            if (inputStream != null) try { inputStream.close(); } catch (IOException ignored) {}
        }
    }
}
