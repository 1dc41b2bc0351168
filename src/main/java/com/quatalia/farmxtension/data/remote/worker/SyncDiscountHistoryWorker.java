/*
 * Posts one discount history record to the central service and marks it synced in DataManager
 * under uid when the server answers with a 2xx status. Both TO_UPDATE and TO_POST call
 * addDiscountkHistory with the same json body; any other mode, including none, ends as failure
 * without a request. Non-2xx replies are logged and retried, IOExceptions are retried, and other
 * exceptions end as failure.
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

public class SyncDiscountHistoryWorker extends Worker {
    private Context mContext;

    public static String TAG = SyncDiscountHistoryWorker.class.getSimpleName();

    public SyncDiscountHistoryWorker(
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
            // The two branches make the same add call; mode only decides whether a request is made
            // at all.
            if ("TO_UPDATE".equalsIgnoreCase(mode)) {
                response = mDataManager.getCentralService().addDiscountkHistory(mDataManager.getRequestHeader(), json).execute();
            } else if ("TO_POST".equalsIgnoreCase(mode)) {
                response = mDataManager.getCentralService().addDiscountkHistory(mDataManager.getRequestHeader(), json).execute();
            } else {
                return Result.failure();
            }

            if (response.isSuccessful()) {
                // Only a 2xx reply marks the record synced, so it stays unsynced across retries.
                mDataManager.setDiscountHistorySynced(uid);
                return Result.success();
            } else {
                String error;
                // The error body goes to Logcat and Crashlytics, then the work retries whatever
                // the status code.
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
            // IOException from execute() or from reading the error body retries; anything else
            // falls through to failure.
            if (e instanceof IOException) {
                return Result.retry();
            }
        }


        return Result.failure();
    }
}
