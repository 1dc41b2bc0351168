/*
 * Sends one expense record to the central service and marks it synced in DataManager under uid
 * once the server answers with a 2xx status. TO_UPDATE and TO_DELETE both call updateExpense,
 * TO_POST calls addExpense, and any other or missing mode ends as failure without a request. HTTP
 * errors and IOExceptions return retry so WorkManager reschedules; other exceptions end as
 * failure.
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

import retrofit2.Response;
import java.io.IOException;

public class SyncExpenseWorker extends Worker {
    private Context mContext;

    public static String TAG = SyncExpenseWorker.class.getSimpleName();

    public SyncExpenseWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);

        this.mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        DataManager mDataManager = BoilerplateApplication.get(mContext).getComponent().dataManager();
        String json = getInputData().getString("json");
        String uid = getInputData().getString("uid");
        String mode = getInputData().getString("mode");
        try {
            Response<ResponseBody> response = null;
            // A delete travels through the update endpoint; the json body is passed on unchanged
            // in both cases.
            if ("TO_UPDATE".equalsIgnoreCase(mode) || "TO_DELETE".equalsIgnoreCase(mode)) {
                response = mDataManager.getCentralService().updateExpense(mDataManager.getRequestHeader(), json).execute();
            } else if ("TO_POST".equalsIgnoreCase(mode)) {
                response = mDataManager.getCentralService().addExpense(mDataManager.getRequestHeader(), json).execute();
            } else {
                return Result.failure();
            }

            if (response.isSuccessful()) {
                // The only place the expense is marked synced, after a successful reply.
                mDataManager.setExpenseSynced(uid);
                return Result.success();
            } else {
                String error;
                // Any non-2xx status retries; the error body is logged to Logcat and Crashlytics
                // first.
                if (response.errorBody() != null) {
                    error = response.errorBody().string();
                    Log.e(TAG, error);
                    FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                }

                return Result.retry();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // Only I/O failures are retried; other exceptions are recorded and end as failure.
            if (e instanceof IOException) {
                return Result.retry();
            }
        }


        return Result.failure();
    }
}
