/*
 * Pushes one locally saved coaching record to the retail service and, once the server accepts it,
 * uploads its optional photo and signature files and marks the record synced under uid. The work
 * input supplies the json body, uid, mode and the two file names. TO_UPDATE and TO_DELETE both
 * call updateCoaching, TO_POST calls addCoaching, and any other or missing mode ends as failure
 * without a request. HTTP errors and IOExceptions return retry so WorkManager reschedules; other
 * exceptions end as failure.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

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

import retrofit2.Response;

public class SyncCoachingWorker extends Worker {
    private Context mContext;

    public static String TAG = SyncCoachingWorker.class.getSimpleName();

    public SyncCoachingWorker(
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
        String file = getInputData().getString("file");
        String sig = getInputData().getString("sig");
        try {
            Response<ResponseBody> response = null;
            if ("TO_UPDATE".equalsIgnoreCase(mode) || "TO_DELETE".equalsIgnoreCase(mode)) {
                // execute() runs the call synchronously on the worker thread, so a network error
                // lands in the catch below as an IOException.
                response = mDataManager.getRetailService().updateCoaching(mDataManager.getRequestHeader(), json).execute();
            } else if ("TO_POST".equalsIgnoreCase(mode)) {
                response = mDataManager.getRetailService().addCoaching(mDataManager.getRequestHeader(), json).execute();
            } else {
                return Result.failure();
            }

            if (response.isSuccessful()) {
                // Attachments are read from FarmRetail under external storage and stored under
                // coaching/ with the same name; a name that isn't an existing regular file is
                // skipped and the record is still marked synced.
                if (!TextUtils.isEmpty(file)) {
                    File sdCard = Environment.getExternalStorageDirectory();
                    File image = new File(sdCard, "/FarmRetail/" + file);
                    if (image.isFile() && image.exists()) {
                        new S3Util(BoilerplateApplication.mContext).upload("coaching/" + file, image);
                    }
                }
                if (!TextUtils.isEmpty(sig)) {
                    File sdCard = Environment.getExternalStorageDirectory();
                    File image = new File(sdCard, "/FarmRetail/" + sig);
                    if (image.isFile() && image.exists()) {
                        new S3Util(BoilerplateApplication.mContext).upload("coaching/" + sig, image);
                    }
                }

                // Marking synced comes after both uploads, so an exception from either one leaves
                // the record unsynced.
                mDataManager.setCoachingSynced(uid);
                return Result.success();
            } else {
                String error;
                // Every non-2xx status, 4xx included, leads to retry; the error body only goes to
                // Crashlytics.
                if (response.errorBody() != null) {
                    error = response.errorBody().string();
                    FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                }

                return Result.retry();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // IOException covers network failures and reading the error body; any other exception
            // falls through to failure.
            if (e instanceof IOException) {
                return Result.retry();
            }
        }


        return Result.failure();
    }
}
