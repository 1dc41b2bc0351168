// Stand-in for the AWS Android SDK's S3 TransferObserver: holds the outcome of one transfer and
// reports it, on the main thread, to the listener set on it.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {
    private final int id;
    private final long bytes;
    private final TransferState state;
    private final Exception error;

    TransferObserver(int id, long bytes, Exception error) {
        this.id = id;
        this.bytes = bytes;
        this.error = error;
        this.state = error == null ? TransferState.COMPLETED : TransferState.FAILED;
    }

    public void setTransferListener(TransferListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                listener.onProgressChanged(id, bytes, bytes);
            } else {
                listener.onError(id, error);
            }
            listener.onStateChanged(id, state);
        });
    }
}
