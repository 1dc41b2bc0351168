/*
 * Posts one sale detail JSON to the central service's addSaleDetail endpoint as a WorkManager job.
 * A 2xx response ends in success with no local state changed. A rejected request logs its error
 * body to Logcat and Crashlytics and asks for a retry. An IOException also retries, and any other
 * exception fails the work.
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

import retrofit2.Call;
import retrofit2.Response;
import java.io.IOException;

public class SyncSaleDetailWorker extends Worker {

    private Context mContext;
    public static String TAG = "SyncSaleDetailWorker";

    public SyncSaleDetailWorker(@NonNull Context context, @NonNull WorkerParameters params) {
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
        try {
            Call<ResponseBody> call = dataManager.getCentralService().addSaleDetail(dataManager.getRequestHeader(), json);
            Response<ResponseBody> response = call.execute();

            // Any non-2xx response, with or without an error body, ends in retry after this
            // branch.
            if (response.isSuccessful()) {
                return Result.success();
            } else if (response.errorBody()!= null){
                String error = response.errorBody().string();
                Log.e(TAG,error);
                FirebaseCrashlytics.getInstance().recordException(new Exception(error));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // Network errors, including a failure while reading the error body, are treated as
            // temporary.
            if (e instanceof IOException) {
                return Result.retry();
            }
            return Result.failure();
        }

        return Result.retry();
    }
}
