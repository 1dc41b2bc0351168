/*
 * Downloads the farmer data set from the seaweed backend in a WorkManager job and hands the
 * response text to the app through an in-memory map. request picks the host and server id from the
 * app mode, packs the URL, the user's token and the server id into the input data, and enqueues
 * the download, optionally followed by another worker. doWork sends a GET with token and server_id
 * headers and copies the body into memory while reporting percentage progress. It then stores the
 * text under the work id and returns that id as the output key. takeResult removes and returns the
 * text, so each result can be read once and stays in memory until it is taken.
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

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.remote.BackendRedirect;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.util.AppHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadDataFarmerSeaweedWorker extends Worker {

    public static final String PROGRESS_TEXT = "PROGRESS_TEXT";
    public static final String URL = "url";
    public static final String PROGRESS = "PROGRESS";
    public static final String TOKEN = "token";
    public static final String SERVER_ID = "server_id";
    /**
     * Shared by all worker instances in the process and lost if the process dies, so a result must
     * be taken in the same process that downloaded it.
     */
    private static HashMap<String, String> RESULT = new HashMap<>();

    /**
     * Synchronized on the class, the same lock takeResult uses, so a put and a take never
     * interleave.
     */
    private static synchronized void putResult(String key, String result){
        RESULT.put(key,result);
    }

    private Context mContext;

    public DownloadDataFarmerSeaweedWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
        // Publishes 0 at construction so observers see a defined progress before doWork starts.
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
    }


    /**
     * Returns the id of the work a caller should observe: the follow-up worker when one is given,
     * otherwise the download itself.
     */
    public static UUID request(Class<? extends ListenableWorker> worker) {
        String MODE = AppHelper.appMode();
        String hostname = "api-live.farm-data.example";
        String server_id = "<demo-server-id>";
        // The branches resolve as follows: live uses the live host and live id, devel uses the
        // demo host with the devel id, and any other mode uses the demo host and demo id.
        if(MODE.equals("live")) {
            hostname = "api-live.farm-data.example";
            server_id = "<live-server-id>";
        }
        else if(MODE.equals("devel"))hostname = "api-demo.farm-data.example";
        else hostname = "api-demo.farm-data.example";

        if(MODE.equals("devel")) server_id = "<devel-server-id>";
        else if(!MODE.equals("live")) server_id = "<demo-server-id>";

        String appSeaWeedHost = "https://"+hostname;
        // The user's token is read now and fixed in the input data, so a token change after
        // enqueueing does not affect this job.
        DataManager dataManager = BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().dataManager();
        // Both jobs wait until some network connection is available.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data inData = new Data.Builder()
                .putString(URL, appSeaWeedHost+"/get-farmer")
                .putString(TOKEN,dataManager.getUser().token())
                .putString(SERVER_ID,server_id)
                .build();

        // Backoff starts at 30 seconds and grows exponentially, but it applies only to retries,
        // and doWork returns only success or failure.
        OneTimeWorkRequest uploadMediaWork = new OneTimeWorkRequest.Builder(DownloadDataFarmerSeaweedWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                .setInputData(inData)
                .build();

        if (worker != null) {
            // The follow-up gets no input data of its own; WorkManager passes it the download's
            // output, the result key, when the download succeeds, and marks it failed if the
            // download fails.
            OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(worker)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                    .build();
            WorkManager.getInstance(BoilerplateApplication.mContext).beginWith(uploadMediaWork).then(work).enqueue();
            return work.getId();
        } else {
            WorkManager.getInstance(BoilerplateApplication.mContext).enqueue(uploadMediaWork);
        }

        return uploadMediaWork.getId();
    }


    @NonNull
    @Override
    public Result doWork() {
        // These values come from the input data built in request.
        String url = getInputData().getString(URL);
        String server_id = getInputData().getString(SERVER_ID);
        String token = getInputData().getString(TOKEN);
        // Text and percent are sent in separate Data objects; each setProgressAsync replaces the
        // previous progress, so observers may see only the latest one.
        setProgressAsync(new Data.Builder().putString(PROGRESS_TEXT, "downloading data ").build());
        setProgressAsync(new Data.Builder().putInt(PROGRESS, 0).build());
        long count = 0;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {


            Request request = new Request.Builder()
                    .addHeader("accept", " */*")
                    .addHeader("token", token)
                    .addHeader("server_id", server_id)
                    .url(url)
                    .build();

            OkHttpClient client = new OkHttpClient();
            // A dedicated client whose 100-second timeouts are longer than the 10 and 30 second
            // limits of the FarmRetailService client.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.addInterceptor(new ChuckerInterceptor(BoilerplateApplication.mContext));
            builder.connectTimeout(100, TimeUnit.SECONDS);
            builder.readTimeout(100, TimeUnit.SECONDS);
            builder.writeTimeout(100, TimeUnit.SECONDS);

            // Runs synchronously on the worker's background thread; BackendRedirect wraps the
            // builder before the client is built.
            Call call = BackendRedirect.with(builder).build().newCall(request);
            Response response = call.execute();
            // Any status other than 200, including other 2xx codes, ends the work as failed, with
            // the code and message in the output under error.
            if (response.code() != 200) {
                response.close();
                return Result.failure(new Data.Builder().putString("error",
                        response.code() + " : " + response.message()).build());
            } else {
                // Reads 4 KB chunks into memory, so the whole body ends up in one buffer.
                inputStream = response.body().byteStream();
                byte data[] = new byte[4096];
                int total = 0;
                // contentLength is -1 when the server sends no length, and then no intermediate
                // progress is published.
                long fileSize = response.body().contentLength();
                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    byteArrayOutputStream.write(data, 0, (int) count);
                    if (fileSize > 0) {
                        // For example, 2500 of 10000 bytes read gives 25; the double arithmetic
                        // avoids integer division truncating to 0.
                        int progress = (int) (((double) total / (double) fileSize) * 100.0);
                        setProgressAsync(new Data.Builder().putInt(PROGRESS, progress).build());
                    }
                }
                // Decodes the bytes with the platform default charset.
                String result = byteArrayOutputStream.toString();
                // Stored before success is returned, so the key in the output resolves for as long
                // as the result stays untaken.
                putResult(getId().toString(),result);
                setProgressAsync(new Data.Builder().putInt(PROGRESS, 100).build());
                return Result.success(new Data.Builder().putString("key", getId().toString()).build());
            }


        } catch (Exception e) {
            // Network, I/O and runtime errors all become a failure carrying the exception text; no
            // retry is requested.
            return Result.failure(new Data.Builder().putString("error", e.toString()).build());
        }
        finally {
            // The finally block also runs on the early failure return; close errors are ignored
            // because the result is already decided.
            try {
                byteArrayOutputStream.close();
            } catch (IOException e1) {
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
    /**
     * Returns null for an unknown key or one already taken, because the entry is removed on the
     * first read.
     */
    public static synchronized String takeResult(String key) {
        String result = RESULT.get(key);
        RESULT.remove(key);
        return result;
    }
}
