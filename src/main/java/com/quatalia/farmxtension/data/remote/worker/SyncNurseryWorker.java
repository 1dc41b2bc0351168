/*
 * Sends one nursery record to the retail service as a WorkManager job, choosing the endpoint by
 * mode. When the server accepts it, an optional local file is uploaded to S3 through S3Util, and
 * then the nursery is marked synced by uid. A rejected request logs its error body to Logcat and
 * Crashlytics and retries. An IOException retries, and any other exception fails the work.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.util.S3Util;

import java.io.IOException;
import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SyncNurseryWorker extends Worker {


    private Context mContext;
    public static String TAG = "SyncNurseryWorker";

    public SyncNurseryWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mContext = context;
    }

    @NonNull
    @Override

    public Result doWork() {
        DataManager dataManager = BoilerplateApplication.get(mContext).getComponent().dataManager();

        String json = getInputData().getString("json");
        String uid = getInputData().getString("uid");
        String mode = getInputData().getString("mode");
        String filepath = getInputData().getString("file");
        try {
            Call<ResponseBody> call = null;
            // TO_UPDATE and TO_DELETE both go to updateNursery, and TO_POST goes to addNursery.
            // Any other mode, null included, fails at once without a request.
            if ("TO_UPDATE".equalsIgnoreCase(mode) || "TO_DELETE".equalsIgnoreCase(mode)) {
                call = dataManager.getRetailService().updateNursery(dataManager.getRequestHeader(), json);
            } else if ("TO_POST".equalsIgnoreCase(mode)) {
                call = dataManager.getRetailService().addNursery(dataManager.getRequestHeader(), json);
            } else {
                return Result.failure();
            }

            Response<ResponseBody> response = call.execute();

            if (response.isSuccessful()) {
                // The record is marked synced only after the file upload, so if the upload
                // throws, the nursery stays unsynced.
                if (!TextUtils.isEmpty(filepath)) {
                    // The path is relative to a FarmRetail folder on external storage, and the S3
                    // key reuses it under nursery/. A missing file or a directory skips the upload
                    // but still marks the record synced.
                    File dir = new File(Environment.getExternalStorageDirectory(), "/FarmRetail/" + filepath);
                    if(dir.isFile() && dir.exists()){
                        S3Util s3Util = new S3Util(BoilerplateApplication.mContext);
                        s3Util.upload("nursery/" + filepath, dir);
                    }
                }
                dataManager.setNurserySynced(uid);
                return Result.success();
            } else {
                if (response.errorBody()!= null){
                    String error = response.errorBody().string();
                    Log.e(TAG,error);
                    FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                }
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // IOException covers network failures of the request and of reading the error body.
            if (e instanceof IOException) {
                return Result.retry();
            }
            return Result.failure();
        }

        return Result.retry();

    }

}
