/*
 * Sends AO detail JSON from the input Data to the retail service, choosing the endpoint from the
 * "mode" input, and reports the outcome to WorkManager. It updates no local state.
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

public class SyncAoDetailWorker extends Worker {
    private Context mContext;

    public static String TAG = "SyncAoDetailWorker";

    public SyncAoDetailWorker(@NonNull Context context,
                            @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        DataManager dataManager = BoilerplateApplication.get(mContext).getComponent().dataManager();

        String aoData = getInputData().getString("json");
        String syncMode = getInputData().getString("mode");

        try{
            retrofit2.Response<ResponseBody> response = null;
            // Mode is compared case-insensitively: TO_UPDATE calls updateAoDetail and TO_POST
            // calls addAoDetail. Null or any other value fails at once without a request, since
            // retrying could not change the result.
            if("TO_UPDATE".equalsIgnoreCase(syncMode)){
                response = dataManager
                        .getRetailService()
                        .updateAoDetail(dataManager.getRequestHeader(), aoData).execute();
            }else if("TO_POST".equalsIgnoreCase(syncMode)){
                response = dataManager
                        .getRetailService()
                        .addAoDetail(dataManager.getRequestHeader(), aoData).execute();
            }else{
                return Result.failure();
            }

            // A 2xx response succeeds; other codes have their error body logged and recorded, and
            // the work is retried.
            if(response.isSuccessful()){
                return Result.success();
            }else{
                if (response.errorBody() != null) {
                    String error = response.errorBody().string();
                    Log.e(TAG, error);
                    FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                }

                return Result.retry();

            }
        }catch (Exception e){
            // Every exception is reported to Crashlytics; only IOExceptions are retried, and
            // others end in the failure below.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            if (e instanceof IOException) {
                return Result.retry();
            }
        }

        return Result.failure();
    }
}
