/*
 * Sends farm calendar JSON to the central service in the background and marks the matching local
 * record as synced when the server accepts it. doWork reads "json" and "uid" from its input and
 * posts through DataManager's central service with the current request header. It then maps the
 * outcome to a WorkManager result.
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

public class SyncAgriWorker  extends Worker {

    private Context mContext;

    public static String TAG = "SyncAgriWorker";

    public SyncAgriWorker(@NonNull Context context,
                        @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        // DataManager comes from the application component on each run and supplies both the
        // service and the synced-flag update.
        DataManager dataManager = BoilerplateApplication.get(mContext).getComponent().dataManager();

        String farmData = getInputData().getString("json");
        String uid = getInputData().getString("uid");
        String syncMode = getInputData().getString("mode");

        try{
            retrofit2.Response<ResponseBody> response = dataManager
                    .getCentralService()
                    .syncAgriCalendar(dataManager.getRequestHeader(), farmData).execute();

            // Any 2xx response counts as accepted, and only then is uid marked synced.
            if(response.isSuccessful()){
                dataManager.setAgriSynced(uid);
                return Result.success();
            }else{
                // The error body is read once with string(), logged and sent to Crashlytics before
                // the worker asks to be retried.
                if (response.errorBody() != null) {
                    String error = response.errorBody().string();
                    Log.e(TAG, error);
                    FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                }

                return Result.retry();

            }
        }catch (Exception e){
            e.printStackTrace();
            // IOExceptions, such as lost connectivity, lead to retry; any other exception falls
            // through to failure.
            if (e instanceof IOException) {
                return Result.retry();
            }
        }

        return Result.failure();
    }
}
