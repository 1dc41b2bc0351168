package com.quatalia.farmxtension.util;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.quatalia.farmxtension.BoilerplateApplication;

import java.io.File;

/**
 * Uploads and downloads of the app's files (photos, signatures, map layers) on the file store.
 */
public class S3Util {

    public static final String BUCKET = "farmx-media";

    private static S3Util instance;

    private final TransferUtility transferUtility;

    public S3Util(Context context) {
        transferUtility = TransferUtility.builder()
                .context(context)
                .defaultBucket(BUCKET)
                .build();
    }

    public static S3Util getInstance() {
        if (instance == null) {
            instance = new S3Util(BoilerplateApplication.mContext);
        }
        return instance;
    }

    public TransferObserver upload(String key, File file) {
        return transferUtility.upload(key, file);
    }

    public TransferObserver download(String key, File file) {
        return transferUtility.download(key, file);
    }

    /**
     * The object key under folder (a "" or repeated folder means the key alone) into file.
     */
    public TransferObserver download(String folder, String key, File file) {
        String fullKey = (folder == null || folder.isEmpty() || folder.equals(key)) ? key : folder + "/" + key;
        return transferUtility.download(fullKey, file);
    }

    /**
     * An object of another bucket (bucketPath) into file.
     */
    public TransferObserver downloadFullBucketPath(String bucketPath, String name, File file) {
        return transferUtility.download(bucketPath, name, file);
    }
}
