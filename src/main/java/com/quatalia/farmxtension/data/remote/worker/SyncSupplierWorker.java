/*
 * Runs as a WorkManager task that sends one supplier record to the central service, creating or
 * updating it depending on the mode, and then uploads the supplier's image if one is named. The
 * input keys json, uid, mode and file carry the payload, the local supplier uid, the mode and the
 * image file name. Non-2xx answers and I/O errors are retried; other errors fail the work.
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

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SyncSupplierWorker extends Worker {

    public static String TAG = "SyncSupplierWorker";

    private Context mContext;

    public SyncSupplierWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        DataManager dataManager = BoilerplateApplication.get(this.mContext).getComponent().dataManager();

        String payloadData = getInputData().getString("json");
        String supplierUid = getInputData().getString("uid");
        String requestType = getInputData().getString("mode");
        String supplierImageFile = getInputData().getString("file");

        try {
            Response<ResponseBody> res = null;

            // A missing mode is treated as an update, so only an unknown non-null mode fails
            // outright.
            if ("TO_UPDATE".equalsIgnoreCase(requestType) || requestType == null) {
                res = dataManager.getCentralService()
                        .updateSupplier(dataManager.getRequestHeader(), payloadData).execute();
            } else if ("TO_POST".equalsIgnoreCase(requestType)) {
                res = dataManager.getCentralService()
                        .addSupplier(dataManager.getRequestHeader(), payloadData).execute();
            } else {
                return Result.failure();
            }

            if (res.isSuccessful()) {
                // The record is marked synced only after the image upload, so if the upload
                // throws, the supplier stays unsynced.
                if (!TextUtils.isEmpty(supplierImageFile)) {
                    // The name is resolved under a FarmRetail folder in external storage and
                    // uploaded with the object key "supplier/" plus the same name. A missing file
                    // is skipped, and the record still counts as synced.
                    File file = new File(Environment.getExternalStorageDirectory(), "/FarmRetail/" + supplierImageFile);

                    if (file.isFile() && file.exists()) {
                        S3Util s3Util = new S3Util(BoilerplateApplication.mContext);
                        s3Util.upload("supplier/" + supplierImageFile, file);
                    }
                }

                dataManager.setSupplierSynced(supplierUid);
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
            // Any non-IOException, including one thrown by the image upload, fails the work
            // without retry.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            if (e instanceof IOException) {
                return Result.retry();
            }
            return Result.failure();
        }
    }
}
