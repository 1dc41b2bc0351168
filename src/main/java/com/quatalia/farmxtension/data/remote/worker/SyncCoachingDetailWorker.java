/*
 * Uploads coaching detail JSON to the retail service and marks the detail with the given uid as
 * synced once the server accepts it. doWork picks the endpoint from the "mode" input and turns the
 * response or exception into success, retry or failure.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;

import okhttp3.ResponseBody;
import java.io.IOException;

public class SyncCoachingDetailWorker extends Worker {
    private Context mContext;

    public static String TAG = "SyncCoachingDetailWorker";

    public SyncCoachingDetailWorker(@NonNull Context context,
                                    @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        DataManager dataManager = BoilerplateApplication.get(mContext).getComponent().dataManager();

        String json = getInputData().getString("json");
        String uid = getInputData().getString("uid");
        String syncMode = getInputData().getString("mode");

        try{
            retrofit2.Response<ResponseBody> response = null;
            // TO_DELETE is sent through the same update endpoint as TO_UPDATE, and TO_POST adds a
            // new detail. Null or other modes fail without a request.
            if("TO_UPDATE".equalsIgnoreCase(syncMode) || "TO_DELETE".equalsIgnoreCase(syncMode)){
                response = dataManager
                        .getRetailService()
                        .updateCoachingDetail(dataManager.getRequestHeader(), json).execute();
            }else if("TO_POST".equalsIgnoreCase(syncMode)){
                response = dataManager
                        .getRetailService()
                        .addCoachingDetail(dataManager.getRequestHeader(), json).execute();
            }else{
                return Result.failure();
            }

            if(response.isSuccessful()){
                // setCoachingDetailSynced runs only after a 2xx reply, for TO_DELETE as well as
                // updates and posts.
                dataManager.setCoachingDetailSynced(uid);
                return Result.success();
            }else{
                // Error bodies are recorded in Crashlytics but not logged, and any non-2xx reply
                // is retried.
                if (response.errorBody()!=null) {
                    String error = response.errorBody().string();
                    FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                }

                return Result.retry();

            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // IOExceptions are retried; other exceptions are recorded and end in failure.
            if (e instanceof IOException) {
                return Result.retry();
            }
        }

        return Result.failure();
    }
}
