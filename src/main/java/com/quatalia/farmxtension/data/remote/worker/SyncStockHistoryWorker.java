/*
 * Runs as a WorkManager task that sends one stock-history record, passed as a JSON string in the
 * input data, to the central service, and marks the local record synced when the call succeeds.
 * The input keys json, uid and mode carry the payload, the local record uid and the request mode.
 * The outcome maps onto WorkManager results: non-2xx answers and I/O errors are retried, and other
 * failures stop the work.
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

public class SyncStockHistoryWorker extends Worker {

    public static String TAG = "SyncStockHistoryWorker";

    private Context mContext;

    public SyncStockHistoryWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        DataManager dataManager = BoilerplateApplication.get(this.mContext).getComponent().dataManager();

        String payloadData = getInputData().getString("json");
        String stockHistoryUid = getInputData().getString("uid");
        String requestType = getInputData().getString("mode");

        try {
            Response<ResponseBody> res = null;

            // Modes are compared case-insensitively. TO_UPDATE and TO_POST each post through
            // addStockHistory, and a null or any other mode fails without retrying.
            if ("TO_UPDATE".equalsIgnoreCase(requestType)) {
                res = dataManager.getCentralService()
                        .addStockHistory(dataManager.getRequestHeader(), payloadData).execute();
            } else if ("TO_POST".equalsIgnoreCase(requestType)) {
                res = dataManager.getCentralService()
                        .addStockHistory(dataManager.getRequestHeader(), payloadData).execute();
            } else {
                return Result.failure();
            }

            // The local record is marked synced only after a 2xx answer, so a failed call leaves
            // it pending for the retry.
            if (res.isSuccessful()) {
                dataManager.setStockHistorySynced(stockHistoryUid);
                return Result.success();
            } else {
                if (res.errorBody() != null) {
                    String errMsg = res.errorBody().string();
                    Log.e(TAG, errMsg);
                    FirebaseCrashlytics.getInstance().recordException(new Exception(errMsg));
                }

                return Result.retry();
            }
        } catch (Exception e) {
            // IOException covers network failures and errors while reading the error body, so
            // those are retried; any other exception ends the work as failed.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            if (e instanceof IOException) {
                return Result.retry();
            }
            return Result.failure();
        }
    }
}
