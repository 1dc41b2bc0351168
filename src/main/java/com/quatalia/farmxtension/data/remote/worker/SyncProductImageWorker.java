/*
 * Registers a product image with the central service and, once the server accepts it, uploads the
 * local image file to S3 through S3Util. The worker thread is blocked until the transfer ends.
 * Success is returned only when the request succeeded and, if a file was named, the transfer
 * reached COMPLETED. A rejected request or an unfinished upload returns retry, and every
 * exception, network errors included, fails the work.
 */
package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.util.S3Util;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SyncProductImageWorker extends Worker {

    private Context mContext;
    public static String TAG = "SyncProductImageWorker";

    public SyncProductImageWorker(@NonNull Context context, @NonNull WorkerParameters params) {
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
        String filepath = getInputData().getString("file");

        try {
            Call<ResponseBody> call = dataManager.getCentralService().addProductImage(dataManager.getRequestHeader(), json);
            Response<ResponseBody> response = call.execute();

            if (response.isSuccessful()) {
                if (!TextUtils.isEmpty(filepath)) {
                    File dir = new File(Environment.getExternalStorageDirectory(), "FarmRetail");
                    // The S3 key uses only the file name, so folders in filepath are dropped:
                    // a/b.jpg is uploaded as produk/b.jpg.
                    File file = new File(dir, filepath);
                    S3Util s3Util = new S3Util(BoilerplateApplication.mContext);
                    // Released by the first terminal callback, whether COMPLETED, FAILED, CANCELED
                    // or onError. Later countDown calls do nothing once the count is zero. Only
                    // COMPLETED sets uploaded, so every other outcome leads to retry.
                    final CountDownLatch latch = new CountDownLatch(1);
                    final AtomicBoolean uploaded = new AtomicBoolean(false);
                    s3Util.upload("produk/" + file.getName(), file)
                            .setTransferListener(new TransferListener() {
                                @Override
                                public void onStateChanged(int id, TransferState state) {
                                    if (TransferState.COMPLETED == state) {
                                        Log.i(TAG,"TransferState.COMPLETED "+filepath);
                                        uploaded.set(true);
                                        latch.countDown();
                                    } else if (TransferState.FAILED == state) {
                                        Log.i(TAG,"TransferState.FAILED "+filepath);
                                        latch.countDown();
                                    } else if (TransferState.CANCELED == state) {
                                        latch.countDown();
                                    }
                                }

                                @Override
                                public void onProgressChanged(int id, long current, long total) {

                                }

                                @Override
                                public void onError(int id, Exception ex) {
                                    ex.printStackTrace();
                                    latch.countDown();
                                }
                            });
                    // Waits until one of those callbacks fires. An interrupt throws
                    // InterruptedException, which the catch below turns into failure.
                    latch.await();
                    if (!uploaded.get()) {
                        // A retry reruns doWork from the start, so the addProductImage request is
                        // sent again before the next upload attempt.
                        return Result.retry();
                    }
                }

                return Result.success();
            } else if (response.errorBody()!= null){
                String error = response.errorBody().string();
                FirebaseCrashlytics.getInstance().recordException(new Exception(error));
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return Result.failure();
        }

        return Result.retry();

    }
}
