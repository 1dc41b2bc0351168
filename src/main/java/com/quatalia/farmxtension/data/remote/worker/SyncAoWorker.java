/*
 * Uploads AO JSON to the retail service, creating or updating it according to the "mode" input. On
 * success it marks the record with the given uid as synced. Server rejections and I/O errors are
 * retried; other failures end the work.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;

import okhttp3.ResponseBody;
import java.io.IOException;

public class SyncAoWorker  extends Worker {
    private Context mContext;

    public static String TAG = "SyncAoWorker";

    public SyncAoWorker(@NonNull Context context,
                        @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        DataManager dataManager = BoilerplateApplication.get(mContext).getComponent().dataManager();

        String aoData = getInputData().getString("json");
        String uid = getInputData().getString("uid");
        String syncMode = getInputData().getString("mode");

        try{
            retrofit2.Response<ResponseBody> response = null;
            // A null mode is treated as TO_UPDATE, so only a non-null unknown mode, e.g.
            // "TO_DELETE", fails without a request.
            if("TO_UPDATE".equalsIgnoreCase(syncMode) || syncMode == null){
                response = dataManager
                        .getRetailService()
                        .updateAo(dataManager.getRequestHeader(), aoData).execute();
            }else if("TO_POST".equalsIgnoreCase(syncMode)){
                response = dataManager
                        .getRetailService()
                        .addAo(dataManager.getRequestHeader(), aoData).execute();
            }else{
                return Result.failure();
            }

            if(response.isSuccessful()){
                // The synced flag is set only after a 2xx reply, so a failed or retried attempt
                // leaves it unchanged.
                dataManager.setAoSynced(uid);
                return Result.success();
            }else{
                // The error body is read once, logged and recorded in Crashlytics before the
                // worker retries.
                if (response.errorBody() != null) {
                    String error = response.errorBody().string();
                    Log.e(TAG, error);
                    FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                }

                return Result.retry();

            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            // Only IOExceptions are retried; any other exception reaches the failure at the end.
            if (e instanceof IOException) {
                return Result.retry();
            }
        }

        return Result.failure();
    }
}
