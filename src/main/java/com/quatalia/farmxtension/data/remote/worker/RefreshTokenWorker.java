package com.quatalia.farmxtension.data.remote.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.data.DataManager;

import java.util.concurrent.TimeUnit;

/**
 * First step of an upload chain: takes the token of the latest sign-in, so the uploads after it
 * go out with it. Without a signed-in user the chain stops here.
 */
public class RefreshTokenWorker extends Worker {

    public static final String TAG = "RefreshTokenWorker";

    public RefreshTokenWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static OneTimeWorkRequest getTokenWorker(Constraints constraints) {
        return new OneTimeWorkRequest.Builder(RefreshTokenWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .addTag(TAG)
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        DataManager dataManager = BoilerplateApplication.get(getApplicationContext()).getComponent().dataManager();
        // The stored sign-in answer is read again, so a token renewed by a later sign-in is used.
        dataManager.setUser(null);
        return dataManager.getUser() != null ? Result.success() : Result.failure();
    }
}
