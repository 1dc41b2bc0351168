/*
 * Sends one customer record to the central service, uploads its optional image once the server
 * accepts it, and then marks the customer synced in DataManager under uid. Mode TO_UPDATE, or no
 * mode at all, calls updateCustomer; TO_POST calls addCustomer; any other value ends as failure
 * without a request. An unsuccessful reply or an IOException returns retry, other exceptions
 * return failure.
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

public class SyncCustomerWorker extends Worker {
    private Context mContext;

    public static String TAG = SyncCustomerWorker.class.getSimpleName();

    public SyncCustomerWorker(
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
        try {
            Response<ResponseBody> response = null;
            // A missing mode is treated as an update, so work enqueued without a mode still
            // reaches the server.
            if ("TO_UPDATE".equalsIgnoreCase(mode) || mode == null) {
                response = mDataManager.getCentralService().updateCustomer(mDataManager.getRequestHeader(), json).execute();
            } else if ("TO_POST".equalsIgnoreCase(mode)) {
                response = mDataManager.getCentralService().addCustomer(mDataManager.getRequestHeader(), json).execute();
            } else {
                return Result.failure();
            }

            if (response.isSuccessful()) {
                if (!TextUtils.isEmpty(file)) {
                    File sdCard = Environment.getExternalStorageDirectory();
                    File image = new File(sdCard, "/FarmRetail/" + file);
                    if (image.isFile() && image.exists()) {
                        new S3Util(BoilerplateApplication.mContext).upload("customer/" + file, image);
                    }
                }
                // Reached only when the request and any upload finish without throwing; an
                // exception leaves the record unsynced.
                mDataManager.setCustomerSynced(uid);
                return Result.success();
            } else {
                String error;
                // All non-2xx statuses retry; the error body text goes to Crashlytics first.
                if (response.errorBody() != null) {
                    error = response.errorBody().string();
                    FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                }

                return Result.retry();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // Only I/O failures are retried; other exceptions are recorded and end the work as
            // failure.
            if (e instanceof IOException) {
                return Result.retry();
            }
        }

        return Result.failure();
    }
}
