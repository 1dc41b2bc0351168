/*
 * Sends one product record to the central service as a WorkManager job and marks the product
 * synced locally by uid when the server accepts it. The mode input selects between the add and
 * update endpoints. A rejected request logs its error body to Logcat and Crashlytics and asks for
 * a retry. An IOException also retries, and any other exception fails the work.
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

public class SyncProductWorker extends Worker {

    private Context mContext;
    public static String TAG  = "SyncProductWorker";

    public SyncProductWorker(@NonNull Context context, @NonNull WorkerParameters params) {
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
            Call<ResponseBody> call = null;
            // TO_UPDATE and TO_DELETE both go to updateProduct, and TO_POST goes to addProduct.
            // Any other mode, null included, fails at once without sending a request.
            if ("TO_UPDATE".equalsIgnoreCase(mode) || "TO_DELETE".equalsIgnoreCase(mode)) {
                call = dataManager.getCentralService().updateProduct(dataManager.getRequestHeader(), json);
            } else if ("TO_POST".equalsIgnoreCase(mode)) {
                call = dataManager.getCentralService().addProduct(dataManager.getRequestHeader(), json);
            } else {
                return Result.failure();
            }

            Response<ResponseBody> response = call.execute();

            // Only a 2xx response marks the product synced. A non-2xx response with no error body
            // still falls through to retry.
            if (response.isSuccessful()) {
                dataManager.setProductSynced(uid);
                return Result.success();
            } else if (response.errorBody()!= null){
                String error = response.errorBody().string();
                Log.e(TAG,error);
                FirebaseCrashlytics.getInstance().recordException(new Exception(error));
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            // Network errors, including reading the error body, are treated as temporary.
            if (e instanceof IOException) {
                return Result.retry();
            }
            return Result.failure();
        }

        return Result.retry();

    }
}
