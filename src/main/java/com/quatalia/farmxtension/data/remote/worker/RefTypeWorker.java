/*
 * Fetches the money-out type reference list from the central service and gives a non-empty list to
 * initMoneyType on the data manager. A non-empty list yields success, a null or empty body yields
 * failure, a non-2xx response yields retry, and any exception yields failure. No input Data is
 * read.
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
import com.quatalia.farmxtension.data.model.MoneyOutType;
import com.quatalia.farmxtension.data.model.remote.CommonListData;
import com.quatalia.farmxtension.data.model.remote.CommonResponse;

import retrofit2.Response;

public class RefTypeWorker extends Worker {

    public static String TAG = "RefTypeWorker";
    private Context mContext;

    public RefTypeWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        // The DataManager comes from the application component, and it supplies the service and
        // the request header for the call.
        DataManager dataManager = BoilerplateApplication.get(mContext).getComponent().dataManager();
        try {
            Response<CommonResponse<CommonListData<MoneyOutType>>> result = dataManager.getCentralService().getRefType(dataManager.getRequestHeader()).execute();
            if (result.isSuccessful()){
                // A null body, null data or empty list leads to failure, so types are only
                // initialised when at least one is returned.
                if (result.body()!=null && result.body().getData()!=null && result.body().getData().list.size()>0){

                    dataManager.initMoneyType(result.body());

                    Log.e(TAG, "SUCCESS");
                    return Result.success();
                }else{
                    Log.e(TAG, "FAILURE");
                    return Result.failure();
                }
            }else{
                if (result.errorBody()!=null){
                    // string() consumes the error body. The text goes to the log and to
                    // Crashlytics as an Exception message.
                    String errorJson = result.errorBody().string();
                    Log.e(TAG, errorJson);
                    FirebaseCrashlytics.getInstance().recordException(new Exception(errorJson));
                }
                // HTTP errors are the only case sent back for retry under WorkManager backoff.
                return Result.retry();
            }
        } catch (Exception e) {
            // Exceptions are recorded and end in a failure that is not retried.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return Result.failure();
    }
}
